package adstub;

import rentebex.utils.ZLog;

/**
 * 替身：广告平台（广告服务不可获得）的初始化类，类初始化时记一行日志
 */
public class StubInit {
    static {
        ZLog.log("StubInit 广告平台初始化");
    }
}
