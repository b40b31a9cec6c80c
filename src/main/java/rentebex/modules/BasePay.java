package rentebex.modules;

import rentebex.listeners.PayListener;

/**
 * 支付模块
 */
public abstract class BasePay {
    public abstract void onInit(PayListener listener);

    public abstract void pay(int payCode);
}
