package adstub;

import rentebex.modules.BaseAd;
import rentebex.utils.ZLog;

/**
 * 替身：广告平台的插屏/视频广告，只记日志；展示后需重新加载
 */
public class StubAd extends BaseAd {
    @Override
    public void onLoad() {
        loaded = true;
        ZLog.log("StubAd 加载");
    }

    @Override
    public void onShow() {
        loaded = false;
        ZLog.log("StubAd 展示");
    }

    @Override
    public void onClose() {
        ZLog.log("StubAd 关闭");
    }
}
