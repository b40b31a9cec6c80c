package utils.gamebox.req;

import android.app.Activity;

/** Stand-in for an outside plug-in that can't be had: the splash page calls it; it does nothing. */
public class ProtocolBase {
    public static void postRequest(Activity activity) {
    }
}
