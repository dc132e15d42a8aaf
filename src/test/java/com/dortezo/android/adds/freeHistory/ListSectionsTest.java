/*
 * Robolectric tests for the list sections opened from the home screen, run with the phone layout,
 * where one fragment_container holds either the list or the detail. open clicks a home button,
 * checks the intent's target class, builds that activity and waits until its list has rows.
 * clickRow taps a row and waits until the list has been replaced by a detail whose WebView has
 * text. webView looks in both webview_container and state_webview_container, because state details
 * use the second one. backShowsList presses Back and waits for a non-empty list again.
 */
package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;
import com.dortezo.android.adds.freeHistory.ui.activities.AntiFederalistsMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.ArticlesOfConfederationMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.DocumentsAndSpeechesMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.FederalistsMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.FlagCodeMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.GovernmentBranchesMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.HomeFragmentActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.PresidentsMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.StatesMainActivity;
import com.dortezo.android.adds.freeHistory.util.WebViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The list sections: each home button opens a list; a row swaps the list for that entry's detail
 * on a phone, and Back brings the list again.
 */
@RunWith(RobolectricTestRunner.class)
public class ListSectionsTest {

	/** Clicks a home button and starts the list screen it asks for, once its rows are shown. */
	private static <T extends FragmentActivity> ActivityController<T> open(HomeFragmentActivity home, int button,
			Class<T> screen) throws Exception {
		((Button) home.findViewById(button)).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The controller is returned, not only the activity, so a test can drive later lifecycle
		// steps such as a restart.
		ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
		T activity = controller.get();
		// The loader fills the list off the main thread, so this waits for a non-empty list rather
		// than any list.
		AppDriver.waitUntil(() -> list(activity) != null && list(activity).getCount() > 0);
		// populateItems creates the row views that getChildAt reads in the tests.
		shadowOf(list(activity)).populateItems();
		return controller;
	}

	/** The list shown in the phone container, or null while the detail is shown. */
	private static ListView list(FragmentActivity activity) {
		Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		// A ListFragment whose view is not yet created counts as no list, and so does a detail
		// fragment; both give null.
		return f instanceof ListFragment && f.getView() != null ? ((ListFragment) f).getListView() : null;
	}

	/** Clicks a row and returns the detail's view once its text has loaded. */
	private static View clickRow(FragmentActivity activity, int position) throws Exception {
		shadowOf(list(activity)).performItemClick(position);
		// Both conditions are needed: the list fragment must be gone and the detail's WebView must
		// have loaded some text.
		AppDriver.waitUntil(() -> list(activity) == null && AppDriver.webText(webView(activity)).length() > 0);
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
	}

	private static WebView webView(FragmentActivity activity) {
		View root = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
		ViewGroup box = (ViewGroup) root.findViewById(R.id.webview_container);
		if (box == null) {
			// State details keep their WebView in state_webview_container, so this lookup is the
			// fallback.
			box = (ViewGroup) root.findViewById(R.id.state_webview_container);
		}
		// An empty container gives null, which webText turns into "", keeping a wait going.
		return box == null || box.getChildCount() == 0 ? null : (WebView) box.getChildAt(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void backShowsList(FragmentActivity activity) throws Exception {
		activity.onBackPressed();
		// The list comes back through a fragment pop, so Back alone is not enough; the rows must
		// be shown again.
		AppDriver.waitUntil(() -> list(activity) != null && list(activity).getCount() > 0);
	}

	@Test
	public void presidentRowShowsNameDatesPartyPortraitAndOpensHisText() throws Exception {
		PresidentsMainActivity activity = open(AppDriver.startApp(), R.id.presidents, PresidentsMainActivity.class).get();
		View row = list(activity).getChildAt(2);
		assertEquals("Thomas Jefferson", text(row, R.id.name));
		assertEquals("1743-1826", text(row, R.id.date));
		assertEquals("Democratic-Republican", text(row, R.id.party));
		ImageView portrait = (ImageView) row.findViewById(R.id.president_image);
		// The portrait ImageView is expected to use the placeholder drawable resource.
		assertEquals(R.drawable.portrait_placeholder, shadowOf(portrait.getDrawable()).getCreatedFromResId());

		clickRow(activity, 2);
		assertTrue(AppDriver.webText(webView(activity)).contains("Louisiana Purchase"));
		backShowsList(activity);
	}

	@Test
	public void stateRowShowsCapitalAndFlagAndItsOfficeLinksSearchTheWeb() throws Exception {
		ActivityController<StatesMainActivity> controller = open(AppDriver.startApp(), R.id.states, StatesMainActivity.class);
		StatesMainActivity activity = controller.get();
		// Row 4 is California, and its date field holds the capital.
		View row = list(activity).getChildAt(4);
		assertEquals("California", text(row, R.id.name));
		assertEquals("Capital: Sacramento", text(row, R.id.date));
		ImageView flag = (ImageView) row.findViewById(R.id.president_image);
		assertEquals(R.drawable.flag_placeholder, shadowOf(flag.getDrawable()).getCreatedFromResId());

		View detail = clickRow(activity, 4);
		assertEquals("California", text(detail, R.id.state_name));
		assertTrue(AppDriver.webText(webView(activity)).contains("Sutter's Mill"));
		int[] links = { R.id.governor, R.id.ltgovernor, R.id.senators, R.id.sec_of_state, R.id.treasurer, R.id.attorney_general };
		String[] offices = { "Governor", "Lieutenant Governor", "Senators", "Secretary of State", "Treasurer", "Attorney General" };
		for (int i = 0; i < links.length; i++) {
			TextView link = (TextView) detail.findViewById(links[i]);
			Spanned spanned = (Spanned) link.getText();
			// Each office link is text carrying a ClickableSpan; clicking its first span must
			// start a web search for the state name followed by the office.
			spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(link);
			Intent search = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
			assertEquals("California " + offices[i], search.getStringExtra(SearchManager.QUERY));
		}
		// Back from the search: the state's text shows once.
		controller.pause().stop().restart().start().resume();
		AppDriver.waitUntil(() -> AppDriver.webText(webView(activity)).contains("Sutter's Mill"));
		// Exactly one child in the container means the restart did not add a second WebView.
		assertEquals(1, ((ViewGroup) detail.findViewById(R.id.state_webview_container)).getChildCount());
		backShowsList(activity);
	}

	@Test
	public void plainSectionRowsShowTitleSubtitleAndOpenTheirText() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		int[] buttons = { R.id.fed, R.id.anti, R.id.aoc, R.id.docs, R.id.flag, R.id.governmentbranches };
		String[] sections = { "federalists", "antifederalists", "articlesofconfederation", "documents_speeches", "flagcode",
				"government_branches" };
		Class<?>[] screens = { FederalistsMainActivity.class, AntiFederalistsMainActivity.class,
				ArticlesOfConfederationMainActivity.class, DocumentsAndSpeechesMainActivity.class, FlagCodeMainActivity.class,
				GovernmentBranchesMainActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			FragmentActivity activity = open(home, buttons[i], screens[i].asSubclass(FragmentActivity.class)).get();
			View row = list(activity).getChildAt(2);
			// The provider row with app_section_id 2 for this section supplies the expected title,
			// subtitle and body of list row 2.
			Cursor c = activity.getContentResolver().query(MyMainHistoryContentProvider.CONTENT_URI,
					new String[] { "title", "subtitle", "text_body" }, "app_section = ? AND app_section_id = 2",
					new String[] { sections[i] }, null);
			// The section name is passed as the assertion message so a failure names the section.
			assertTrue(sections[i], c.moveToFirst());
			assertEquals(sections[i], c.getString(0), text(row, R.id.title));
			assertEquals(sections[i], c.getString(1), text(row, R.id.subtitle));
			String body = c.getString(2);
			c.close();

			clickRow(activity, 2);
			// The detail HTML must equal exactly what WebViewUtils.createDisplayableString makes
			// from the stored body.
			assertEquals(sections[i], WebViewUtils.createDisplayableString(body), AppDriver.webText(webView(activity)));
			backShowsList(activity);
		}
	}
}
