/*
 * Lists the rank insignia for one military branch and one personnel category, both read from
 * shared preferences, using a MilitaryPersonnelRankInfoCursorAdapter. Row clicks go to a host that
 * must implement OnMilitaryPersonnelRankInfoListItemSelectedListener, and the reference is cleared
 * in onDetach. Loader 0 builds the query each time it is created or restarted. onLoadFinished
 * swaps in the cursor, shows the list, and checks and scrolls to curPosition.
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

import com.dortezo.android.adds.freeHistory.adapters.MilitaryPersonnelRankInfoCursorAdapter;
import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;

public class MilitaryPersonnelRankInfoListFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	OnMilitaryPersonnelRankInfoListItemSelectedListener mCallback;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter starts with no cursor, and the loader supplies one later through swapCursor.
		mAdapter = new MilitaryPersonnelRankInfoCursorAdapter(getActivity(),  null);
		setAdapterAnimation(mAdapter);
		startLoadingList();
	}

	public interface OnMilitaryPersonnelRankInfoListItemSelectedListener {
		public void onMilitaryPersonnelRankInfoListItemSelected(int index, View v);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast makes a host without the listener interface fail when it attaches.
			mCallback = (OnMilitaryPersonnelRankInfoListItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnMilitaryPersonnelRankInfoListItemSelectedListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the reference so the fragment no longer holds the activity it was detached from.
		mCallback = null;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The host is told first, and then the row is stored and checked.
		mCallback.onMilitaryPersonnelRankInfoListItemSelected(position, v);
		curPosition = position;
		getListView().setItemChecked(position, true);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Both values are 0 when the preference is missing. With branch 2 and category 1, the
		// clause ends in "branch_id = 2 AND military_personnel_category_id = 1".
		int currentSelectedBranch = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("branch_id", 0);
		int currentSelectedCategory = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("personnel_category_id", 0);
		String where = "app_section = 'military_branches_personnel_rank_insignia' AND branch_id = " + currentSelectedBranch
				+ " AND military_personnel_category_id = " + currentSelectedCategory;
		String[] projection = new String[] {
				"_id",
				"image_name",
				"title"
		};
		return new CursorLoader(getActivity(), MyMainHistoryContentProvider.CONTENT_URI, projection, where, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		mAdapter.swapCursor(cursor);
		// The list fades in only when the fragment is resumed. Before that it is shown without
		// animation.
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
		// The adapter is cleared so it stops using the cursor the loader is releasing.
		mAdapter.swapCursor(null);
	}

	/**
	 * Hides the list while loading, and restarts an existing loader so a changed branch or
	 * category is read again in onCreateLoader.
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
