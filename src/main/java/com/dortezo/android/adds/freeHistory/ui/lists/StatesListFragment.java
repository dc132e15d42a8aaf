/*
 * Lists main-table rows whose app_section is 'states' with StateCursorAdapter and forwards clicks
 * to the host, which must implement OnStateListItemSelectedListener or the cast throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.support.v4.widget.CursorAdapter;
import android.view.View;

import com.dortezo.android.adds.freeHistory.adapters.StateCursorAdapter;

/**
 * Lists the states rows.
 */
public class StatesListFragment extends SectionListFragment {

	public interface OnStateListItemSelectedListener {
		public void onStateListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'states'";
	}

	@Override
	protected CursorAdapter createAdapter() {
		// Starts with no cursor; the loader's result arrives through swapCursor.
		return new StateCursorAdapter(getActivity(), null);
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnStateListItemSelectedListener) getActivity()).onStateListItemSelected(position, v);
	}
}
