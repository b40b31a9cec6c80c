package rentebex.modules;

/**
 * 信息流广告：每次创建一条原生广告
 */
public interface FlowAd extends ZAd {
    FlowDataAd createAd();
}
