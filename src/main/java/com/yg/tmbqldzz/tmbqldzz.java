/*
 * Game activity that loads the native library, sets up the purchase SDK with a progress dialog,
 * and serves purchase requests from native code. Native calls go through JniTestHelper to _Handler
 * on the main thread, which turns what 1 into an order for the pay code at row smsid of
 * smsPayCode. IAPListener later dismisses the dialog. The analytics agent is told of each resume
 * and pause.
 */
package com.yg.tmbqldzz;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class tmbqldzz extends Cocos2dxActivity {
	private static Context context = null;
	static tmbqldzz instance;

	static {
		System.loadLibrary("game");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		initsdk();
		// _Handler is a field initializer, so it already exists when passed here.
		JniTestHelper.init(_Handler);
		tmbqldzz.context = this;

	}

	static Context getContext() {
		return tmbqldzz.context;
	}

	// sms

	public void initsdk() {
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");

		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);

		purchase = Purchase.getInstance();

		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			purchase.init(this, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		showProgressDialog();
	}

	private IAPListener mListener;
	private ProgressDialog mProgressDialog;
	public static Purchase purchase;

	private static final String APPID = "YOUR_APP_ID"; // appid, 请修改此处为您应用的appid
	private static final String APPKEY = "YOUR_APP_KEY"; // appkey,请修改此处为您应用的appKey

	/**
	 * Built on the main thread during activity construction, so it handles messages on the main
	 * looper; only what 1 acts, and other values are dropped.
	 */
	private Handler _Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			MyMessage dm = (MyMessage) msg.obj;
			switch (msg.what) {
			case 1:// 购买
				_sendSms(dm.smsid);
				break;

			default:
				break;
			}
		}
	};

	private static final String[][] smsPayCode = {
			{ "0.1元60金币", "30000911752801" },
			{ "1元610金币", "30000911752802" },
			{ "2元1250金币", "30000911752803" },
			{ "4元2600金币", "30000911752804" },
			{ "6元4050金币", "30000911752805" },
			{ "8元5600金币", "30000911752806" },
			{ "10元7500金币", "30000911752807" },
	};

	/**
	 * Example: sendSms(2) posts smsid 2, which orders the third row's code with quantity 1; an id
	 * outside 0..6 throws inside the try and is only printed.
	 */
	public void _sendSms(int _id) {

		try {
			purchase.order(this, smsPayCode[_id][1], 1, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showProgressDialog() {
		// Rebuilt only if missing; initsdk normally creates it first.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
