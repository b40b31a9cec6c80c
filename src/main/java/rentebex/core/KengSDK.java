/*
 * Facade the game calls: init wires up the shared Utils context, the pay listener, ad handling and
 * the pay module, and adds two debug buttons when a marker file exists. The other methods show
 * dialogs through DialogHandler, start the real-name screen, forward pay and banner calls, and
 * read values from the SDK config. Nearly every method depends on Utils.init having run first,
 * since both the context and the config come from there.
 */
package rentebex.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rentebex.activitys.AlertDialog;
import rentebex.activitys.AuthenticationActivity;
import rentebex.activitys.DebugAlertDialog;
import rentebex.baseframe.kengsdk.R;
import rentebex.config.AdParamsConfig;
import rentebex.handler.DialogHandler;
import rentebex.handler.PayHandler;
import rentebex.handler.PublicizesHandler;
import rentebex.listeners.CommonCloseListener;
import rentebex.listeners.DialogListener;
import rentebex.listeners.EditTextListener;
import rentebex.listeners.ExchangeListener;
import rentebex.listeners.PayListener;
import rentebex.listeners.PostListener;
import rentebex.utils.Utils;

/**
 * SDK entry: the game calls init from its activity.
 */
public class KengSDK {
    /**
     * Created lazily by the first getInstance call and then kept for the life of the process.
     */
    private static KengSDK mKengSDK;

    // debug float balls, test devices only
    public static View floatview1;
    public static View floatview2;

    public static KengSDK getInstance() {
        if (mKengSDK == null) {
            mKengSDK = new KengSDK();
        }
        return mKengSDK;
    }

    public static String getVersion() {
        return "1.0.0";
    }

    public void init(final Activity activity, PayListener listener) {
        // Must come first, because every later step reads the activity context or the config
        // through Utils.
        Utils.init(activity);
        // Set before PayHandler.init, which hands the stored listener to the pay module.
        KengSDKEvents.setPayListener(listener);
        PublicizesHandler.initApplication();
        PublicizesHandler.getInstance().initNeedLibs();
        PublicizesHandler.getInstance().init();
        PayHandler.getInstance().init(activity);
        // Both buttons go on the game activity; the second starts hidden.
        if (isPhoneDebug()) {
            floatview1 = addFloatView(activity, R.drawable.rentebex_float1);
            floatview2 = addFloatView(activity, R.drawable.rentebex_float2);
            floatview2.setVisibility(View.GONE);
        }
    }

    private View addFloatView(final Activity activity, int art) {
        ImageView ball = new ImageView(activity);
        ball.setImageResource(art);
        ball.setOnClickListener(v -> new DebugAlertDialog(activity).builder(R.layout.rentebex_debug).show());
        // Each button is 120 by 120 pixels and sits on top of the activity's existing content.
        activity.addContentView(ball, new FrameLayout.LayoutParams(120, 120));
        return ball;
    }

    public boolean isPhoneDebug() {
        // Debug mode is on only when a file with this name exists at the root of external storage.
        return new File(Environment.getExternalStorageDirectory(), "android.rentebex.debug.test").exists();
    }

    public boolean isNotch() {
        // Display cutouts can only be queried from API 28 on, so earlier devices always report
        // false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Uses the activity passed to Utils.init; insets are null until its view is attached, and
        // that case gives false.
        WindowInsets insets = ((Activity) Utils.getContext()).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public boolean isInReview() {
        return Utils.getConfig().optBoolean("review");
    }

    // health slot: start and end (HH:mm) from the SDK config
    public void showHealthTipsTimeSlot() {
        JSONObject slot = Utils.getConfig().optJSONObject("health");
        String start = slot.optString("start");
        String end = slot.optString("end");
        // Zero-padded HH:mm strings sort the same way as times, so plain text comparison works:
        // 09:30 falls inside 08:00-22:00 because it is at least the start and below the end.
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        boolean inSlot = now.compareTo(start) >= 0 && now.compareTo(end) < 0;
        DialogHandler.getInstance().showDialog("允许游戏时间", start + "-" + end + (inSlot ? "\n现在可以游戏" : "\n现在不在允许游戏时间内"));
    }

    public void showInput(String text, int type, final CommonCloseListener closeListener, final EditTextListener textListener) {
        // The edit field is filled with the given text after the dialog is already shown; confirm
        // passes the field's current content to textListener, and cancel runs closeListener.
        AlertDialog dialog = DialogHandler.getInstance().showEditDialog("输入", "", "确定", "关闭", new DialogListener() {
            @Override
            public void onSure(AlertDialog dialog) {
                textListener.getText(dialog.getEditMsg());
            }

            @Override
            public void onChannel() {
                closeListener.onClose();
            }
        });
        ((EditText) dialog.currentView.findViewById(R.id.dialog_edit)).setText(text);
    }

    public void showAuthenticationView(Activity activity) {
        activity.startActivity(new Intent(activity, AuthenticationActivity.class));
    }

    public void pay(int payCode) {
        PayHandler.getInstance().pay(payCode);
    }

    public Boolean isTestPay() {
        return DebugAlertDialog.getIsTestPay();
    }

    public void closeBanner() {
        PublicizesHandler.getInstance().closeBannerAd();
    }

    public AdParamsConfig getAdParamsConfig(String adPos) {
        // Returns null when the position has no entry under adParams.
        JSONObject point = Utils.getConfig().optJSONObject("adParams").optJSONObject(adPos);
        return point == null ? null : new AdParamsConfig(point);
    }

    public void showExchangeCode(final ExchangeListener listener) {
        DialogHandler.getInstance().showEditDialog("兑换码", "输入兑换码", "兑换", "取消", new DialogListener() {
            @Override
            public void onSure(AlertDialog dialog) {
                // The code is URL-encoded and appended to the server base path, and both callbacks
                // arrive on the main thread.
                Utils.request("exchange?code=" + Uri.encode(dialog.getEditMsg()), new PostListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Server code 0 means success and carries the reward object; any other
                        // code is passed on with its message, and a network or parse failure
                        // reports -1.
                        if (data.optInt("code") == 0) {
                            listener.onSuccess(data.optJSONObject("reward"));
                        } else {
                            listener.onError(data.optInt("code"), data.optString("msg"));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        listener.onError(-1, msg);
                    }
                });
            }

            @Override
            public void onChannel() {
                listener.onChannel();
            }
        });
    }
}
