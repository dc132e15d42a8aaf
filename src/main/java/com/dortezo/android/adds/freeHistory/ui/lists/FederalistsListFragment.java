/*
 * Lists main-table rows whose app_section is 'federalists' in default two-field rows and forwards
 * clicks to the host, which must implement OnFederalistsListItemSelectedListener or the cast
 * throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.view.View;

/**
 * Lists the federalists rows.
 */
public class FederalistsListFragment extends SectionListFragment {

	public interface OnFederalistsListItemSelectedListener {
		public void onFederalistsListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'federalists'";
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnFederalistsListItemSelectedListener) getActivity()).onFederalistsListItemSelected(position, v);
	}
}
