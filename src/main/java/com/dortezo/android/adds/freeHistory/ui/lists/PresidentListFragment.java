/*
 * Lists main-table rows whose app_section is 'presidents' with PresidentCursorAdapter and forwards
 * clicks to the host, which must implement OnPresidentListItemSelectedListener or the cast throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.support.v4.widget.CursorAdapter;
import android.view.View;

import com.dortezo.android.adds.freeHistory.adapters.PresidentCursorAdapter;

/**
 * Lists the presidents rows.
 */
public class PresidentListFragment extends SectionListFragment {

	public interface OnPresidentListItemSelectedListener {
		public void onPresidentListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'presidents'";
	}

	@Override
	protected CursorAdapter createAdapter() {
		// Starts with no cursor; the loader's result arrives through swapCursor.
		return new PresidentCursorAdapter(getActivity(), null);
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnPresidentListItemSelectedListener) getActivity()).onPresidentListItemSelected(position, v);
	}
}
