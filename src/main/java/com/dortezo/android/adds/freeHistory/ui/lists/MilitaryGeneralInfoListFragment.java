/*
 * Lists main-table rows whose app_section is 'military_general_info' with
 * MilitaryGeneralInfoCursorAdapter and forwards clicks to the host, which must implement
 * OnMilitaryGeneralInfoListItemSelectedListener or the cast throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.support.v4.widget.CursorAdapter;
import android.view.View;

import com.dortezo.android.adds.freeHistory.adapters.MilitaryGeneralInfoCursorAdapter;

/**
 * Lists the military_general_info rows.
 */
public class MilitaryGeneralInfoListFragment extends SectionListFragment {

	public interface OnMilitaryGeneralInfoListItemSelectedListener {
		public void onMilitaryGeneralInfoListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'military_general_info'";
	}

	@Override
	protected CursorAdapter createAdapter() {
		// Created without a cursor; SectionListFragment's loader hands one in through swapCursor
		// once the query finishes.
		return new MilitaryGeneralInfoCursorAdapter(getActivity(), null);
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnMilitaryGeneralInfoListItemSelectedListener) getActivity()).onMilitaryGeneralInfoListItemSelected(position, v);
	}
}
