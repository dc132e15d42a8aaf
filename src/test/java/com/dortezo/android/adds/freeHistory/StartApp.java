/*
 * A start command rather than an assertion test. It launches the app under Robolectric and prints
 * the home screen's title, each home button's label with its index, and the text of the facts page
 * with its tags stripped.
 */
package com.dortezo.android.adds.freeHistory;

import android.webkit.WebView;
import android.widget.Button;

import com.dortezo.android.adds.freeHistory.ui.activities.HomeFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app in its host, Robolectric, from its launcher
 * activity, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Button order matters: StartTest compares this array index by index with its LABELS array.
	 */
	static final int[] HOME_BUTTONS = { R.id.cons, R.id.declaration, R.id.fed, R.id.anti, R.id.presidents, R.id.flag,
			R.id.states, R.id.facts, R.id.military, R.id.dates, R.id.docs, R.id.banner, R.id.allegiance, R.id.aoc,
			R.id.governmentbranches };

	@Test
	public void start() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		System.out.println("== " + home.getTitle() + " ==");
		for (int i = 0; i < HOME_BUTTONS.length; i++) {
			System.out.println("[" + i + "] " + ((Button) home.findViewById(HOME_BUTTONS[i])).getText());
		}
		String facts = AppDriver.webText((WebView) home.findViewById(R.id.factWebView));
		// Drops everything before "<body>", turns each "</div>" into a line break and removes the
		// remaining tags, so "<div>Fact</div>" prints as "Fact". A page without "<body>" would
		// make substring throw.
		facts = facts.substring(facts.indexOf("<body>")).replaceAll("</div>", "\n").replaceAll("<[^>]+>", "");
		System.out.println(facts.trim());
	}
}
