/*
 * Lists constitutional rights and uses the "originalTen" shared preference to choose which group
 * is shown; row clicks go to a host that must implement
 * OnConstitutionRightsListItemSelectedListener. onActivityCreated creates a TwoFieldListAdapter
 * with no cursor and starts loader 0. onLoadFinished swaps in the result and checks and scrolls to
 * curPosition, while onLoaderReset removes the cursor from the adapter.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.dortezo.android.adds.freeHistory.adapters.TwoFieldListAdapter;
import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;

public class ConstitutionRightsListFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	OnConstitutionRightsListItemSelectedListener mCallback;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mAdapter = new TwoFieldListAdapter(getActivity(),  null);
		setAdapterAnimation(mAdapter);
		startLoadingList();   
	}

	public interface OnConstitutionRightsListItemSelectedListener {
		public void onConstitutionRightsListItemSelected(int index, View v);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast makes a host without the listener interface fail when it attaches.
			mCallback = (OnConstitutionRightsListItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnConstitutionRightsListItemSelectedListener");
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The host is told before the row is stored in curPosition and checked.
		mCallback.onConstitutionRightsListItemSelected(position, v);
		curPosition = position;
		getListView().setItemChecked(position, true);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The preference is read as a string, with "false" when it is missing, and put inside
		// quotes in the clause. A value of "true" gives "app_section = 'constitution_rights' and
		// original_ten='true'".
		String originalTen = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getString("originalTen","false");
		String[] projection = new String[] {
				"_id",
				"title",
				"subtitle",
				"original_ten"
		};

		String where = "app_section = 'constitution_rights' and original_ten='" + originalTen + "'";
		return new CursorLoader(getActivity(), MyMainHistoryContentProvider.CONTENT_URI, projection, where, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		mAdapter.swapCursor(cursor);
		// The list fades in only when the fragment is resumed. Otherwise it is shown at once.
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
		// The adapter is cleared so it no longer uses the cursor the loader is releasing.
		mAdapter.swapCursor(null);
	}

	/**
	 * Hides the list until data arrives, and restarts an existing loader so the query is built
	 * again from the current preference.
	 */
	public void startLoadingList() {
		setListShown(false);
		Loader<Cursor> loader = getLoaderManager().getLoader(0);
		if (loader != null) {
			getLoaderManager().restartLoader(0, null, this);
		} else {
			getLoaderManager().initLoader(0, null, this);
		}
	}

}
