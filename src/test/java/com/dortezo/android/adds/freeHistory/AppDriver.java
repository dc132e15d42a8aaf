package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.dortezo.android.adds.freeHistory.ui.activities.HomeFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

/**
 * Drives the app as a user would, on Robolectric: loaders run on background threads, so each
 * wait runs the main looper until the screen shows what was asked for.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/**
	 * Starts the activity that the manifest's MAIN/LAUNCHER names, lets it open the database and
	 * hand over, and returns the home screen once its facts are shown.
	 */
	public static HomeFragmentActivity startApp() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		assertNotNull("no launcher activity", info);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> splashClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		final Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(splash).peekNextStartedActivity() != null;
			}
		});
		final HomeFragmentActivity home = follow(splash, HomeFragmentActivity.class);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return webText((WebView) home.findViewById(R.id.factWebView)).contains("Fact number");
			}
		});
		return home;
	}

	/**
	 * Builds and starts the activity that `from` started last, checking its class.
	 */
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", next);
		if (!expected.getName().equals(next.getComponent().getClassName())) {
			fail("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
		}
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	/**
	 * Runs the main looper and waits for background loaders until the condition holds, for at
	 * most ten seconds.
	 */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("the screen did not show what was expected in time");
			}
			Thread.sleep(20);
		}
	}

	/**
	 * The HTML last loaded into the WebView, or "" when none.
	 */
	public static String webText(WebView webView) {
		if (webView == null) {
			return "";
		}
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView).getLastLoadDataWithBaseURL();
		return data == null || data.data == null ? "" : data.data;
	}
}
