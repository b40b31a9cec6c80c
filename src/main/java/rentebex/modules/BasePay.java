/*
 * Pay module contract: PayHandler calls onInit with the game's listener, then pay for each code.
 */
package rentebex.modules;

import rentebex.listeners.PayListener;

public abstract class BasePay {
    public abstract void onInit(PayListener listener);

    public abstract void pay(int payCode);
}
