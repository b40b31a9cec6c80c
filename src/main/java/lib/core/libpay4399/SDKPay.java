/*
 * Connects the 4399 single-player recharge SDK to the pay module. onInit configures and
 * initialises the operate center with a recharge listener. pay looks up the product and starts a
 * recharge. The listener's delivery callback then reports the outcome through the pay listener.
 * The pay code of the latest pay call is kept in _payCode and read back when that callback fires,
 * so a result is reported against whichever code was set last. onInit has to run before pay or
 * onDestroy, since it is the only place mOpeCenter is assigned.
 */
package lib.core.libpay4399;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import rentebex.core.KengSDK;
import rentebex.core.KengSDKEvents;
import rentebex.data.ProductData;
import rentebex.handler.PayHandler;
import rentebex.interfaces.ActivityLifeCycle;
import rentebex.listeners.PayListener;
import rentebex.modules.BasePay;
import rentebex.utils.Utils;
import rentebex.utils.ZLog;

public class SDKPay extends BasePay implements ActivityLifeCycle {

    /**
     * Pay code of the most recent pay call. It is package-visible so PayOrderCheck can read it
     * when reporting a failure.
     */
    int _payCode;

	private SingleOperateCenter mOpeCenter;

    @Override
    public void onInit(final PayListener listener) {
        ZLog.warring("4399支付开始初始化");
        mOpeCenter = SingleOperateCenter.getInstance();

        OperateCenterConfig.Builder configBuilder = new OperateCenterConfig.Builder(Utils.getContext());
        OperateCenterConfig config = configBuilder.setDebugEnabled(false)
                .setOrientation(Utils.getIsLandScape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 4399 支付界面横竖屏
                .setSupportExcess(false)
                .setGameKey(Utils.getMetaDataKey("Game_Key")) // 从清单 meta-data 读取 gameKey
                .setGameName(Utils.getAppName())
                .build();

        // 在调起充值前先调用 init 方法，才能初始化支付模块组件。
        mOpeCenter.init((Activity) Utils.getContext(), new SingleOperateCenter.SingleRechargeListener() {
            @Override
            public boolean notifyDeliverGoods(boolean success, RechargeOrder order) {
                // A failed order goes to PayOrderCheck, whose run is called directly and so
                // executes on this callback's thread. The callback then returns false.
                if (!success) {
                    ZLog.warring("4399支付订单状态不正常，不发放道具：" + order);
                    new PayOrderCheck(SDKPay.this).run();
                    return false;
                }
                ZLog.warring("4399支付支付成功，发放道具：" + order);
                KengSDKEvents._getPayListener().onPostPay(true, _payCode);
                return true;
            }

            @Override
            public void onRechargeFinished(boolean success, String statusMessage) {
                ZLog.warring("4399支付状态：" + success + "，支付结果：" + statusMessage);
            }
        });
    }

    @Override
    public void pay(int payCode) {
        _payCode = payCode;

        ZLog.warring("4399发起支付");
        ProductData data = PayHandler.getInstance().payCodes.getProductData(payCode);
        if(data == null)
        {
            ZLog.error("计费点信息获取失败，暂无法支付！");
            return;
        }

        // The price is cast to int, which drops any fraction: a price of 6.5 becomes 6 and is sent
        // to recharge as the string "6". Test pay then overrides it with 1.
        float amount = (float) data.getPrice();
        String productName = data.getName();
        int tempPrice = (int) amount ;
        // 测试支付时金额最小只能改为1
        if(KengSDK.getInstance().isTestPay())
        {
            tempPrice = 1;
            Utils.showLongToast("4399支付金额不允许修改为0.01，金额最小修改为1");
        }

        ZLog.log("输出支付金额："+tempPrice);

        mOpeCenter.recharge(Utils.getContext(), tempPrice+"", productName);
    }

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
        mOpeCenter.destroy();
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
