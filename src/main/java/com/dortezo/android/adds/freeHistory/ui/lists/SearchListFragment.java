package com.dortezo.android.adds.freeHistory.ui.lists;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.adapters.SearchCursorAdapter;
import com.dortezo.android.adds.freeHistory.models.SearchQuery;
import com.dortezo.android.adds.freeHistory.models.SearchResult;
import com.dortezo.android.adds.freeHistory.providers.SearchContentProvider;

import java.util.ArrayList;

/**
 * Shows full-text search hits through a CursorLoader on loader id 0; row clicks go to the hosting
 * activity.
 */
public class SearchListFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	private ArrayList<SearchResult> mResultList = new ArrayList<SearchResult>();
	public static String mQuery;

	// The callback interface that all activities hosting this fragment must implement
	// in order to receive event callbacks.
	OnSearchListItemSelectedListener mCallback;

	/**
	 * Called when the fragment's activity has been created. Sets up the adapter and the empty text.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mAdapter = new SearchCursorAdapter(getActivity(), null);
		setEmptyText("No results for your search");
	}

	// Container Activity must implement this interface
	public interface OnSearchListItemSelectedListener {
		public void onSearchListItemSelected(int position, View view);
	}

	/**
	 * Called when a fragment is first attached to its activity. This is called after onCreate(Bundle) but before
	 * onActivityCreated(Bundle).
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (OnSearchListItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnSearchListItemSelectedListener");
		}
	}

	/**
	 * Called when the fragment is no longer attached to its activity. This is called after onDestroy().
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		mCallback = null;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Passes the number in the row's R.id.key text, not the list position; that text must be
		// decimal digits or Integer.valueOf throws NumberFormatException.
		mCallback.onSearchListItemSelected(Integer.valueOf((String) ((TextView) v.findViewById(R.id.key)).getText()), v);
		curPosition = position;
		getListView().setItemChecked(position, true);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		// Escape single quotes so the search text stays inside the MATCH literal
		String escapedQuery = String.valueOf(SearchQuery.query).replace("'", "''");
		// Reads SearchQuery.query; String.valueOf makes null the text "null". Only rows with a
		// body outside the random_facts section match.
		String queryString = "fts3_test_table MATCH '" + escapedQuery + "' AND (text_body IS NOT NULL AND app_section IS NOT 'random_facts')";

		String projection[] = { "_id", "search_app_section", "search_title", "search_subtitle" };

		return new CursorLoader(getActivity(), SearchContentProvider.CONTENT_URI, projection, queryString, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor result) {
		// On an empty cursor moveToFirst leaves it after the last row, so the loop runs zero
		// times.
		result.moveToFirst();
		while (result.isAfterLast() == false) {
			SearchResult current = new SearchResult(result.getString(result.getColumnIndex("_id")), result.getString(result
					.getColumnIndex("search_app_section")), result.getString(result.getColumnIndex("search_title")),
					result.getString(result.getColumnIndex("search_subtitle")));
			mResultList.add(current);
			result.moveToNext();
		}
		// The count follows the search's own title, so a redelivery does not add to an old count.
		String title = Html.fromHtml(getString(R.string.title_search_query, SearchQuery.original_query)) + " returned " + result.getCount() + " results.";
		getActivity().setTitle(title);
		mAdapter.swapCursor(result);

		// Animates only when visible; during creation or restore the list appears at once.
		if (isResumed()) {
			setListShown(true);
		} else {
			setListShownNoAnimation(true);
		}

		getListView().setItemChecked(curPosition, true);
		getListView().smoothScrollToPosition(curPosition);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		mAdapter.swapCursor(null);
	}

	public void startLoadingList() {
		setListShown(false);
		// Restarting an existing loader 0 forces a fresh query instead of returning the cached
		// cursor.
		if (getLoaderManager().getLoader(0) != null) {
			getLoaderManager().restartLoader(0, null, this);
		} else {
			getLoaderManager().initLoader(0, null, this);
		}
	}

	public void reloadList(boolean shouldReset) {
		if (shouldReset) {
			// A reset clears the selection that onLoadFinished re-checks.
			curPosition = -1;
		}
		setListAdapter(null);
		mAdapter = new SearchCursorAdapter(getActivity(), null);
		setAdapterAnimation(mAdapter);
		startLoadingList();
	}

	/**
	 * Writes the static field, so every instance sees the same value.
	 */
	public void setQuery(String query) {
		SearchListFragment.mQuery = query;
	}

}
