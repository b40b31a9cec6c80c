/*
 * Sets up payment from the SDK config: it reads the pay code table, creates the pay module named
 * by payClass through reflection and hands it the game's pay listener. When the module also
 * implements ActivityLifeCycle, the game activity's lifecycle events are forwarded to it. pay then
 * delegates to that module.
 */
package rentebex.handler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.json.JSONObject;

import rentebex.config.PayCodesConfig;
import rentebex.core.KengSDKEvents;
import rentebex.interfaces.ActivityLifeCycle;
import rentebex.modules.BasePay;
import rentebex.utils.Utils;
import rentebex.utils.ZLog;

/** Pay codes and the pay module named in the SDK config. */
public class PayHandler {
    private static PayHandler mPayHandler;

    public PayCodesConfig payCodes;

    private BasePay payModule;

    public static PayHandler getInstance() {
        if (mPayHandler == null) {
            mPayHandler = new PayHandler();
        }
        return mPayHandler;
    }

    public void init(final Activity game) {
        JSONObject config = Utils.getConfig();
        payCodes = new PayCodesConfig(config.optJSONObject("payCodes"));
        try {
            // The class needs a public no-argument constructor and must extend BasePay; otherwise
            // creation fails and is caught below.
            payModule = (BasePay) Class.forName(config.optString("payClass")).newInstance();
        } catch (Exception e) {
            ZLog.error("支付模块创建失败：" + e);
            // On failure the pay code table is already loaded, but no module is created and no
            // lifecycle forwarding is registered.
            return;
        }
        payModule.onInit(KengSDKEvents._getPayListener());
        if (payModule instanceof ActivityLifeCycle) {
            final ActivityLifeCycle life = (ActivityLifeCycle) payModule;
            game.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Creation and state saving are not forwarded, and neither are the restart, new
                // intent, result or permission methods of ActivityLifeCycle.
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // These callbacks fire for every activity in the app, so each one forwards
                    // only for the activity passed to init.
                    if (activity == game) life.onStart();
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity == game) life.onResume();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (activity == game) life.onPause();
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (activity == game) life.onStop();
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity == game) life.onDestroy();
                }
            });
        }
    }

    public void pay(int payCode) {
        payModule.pay(payCode);
    }
}
