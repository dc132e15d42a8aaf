/*
 * Robolectric tests for the options menu, each run from the presidents screen, which
 * presidentsScreen reaches by starting the app and clicking the home screen's presidents button.
 * Each test clicks one menu item (search, share, about or donate) and then checks the intent that
 * was started or the dialog that was shown. The DeviceSearchManager shadow is installed through
 * @Config for every test in the class. It supplies the SearchableInfo the menu's SearchView needs,
 * so that submitting a query can start a search activity.
 */
package com.dortezo.android.adds.freeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.SearchView;

import com.dortezo.android.adds.freeHistory.ui.activities.DonateActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.HomeFragmentActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.PresidentsMainActivity;
import com.dortezo.android.adds.freeHistory.ui.activities.SearchMainActivity;
import com.dortezo.android.adds.freeHistory.ui.details.DonateDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * The options menu that every screen inherits from BaseFragmentActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OptionsMenuTest.DeviceSearchManager.class)
public class OptionsMenuTest {

	/**
	 * Shared starting point for every test: opens home through AppDriver, taps the presidents
	 * button and returns the PresidentsMainActivity that AppDriver.follow hands back.
	 */
	static PresidentsMainActivity presidentsScreen() throws Exception {
		HomeFragmentActivity home = AppDriver.startApp();
		((Button) home.findViewById(R.id.presidents)).performClick();
		return AppDriver.follow(home, PresidentsMainActivity.class);
	}

	/**
	 * The device's SearchManager, which Robolectric's leaves out (it answers null): the searchable
	 * info of the activity's android.app.searchable meta-data, or of the activity that the
	 * application's android.app.default_searchable names.
	 */
	@Implements(SearchManager.class)
	public static class DeviceSearchManager {
		/**
		 * Replaces SearchManager.getSearchableInfo for every test in this class. It first looks
		 * for searchable meta-data on the asked-for activity, then falls back to the activity the
		 * application names as its default.
		 */
		@Implementation
		protected SearchableInfo getSearchableInfo(ComponentName component) throws Exception {
			Context context = RuntimeEnvironment.getApplication();
			PackageManager pm = context.getPackageManager();
			// GET_META_DATA is required here, otherwise the returned ActivityInfo carries no
			// metaData bundle to inspect.
			ActivityInfo info = pm.getActivityInfo(component, PackageManager.GET_META_DATA);
			// The activity declares no searchable of its own, so the application-level default is
			// used instead.
			if (info.metaData == null || !info.metaData.containsKey("android.app.searchable")) {
				String name = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
						.getString("android.app.default_searchable");
				// With no default named either, null is returned, which matches what Robolectric
				// answers without this shadow.
				if (name == null) {
					return null;
				}
				// A name with a leading dot is relative to the package, so ".Foo" becomes
				// "com.dortezo.android.adds.freeHistory.Foo" before it is looked up.
				info = pm.getActivityInfo(new ComponentName(context.getPackageName(),
						name.startsWith(".") ? context.getPackageName() + name : name), PackageManager.GET_META_DATA);
			}
			// This static method is reached by reflection and builds the SearchableInfo from the
			// chosen ActivityInfo; it is invoked with a null receiver because it is static.
			Method read = SearchableInfo.class.getMethod("getActivityMetaData", Context.class, ActivityInfo.class, int.class);
			return (SearchableInfo) read.invoke(null, context, info, 0);
		}
	}

	/**
	 * Expands the search item, submits a query and expects an ACTION_SEARCH intent carrying the
	 * query to SearchMainActivity, with the action view collapsed afterwards.
	 */
	@Test
	public void searchItemSubmitsToSearchActivityAndCollapses() throws Exception {
		PresidentsMainActivity screen = presidentsScreen();
		MenuItem search = shadowOf(screen).getOptionsMenu().findItem(R.id.search);
		// Expansion must succeed, otherwise the action view read on the next line would not be the
		// SearchView on screen.
		assertTrue(search.expandActionView());
		SearchView searchView = (SearchView) search.getActionView();

		// Passing true submits the query, the same as pressing the keyboard's search key.
		searchView.setQuery("Lincoln", true);

		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEARCH, started.getAction());
		assertEquals(SearchMainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Lincoln", started.getStringExtra(SearchManager.QUERY));
		// After a submit the menu is expected to close its search box again.
		assertFalse(search.isActionViewExpanded());
	}

	/**
	 * Expects a chooser wrapping a plain-text ACTION_SEND whose text ends with the package id.
	 */
	@Test
	public void shareOffersTheAppLink() throws Exception {
		PresidentsMainActivity screen = presidentsScreen();
		shadowOf(screen).clickMenuItem(R.id.share);

		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent inside its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.dortezo.android.adds.freeHistory"));
	}

	@Test
	public void aboutShowsTheAboutDialog() throws Exception {
		PresidentsMainActivity screen = presidentsScreen();
		assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_about));
		// The about dialog is shown through a fragment tagged "dialog_about". Waiting for that
		// fragment first ensures getLatestDialog reads the about dialog and not an earlier one.
		AppDriver.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog_about") != null);

		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals(screen.getString(R.string.title_about), shadowOf(about).getTitle().toString());
	}

	@Test
	public void donateOpensThankYouPageUnderTheDonationsDialog() throws Exception {
		PresidentsMainActivity screen = presidentsScreen();
		assertTrue(shadowOf(screen).clickMenuItem(R.id.donate));
		// The donate item starts DonateActivity, and the test follows it to check both its dialog
		// and its own content.
		DonateActivity donate = AppDriver.follow(screen, DonateActivity.class);

		// The donations dialog is shown over DonateActivity, so it is the latest dialog at this
		// point.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Donations", shadowOf(dialog).getTitle().toString());
		// getLastLoadData returns the HTML string handed to this WebView's loadData.
		WebView page = (WebView) dialog.findViewById(R.id.changelogcontent);
		assertTrue(shadowOf(page).getLastLoadData().data.contains("<h2>Donations</h2>"));
		Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(screen.getString(android.R.string.ok), ok.getText().toString());

		// The thank-you page sits under the dialog, in the DonateDetailFragment inside the
		// activity's fragment container.
		DonateDetailFragment thanks = (DonateDetailFragment) donate.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		assertNotNull(thanks);
		assertTrue(AppDriver.webText((WebView) ((ViewGroup) thanks.getView().findViewById(R.id.webview_container)).getChildAt(0)).contains("Thank You!"));
		// Pressing OK must dismiss the dialog, and the test waits until it is no longer showing.
		ok.performClick();
		AppDriver.waitUntil(() -> !dialog.isShowing());
	}
}
