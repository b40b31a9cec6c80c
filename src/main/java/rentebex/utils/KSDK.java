/*
 * Global debug flag, set by Utils.init from the app's debuggable flag.
 */
package rentebex.utils;

public class KSDK {
    public static boolean isDebug = false;
}
