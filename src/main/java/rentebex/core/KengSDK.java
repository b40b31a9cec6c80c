package rentebex.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.InputFilter;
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
import rentebex.config.AdParmasConfig;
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
 * SDK 入口：游戏在自己的页面中调用 init
 */
public class KengSDK {
    private static KengSDK mKengSDK;

    // 测试悬浮球（仅测试设备）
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
        Utils.init(activity);
        KengSDKEvents.setPayListener(listener);
        PublicizesHandler.initAppliction();
        PublicizesHandler.getInstance().initNeedLibs();
        PublicizesHandler.getInstance().init();
        PayHandler.getInstance().init(activity);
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
        activity.addContentView(ball, new FrameLayout.LayoutParams(120, 120));
        return ball;
    }

    /**
     * SD 卡根目录有 android.rentebex.debug.test 文件即为测试设备
     */
    public boolean isPhoneDebug() {
        return new File(Environment.getExternalStorageDirectory(), "android.rentebex.debug.test").exists();
    }

    public boolean isNotch() {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        WindowInsets insets = ((Activity) Utils.getContext()).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public boolean isInReview() {
        return Utils.getConfig().optBoolean("review");
    }

    /**
     * 允许游戏的时间段（SDK 配置 health：start、end，HH:mm），以及现在是否在其中
     */
    public void showHealthTipsTimeSlot() {
        JSONObject slot = Utils.getConfig().optJSONObject("health");
        String start = slot.optString("start");
        String end = slot.optString("end");
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        boolean inSlot = now.compareTo(start) >= 0 && now.compareTo(end) < 0;
        DialogHandler.getInstance().showDialog("允许游戏时间", start + "-" + end + (inSlot ? "\n现在可以游戏" : "\n现在不在允许游戏时间内"));
    }

    /**
     * 文本输入面板：确定把文字交给 getText，关闭回调 onClose
     */
    public void showInput(String text, int maxLength, final CommonCloseListener closeListener, final EditTextListener textListener) {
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
        EditText edit = dialog.currentView.findViewById(R.id.dialog_edit);
        if (maxLength > 0) {
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        edit.setText(text);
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

    /**
     * 广告位参数，未配置时为 null
     */
    public AdParmasConfig getAdParamsConfig(String adPos) {
        JSONObject params = Utils.getConfig().optJSONObject("adParams");
        JSONObject point = params == null ? null : params.optJSONObject(adPos);
        return point == null ? null : new AdParmasConfig(point);
    }

    /**
     * 兑换码界面：输入的兑换码交给服务器核对
     */
    public void showExchangeCode(final ExchangeListener listener) {
        DialogHandler.getInstance().showEditDialog("兑换码", "输入兑换码", "兑换", "取消", new DialogListener() {
            @Override
            public void onSure(AlertDialog dialog) {
                Utils.request("exchange?code=" + Uri.encode(dialog.getEditMsg()), new PostListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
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
