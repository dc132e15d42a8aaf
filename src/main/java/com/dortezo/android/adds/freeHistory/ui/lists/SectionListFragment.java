package com.dortezo.android.adds.freeHistory.ui.lists;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.widget.ListView;

import com.dortezo.android.adds.freeHistory.adapters.TwoFieldListAdapter;
import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;

/**
 * A list of one app_section of the main table, in the order the rows were stored, so a row's
 * position is the id its detail asks for. A click goes to the hosting activity's listener.
 */
public abstract class SectionListFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * The where clause of the rows listed.
	 */
	protected abstract String getSelection();

	/**
	 * Hands the click to the hosting activity.
	 */
	protected abstract void onSectionItemSelected(int position, View v);

	/**
	 * Title and subtitle rows unless a section shows more.
	 */
	protected CursorAdapter createAdapter() {
		return new TwoFieldListAdapter(getActivity(), null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mAdapter = createAdapter();
		setAdapterAnimation(mAdapter);
		startLoadingList();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		onSectionItemSelected(position, v);
		curPosition = position;
		getListView().setItemChecked(position, true);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(getActivity(), MyMainHistoryContentProvider.CONTENT_URI, null, getSelection(), null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		mAdapter.swapCursor(cursor);
		if (isResumed()) {
			setListShown(true);
		} else {
			setListShownNoAnimation(true);
		}
		getListView().setItemChecked(curPosition, true);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		mAdapter.swapCursor(null);
	}

	/**
	 * Runs the query again, so a changed preference takes effect.
	 */
	public void startLoadingList() {
		setListShown(false);
		if (getLoaderManager().getLoader(0) != null) {
			getLoaderManager().restartLoader(0, null, this);
		} else {
			getLoaderManager().initLoader(0, null, this);
		}
	}
}
