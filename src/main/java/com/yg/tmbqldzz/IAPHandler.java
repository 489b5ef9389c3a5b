/*
 * Messages whose what is 10000 show their obj string as a long toast and then close the activity's
 * progress dialog; other messages are ignored.
 */
package com.yg.tmbqldzz;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	private tmbqldzz context;

	public IAPHandler(tmbqldzz context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10000) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			context.dismissProgressDialog();
		}
	}
}
