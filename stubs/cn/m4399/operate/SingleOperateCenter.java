package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;

import cn.m4399.recharge.RechargeOrder;

import rentebex.utils.ZLog;

/**
 * 替身：计费服务（不可获得）。每次充值都回答未付款：订单不发货，充值失败。
 * 保留 init 收到的监听器，直到 destroy 释放。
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
        listener.onRechargeFinished(false, "未付款");
    }

    public void destroy() {
        listener = null;
        ZLog.log("支付中心已释放");
    }
}
