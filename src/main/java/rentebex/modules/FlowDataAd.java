package rentebex.modules;

/**
 * 一条原生广告
 */
public interface FlowDataAd {
    void onShow();

    void onClose();
}
