/*
 * Lists main-table rows whose app_section is 'flagcode' in default two-field rows and forwards
 * clicks to the host, which must implement OnFlagCodeListItemSelectedListener or the cast throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.view.View;

/**
 * Lists the flagcode rows.
 */
public class FlagCodeListFragment extends SectionListFragment {

	public interface OnFlagCodeListItemSelectedListener {
		public void onFlagCodeListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'flagcode'";
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnFlagCodeListItemSelectedListener) getActivity()).onFlagCodeListItemSelected(position, v);
	}
}
