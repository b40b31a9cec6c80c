/*
 * Logs each call; only onLoad sets loaded.
 */
package adstub;

import rentebex.modules.BannerAd;
import rentebex.utils.ZLog;

/** Stand-in ad platform's banner: logs. */
public class StubBanner extends BannerAd {
    @Override
    public void onLoad() {
        loaded = true;
        ZLog.log("StubBanner loaded");
    }

    @Override
    public void onShow() {
        ZLog.log("StubBanner shown");
    }

    @Override
    public void onClose() {
        ZLog.log("StubBanner closed");
    }
}
