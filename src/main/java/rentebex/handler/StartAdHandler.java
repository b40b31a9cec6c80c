/*
 * Lazily created singleton whose start-ad request calls onSuccess at once on the caller's thread,
 * so StartupPageActivity moves straight to its next page without an ad.
 */
package rentebex.handler;

import rentebex.listeners.CommonCallListener;

/**
 * @Description: 其他开屏广告
 */
public class StartAdHandler {
    private static StartAdHandler mStartAdHandler = null;

    public static StartAdHandler getInstance() {
        if (mStartAdHandler == null) {
            mStartAdHandler = new StartAdHandler();
        }

        return mStartAdHandler;
    }

    /**
     * 请求其他开屏广告
     *
     * @param listener 广告回调通知
     */
    public void requestOtherStartAd(CommonCallListener listener) {
        listener.onSuccess();
    }
}
