package adstub;

import rentebex.modules.FlowAd;
import rentebex.modules.FlowDataAd;
import rentebex.utils.ZLog;

/**
 * 替身：广告平台的信息流广告，每条原生广告的展示与关闭只记日志
 */
public class StubFlow implements FlowAd {
    @Override
    public FlowDataAd createAd() {
        return new FlowDataAd() {
            @Override
            public void onShow() {
                ZLog.log("StubFlow 原生广告展示");
            }

            @Override
            public void onClose() {
                ZLog.log("StubFlow 原生广告关闭");
            }
        };
    }
}
