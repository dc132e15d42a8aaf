/*
 * Robolectric tests that drive the Constitution screens from the home screen through AppDriver and
 * check what they show. openConstitution launches the app, clicks the Constitution button and
 * waits for the 12-row main list. listOf polls fragment_container until it holds a ListFragment
 * with the wanted row count and lays the rows out as child views. click taps a row and waits until
 * the WebView inside webview_container holds the expected HTML. back idles the main looper after
 * onBackPressed, so each following step sees the settled fragment back stack.
 */
package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.ui.activities.ConstitutionArticlesActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.ConstitutionMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.ConstitutionRightsActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.HomeFragmentActivity;
import com.dortezo.android.adds.freeHistory.ui.details.ConstitutionDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Constitution: the main list and its Preamble, article, history, sections, amendment and
 * important-person pages, each reached from the home screen's Constitution button.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstitutionTest {

	private static ConstitutionMainActivity openConstitution() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		((Button) home.findViewById(R.id.cons)).performClick();
		ConstitutionMainActivity cons = AppDriver.follow(home, ConstitutionMainActivity.class);
		// Every test starts from this list, so its row count is both waited for and asserted here.
		assertEquals(12, listOf(cons, 12).getCount());
		return cons;
	}

	/** The list in fragment_container once it holds `rows` rows, laid out for clicks. */
	private static ListView listOf(final FragmentActivity activity, final int rows) throws Exception {
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				Object f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
				// Both the fragment type and the row count are checked, because the container may
				// hold another fragment, or an empty list, before the loader delivers.
				return f instanceof ListFragment && ((ListFragment) f).getListView().getCount() == rows;
			}
		});
		ListView list = ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getListView();
		// Without populateItems the ListView has no child views, so getChildAt in rowTitle would
		// return null.
		shadowOf(list).populateItems();
		return list;
	}

	/** Clicks a row and waits until the detail's WebView shows `expected`; returns that WebView. */
	private static WebView click(final FragmentActivity activity, ListView list, int row, final String expected) throws Exception {
		shadowOf(list).performItemClick(row);
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// web(activity) is looked up again on each poll; before the detail is shown it
				// returns null and webText turns that into "", so the wait keeps polling.
				return AppDriver.webText(web(activity)).contains(expected);
			}
		});
		return web(activity);
	}

	private static WebView web(FragmentActivity activity) {
		ViewGroup box = (ViewGroup) activity.findViewById(R.id.webview_container);
		// The WebView is taken as the first child of webview_container; null when the current
		// layout has no such container.
		return box == null ? null : (WebView) box.getChildAt(0);
	}

	private static void back(FragmentActivity activity) {
		activity.onBackPressed();
		// Idling the main looper lets the back-stack pop finish before the caller inspects
		// fragments or the WebView.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String rowTitle(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void rowsShowPreambleArticlesAndHistoryInPlace() throws Exception {
		ConstitutionMainActivity cons = openConstitution();
		// rows and texts are paired by index; row 5 must show "<h2>Article V</h2>", and row 10
		// must show the Signers page.
		int[] rows = { 0, 5, 6, 7, 10, 11 };
		String[] texts = { "We the People of the United States", "<h2>Article V</h2>", "<h2>Article VI</h2>",
				"<h2>Article VII</h2>", "<h2>The Signers</h2>", "<h2>History of the Constitution</h2>" };
		for (int i = 0; i < rows.length; i++) {
			// listOf is called again on each pass because Back has just brought the list fragment
			// back.
			click(cons, listOf(cons, 12), rows[i], texts[i]);
			back(cons);
		}
		// Back from a detail shown in place returns to the list and does not finish the activity.
		assertFalse(cons.isFinishing());
	}

	@Test
	public void articleRowsListSectionsAndASectionShowsItsText() throws Exception {
		ConstitutionMainActivity cons = openConstitution();
		// Unlike the rows opened in place, row 2 starts ConstitutionArticlesActivity, whose list
		// holds three sections.
		shadowOf(listOf(cons, 12)).performItemClick(2);
		ConstitutionArticlesActivity articles = AppDriver.follow(cons, ConstitutionArticlesActivity.class);
		ListView sections = listOf(articles, 3);
		assertEquals("Section 1", rowTitle(sections, 0));
		assertEquals("Powers of the President",
				((TextView) sections.getChildAt(1).findViewById(R.id.subtitle)).getText().toString());
		click(articles, sections, 1, "<h2>Article II, Section 2</h2>");
	}

	@Test
	public void rightsRowsListBillOfRightsAndLaterAmendments() throws Exception {
		ConstitutionMainActivity cons = openConstitution();
		shadowOf(listOf(cons, 12)).performItemClick(8);
		ConstitutionRightsActivity rights = AppDriver.follow(cons, ConstitutionRightsActivity.class);
		ListView ten = listOf(rights, 10);
		assertEquals("Amendment X", rowTitle(ten, 9));
		click(rights, ten, 3, "<h2>Amendment IV</h2>");

		// The main activity is used again after the rights screen; row 9 opens the same activity
		// class with the five later amendments instead of ten.
		shadowOf(listOf(cons, 12)).performItemClick(9);
		ConstitutionRightsActivity later = AppDriver.follow(cons, ConstitutionRightsActivity.class);
		ListView rest = listOf(later, 5);
		assertEquals("Amendment XIII", rowTitle(rest, 0));
		click(later, rest, 1, "<h2>Amendment XIV</h2>");
	}

	@Test
	public void personLinkOpensInPlaceAndBackReturnsToArticle() throws Exception {
		ConstitutionMainActivity cons = openConstitution();
		final WebView webView = click(cons, listOf(cons, 12), 7, "<h2>Article VII</h2>");
		// An ordinary web URL is not overridden (false), while the history-url: scheme below is
		// handled by the app's WebViewClient.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "history-url:George%20Washington"));
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The person page replaces the article in the same WebView, so the captured
				// webView is polled directly.
				return AppDriver.webText(webView).contains("<h2>George Washington (1732-1799)</h2>");
			}
		});

		// The first Back returns from the person page to the article, with the detail fragment
		// still in place.
		back(cons);
		assertTrue(AppDriver.webText(webView).contains("<h2>Article VII</h2>"));
		assertTrue(cons.getSupportFragmentManager().findFragmentByTag("CONS_DETAILFRAG") instanceof ConstitutionDetailFragment);

		// The second Back removes the detail fragment and shows the 12-row list; only the third
		// finishes the activity.
		back(cons);
		assertNull(cons.getSupportFragmentManager().findFragmentByTag("CONS_DETAILFRAG"));
		assertEquals(12, listOf(cons, 12).getCount());
		assertFalse(cons.isFinishing());
		back(cons);
		assertTrue(cons.isFinishing());
	}
}
