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
 * Stand-in for the SDK's server, which can't be had: the JDK's HTTP server on loopback. /time
 * answers the time; /exchange?code= checks the codes file (a line: code reward-JSON): a good code
 * returns its reward and is used up, an unknown or used one is an error.
 * Start: java -cp target/classes kengserver.KengServer PORT CODES_FILE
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
            reply(ex, reward != null ? "{\"code\":0,\"reward\":" + reward + "}" : "{\"code\":404,\"msg\":\"invalid or used code\"}");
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
