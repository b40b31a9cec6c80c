package adstub;

import rentebex.modules.BaseAd;
import rentebex.utils.ZLog;

/** Stand-in ad platform's interstitial/video ad: logs; a shown ad must be loaded again. */
public class StubAd extends BaseAd {
    @Override
    public void onLoad() {
        loaded = true;
        ZLog.log("StubAd loaded");
    }

    @Override
    public void onShow() {
        loaded = false;
        ZLog.log("StubAd shown");
    }

    @Override
    public void onClose() {
        ZLog.log("StubAd closed");
    }
}
