/*
 * Lists main-table rows whose app_section is 'government_branches' in default two-field rows and
 * forwards clicks to the host, which must implement OnGovernmentBranchesListItemSelectedListener
 * or the cast throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.view.View;

/**
 * Lists the government_branches rows.
 */
public class GovernmentBranchesListFragment extends SectionListFragment {

	public interface OnGovernmentBranchesListItemSelectedListener {
		public void onGovernmentBranchesListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'government_branches'";
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnGovernmentBranchesListItemSelectedListener) getActivity()).onGovernmentBranchesListItemSelected(position, v);
	}
}
