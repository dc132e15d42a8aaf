/*
 * Gives the list fragments below a shared base: the 2-pixel divider style, the red color for the
 * empty-list text, and the checked row position kept in curPosition across recreation. Subclasses
 * set mAdapter and update curPosition when a row is clicked. This class restores and saves
 * curPosition, and in a two-pane layout it turns on single choice.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.CursorAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.util.LogUtil;

public class BaseListFragment extends ListFragment {

	public static final String LOG_TAG = LogUtil.makeLogTag(BaseListFragment.class);
	CursorAdapter mAdapter;
	/**
	 * Starts as ListView.INVALID_POSITION until a row is clicked or a saved value is restored.
	 */
	protected int curPosition = ListView.INVALID_POSITION;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Restores the position saved by onSaveInstanceState under "current_list_position".
		if (savedInstanceState != null) {
			curPosition = savedInstanceState.getInt("current_list_position");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		getListView().setDivider(getResources().getDrawable(R.drawable.list_divider));
		getListView().setDividerHeight(2);
		// A fragment_container_detail view in the activity marks the two-pane layout, and only
		// there are rows made checkable and the saved row selected again.
		if (getActivity().findViewById(R.id.fragment_container_detail) != null) {
			getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			getListView().setSelection(curPosition);
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("current_list_position", curPosition);
	}

	public void setEmptyText(CharSequence text) {
		super.setEmptyText(text);
		setEmptyTextColor();
	}

	/**
	 * Colors the empty view only when it is a TextView, and does nothing if there is no empty
	 * view.
	 */
	public void setEmptyTextColor() {
		if (getListView().getEmptyView() != null && getListView().getEmptyView() instanceof TextView) {
			((TextView) getListView().getEmptyView()).setTextColor(getResources().getColor(R.color.usred));
		}
	}

	/**
	 * Only sets the adapter; no animation is applied here.
	 */
	public void setAdapterAnimation(BaseAdapter adapter) {
		setListAdapter(adapter);
	}

}
