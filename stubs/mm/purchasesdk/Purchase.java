// Stand-in for the MM billing SDK: init reports back, every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int NOT_PAID = 401;

	private static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "billing stand-in ready";
		case NOT_PAID:
			return "not paid (billing stand-in)";
		default:
			return "code " + code;
		}
	}

	/**
	 * Ignores both arguments in this stub, while the real SDK keeps the app ID and key for
	 * billing.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}
}
