/*
 * One created flow ad, shown and closed by NativeADSDK.
 */
package rentebex.modules;

public interface FlowDataAd {
    void onShow();

    void onClose();
}
