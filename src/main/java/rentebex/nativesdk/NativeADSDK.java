/*
 * Shows at most one big native ad at a time, closing the previous one before asking
 * PublicizesHandler for a new one.
 */
package rentebex.nativesdk;

import rentebex.handler.PublicizesHandler;
import rentebex.modules.FlowDataAd;
import rentebex.utils.ZLog;

public class NativeADSDK {
    private static FlowDataAd bigBannerAd;

    public static void showBigBannerAd() {
        closeBigBannerAd();
        bigBannerAd = PublicizesHandler.getInstance().createFlowAd();
        if (bigBannerAd == null) {
            ZLog.error("原生广告获取失败");
            return;
        }
        bigBannerAd.onShow();
    }

    public static void closeBigBannerAd() {
        // Does nothing when no ad is showing, and clearing the field makes repeat calls do
        // nothing.
        if (bigBannerAd != null) {
            bigBannerAd.onClose();
            bigBannerAd = null;
        }
    }
}
