/*
 * Runs searches and shows their results as a list with details. A search intent, whether from
 * launch or from onNewIntent, is cleaned into a MATCH-ready string and stored in the static
 * SearchQuery fields. The list fragment gets the cleaned query and is told whether it changed. A
 * selection either updates a detail fragment in the layout or starts a separate detail activity.
 * handleIntent relies on mListFrag being set in onCreate first.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.models.SearchQuery;
import com.dortezo.android.adds.freeHistory.ui.details.SearchDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.SearchListFragment;
import com.dortezo.android.adds.freeHistory.ui.phone.SearchSinglePaneDetailActivity;

public class SearchMainActivity extends BaseFragmentActivity
	implements SearchListFragment.OnSearchListItemSelectedListener
	{

	private SearchListFragment 			mListFrag;
	private SearchDetailFragment 		mDetailFrag;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.search_main_layout);


		// In a layout without fragment_container, the list fragment comes from the layout by id.
		mListFrag = (SearchListFragment) getSupportFragmentManager().findFragmentById(R.id.search_list_fragment);

		if (findViewById(R.id.fragment_container) != null) {

			// The tag lookup finds a list fragment the fragment manager restored after recreation,
			// so a new one is created only when none exists.
			mListFrag = (SearchListFragment) getSupportFragmentManager().findFragmentByTag("search_list_frag");

			if (mListFrag == null) {
			mListFrag = new SearchListFragment();

			getSupportFragmentManager().beginTransaction()
											.add(R.id.fragment_container, mListFrag, "search_list_frag")
											.commit();

			}
			
		}

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
		{
        super.onPostCreate(savedInstanceState);

		// The launching intent is handled here, after onCreate has set mListFrag, so handleIntent
		// can pass the query on to the list.
		onNewIntent(getIntent());
		
		}
	
	@Override
	public void onNewIntent(Intent intent)
		{

		// setIntent makes later getIntent calls return this newer search instead of the launching
		// one.
		setIntent(intent);
		handleIntent(intent);
		
		}

	public void handleIntent(Intent intent) {

		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			// The new raw query is compared with the cleaned query kept from the last search,
			// ignoring case. For example, "Lincoln" after a search for "Lincoln" matches "lincoln"
			// and counts as unchanged, but "Lincoln's" does not match "lincoln''s".
			boolean searchHasChanged = true;

			if (intent.getStringExtra(SearchManager.QUERY) != null
					&& SearchQuery.query != null
					&& intent.getStringExtra(SearchManager.QUERY).equalsIgnoreCase(SearchQuery.query))
				searchHasChanged = false;

			SearchQuery.query = intent.getStringExtra(SearchManager.QUERY);

			SearchQuery.original_query = SearchQuery.query;

			// The query is lowercased and trimmed, then single quotes are doubled, then everything
			// is dropped except letters, digits, dot, hyphen, quotes and space, and an unpaired last
			// double quote is dropped (an open phrase is a malformed MATCH). For example, "
			// Lincoln's! " becomes "lincoln''s".
			SearchQuery.query = SearchQuery.query.toLowerCase().trim().replaceAll("'", "''")
					.replaceAll("[^A-Za-z0-9\\.\\-\\'\\\" ]", "")
					.replaceAll("^((?:[^\"]*\"[^\"]*\")*[^\"]*)\"([^\"]*)$", "$1$2");

			// The title shows the query as typed, not the cleaned form.
			setTitle(Html.fromHtml(getString(R.string.title_search_query, SearchQuery.original_query)));

			if (mListFrag != null) {
				mListFrag.setQuery(SearchQuery.query);
				
				openSlidingPane();
				
				// The changed flag lets the list decide how to reload for a repeat of the same
				// query.
				mListFrag.reloadList(searchHasChanged);
			}

		}

	}
	
	@Override
	public void onSearchListItemSelected(int position, View v) {

		// The field is looked up again on each selection, so it reflects the current layout.
		mDetailFrag = (SearchDetailFragment) getSupportFragmentManager().findFragmentById(R.id.search_detail_fragment);

		if (mDetailFrag != null) {
			mDetailFrag.updateMainDetailView(position);

			closeSlidingPane();

		}
		else {

			Bundle extras = new Bundle();
			extras.putInt("position", position);
			Intent launchDetailActivity = new Intent(SearchMainActivity.this, SearchSinglePaneDetailActivity.class);
			// The position Bundle is nested under the EXTRA_INTENT key rather than placed as
			// top-level extras.
			launchDetailActivity.putExtra(Intent.EXTRA_INTENT, extras);
			// With NO_HISTORY, the detail activity does not stay on the back stack once the user
			// leaves it.
			launchDetailActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

			startActivity(launchDetailActivity);

		}

	}

}
