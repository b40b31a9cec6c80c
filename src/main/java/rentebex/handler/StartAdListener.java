/*
 * Adapts an AdListener to a CommonCallListener. Closing the ad reports success, and errors pass
 * through with their code and message. Data-request, show and click events are ignored.
 */
package rentebex.handler;

import rentebex.listeners.AdListener;
import rentebex.listeners.CommonCallListener;

/**
 * @Description: 开屏广告监听器
 */
class StartAdListener implements AdListener {
    private final CommonCallListener listener;

    StartAdListener(CommonCallListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataResuest() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onClose() {
        listener.onSuccess();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        listener.onError(errCode, errMsg);
    }
}
