/*
 * Robolectric tests that run with the "large" qualifier, so the app chooses its two-pane layouts,
 * and check that picking items fills the detail pane instead of starting a new activity. frag and
 * web find a detail fragment and its WebView. settle lets SlidingPaneLayout finish sliding,
 * detailBackground tells the empty pane from a filled one, and rows waits until the list has laid
 * out enough children to click. Each test drives the home, list, search or military screens and
 * checks the detail text, that no activity was started, and the pane state.
 */
package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.ui.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Tablets: list screens, search and the home screen show their detail beside the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class TabletTest {

	static Fragment frag(Activity a, int id) {
		return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(id);
	}

	/**
	 * The detail fragment's WebView is the first child of its webview_container.
	 */
	static WebView web(Fragment detail) {
		return (WebView) ((ViewGroup) detail.getView().findViewById(R.id.webview_container)).getChildAt(0);
	}

	static void waitText(final WebView web, final String text) throws Exception {
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.webText(web).contains(text);
			}
		});
	}

	/**
	 * Returns the resource id the detail pane's background was created from, which distinguishes
	 * the empty_detail_background placeholder from empty_white.
	 */
	static int detailBackground(Activity a) {
		return shadowOf(a.findViewById(R.id.fragment_container_detail).getBackground()).getCreatedFromResId();
	}

	/** Lets the pane's slide run to its end, drawing a frame as the screen would. */
	static SlidingPaneLayout settle(Activity a) {
		// Advancing the looper clock by a second runs the slide's scheduled steps. The draw then
		// gives the layout the frame it needs to complete its scroll, and the final idle runs
		// anything that frame posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		shadowOf(Looper.getMainLooper()).idle();
		return (SlidingPaneLayout) a.findViewById(R.id.sliding_pane_layout);
	}

	/**
	 * Measures and lays the list out at 600x2000 px and returns how many row views now exist.
	 */
	static int laidOut(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 600, 2000);
		return list.getChildCount();
	}

	/**
	 * Waits until the list fragment has laid out at least count rows, so a following
	 * performItemClick has a row to hit.
	 */
	static ListView rows(Activity a, int id, final int count) throws Exception {
		final ListView list = ((ListFragment) frag(a, id)).getListView();
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return laidOut(list) >= count;
			}
		});
		return list;
	}

	/**
	 * On a tablet, the presidents list opens with the pane slideable and open and the placeholder
	 * background shown. Picking a row fills the detail in place and closes the pane, and Back
	 * reopens the pane instead of finishing the activity.
	 */
	@Test
	public void listScreenFillsDetailPaneInPlace() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		((Button) home.findViewById(R.id.presidents)).performClick();
		PresidentsMainActivity pres = AppDriver.follow(home, PresidentsMainActivity.class);
		ListView list = rows(pres, R.id.list_fragment, 2);
		SlidingPaneLayout pane = settle(pres);
		assertTrue(pane.isSlideable() && pane.isOpen());
		assertEquals(R.drawable.empty_detail_background, detailBackground(pres));

		shadowOf(list).performItemClick(1);
		waitText(web(frag(pres, R.id.main_list_detail_fragment)), "John Adams was a leader");
		assertNull(shadowOf(pres).getNextStartedActivity());
		assertEquals(R.drawable.empty_white, detailBackground(pres));
		assertFalse(settle(pres).isOpen());

		pres.onBackPressed();
		assertTrue(settle(pres).isOpen());
		assertFalse(pres.isFinishing());
	}

	@Test
	public void homeButtonsFillDetailPane() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		WebView detail = web(frag(home, R.id.main_list_detail_fragment));
		// buttons and texts are parallel arrays: each button must make the shared detail WebView
		// show the text at the same index.
		int[] buttons = { R.id.declaration, R.id.facts, R.id.dates, R.id.banner, R.id.allegiance };
		String[] texts = { "When in the Course of human events", "Fact number", "Results:", "dawn's early light",
				"I pledge allegiance" };
		for (int i = 0; i < buttons.length; i++) {
			((Button) home.findViewById(buttons[i])).performClick();
			waitText(detail, texts[i]);
			assertNull(shadowOf(home).getNextStartedActivity());
		}
		assertEquals(R.drawable.empty_white, detailBackground(home));
	}

	/**
	 * Several section buttons are tapped in quick succession, and only the last one, dates, may
	 * end up shown in the detail pane.
	 */
	@Test
	public void quickPicksShowTheLastSectionPicked() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		for (int button : new int[] { R.id.banner, R.id.declaration, R.id.allegiance, R.id.dates }) {
			((Button) home.findViewById(button)).performClick();
		}
		// The started queries end before the screen takes any result; then every load has to end.
		Thread.sleep(500);
		final Fragment detail = frag(home, R.id.main_list_detail_fragment);
		// Waits until no loader is running, so a late result from an earlier tap would already
		// have landed before the page is checked.
		AppDriver.waitUntil(() -> !detail.getLoaderManager().hasRunningLoaders());
		String shown = AppDriver.webText(web(detail));
		assertTrue(shown, shown.contains("Results:") && !shown.contains("I pledge allegiance"));
	}

	/**
	 * The search screen's detail pane shows tips until a result is picked, and then the picked
	 * page replaces them in place.
	 */
	@Test
	public void searchShowsTipsThenPickedResult() throws Exception {
		// The intent the search box sends to the searchable activity.
		Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Gettysburg");
		SearchMainActivity s = Robolectric.buildActivity(SearchMainActivity.class, search).setup().get();
		WebView detail = web(frag(s, R.id.search_detail_fragment));
		waitText(detail, "Tips:");

		shadowOf(rows(s, R.id.search_list_fragment, 1)).performItemClick(0);
		waitText(detail, "Gettysburg Address");
		assertFalse(AppDriver.webText(detail).contains("Tips:"));
		assertNull(shadowOf(s).getNextStartedActivity());
	}

	/**
	 * The constitution screen's detail pane shows the history text until a row is picked; the pick
	 * then shows the article and closes the pane.
	 */
	@Test
	public void constitutionDetailShowsHistoryUntilRowPicked() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		((Button) home.findViewById(R.id.cons)).performClick();
		ConstitutionMainActivity cons = AppDriver.follow(home, ConstitutionMainActivity.class);
		WebView detail = web(frag(cons, R.id.main_list_detail_fragment));
		waitText(detail, "History of the Constitution");

		shadowOf(rows(cons, R.id.list_fragment, 1)).performItemClick(0);
		waitText(detail, "We the People");
		assertFalse(settle(cons).isOpen());
	}

	/**
	 * Each list screen is built directly and must have a list fragment, a detail fragment and a
	 * sliding pane layout.
	 */
	@Test
	public void everyListScreenHasBothPanes() throws Exception {
		Class<?>[] screens = { AntiFederalistsMainActivity.class, ArticlesOfConfederationMainActivity.class,
				ConstitutionArticlesActivity.class, ConstitutionMainActivity.class, ConstitutionRightsActivity.class,
				DocumentsAndSpeechesMainActivity.class, FederalistsMainActivity.class, FlagCodeMainActivity.class,
				GovernmentBranchesMainActivity.class, PresidentsMainActivity.class, StatesMainActivity.class,
				MilitaryGeneralInfoActivity.class, MilitaryPersonnelRankInfoActivity.class };
		for (Class<?> screen : screens) {
			@SuppressWarnings("unchecked")
			Activity a = Robolectric.setupActivity((Class<? extends Activity>) screen);
			// Idles the main looper so that any fragment work posted during setup has finished
			// before the fragments are looked up.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(screen.getSimpleName(), frag(a, R.id.list_fragment) instanceof ListFragment);
			assertNotNull(screen.getSimpleName(), frag(a, R.id.main_list_detail_fragment));
			assertNotNull(screen.getSimpleName(), a.findViewById(R.id.sliding_pane_layout));
		}
	}

	@Test
	public void rankScreenDetailShowsCategoryOverviewBesideRanks() throws Exception {
		// These preferences must be written before setupActivity, so the rank screen reads them
		// when it is created; with them, its detail must show the enlisted overview and no
		// Additional Information section.
		RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putInt("branch_id", 4)
				.putInt("personnel_category_id", 2).commit();
		MilitaryPersonnelRankInfoActivity ranks = Robolectric.setupActivity(MilitaryPersonnelRankInfoActivity.class);
		WebView detail = web(frag(ranks, R.id.main_list_detail_fragment));
		waitText(detail, "Navy enlisted Sailors range from Seaman Recruit");
		assertFalse(AppDriver.webText(detail).contains("Additional Information"));
	}

	@Test
	public void militaryBranchChangeReloadsTheListPane() throws Exception {
		MilitaryGeneralInfoActivity mil = Robolectric.setupActivity(MilitaryGeneralInfoActivity.class);
		final ListView list = rows(mil, R.id.list_fragment, 1);
		// Before any spinner change, the first row's subtitle must read "Air Force".
		assertEquals("Air Force", ((TextView) list.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());

		((Spinner) mil.findViewById(R.id.branch_spinner)).setSelection(4);
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return laidOut(list) > 0
						&& "Navy".equals(((TextView) list.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());
			}
		});
	}
}
