/*
 * Lists main-table rows whose app_section is 'constitution' in default two-field rows and forwards
 * clicks to the host, which must implement OnConstitutionListItemSelectedListener or the cast
 * throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.view.View;

/**
 * Lists the constitution rows.
 */
public class ConstitutionListFragment extends SectionListFragment {

	public interface OnConstitutionListItemSelectedListener {
		public void onConstitutionListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'constitution'";
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnConstitutionListItemSelectedListener) getActivity()).onConstitutionListItemSelected(position, v);
	}
}
