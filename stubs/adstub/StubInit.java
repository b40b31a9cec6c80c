package adstub;

import rentebex.utils.ZLog;

/** Stand-in ad platform (ad services can't be had): its init class logs when initialised. */
public class StubInit {
    static {
        ZLog.log("StubInit: ad platform initialised");
    }
}
