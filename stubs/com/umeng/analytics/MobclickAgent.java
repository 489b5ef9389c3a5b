// Stand-in for Umeng analytics: logs the page that resumes or pauses.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	/**
	 * Only logs here; Umeng's real onResume starts session statistics.
	 */
	public static void onResume(Context context) {
		Log.i("MobclickAgent", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("MobclickAgent", "onPause " + context.getClass().getSimpleName());
	}
}
