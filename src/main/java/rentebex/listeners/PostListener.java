/*
 * Server request result, delivered on the main thread as parsed JSON or as error text.
 */
package rentebex.listeners;

import org.json.JSONObject;

public interface PostListener {
    void onSuccess(JSONObject data);

    void onError(String msg);
}
