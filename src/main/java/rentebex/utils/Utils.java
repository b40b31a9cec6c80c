/*
 * Static helpers built around the activity given to init. That activity supplies the context for
 * toasts, assets, preferences and dialogs. The helpers also read manifest meta-data, load JSON
 * configs from assets and fetch JSON from the server on a worker thread, and the main SDK config
 * is cached after its first read. init must run before any other method, since each one reads the
 * stored activity.
 */
package rentebex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import rentebex.listeners.PostListener;

/** Current activity, manifest meta-data, configs, server calls. */
public class Utils {
    private static Activity context;
    private static JSONObject sdkConfig;

    public static void init(Activity activity) {
        context = activity;
        // The debuggable flag comes from the manifest and is normally set for debug builds;
        // KSDK.isDebug mirrors it.
        KSDK.isDebug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Context getContext() {
        return context;
    }

    public static String getMetaDataKey(String name) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A meta-data value of any type is returned as text; a missing bundle, key or package
            // gives null.
            Object value = meta == null ? null : meta.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean getIsLandScape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static String getChannel() {
        return getMetaDataKey("KENG_CHANNEL");
    }

    public static void showLongToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static JSONObject readConfig(String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The \A delimiter makes next() return the whole stream as a single token.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            ZLog.error("配置读取失败：" + fileName + "，" + e);
            // Any failure, including an empty file or bad JSON, is logged and yields an empty
            // object, so callers fall back to their opt defaults.
            return new JSONObject();
        }
    }

    public static JSONObject getConfig() {
        // Read once and then reused; a failed read caches the empty object as well.
        if (sdkConfig == null) {
            sdkConfig = readConfig("kengsdk.config");
        }
        return sdkConfig;
    }

    public static void getServerTime(PostListener listener) {
        request("time", listener);
    }

    public static void request(String path, final PostListener listener) {
        // The KENG_SERVER meta-data value is the base URL, and path is appended as is, so it must
        // include any separator it needs.
        final String url = getMetaDataKey("KENG_SERVER") + path;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    // Both outcomes are posted to the main looper, so listeners may update views.
                    main.post(() -> listener.onSuccess(data));
                } catch (Exception e) {
                    ZLog.error("请求失败：" + url + "，" + e);
                    main.post(() -> listener.onError(e.toString()));
                }
            }
        }).start();
    }
}
