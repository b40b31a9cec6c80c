/*
 * Debug menu actions, each showing one raw section of the SDK config as text in a plain dialog; a
 * missing section shows the text null.
 */
package rentebex.handler;

import rentebex.utils.Utils;

public class DebugHandler {

    public static void showAdPointList() {
        show("广告位配置", "points");
    }

    public static void showSdkList() {
        show("SDK列表", "needLibs");
    }

    public static void showPayCodeList() {
        show("计费点配置", "payCodes");
    }

    public static void showAdParamList() {
        show("广告参数配置", "adParams");
    }

    private static void show(String title, String key) {
        DialogHandler.getInstance().showDialog(title, String.valueOf(Utils.getConfig().opt(key)));
    }
}
