package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;

import cn.m4399.recharge.RechargeOrder;

import rentebex.utils.ZLog;

/**
 * Stand-in for the billing service, which can't be had: every recharge answers unpaid (the order
 * is not delivered, the recharge fails). It keeps the listener from init until destroy.
 */
public class SingleOperateCenter {
    private static SingleOperateCenter instance;

    private SingleRechargeListener listener;

    public interface SingleRechargeListener {
        boolean notifyDeliverGoods(boolean success, RechargeOrder order);

        void onRechargeFinished(boolean success, String statusMessage);
    }

    public static SingleOperateCenter getInstance() {
        if (instance == null) {
            instance = new SingleOperateCenter();
        }
        return instance;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        this.listener = listener;
    }

    public void recharge(Context context, String money, String productName) {
        listener.notifyDeliverGoods(false, new RechargeOrder(money, productName));
        listener.onRechargeFinished(false, "unpaid");
    }

    public void destroy() {
        listener = null;
        ZLog.log("payment centre released");
    }
}
