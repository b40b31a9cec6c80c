package kengserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * 替身：SDK 服务器（不可获得）。JDK 自带 HTTP 服务器，只监听本机回环地址：
 * /time 回答服务器时间；/exchange?code= 核对兑换码文件（每行：兑换码 奖励JSON），
 * 有效的兑换码返回奖励并作废，未知或已用过的返回错误。
 * 启动：java -cp target/classes kengserver.KengServer 端口 兑换码文件
 */
public class KengServer {
    private final HttpServer server;
    private final Map<String, String> codes = new HashMap<>();

    public KengServer(int port, String codesFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(codesFile))) {
            String[] item = line.trim().split("\\s+", 2);
            if (item.length == 2) {
                codes.put(item[0], item[1]);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/time", ex -> reply(ex, "{\"code\":0,\"time\":" + System.currentTimeMillis() + "}"));
        server.createContext("/exchange", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            String code = URLDecoder.decode(query == null ? "" : query.replaceFirst("^code=", ""), "UTF-8");
            String reward;
            synchronized (codes) {
                reward = codes.remove(code);
            }
            reply(ex, reward != null ? "{\"code\":0,\"reward\":" + reward + "}" : "{\"code\":404,\"msg\":\"兑换码无效或已使用\"}");
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        new KengServer(Integer.parseInt(args[0]), args[1]);
    }
}
