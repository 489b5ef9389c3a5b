/*
 * Static bridge that native code calls: each request wraps an id in a MyMessage and posts it to
 * the handler given to init, with what 1 for a purchase and 2 and 3 for other actions. init must
 * run first, or mHandler is null. The native methods report billing results back to native code.
 */
package com.yg.tmbqldzz;

import android.os.Handler;
import android.os.Message;

public class JniTestHelper {
	private static Handler mHandler;

	public static void init(Handler mainHandler) {
		mHandler = mainHandler;
	}

	public static boolean isMusicOpen() {
		return true;
	}

	public static void moreGame() {
		Message msg = mHandler.obtainMessage();
		msg.what = 2;
		MyMessage dm = new MyMessage();
		dm.smsid = 0;
		msg.obj = dm;
		msg.sendToTarget();
	}

	public static void ExitGame() {
		Message msg = mHandler.obtainMessage();
		msg.what = 3;
		MyMessage dm = new MyMessage();
		dm.smsid = 0;
		msg.obj = dm;
		msg.sendToTarget();
	}

	public static void sendSms(int _id) {
		Message msg = mHandler.obtainMessage();
		msg.what = 1;
		MyMessage dm = new MyMessage();
		dm.smsid = _id;
		msg.obj = dm;
		msg.sendToTarget();
	}

	public native static void smsSuccessed();

	public native static void smsFail();

	public native static void exitApp();
}
