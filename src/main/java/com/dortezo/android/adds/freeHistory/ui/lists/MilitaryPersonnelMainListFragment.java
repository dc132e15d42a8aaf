/*
 * Lists main-table rows whose app_section is 'military_personnel_main' with
 * MilitaryPersonnelMainCursorAdapter and forwards clicks to the host, which must implement
 * OnMilitaryPersonnelMainListItemSelectedListener or the cast throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.support.v4.widget.CursorAdapter;
import android.view.View;

import com.dortezo.android.adds.freeHistory.adapters.MilitaryPersonnelMainCursorAdapter;

/**
 * Lists the military_personnel_main rows.
 */
public class MilitaryPersonnelMainListFragment extends SectionListFragment {

	public interface OnMilitaryPersonnelMainListItemSelectedListener {
		public void onMilitaryPersonnelMainListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'military_personnel_main'";
	}

	@Override
	protected CursorAdapter createAdapter() {
		// Starts with no cursor; the loader supplies rows through swapCursor after
		// onActivityCreated.
		return new MilitaryPersonnelMainCursorAdapter(getActivity(), null);
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnMilitaryPersonnelMainListItemSelectedListener) getActivity()).onMilitaryPersonnelMainListItemSelected(position, v);
	}
}
