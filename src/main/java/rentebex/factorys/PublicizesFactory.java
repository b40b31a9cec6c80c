/*
 * Creates ad objects by reflection from class names in the ads config and caches them in a static
 * map keyed by class name, which PlansConfig and the flow-ad lookups read.
 */
package rentebex.factorys;

import java.util.HashMap;
import java.util.Map;

import rentebex.handler.PublicizesHandler;
import rentebex.modules.BaseAd;
import rentebex.modules.FlowAd;
import rentebex.modules.ZAd;
import rentebex.utils.ZLog;

/** Ad instances created by class name. */
public class PublicizesFactory {
    private static Map<String, ZAd> zads = new HashMap<>();

    public static void init() {
        // Drops every cached instance; later initZAd calls build them again.
        zads = new HashMap<>();
    }

    public static void initZAd(String[] libs, String type) {
        for (String lib : libs) {
            String className = PublicizesHandler.getInstance().config.getZAdClassName(lib, type);
            // Platforms with no class for this type are skipped, and a class that is already
            // cached is never built twice.
            if (className == null || zads.containsKey(className)) {
                continue;
            }
            try {
                Object ad = Class.forName(className).newInstance();
                if (ad instanceof ZAd) {
                    zads.put(className, (ZAd) ad);
                }
                // BaseAd is also a ZAd, so it is cached above before onLoad runs; a failure in
                // either step is logged and the loop moves on.
                if (ad instanceof BaseAd) {
                    ((BaseAd) ad).onLoad();
                }
            } catch (Exception e) {
                ZLog.error("广告类创建失败：" + className + "，" + e);
            }
        }
    }

    public static ZAd getZAdFromClass(String className) {
        return zads.get(className);
    }

    public static Map<String, FlowAd> getAllFlowAd() {
        // A new map on each call, so changing it leaves the cache untouched.
        Map<String, FlowAd> flowads = new HashMap<>();
        for (Map.Entry<String, ZAd> item : zads.entrySet()) {
            if (item.getValue() instanceof FlowAd) {
                flowads.put(item.getKey(), (FlowAd) item.getValue());
            }
        }
        return flowads;
    }
}
