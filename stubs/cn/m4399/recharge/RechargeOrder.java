package cn.m4399.recharge;

/** Stand-in for the billing service's order: money and product name. */
public class RechargeOrder {
    private final String money;
    private final String product;

    public RechargeOrder(String money, String product) {
        this.money = money;
        this.product = product;
    }

    @Override
    public String toString() {
        return product + ":" + money;
    }
}
