/*
 * The game's pay callbacks: a result per pay code, or an error code with message.
 */
package rentebex.listeners;

public interface PayListener {
    void onPostPay(boolean success, int payCode);

    void onPostError(int errorCode, String errorMsg);
}
