/*
 * Reports an abnormal 4399 order to the pay listener as a failed payment for the stored pay code,
 * then as error 404.
 */
package lib.core.libpay4399;

import rentebex.core.KengSDKEvents;

class PayOrderCheck implements Runnable {

	final SDKPay pay;

	PayOrderCheck(SDKPay p) {
		pay = p;
	}

	@Override
	public void run() {
		// 订单状态不正常时通知支付失败，避免道具风险。
		KengSDKEvents._getPayListener().onPostPay(false, pay._payCode);
		KengSDKEvents._getPayListener().onPostError(404, "4399支付充值查询到的订单状态不正常，建议不要发放物品，当前计费点：" + pay._payCode);
	}

}
