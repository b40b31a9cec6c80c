/*
 * Singleton ad dispatcher. initApplication sets up PublicizesFactory and creates the single
 * instance, whose constructor loads the "kengadv2.config" ad config and a PlansHandler.
 * initNeedLibs and init then prepare the ad libraries listed in plans.needLibs. showAd,
 * showVideoAd and showBannerAd all go through showZAd, which looks up the position's PointConfig,
 * applies an interval, picks a platform by weight and shows the factory's ad instance for it. The
 * last banner shown is kept so that closeBannerAd can close it.
 */
package rentebex.handler;

import java.util.Map;

import rentebex.config.AdParamsConfig;
import rentebex.config.PlansConfig;
import rentebex.config.PointConfig;
import rentebex.config.PublicizesConfig;
import rentebex.core.KengSDK;
import rentebex.factorys.ApplicationInitFactory;
import rentebex.factorys.PublicizesFactory;
import rentebex.modules.BannerAd;
import rentebex.modules.BaseAd;
import rentebex.modules.FlowAd;
import rentebex.modules.FlowDataAd;
import rentebex.modules.ZAd;
import rentebex.utils.ZLog;

/**
 * Holds the single ad handler. getInstance returns null until initApplication has run.
 */
public class PublicizesHandler {
    private static PublicizesHandler mAdHandler;

    /**
     * Set by showZAd when the chosen ad is a BannerAd; cleared by closeBannerAd after calling
     * onClose.
     */
    public BannerAd currentBannerAd;

    public PublicizesConfig config;

    public PlansHandler plans;

    public PublicizesHandler() {
        config = new PublicizesConfig("kengadv2.config");
        plans = new PlansHandler();
    }

    public static PublicizesHandler getInstance() {
        return mAdHandler;
    }

    public static void initApplication() {
        // Only the instance creation is guarded, so PublicizesFactory.init runs again on every
        // call.
        PublicizesFactory.init();
        if (mAdHandler == null) {
            mAdHandler = new PublicizesHandler();
        }
    }

    public void initNeedLibs() {
        ZLog.log("初始化needLibs");
        // Libraries are first set up with the "init" tag. Then each one with an init class name in
        // the config has that class initialized; names with no class are skipped.
        PublicizesFactory.initZAd(plans.needLibs, "init");
        for (String adName : plans.needLibs) {
            String pClass = config.getInitClassName(adName);
            if (pClass != null) {
                ApplicationInitFactory.initApplicationInitClass(pClass);
            }
        }


    }

    public void init() {
        // Prepares the video, interstitial ("ad") and banner kinds for the same needed libraries.
        PublicizesFactory.initZAd(plans.needLibs, "video");
        PublicizesFactory.initZAd(plans.needLibs, "ad");
        PublicizesFactory.initZAd(plans.needLibs, "banner");
    }

    public void showAd(final String adPos) {
        showZAd(adPos, "ad");
    }

    public void showVideoAd(final String adPos) {
        showZAd(adPos, "video");
    }

    public void showBannerAd(final String adPos) {
        showZAd(adPos, "banner");
    }

    public void closeBannerAd() {
        if (this.currentBannerAd != null) {
            this.currentBannerAd.onClose();
            this.currentBannerAd = null;
        }
    }

    public Boolean isAvailable(final String adPos) {
       PointConfig point = this.plans.getPointConfig(adPos);
       // A position that is not configured, or whose plan reports its type unavailable, gives
       // false.
       if (point != null && point.plan.isAvailable(point.getType())) {
            return true;
        }
        return false;
    }

    private void showZAd(final String adPos, final String type) {
        ZLog.log("Show ad adPos is " + adPos);
        PointConfig point = this.plans.getPointConfig(adPos);

        // The interval is "1" when the position has no params config. With a config it is
        // ad_interval, falling back to "3" when that key is absent. Video and banner always use 1.
        // Integer.parseInt throws if the value is not numeric.
        String adinterval = "1";
        AdParamsConfig config = KengSDK.getInstance().getAdParamsConfig(adPos);
        if(config!=null) {
            adinterval = config.getParams("ad_interval", "3");
        }
        if("video".equals(type) || "banner".equals(type))
            adinterval = "1";
        ZLog.log("输出当前测试log");
        ZLog.log("输出当前间隔次数：" + adinterval + "，输出当前广告位：" + adPos);

        if (point != null && point.canShow(Integer.parseInt(adinterval))) {
            // A position configured for another type is refused, e.g. showVideoAd on an "ad"
            // position shows nothing.
            if (!type.equals(point.getType())) {
                ZLog.log("广告位["+adPos+"]类型不是["+type+"]类型，请调整");
                return;
            }
            String key = point.plan.getWeightAdPlatformKey(type);
            // A null key means the plan picked no platform, so nothing is shown.
            if (key != null) {
                String pClass = this.config.getZAdClassName(key, type);
                ZAd zad = PublicizesFactory.getZAdFromClass(pClass);
                ZLog.log("showZAd:" + key + "," + zad + "," + pClass);
                if (zad instanceof BannerAd) {
                    this.currentBannerAd = (BannerAd) zad;
                }
                if (zad instanceof BaseAd) {
                    ((BaseAd) zad).onShow();
                }

            }

        } else {
            // Either the position exists but canShow refused at its current count, or the position
            // is not configured at all.
            if (point != null) {
                ZLog.log("广告位["+adPos+"]还正在尝试" + point.getCount() + "次调用，每" + adinterval + "次会成功调用1次");
            } else {
                ZLog.log("广告位["+adPos+"]未配置！");
            }
        }
    }

    public FlowDataAd createFlowAd() {
        // The tag comes from the "CommentAd" plan's weighted platform. A plan that exists but
        // yields no platform returns null at once.
        String adTag = null;
        PlansConfig c = getInstance().plans.getPlanConfigByName("CommentAd");
        if (c != null) {
            ZLog.log("已配置COMMENT_AD广告方案，输出广告方案：" + c);
            adTag = c.getWeightAdPlatformKey();
            if (adTag == null) {
                ZLog.error("信息流广告方案配置为空，请核实后台是否添加对应配置");
                return null;
            }
        } else {
            ZLog.error("未配置信息流广告方案，请核实后台是否添加对应配置");
        }
        ZLog.log("信息流广告标识:" + adTag);
        String pClass = getInstance().config.getBannerClassName(adTag);
        FlowDataAd ad = null;
        Map<String, FlowAd> flowads = PublicizesFactory.getAllFlowAd();
        // Flow ads are matched by the class name that the config gives for the tag. The first
        // match creates the ad, and no match leaves the result null.
        for (Map.Entry<String, FlowAd> item : flowads.entrySet()) {
            if (item.getKey().equals(pClass)) {
                ZLog.log("返回信息流广告");
                ad = item.getValue().createAd();
                break;
            }
        }

        return ad;
    }
}
