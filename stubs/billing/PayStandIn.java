/*
 * Stands in for the WeChat Pay and Alipay payment SDKs. Those are billing services that are not
 * rebuilt here, so every payment through them is answered as not paid.
 */
package billing;

public class PayStandIn {

	/**
	 * Asks the payment service to pay amount for orderId by way ("weixin" or "zhifubao").
	 *
	 * @return whether the payment went through; always false
	 */
	public static boolean pay(String way, String orderId, double amount) {
		return false;
	}
}
