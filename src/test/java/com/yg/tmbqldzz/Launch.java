/*
 * Starts the activity and prints the startup toast and whether the progress dialog still shows.
 * Then, for each comma-separated id in the buy property, it calls JniTestHelper.sendSms and drains
 * the main looper so queued handler messages run before the next id.
 */
package com.yg.tmbqldzz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// The start: Robolectric hosts the activity, and the game's part is played from -Dbuy.
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		ActivityController<tmbqldzz> controller = Robolectric.buildActivity(tmbqldzz.class).setup();
		ShadowLooper.idleMainLooper();
		System.out.println("shown: " + ShadowToast.getTextOfLatestToast());
		System.out.println("progress dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
		// With no property, the empty default splits into one empty entry, which is skipped; a
		// value of 1, ,3 orders items 1 and 3.
		for (String id : System.getProperty("buy", "").split(",")) {
			if (!id.trim().isEmpty()) {
				System.out.println("game buys item " + id.trim());
				JniTestHelper.sendSms(Integer.parseInt(id.trim()));
				ShadowLooper.idleMainLooper();
			}
		}
		controller.pause().stop().destroy();
	}
}
