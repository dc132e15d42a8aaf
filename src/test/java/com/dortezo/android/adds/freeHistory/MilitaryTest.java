/*
 * Robolectric tests for the Military screens reached from the home screen: the branch spinner, the
 * general-information list and its pages, personnel categories and ranks. chooseBranch sets the
 * spinner and idles the main looper so its selection handler runs. row lays out the shown list at
 * a fixed size and polls until a given row holds a given text, which is how tests wait for
 * relabelling after a branch change. Branch and category choices are read back from the
 * "PREFERENCE" shared preferences, and the branch also from MilitaryBranch.currentBranch.
 */
package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.models.MilitaryBranch;
import com.dortezo.android.adds.freeHistory.ui.activities.HomeFragmentActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.MilitaryGeneralInfoActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.MilitaryPersonnelMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.MilitaryPersonnelRankInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Military: branch chooser, general information, personnel categories and ranks, from the home
 * screen's Military button.
 */
@RunWith(RobolectricTestRunner.class)
public class MilitaryTest {

	/**
	 * Indexed by spinner position: choosing 3 must relabel rows "Marine Corps" and choosing 4
	 * "Navy"; position 0, Air Force, is what the list shows first.
	 */
	static final String[] BRANCHES = { "Air Force", "Army", "Coast Guard", "Marine Corps", "Navy" };

	private static MilitaryGeneralInfoActivity openMilitary() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		((Button) home.findViewById(R.id.military)).performClick();
		return AppDriver.follow(home, MilitaryGeneralInfoActivity.class);
	}

	private static void chooseBranch(FragmentActivity a, int branch) {
		((Spinner) a.findViewById(R.id.branch_spinner)).setSelection(branch);
		// Idling runs the spinner's selection callback, which stores the branch and reloads the
		// list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Fragment shown(FragmentActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/** Waits until the list shows row `index` with `text` in the view `id`, and returns that row. */
	private static View row(final FragmentActivity a, final int index, final int id, final String text) throws Exception {
		// A one-element array carries the found row out of the anonymous Callable.
		final View[] found = new View[1];
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = ((ListFragment) shown(a)).getListView();
				// Measuring and laying out at 480 by 4000 pixels makes the list create child views
				// for its rows; without this getChildAt returns null.
				list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
				list.layout(0, 0, 480, 4000);
				found[0] = list.getChildAt(index);
				// Matching the text, not just the row's presence, keeps the wait going until the
				// list has been relabelled.
				return found[0] != null && text.equals(((TextView) found[0].findViewById(id)).getText().toString());
			}
		});
		return found[0];
	}

	private static void click(FragmentActivity a, int index) {
		shadowOf(((ListFragment) shown(a)).getListView()).performItemClick(index);
		// Idling lets the click's fragment change or activity start settle before the caller
		// checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitDetail(final FragmentActivity a, final String text) throws Exception {
		AppDriver.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				View root = shown(a).getView();
				// The page's WebView is the first child of webview_container in the shown
				// fragment's view.
				return root != null && AppDriver.webText((WebView) ((ViewGroup) root.findViewById(R.id.webview_container)).getChildAt(0)).contains(text);
			}
		});
	}

	private static int pref(FragmentActivity a, String key) {
		// Returns -1 when the key has not been stored.
		return a.getSharedPreferences("PREFERENCE", 0).getInt(key, -1);
	}

	@Test
	public void choosingBranchStoresItAndRelabelsRows() throws Exception {
		MilitaryGeneralInfoActivity mil = openMilitary();
		// Before any choice, row 4 is labelled Air Force.
		row(mil, 4, R.id.subtitle, "Air Force");

		chooseBranch(mil, 3);
		assertEquals(3, pref(mil, "branch_id"));
		// The choice is kept both in preferences and in the static MilitaryBranch.currentBranch.
		assertEquals(3, MilitaryBranch.currentBranch);
		String[] titles = { "Summary", "Mission", "History", "Personnel", "Motto, Songs, Colors and March" };
		for (int i = 0; i < titles.length; i++) {
			View r = row(mil, i, R.id.subtitle, "Marine Corps");
			assertEquals(titles[i], ((TextView) r.findViewById(R.id.title)).getText().toString());
		}
	}

	@Test
	public void branchChosenAfterRotationRelabelsRows() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		((Button) home.findViewById(R.id.military)).performClick();
		ActivityController<MilitaryGeneralInfoActivity> screen = Robolectric.buildActivity(
				MilitaryGeneralInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		row(screen.get(), 0, R.id.subtitle, "Air Force");

		// recreate stands in for a rotation; the spinner must still relabel rows afterwards.
		MilitaryGeneralInfoActivity mil = screen.recreate().get();
		row(mil, 0, R.id.subtitle, "Air Force");
		chooseBranch(mil, 1);
		assertEquals(1, pref(mil, "branch_id"));
		row(mil, 0, R.id.subtitle, "Army");
	}

	@Test
	public void generalInfoRowsShowChosenBranchTextAndFollowBranchChange() throws Exception {
		MilitaryGeneralInfoActivity mil = openMilitary();
		chooseBranch(mil, 4);
		String[] navy = { "October 13, 1775", "freedom of the seas", "Naval Act of 1794", "Anchors Aweigh" };
		int[] rows = { 0, 1, 2, 4 };
		for (int i = 0; i < rows.length; i++) {
			row(mil, rows[i], R.id.subtitle, "Navy");
			click(mil, rows[i]);
			waitDetail(mil, navy[i]);
			if (i < rows.length - 1) {
				// Back is skipped after the last row, so row 4's page is still shown when the
				// branch changes below.
				mil.onBackPressed();
			}
		}

		// A branch chosen while a page shows reloads that page for the new branch.
		chooseBranch(mil, 2);
		waitDetail(mil, "Semper Paratus");
		mil.onBackPressed();
		// Back from the reloaded page shows the list relabelled for Coast Guard.
		row(mil, 4, R.id.subtitle, "Coast Guard");
	}

	/** Opens Personnel for `branch` and chooses `category`; returns the rank screen. */
	private static MilitaryPersonnelRankInfoActivity openRanks(int branch, int category) throws Exception {
		MilitaryGeneralInfoActivity mil = openMilitary();
		chooseBranch(mil, branch);
		// Row 3 of the general list is Personnel, which starts a separate activity.
		row(mil, 3, R.id.title, "Personnel");
		click(mil, 3);
		MilitaryPersonnelMainActivity personnel = AppDriver.follow(mil, MilitaryPersonnelMainActivity.class);
		String[] categories = { "Commissioned Officers", "Warrant Officers", "Enlisted Personnel" };
		for (int i = 0; i < categories.length; i++) {
			View r = row(personnel, i, R.id.title, categories[i]);
			assertEquals(BRANCHES[branch], ((TextView) r.findViewById(R.id.subtitle)).getText().toString());
		}
		click(personnel, category);
		// The chosen category index is stored under personnel_category_id before the rank screen
		// starts.
		assertEquals(category, pref(personnel, "personnel_category_id"));
		return AppDriver.follow(personnel, MilitaryPersonnelRankInfoActivity.class);
	}

	@Test
	public void personnelCategoryListsThatBranchAndCategorysRanks() throws Exception {
		// Branch 1 and category 1 are Army and Warrant Officers, which list exactly three ranks.
		MilitaryPersonnelRankInfoActivity ranks = openRanks(1, 1);
		String[] titles = { "Warrant Officer 1", "Chief Warrant Officer 2", "Chief Warrant Officer 3" };
		for (int i = 0; i < titles.length; i++) {
			View r = row(ranks, i, R.id.rank_title, titles[i]);
			assertEquals("Army", ((TextView) r.findViewById(R.id.branch)).getText().toString());
			assertEquals("Warrant Officers", ((TextView) r.findViewById(R.id.personnel_category)).getText().toString());
			assertNotNull(((ImageView) r.findViewById(R.id.insignia_image)).getDrawable());
		}
		assertEquals(3, ((ListFragment) shown(ranks)).getListView().getCount());
	}

	@Test
	public void rankShowsTextAndPayGrade() throws Exception {
		// Branch 4 and category 2 are Navy and Enlisted Personnel, where row 2 is Seaman.
		MilitaryPersonnelRankInfoActivity ranks = openRanks(4, 2);
		row(ranks, 2, R.id.rank_title, "Seaman");
		click(ranks, 2);
		waitDetail(ranks, "In the Navy, Seaman (E-3) is");
		// The same page must also hold an Additional Information section giving the pay grade E-3.
		waitDetail(ranks, "Additional Information</h2><h3>Pay Grade: </h3>E-3");

	}
}
