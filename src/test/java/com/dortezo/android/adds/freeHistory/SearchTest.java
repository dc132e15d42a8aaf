/*
 * Robolectric tests for SearchMainActivity. The screen is built with an ACTION_SEARCH intent, as
 * the system does, and each later query arrives through newIntent. After every search,
 * waitForResults holds the test until the title ends with "results.". rows then lays the list out
 * at a fixed size and reads each row as "key|title|subtitle", and find and selection locate titles
 * and the saved selected position. The tests check which rows match, how punctuation and no-match
 * queries are handled, opening a hit, and how the selection behaves across repeated and new
 * searches.
 */
package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.ui.activities.SearchMainActivity;
import com.dortezo.android.adds.freeHistory.ui.lists.SearchListFragment;
import com.dortezo.android.adds.freeHistory.ui.phone.SearchSinglePaneDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Search: the system hands SearchMainActivity an ACTION_SEARCH intent; the list shows the hits, a
 * hit opens its page, and a new search replaces the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Builds the same intent the search box sends: ACTION_SEARCH with the query in
	 * SearchManager.QUERY.
	 */
	static Intent search(String query) {
		return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
	}

	/** Starts the search screen as the system does and waits for the loader's count in the title. */
	static ActivityController<SearchMainActivity> start(String query) throws Exception {
		// The app is started through its launcher first, before the search screen is built on its
		// own.
		AppDriver.startApp();
		ActivityController<SearchMainActivity> c = Robolectric.buildActivity(SearchMainActivity.class, search(query)).setup();
		waitForResults(c.get());
		return c;
	}

	/** A new search typed on the search screen (singleTop: onNewIntent). */
	static void search(ActivityController<SearchMainActivity> c, String query) throws Exception {
		// Delivered the way a singleTop activity receives a repeat search, through onNewIntent,
		// rather than by building a new activity.
		c.newIntent(search(query));
		waitForResults(c.get());
	}

	/**
	 * Uses the title as the signal that the loader has finished, so every search, including one
	 * with no hits, has to set a title ending in "results." for this condition to be met.
	 */
	static void waitForResults(final SearchMainActivity activity) throws Exception {
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.getTitle().toString().endsWith("results.");
			}
		});
	}

	static ListView list(SearchMainActivity activity) {
		// The search list fragment lives in fragment_container.
		ListView lv = ((SearchListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getListView();
		// A ListView only creates child views for rows that fit. Measuring and laying it out at
		// 480x4000 px makes every result row exist as a child, so rows() can read them all.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 4000);
		// Runs any work that the layout posted to the main looper before the children are read.
		shadowOf(Looper.getMainLooper()).idle();
		return lv;
	}

	/** "key|title|subtitle" of each shown row. */
	static List<String> rows(SearchMainActivity activity) {
		ListView lv = list(activity);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < lv.getChildCount(); i++) {
			View row = lv.getChildAt(i);
			rows.add(text(row, R.id.key) + "|" + text(row, R.id.title) + "|" + text(row, R.id.subtitle));
		}
		// Confirms that every adapter row was laid out; a result list taller than the 4000 px
		// layout would fail here.
		assertEquals(lv.getAdapter().getCount(), rows.size());
		return rows;
	}

	/** The list position the list fragment saves as selected. */
	static int selection(SearchMainActivity activity) {
		Bundle state = new Bundle();
		// Calls the fragment's onSaveInstanceState directly and reads "current_list_position" from
		// it. getInt returns 0 when that key is absent.
		activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).onSaveInstanceState(state);
		return state.getInt("current_list_position");
	}

	static int find(List<String> rows, String title) {
		for (int i = 0; i < rows.size(); i++) {
			// The -1 limit keeps trailing empty fields, so "12|Title|" still splits into three
			// parts and index 1 is the title.
			if (rows.get(i).split("\\|", -1)[1].equals(title)) {
				return i;
			}
		}
		// Returns -1 when no row has the title; a caller that passes this to rows.get then fails
		// with an index error.
		return -1;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Checks that searches return the expected rows with subtitles, and that a common word brings
	 * back no random facts.
	 */
	@Test
	public void searchListsMatchingRowsWithoutRandomFacts() throws Exception {
		ActivityController<SearchMainActivity> c = start("Lincoln");
		SearchMainActivity activity = c.get();

		List<String> rows = rows(activity);
		assertEquals("Search: Lincoln returned " + rows.size() + " results.", activity.getTitle().toString());
		// Passing rows.toString() as the message prints the whole list on failure; each subtitle
		// holds the expected year or year range.
		assertTrue(rows.toString(), rows.get(find(rows, "The Gettysburg Address")).endsWith("|1863")
				&& rows.get(find(rows, "Abraham Lincoln")).endsWith("|1809-1865"));
		// "Washington" is also in many random facts (the first 2581 rows): none of them is listed.
		search(c, "Washington");
		rows = rows(activity);
		assertTrue(rows.toString(), rows.size() > 5);
		for (String row : rows) {
			// Keys must be above 2581, the last random-fact row, and each row must have a
			// non-empty title.
			assertTrue(row, Integer.parseInt(row.split("\\|")[0]) > 2581 && !row.split("\\|")[1].isEmpty());
		}
	}

	/**
	 * Queries with stray quotes, hyphens, parentheses and apostrophes must each still finish with
	 * the normal title, and a query with no matches must show the empty view.
	 */
	@Test
	public void punctuationRunsAndNoMatchShowsEmptyText() throws Exception {
		ActivityController<SearchMainActivity> c = start("Lincoln's");
		SearchMainActivity activity = c.get();
		assertTrue(rows(activity).toString(), find(rows(activity), "Abraham Lincoln") >= 0);
		String[] queries = { "\"Gettysburg Address", "Lincoln \"", "-", "(Lincoln) -Hamlin", "O'Brien's \"-" };
		for (String q : queries) {
			search(c, q);
			// Only the prefix is compared, because the number of hits differs from query to query.
			assertTrue(activity.getTitle().toString(), activity.getTitle().toString().startsWith("Search: " + q + " returned"));
		}
		search(c, "zzyzx");
		// With zero hits, the adapter must be empty and the list's empty view must be visible with
		// its message.
		assertEquals(0, list(activity).getAdapter().getCount());
		View empty = list(activity).getEmptyView();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("No results for your search", ((TextView) empty).getText().toString());
	}

	@Test
	public void resultOpensItsPage() throws Exception {
		SearchMainActivity activity = start("Gettysburg").get();
		ListView lv = list(activity);
		int pos = find(rows(activity), "The Gettysburg Address");
		// Clicks the row found by title, so the test does not depend on where that row falls in
		// the results.
		shadowOf(lv).performItemClick(pos);

		// Without the large qualifier, a picked hit opens SearchSinglePaneDetailActivity, whose
		// WebView must come to show the speech text.
		SearchSinglePaneDetailActivity detail = AppDriver.follow(activity, SearchSinglePaneDetailActivity.class);
		final WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.webview_container)).getChildAt(0);
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.webText(web).contains("Four score and seven years ago");
			}
		});
	}

	@Test
	public void secondSearchReplacesResults() throws Exception {
		ActivityController<SearchMainActivity> c = start("Lincoln");
		SearchMainActivity activity = c.get();
		List<String> first = rows(activity);
		// Selects row 1; the next line then drains the detail intent that the click started.
		shadowOf(list(activity)).performItemClick(1);
		shadowOf(activity).getNextStartedActivity();
		// The same search again (any case) keeps the selection; a different one resets it.
		search(c, "LINCOLN");
		assertEquals(1, selection(activity));

		search(c, "Madison");
		List<String> second = rows(activity);
		// The second result list must contain Madison and must not contain the row picked from the
		// first list.
		assertTrue(second.toString(), find(second, "James Madison") >= 0 && !second.contains(first.get(1)));
		assertEquals("Search: Madison returned " + second.size() + " results.", activity.getTitle().toString());
		assertEquals(-1, selection(activity));
	}
}
