package cn.m4399.recharge;

/**
 * 替身：计费服务的订单（只含金额与商品名）
 */
public class RechargeOrder {
    private final String money;
    private final String product;

    public RechargeOrder(String money, String product) {
        this.money = money;
        this.product = product;
    }

    @Override
    public String toString() {
        return product + "：" + money;
    }
}
