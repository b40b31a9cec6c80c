package adstub;

import rentebex.modules.FlowAd;
import rentebex.modules.FlowDataAd;
import rentebex.utils.ZLog;

/** Stand-in ad platform's native (flow) ad: each ad logs when shown and closed. */
public class StubFlow implements FlowAd {
    @Override
    public FlowDataAd createAd() {
        return new FlowDataAd() {
            @Override
            public void onShow() {
                ZLog.log("StubFlow native ad shown");
            }

            @Override
            public void onClose() {
                ZLog.log("StubFlow native ad closed");
            }
        };
    }
}
