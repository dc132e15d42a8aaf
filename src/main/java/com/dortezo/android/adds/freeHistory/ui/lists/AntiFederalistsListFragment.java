/*
 * Lists main-table rows whose app_section is 'antifederalists' in default two-field rows and
 * forwards each click to the host activity, whose cast to
 * OnAntiFederalistsListItemSelectedListener throws if it lacks it.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.view.View;

/**
 * Lists the antifederalists rows.
 */
public class AntiFederalistsListFragment extends SectionListFragment {

	public interface OnAntiFederalistsListItemSelectedListener {
		public void onAntiFederalistsListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'antifederalists'";
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnAntiFederalistsListItemSelectedListener) getActivity()).onAntiFederalistsListItemSelected(position, v);
	}
}
