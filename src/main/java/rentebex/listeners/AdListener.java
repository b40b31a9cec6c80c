/*
 * Callbacks for an ad's data request, show, click, close and error.
 */
package rentebex.listeners;

public interface AdListener {
    void onDataResuest();

    void onShow();

    void onClick();

    void onClose();

    void onError(int errCode, String errMsg);
}
