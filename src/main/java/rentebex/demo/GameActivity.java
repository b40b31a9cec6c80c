/*
 * Sample game screen that initialises the SDK in onCreate with a pay listener that only logs
 * results and errors through ZLog.
 */
package rentebex.demo;

import android.app.Activity;
import android.os.Bundle;

import rentebex.core.KengSDK;
import rentebex.listeners.PayListener;
import rentebex.utils.ZLog;

/** Example game activity: the game's one call into the SDK. */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this activity makes it both the context that Utils stores and the activity whose
        // lifecycle PayHandler forwards.
        KengSDK.getInstance().init(this, new PayListener() {
            @Override
            public void onPostPay(boolean success, int payCode) {
                ZLog.log("游戏收到支付结果：" + success + "，计费点：" + payCode);
            }

            @Override
            public void onPostError(int errorCode, String errorMsg) {
                ZLog.error("游戏收到支付错误：" + errorCode + "，" + errorMsg);
            }
        });
    }
}
