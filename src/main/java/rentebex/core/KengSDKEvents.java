/*
 * Static holder for the game's pay listener, set by KengSDK.init and read by PayHandler when it
 * initialises the pay module.
 */
package rentebex.core;

import rentebex.listeners.PayListener;

public class KengSDKEvents {
    private static PayListener payListener;

    public static void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public static PayListener _getPayListener() {
        return payListener;
    }
}
