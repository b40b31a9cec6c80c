package adstub;

import rentebex.modules.BannerAd;
import rentebex.utils.ZLog;

/**
 * 替身：广告平台的横幅广告，只记日志
 */
public class StubBanner extends BannerAd {
    @Override
    public void onLoad() {
        loaded = true;
        ZLog.log("StubBanner 加载");
    }

    @Override
    public void onShow() {
        ZLog.log("StubBanner 展示");
    }

    @Override
    public void onClose() {
        ZLog.log("StubBanner 关闭");
    }
}
