/*
 * Robolectric tests for the home screen. They check that the launcher lands on HomePhoneFragment
 * with the expected button labels, and that the facts WebView holds between one and five
 * well-formed facts. checkFacts is used both on first start and after Refresh; the refresh test
 * also requires the page to change.
 */
package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Button;

import com.dortezo.android.adds.freeHistory.ui.activities.HomeFragmentActivity;
import com.dortezo.android.adds.freeHistory.ui.fragments.HomePhoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start: the launcher opens the database and hands over to the home screen; Refresh draws new
 * facts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Listed in the same order as StartApp.HOME_BUTTONS, since the test pairs the two arrays by
	 * index.
	 */
	static final String[] LABELS = { "Constitution", "Declaration of Independence", "Federalist Papers",
			"Anti-Federalist Papers", "Presidents", "Flag Code", "States", "Random Facts", "Military",
			"Important Dates", "Documents and Speeches", "The Star-Spangled Banner", "Pledge of Allegiance",
			"Articles of Confederation", "Branches of Government" };

	/**
	 * Checks that the page holds one to five facts from the database, each under its heading, and
	 * returns it.
	 */
	static String checkFacts(WebView webView) {
		String page = AppDriver.webText(webView);
		// Captures each fact's number and text from its heading and text divs; a fact whose markup
		// differs from this pattern is not counted.
		Matcher m = Pattern.compile("Fact number (\\d+) of 2580</div><div class=\"facttext\">([^<]+)</div>").matcher(page);
		int facts = 0;
		while (m.find()) {
			facts++;
			int number = Integer.parseInt(m.group(1));
			assertTrue(number >= 0 && number <= 2580);
			// Trimmed fact text must be longer than 10 characters, which rules out empty or
			// placeholder text.
			assertTrue(m.group(2).trim().length() > 10);
		}
		// The match count must be between 1 and 5, so a page where the pattern matched nothing
		// fails here.
		assertTrue("facts shown: " + facts, facts >= 1 && facts <= 5);
		return page;
	}

	@Test
	public void launcherOpensHomeWithLabelsAndFacts() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();

		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomePhoneFragment);
		for (int i = 0; i < LABELS.length; i++) {
			assertEquals(LABELS[i], ((Button) home.findViewById(StartApp.HOME_BUTTONS[i])).getText().toString());
		}
		checkFacts((WebView) home.findViewById(R.id.factWebView));
	}

	@Test
	public void refreshDrawsNewFacts() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		final WebView facts = (WebView) home.findViewById(R.id.factWebView);
		final String before = checkFacts(facts);

		assertTrue(shadowOf(home).clickMenuItem(R.id.refresh_option));
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !AppDriver.webText(facts).equals(before) && AppDriver.webText(facts).contains("Fact number");
			}
		});
		assertNotEquals(before, checkFacts(facts));
	}
}
