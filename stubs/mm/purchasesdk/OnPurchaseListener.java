// Stand-in for the MM billing SDK's callback interface: the callbacks the SDK makes.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap arg1);

	void onQueryFinish(int code, HashMap arg1);

	void onUnsubscribeFinish(int code);
}
