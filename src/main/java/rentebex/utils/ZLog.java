package rentebex.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Logs to logcat and keeps the lines for the debug menu. */
public class ZLog {
    private static final String TAG = "KengSDK";

    public static final List<String> logs = new ArrayList<>();

    public static void log(String msg) {
        Log.i(TAG, msg);
        logs.add(msg);
    }

    public static void warring(String msg) {
        Log.w(TAG, msg);
        logs.add(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
        logs.add(msg);
    }
}
