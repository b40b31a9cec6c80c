/*
 * Debug panel dialog for the SDK. builder builds the layout through the superclass and wires every
 * button to one shared click listener, which branches on the clicked view id. Some branches show
 * SDK state in dialogs. Others open edit dialogs that take a pay code or ad identifier and then
 * fake a payment, start a real one or show an ad. The rest toggle the two floating balls held in
 * KengSDK. Ad display goes through showZAd, which resolves the ad class from the publicizes config
 * and instantiates it. It shows the ad only once it is loaded.
 */
package rentebex.activitys;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import org.json.JSONObject;

import rentebex.baseframe.kengsdk.R;
import rentebex.core.KengSDK;
import rentebex.core.KengSDKEvents;
import rentebex.factorys.PublicizesFactory;
import rentebex.handler.DebugHandler;
import rentebex.handler.DialogHandler;
import rentebex.handler.PublicizesHandler;
import rentebex.listeners.CommonCloseListener;
import rentebex.listeners.DialogListener;
import rentebex.listeners.EditTextListener;
import rentebex.listeners.ExchangeListener;
import rentebex.listeners.PostListener;
import rentebex.modules.BannerAd;
import rentebex.modules.BaseAd;
import rentebex.modules.ZAd;
import rentebex.nativesdk.NativeADSDK;
import rentebex.utils.Utils;
import rentebex.utils.ZLog;

/**
 * 调试菜单对话框
 */
public class DebugAlertDialog extends AlertDialog {


    /**
     * Static, so one value is shared by every dialog instance and can be read through getIsTestPay
     * without an instance.
     */
    private static Boolean isTestPay = false;//是否是测试支付，用于修改支付金额为0.01

    public DebugAlertDialog(Context context){
        super(context);
    }

    @Override
    public AlertDialog builder(int layout) {
        // Runs the superclass build before the lookups below, which read every button out of
        // currentView.
        super.builder(layout);

        /* 点击 */
        Button btn1 = (Button) currentView.findViewById(R.id.comment_log);
        // All buttons share the single listener field, which tells them apart only by view id. A
        // new button therefore needs both a registration here and a matching branch in onClick.
        btn1.setOnClickListener(listener);
        Button btn2 = (Button) currentView.findViewById(R.id.get_appid);
        btn2.setOnClickListener(listener);
        Button btn3 = (Button) currentView.findViewById(R.id.show_auth);
        btn3.setOnClickListener(listener);
        Button btn4 = (Button) currentView.findViewById(R.id.show_healthytime1);
        btn4.setOnClickListener(listener);
        Button btn5 = (Button) currentView.findViewById(R.id.show_healthytime2);
        btn5.setOnClickListener(listener);
        Button btn6 = (Button) currentView.findViewById(R.id.pay_btn);
        btn6.setOnClickListener(listener);
        Button btn7 = (Button) currentView.findViewById(R.id.pay_btntest);
        btn7.setOnClickListener(listener);
        Button btn8 = (Button) currentView.findViewById(R.id.change_float);
        btn8.setOnClickListener(listener);
        Button btn9 = (Button) currentView.findViewById(R.id.initad);
        btn9.setOnClickListener(listener);
        Button btn10 = (Button) currentView.findViewById(R.id.showinter);
        btn10.setOnClickListener(listener);
        Button btn11 = (Button) currentView.findViewById(R.id.shoevideo);
        btn11.setOnClickListener(listener);
        Button btn12 = (Button) currentView.findViewById(R.id.shoebanner);
        btn12.setOnClickListener(listener);
        Button btn13 = (Button) currentView.findViewById(R.id.closebanner);
        btn13.setOnClickListener(listener);
        Button btn14 = (Button) currentView.findViewById(R.id.shownative);
        btn14.setOnClickListener(listener);
        Button btn15 = (Button) currentView.findViewById(R.id.closenative);
        btn15.setOnClickListener(listener);
        Button btn16 = (Button) currentView.findViewById(R.id.shenhe);
        btn16.setOnClickListener(listener);
        Button btn17 = (Button) currentView.findViewById(R.id.servertime);
        btn17.setOnClickListener(listener);
        Button btn18 = (Button) currentView.findViewById(R.id.showexchangecode);
        btn18.setOnClickListener(listener);
        Button btn19 = (Button) currentView.findViewById(R.id.cheakAdPos);
        btn19.setOnClickListener(listener);
        Button btn20 = (Button) currentView.findViewById(R.id.cheakLiuHai);
        btn20.setOnClickListener(listener);
        Button btn21 = (Button) currentView.findViewById(R.id.cheakPhoneDebug);
        btn21.setOnClickListener(listener);
        Button btn22 = (Button) currentView.findViewById(R.id.paycodes);
        btn22.setOnClickListener(listener);
        Button btn23 = (Button) currentView.findViewById(R.id.sdklist);
        btn23.setOnClickListener(listener);
        Button btn24 = (Button) currentView.findViewById(R.id.adParam);
        btn24.setOnClickListener(listener);
        Button btn25 = (Button) currentView.findViewById(R.id.sdkVersion);
        btn25.setOnClickListener(listener);
        Button btn26 = (Button) currentView.findViewById(R.id.pay_moni);
        btn26.setOnClickListener(listener);
        Button btn_close1 = (Button) currentView.findViewById(R.id.dialogclose);
        btn_close1.setOnClickListener(listener);
        Button btn_close2 = (Button) currentView.findViewById(R.id.dialogclosebtu);
        btn_close2.setOnClickListener(listener);

        // Returns this so calls can be chained, as setScrollViewHeight also allows.
        return this;
    }

    /**
     * 设置滚动视图高度
     */
    public AlertDialog setScrollViewHeight(int val) {
        // val goes straight into the layout params height, so it is in pixels or a LayoutParams
        // constant such as MATCH_PARENT (-1). setLayoutParams is called again so the new height is
        // applied.
        ScrollView scrollview = (ScrollView) this.currentView.findViewById(R.id.scrollView);
        ViewGroup.LayoutParams param = scrollview.getLayoutParams();
        param.height = val;
        scrollview.setLayoutParams(param);
        return this;
    }

    /**
     * 获取滚动视图高度
     */
    public int getScrollViewHeight() {
        ScrollView scrollview = (ScrollView) this.currentView.findViewById(R.id.scrollView);
        ViewGroup.LayoutParams param = scrollview.getLayoutParams();

        // Returns the height stored in the layout params, not the measured size. It can therefore
        // be -1 or -2 when a match-parent or wrap-content constant was set.
        return param.height;
    }

    /**
     * 输出测试面板当前是否为测试支付
     */
    public static Boolean getIsTestPay(){

        ZLog.log("测试面板输出当前是否为测试支付（测试支付会修改支付金额为0.01）："+isTestPay);
        return isTestPay;
    }

    // 按钮点击事件处理

    private int changeTag = 1;

    /**
     * Single click handler for every button registered in builder. It compares the clicked view id
     * against each R.id in turn, and an id with no branch is ignored.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        public void onClick(View v) {
            final int i = v.getId();
            // Simulated payment: the entered text is parsed as a pay code and reported straight to
            // the pay listener as a success, with no pay module involved. For example, entering 12
            // posts onPostPay(true, 12).
            if (i == R.id.pay_moni) {// 模拟支付
                DialogHandler.getInstance().showEditDialog("模拟支付", "输入计费点", "到账", "取消", new DialogListener() {
                    @Override
                    public void onSure(AlertDialog dialog) {
                        try {
                            // Integer.valueOf throws NumberFormatException for empty or
                            // non-numeric text such as "a1". That exception becomes a toast, and
                            // nothing is posted.
                            KengSDKEvents._getPayListener().onPostPay(true, Integer.valueOf(dialog.getEditMsg()));
                        } catch (NumberFormatException e) {
                            Utils.showLongToast("计费点须为数字");
                        }
                    }

                    @Override
                    public void onChannel() {

                    }
                });
            } else if (i == R.id.pay_btntest) {// 打开文本面板
                // Opens the SDK text input panel with default text; the close and text callbacks
                // only log what they receive.
                KengSDK.getInstance().showInput("默认文案", 0, new CommonCloseListener() {
                    @Override
                    public void onClose() {
                        ZLog.log("关闭回调");
                    }
                }, new EditTextListener(){

                    @Override
                    public void getText(String updataText) {
                        ZLog.log("输出文案："+updataText);
                    }
                });

            } else if (i == R.id.change_float) {// 切换浮球
                // changeTag records which floating ball is visible: 1 means floatview1 and 2 means
                // floatview2. Each click swaps them, so starting from 1 the first click shows
                // floatview2 and sets changeTag to 2.
                if (changeTag <= 1) {
                    changeTag = 2;
                    KengSDK.floatview1.setVisibility(View.GONE);
                    KengSDK.floatview2.setVisibility(View.VISIBLE);
                } else {
                    changeTag = 1;
                    KengSDK.floatview1.setVisibility(View.VISIBLE);
                    KengSDK.floatview2.setVisibility(View.GONE);
                }
            } else if (i == R.id.sdkVersion) {// sdk版本
                DialogHandler.getInstance().showDialog("KengSDK版本", KengSDK.getVersion());

            } else if (i == R.id.comment_log) {// 输出log
                // Shows the log lines collected in ZLog.logs under the title AiLog.
                DialogHandler.getInstance().showLogList("AiLog", ZLog.logs);
            } else if (i == R.id.get_appid) {// 获取appid
                // Reads the KENG_APPID meta-data entry twice. When the entry is missing, nothing
                // is shown and the panel stays open.
                if(Utils.getMetaDataKey("KENG_APPID")!=null){
                    DialogHandler.getInstance().showDialog("游戏appid", Utils.getMetaDataKey("KENG_APPID"));
                }

            } else if (i == R.id.show_auth) {// 实名认证
                // Casts the context from Utils to Activity for the auth view, then closes this
                // panel.
                KengSDK.getInstance().showAuthenticationView((Activity) Utils.getContext());
                dismiss();
            } else if (i == R.id.show_healthytime1) {// 打开允许游戏登陆时间
                KengSDK.getInstance().showHealthTipsTimeSlot();

                dismiss();
            } else if (i == R.id.show_healthytime2) {
                // This button only closes the panel; it runs no health-time action.
                dismiss();
            } else if (i == R.id.adParam) {
                DebugHandler.showAdParamList();
            }  else if (i == R.id.sdklist) {
                DebugHandler.showSdkList();
            } else if (i == R.id.paycodes) {
                DebugHandler.showPayCodeList();
            } else if (i == R.id.cheakPhoneDebug) {// 检测是否为测试机器
                DialogHandler.getInstance().showDialog("是否为测试机器", (KengSDK.getInstance().isPhoneDebug()? "属于测试机器":"非测试机器")+ "\n（当为测试机器时，会有一个测试悬浮球，用于测试SDK相关功能使用；添加android.rentebex.debug.test文件到SD卡可使设备成为测试设备。）");
            } else if (i == R.id.cheakLiuHai) {// 检测是否为刘海屏
                DialogHandler.getInstance().showDialog("是否为刘海屏", KengSDK.getInstance().isNotch()?"属于刘海屏":"不属于刘海屏\n（注意：Android9.0以上可精准获取，以下版本需要根据平台实际情况处理。）");
            } else if (i == R.id.cheakAdPos) {// 打开广告位配置列表
                DebugHandler.showAdPointList();
            } else if (i == R.id.dialogclose) {// 关闭对话框
                dismiss();
            } else if (i == R.id.dialogclosebtu) {// 关闭悬浮球
                // Hides whichever floating ball is visible and closes the panel. When neither ball
                // is visible the click does nothing and the panel stays open. changeTag is left
                // unchanged, so the next switch click still follows its old value.
                if (KengSDK.floatview1.getVisibility() == View.VISIBLE) {
                    KengSDK.floatview1.setVisibility(View.GONE);
                    dismiss();
                }
                if (KengSDK.floatview2.getVisibility() == View.VISIBLE) {
                    KengSDK.floatview2.setVisibility(View.GONE);
                    dismiss();
                }
            } else if (i == R.id.pay_btn) {// 官方支付
                DialogHandler.getInstance().showEditDialog("真实支付", "输入计费点", "支付", "取消", new DialogListener() {
                    @Override
                    public void onSure(AlertDialog dialog) {
                        try {
                            // The text is parsed once for the log and again for pay. A parse
                            // failure in the log line skips both the log and the pay call and ends
                            // in the toast.
                            ZLog.warring("支付ID：" + dialog.getEditMsg() + " int=" + Integer.valueOf(dialog.getEditMsg()));
                            KengSDK.getInstance().pay(Integer.valueOf(dialog.getEditMsg()));
                        } catch (NumberFormatException e) {
                            Utils.showLongToast("计费点须为数字");
                        }
                    }

                    @Override
                    public void onChannel() {

                    }
                });

            } else if (i == R.id.initad) {// 输出当前渠道
                DialogHandler.getInstance().showDialog("当前渠道", Utils.getChannel());
            } else if (i == R.id.showinter) {// 展示插屏
                DialogHandler.getInstance().showEditDialog("展示插屏", "输入广告标示", "展示", "取消", new DialogListener() {
                    @Override
                    public void onSure(AlertDialog dialog) {
                        // The entered text is an ad identifier that the config maps to an
                        // interstitial class name. showZAd reports a null name as a missing
                        // mapping.
                        String classname = PublicizesHandler.getInstance().config.getAdClassName(dialog.getEditMsg());
                        showZAd(classname,dialog.getEditMsg(),"插屏");
                    }

                    @Override
                    public void onChannel() {

                    }
                });

            } else if (i == R.id.shoevideo) {// 展示视频
                DialogHandler.getInstance().showEditDialog("展示视频", "输入广告标示", "展示", "取消", new DialogListener() {
                    @Override
                    public void onSure(AlertDialog dialog) {
                        // Same flow as the interstitial branch, but the class name comes from the
                        // video mapping.
                        String classname = PublicizesHandler.getInstance().config.getVideoClassName(dialog.getEditMsg());
                        showZAd(classname,dialog.getEditMsg(),"视频");
                    }

                    @Override
                    public void onChannel() {

                    }
                });
            } else if (i == R.id.shoebanner) {// 展示横幅
                DialogHandler.getInstance().showEditDialog("展示横幅", "输入广告标示", "展示", "取消", new DialogListener() {
                    @Override
                    public void onSure(AlertDialog dialog) {
                        // Uses the banner mapping. showZAd refuses a second banner while
                        // currentBannerAd is set.
                        String classname = PublicizesHandler.getInstance().config.getBannerClassName(dialog.getEditMsg());
                        showZAd(classname,dialog.getEditMsg(),"横幅");
                    }
                    @Override
                    public void onChannel() {
                    }
                });
            } else if (i == R.id.closebanner) {// 关闭横幅
                KengSDK.getInstance().closeBanner();
            } else if (i == R.id.shownative) {// 展示原生广告
                NativeADSDK.showBigBannerAd();
            } else if (i == R.id.closenative) {// 关闭原生广告
                NativeADSDK.closeBigBannerAd();
            } else if (i == R.id.shenhe) {// 审核状态
                DialogHandler.getInstance().showDialog("审核状态", KengSDK.getInstance().isInReview()?"审核中":"非审核");
            } else if (i == R.id.servertime) {// 获取服务器时间
                // Fetches the server time asynchronously. The callbacks show either the raw JSON
                // reply or the error message in a dialog.
                Utils.getServerTime(new PostListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        DialogHandler.getInstance().showDialog("服务器时间",data.toString());
                    }

                    @Override
                    public void onError(String msg) {
                        DialogHandler.getInstance().showDialog("服务器时间","发生错误："+msg);
                    }
                });
            } else if (i == R.id.showexchangecode) {// 获取兑换界面
                // Opens the exchange-code screen. Success, an error code with its message, or a
                // cancel each end in a toast.
                KengSDK.getInstance().showExchangeCode(new ExchangeListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        Utils.showLongToast("兑换成功："+data.toString());

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Utils.showLongToast("兑换错误："+errorCode+","+errorMsg);
                    }

                    @Override
                    public void onChannel() {
                        Utils.showLongToast("兑换取消");
                    }
                });
            }
        }
    };

    /**
     * 展示一个广告
     */
    private ZAd showZAd(String adClassName,String adPlatform,String adType){
        // A null class name means the ad identifier has no mapping for this ad type, so nothing is
        // instantiated and only a dialog is shown.
        if(adClassName==null){
            DialogHandler.getInstance().showDialog("弹出"+adType+"失败", "原因："+adPlatform+"没有"+adType+"映射配置信息。");
        }else{
            // The factory resolves an ad object from the class name; a null result is reported
            // below as an instance that failed to initialise.
            BaseAd zAd = (BaseAd)PublicizesFactory.getZAdFromClass(adClassName);
            // Only a loaded ad is shown. A non-null but unloaded ad falls through to the last
            // branch, which reloads it and reports an error.
            if(zAd!=null&&zAd.isLoaded()){
                if(zAd instanceof BannerAd){//单独处理横幅广告
                    // Banners are tracked in PublicizesHandler.currentBannerAd, and only one may
                    // be shown at a time. The slot is filled before onShow runs.
                    if(PublicizesHandler.getInstance().currentBannerAd!=null){
                        DialogHandler.getInstance().showDialog("弹出横幅失败", "原因：已有横幅在展示状态中，需要关闭横幅后才能展示第二次。");
                    }else{
                        PublicizesHandler.getInstance().currentBannerAd = (BannerAd) zAd;
                        zAd.onShow();
                    }
                }else{
                    zAd.onShow();
                }
            }else if(zAd==null)
            {// 实例化失败了
                DialogHandler.getInstance().showDialog("弹出"+adType+"失败", "原因："+adPlatform+"没有初始化成功"+adType+"实例("+adClassName+")。");
            }else{
                // Starts loading again and reports the failure in the same call. The user has to
                // try again for the ad to be shown.
                zAd.onLoad();
                DialogHandler.getInstance().showDialog("弹出"+adType+"失败", "原因："+adPlatform+"没有成功加载"+adType+"广告，已重新进行加载操作。");
            }

        }
        // Returns null on every path, including after an ad is shown; the callers in this class
        // ignore the result.
        return null;
    }
}
