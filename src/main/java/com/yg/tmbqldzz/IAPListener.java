/*
 * Receives purchase SDK callbacks and turns their status codes into readable result strings. Each
 * string is built from the SDK's reason text or, on success, from the non-blank fields of the
 * returned map. Billing outcomes are forwarded to native code through JniTestHelper. Billing,
 * query and unsubscribe results also close the activity's progress dialog, while the init result
 * is instead posted to the IAPHandler as message 10000.
 */
package com.yg.tmbqldzz;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	/**
	 * Held as the concrete activity so callbacks can call dismissProgressDialog; the constructor
	 * casts, so passing any other Context throws ClassCastException.
	 */
	private tmbqldzz context;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (tmbqldzz) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "\u521D\u59CB\u5316\u7ED3\u679C\uFF1A"
				+ Purchase.getReason(code);
		// Message 10000 carries the init result string in obj to the handler's thread.
		Message msg = iapHandler.obtainMessage(10000);
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "\u8BA2\u8D2D\u7ED3\u679C\uFF1A\u8BA2\u8D2D\u6210\u529F";
		iapHandler.obtainMessage(10001);

		// 102 and 104 are the successful billing codes
		if (code == 102 || code == 104) {
			
			// Each optional field is appended only when present and not blank, so a success with
			// an empty or null map still reports the base text.
			if (arg1 != null) {
				String LeftDay = (String) arg1.get("LeftDay");
				if (null != LeftDay && LeftDay.trim().length() != 0) {
					result = result + ",\u5269\u4f59\u65f6\u95f4\u0020\uFF1A\u0020"
							+ LeftDay;
				}
				String OrderId = (String) arg1.get("OrderId");
				if (null != OrderId && OrderId.trim().length() != 0) {
					result = result + ",OrderID\u0020\uFF1A\u0020" + OrderId;
				}
				String Paycode = (String) arg1.get("Paycode");
				if (null != Paycode && Paycode.trim().length() != 0) {
					result = result + ",Paycode:" + Paycode;
				}
				String TradeID = (String) arg1.get("TradeID");
				if (null != TradeID && TradeID.trim().length() != 0) {
					result = result + ",tradeID:" + TradeID;
				}
				String ORDERTYPE = (String) arg1
						.get("OrderType");
				if (null != ORDERTYPE && ORDERTYPE.trim().length() != 0) {
					result = result + ",ORDERTYPE:" + ORDERTYPE;
				}
			}
			// Exactly one of smsSuccessed or smsFail runs per billing callback, so the native side
			// always learns the outcome.
			JniTestHelper.smsSuccessed();
		} else {
			result = "\u8BA2\u8D2D\u7ED3\u679C\uFF1A"
					+ Purchase.getReason(code);
			JniTestHelper.smsFail();
		}

		// Closing the dialog after either branch keeps it from staying open after a failed order.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "\u67E5\u8BE2\u6210\u529F,\u8BE5\u5546\u54C1\u5DF2\u8D2D\u4E70";
		// Only 101 counts as a successful query here; any other code yields the SDK's reason text
		// and skips the map.
		if (code != 101) {
			result = "\u67E5\u8BE2\u7ED3\u679C\uFF1A"
					+ Purchase.getReason(code);
		} else {
			String LeftDay = (String) arg1.get("LeftDay");
			if (null != LeftDay && LeftDay.trim().length() != 0) {
				result = result + ",\u5269\u4F59\u65F6\u95F4\u0020\uFF1A"
						+ LeftDay;
			}
			String OrderId = (String) arg1.get("OrderId");
			if (null != OrderId && OrderId.trim().length() != 0) {
				result = result + ",OrderID\u0020\uFF1A\u0020" + OrderId;
			}

			String Paycode = (String) arg1.get("Paycode");
			if (null != Paycode && Paycode.trim().length() != 0) {
				result = result + ",Paycode:" + Paycode;
			}
		}

		System.out.println(result);
		context.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "\u9000\u8ba2\u7ed3\u679c\uff1a"
			+ Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}
}
