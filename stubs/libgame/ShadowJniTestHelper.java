// Stand-in for the game's native library libgame.so: a Robolectric shadow of JniTestHelper's
// native methods that prints which call the game got and keeps it in calls.
package libgame;

import com.yg.tmbqldzz.JniTestHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniTestHelper.class)
public class ShadowJniTestHelper {
	public static final List<String> calls = new ArrayList<String>();

	private static void got(String call) {
		System.out.println("libgame: " + call);
		calls.add(call);
	}

	@Implementation
	protected static void smsSuccessed() {
		got("smsSuccessed");
	}

	@Implementation
	protected static void smsFail() {
		got("smsFail");
	}

	@Implementation
	protected static void exitApp() {
		got("exitApp");
	}
}
