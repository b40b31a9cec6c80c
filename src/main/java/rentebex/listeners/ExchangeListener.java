/*
 * Redeem-code outcome: a reward object, an error code with message, or cancellation.
 */
package rentebex.listeners;

import org.json.JSONObject;

public interface ExchangeListener {
    void onSuccess(JSONObject data);

    void onError(int errorCode, String errorMsg);

    void onChannel();
}
