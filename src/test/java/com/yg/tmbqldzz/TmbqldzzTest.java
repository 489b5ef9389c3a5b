package com.yg.tmbqldzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import libgame.ShadowJniTestHelper;
import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TmbqldzzTest {
	/**
	 * Records each order's paycode and listener; a non-zero code answers at once with that code
	 * and fields, while code 0 stays silent so the test can call the listener itself.
	 */
	static class TestPurchase extends Purchase {
		String paycode;
		OnPurchaseListener listener;
		int code;
		HashMap<String, String> fields = new HashMap<String, String>();

		@Override
		public void order(Context context, String paycode, int count, OnPurchaseListener listener) {
			this.paycode = paycode;
			this.listener = listener;
			if (code != 0) {
				listener.onBillingFinish(code, fields);
			}
		}
	}

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Taken when the test instance is built, before start redirects System.out, so restore can put
	 * the console back.
	 */
	private final PrintStream stdout = System.out;
	private tmbqldzz activity;
	private Dialog dialog;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(tmbqldzz.class).setup().get();
		ShadowLooper.idleMainLooper();
		dialog = ShadowDialog.getLatestDialog();
		// Cleared after setup so that calls made during startup are not counted in a test's
		// expected list.
		ShadowJniTestHelper.calls.clear();
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/**
	 * The dialog is reopened so the final check proves this order's result closed it, and out is
	 * reset so the returned text holds only this order's printing.
	 */
	private String buy(int id) {
		dialog.show();
		out.reset();
		JniTestHelper.sendSms(id);
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		return out.toString();
	}

	@Test
	public void startShowsInitResultAndDismissesDialog() {
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		assertFalse(ShadowLog.getLogsForTag("MobclickAgent").isEmpty());
	}

	@Test
	public void unpaidOrderFailsAndTellsTheGame() {
		assertTrue(buy(1).contains("订购结果：" + Purchase.getReason(Purchase.NOT_PAID)));
		assertEquals("[smsFail]", ShadowJniTestHelper.calls.toString());
	}

	@Test
	public void paidOrderSucceedsOnlyFor102And104() {
		TestPurchase purchase = new TestPurchase();
		tmbqldzz.purchase = purchase;
		purchase.fields.put("OrderId", "42");
		purchase.fields.put("TradeID", " ");
		// 103 stands for any other code: the game gets smsFail instead of smsSuccessed, and no
		// success line is printed.
		for (int code : new int[] { 102, 104, 103 }) {
			ShadowJniTestHelper.calls.clear();
			purchase.code = code;
			String printed = buy(1);
			assertEquals("30000911752802", purchase.paycode);
			boolean paid = code != 103;
			assertEquals(paid ? "[smsSuccessed]" : "[smsFail]", ShadowJniTestHelper.calls.toString());
			assertEquals(paid, printed.contains("订购成功,OrderID"));
			assertFalse(printed.contains("tradeID"));
		}
	}

	@Test
	public void unknownItemOrdersNothing() {
		TestPurchase purchase = new TestPurchase();
		tmbqldzz.purchase = purchase;
		JniTestHelper.sendSms(7);
		ShadowLooper.idleMainLooper();
		assertEquals(null, purchase.paycode);
		assertTrue(ShadowJniTestHelper.calls.isEmpty());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void queryAndUnsubscribeResultsPrintAndDismiss() {
		TestPurchase purchase = new TestPurchase();
		tmbqldzz.purchase = purchase;
		// Item 0 is ordered only to capture the listener; with code 0 nothing answers, so out
		// stays empty until the callbacks run.
		JniTestHelper.sendSms(0);
		ShadowLooper.idleMainLooper();
		OnPurchaseListener listener = purchase.listener;
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("Paycode", "30000911752801");
		for (Runnable callback : new Runnable[] { () -> listener.onQueryFinish(101, fields),
				() -> listener.onQueryFinish(401, null), () -> listener.onUnsubscribeFinish(401) }) {
			dialog.show();
			callback.run();
			assertFalse(dialog.isShowing());
		}
		assertEquals("查询成功,该商品已购买,Paycode:30000911752801\n查询结果：" + Purchase.getReason(401) + "\n退订结果："
				+ Purchase.getReason(401) + "\n", out.toString());
	}
}
