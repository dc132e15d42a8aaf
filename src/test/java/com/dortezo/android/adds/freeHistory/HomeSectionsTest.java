/*
 * Robolectric tests for the home buttons that open a single-page MainSinglePaneDetailActivity, and
 * for the first-run changelog. open clicks a button, checks that the started intent targets
 * MainSinglePaneDetailActivity and builds that page. waitFor polls the page's WebView until its
 * HTML holds a given part. refreshShown re-prepares the options menu to read whether Refresh is
 * visible. search types into the dates search bar, presses a button and waits for the result
 * count.
 */
package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.dortezo.android.adds.freeHistory.ui.activities.*;
import com.dortezo.android.adds.freeHistory.ui.phone.MainSinglePaneDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Home buttons: the one-page sections (Declaration, Banner, Pledge, Random facts, Important dates),
 * the first-run changelog and the routing of the other buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {

	/** Clicks a home button and starts the page it opened. */
	private static ActivityController<MainSinglePaneDetailActivity> open(HomeFragmentActivity home, int button) {
		((Button) home.findViewById(button)).performClick();
		// The intent is read from the home shadow rather than started, so the page is built by
		// hand from it.
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MainSinglePaneDetailActivity.class.getName(), next.getComponent().getClassName());
		// setup() runs the page through create, start and resume, so its loaders have begun when
		// this returns.
		return Robolectric.buildActivity(MainSinglePaneDetailActivity.class, next).setup();
	}

	private static WebView web(Activity page) {
		// The page's WebView is the first child of webview_container.
		return (WebView) ((ViewGroup) page.findViewById(R.id.webview_container)).getChildAt(0);
	}

	/** Waits until the page shows text holding `part` and returns it. */
	private static String waitFor(Activity page, final String part) throws Exception {
		// The WebView is captured once and polled, since the text is loaded into this same view.
		final WebView webView = web(page);
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.webText(webView).contains(part);
			}
		});
		return AppDriver.webText(webView);
	}

	private static boolean refreshShown(Activity page) {
		// invalidateOptionsMenu followed by idle makes the page prepare its menu again, so the
		// visibility read from the shadow menu is current.
		page.invalidateOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		Menu menu = shadowOf(page).getOptionsMenu();
		return menu.findItem(R.id.refresh_option).isVisible();
	}

	/** Types a term into the dates search bar and presses the given button. */
	private static String search(Activity page, String term, int button, String expected) throws Exception {
		((EditText) page.findViewById(R.id.userinput)).setText(term);
		page.findViewById(button).performClick();
		return waitFor(page, expected);
	}

	@Test
	public void historyPagesShowTheirOwnText() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		int[] buttons = { R.id.declaration, R.id.banner, R.id.allegiance };
		String[] texts = { "When in the Course of human events", "O say can you see", "I pledge allegiance" };
		for (int i = 0; i < buttons.length; i++) {
			Activity page = open(home, buttons[i]).get();
			String html = waitFor(page, texts[i]);
			for (int j = 0; j < texts.length; j++) {
				// i == j makes each page contain its own opening words and none of the other two
				// pages' words.
				assertEquals(i == j, html.contains(texts[j]));
			}
			// None of these three pages shows the search bar or the Refresh item; only the dates
			// and facts pages differ.
			assertEquals(View.GONE, page.findViewById(R.id.searchbar).getVisibility());
			assertFalse(refreshShown(page));
		}
	}

	@Test
	public void randomFactsShowFirstFactDialogOnceAndRefresh() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		MainSinglePaneDetailActivity page = open(home, R.id.facts).get();
		waitFor(page, "Fact number");
		// before keeps the first fact's value, so that the refresh can be shown to change it.
		final String before = StartTest.checkFacts(web(page));
		// The first-fact dialog is expected on the first visit only; the visit at the end of this
		// test finds no such tag.
		assertNotNull(page.getSupportFragmentManager().findFragmentByTag("dialog_first_fact"));
		assertTrue(refreshShown(page));

		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh_option));
		final WebView webView = web(page);
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				String now = AppDriver.webText(webView);
				// The condition needs both a changed text and a fact, so a blank in-between load
				// cannot satisfy it.
				return !now.equals(before) && now.contains("Fact number");
			}
		});
		assertNotEquals(before, StartTest.checkFacts(webView));

		page = open(home, R.id.facts).get();
		waitFor(page, "Fact number");
		assertNull(page.getSupportFragmentManager().findFragmentByTag("dialog_first_fact"));
	}

	@Test
	public void importantDatesListAndSearch() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		ActivityController<MainSinglePaneDetailActivity> controller = open(home, R.id.dates);
		Activity page = controller.get();
		String all = waitFor(page, "Results: 13</p>");
		// Splitting on "<tr>" gives one more piece than there are rows; 13 rows give 14 pieces, so
		// subtracting 1 counts the rows.
		assertEquals(13, all.split("<tr>").length - 1);
		assertTrue(all.contains("<td> July 4, 1776</td><td> The Continental Congress adopts"));
		assertEquals(View.VISIBLE, page.findViewById(R.id.searchbar).getVisibility());
		assertFalse(refreshShown(page));

		String found = search(page, "Washington's", R.id.searchbutton, "Results: 1</p>");
		assertTrue(found.contains("Washington's Farewell Address"));
		// After a search the input field is cleared.
		assertEquals("", ((EditText) page.findViewById(R.id.userinput)).getText().toString());
		// An empty term lists all 13 dates again, just as Show all does below.
		search(page, "", R.id.searchbutton, "Results: 13</p>");
		found = search(page, "1863", R.id.searchbutton, "Results: 1</p>");
		assertTrue(found.contains("November 19, 1863"));
		search(page, "", R.id.showallbutton, "Results: 13</p>");

		// After Show all, the page comes back listing all dates.
		page = controller.recreate().get();
		// The recreated activity lists all 13 dates rather than the last search's single result.
		waitFor(page, "Results: 13</p>");
	}

	@Test
	public void changelogShowsOnFirstStartOnly() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		assertNotNull(home.getSupportFragmentManager().findFragmentByTag("dialog_first_run"));
		home = AppDriver.startApp();
		// A second launch in the same test finds no changelog, so the first-run mark has been
		// stored by the first launch.
		assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog_first_run"));
	}

	@Test
	public void otherButtonsOpenTheirScreens() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		int[] buttons = { R.id.cons, R.id.anti, R.id.presidents, R.id.states, R.id.docs, R.id.aoc };
		Class<?>[] screens = { ConstitutionMainActivity.class, AntiFederalistsMainActivity.class,
				PresidentsMainActivity.class, StatesMainActivity.class, DocumentsAndSpeechesMainActivity.class,
				ArticlesOfConfederationMainActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			((Button) home.findViewById(buttons[i])).performClick();
			// Only the target class of each intent is checked; the screens themselves are not
			// built.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
