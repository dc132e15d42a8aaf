/*
 * Lists main-table rows whose app_section is 'documents_speeches' in default two-field rows and
 * forwards clicks to the host, which must implement OnDocsListItemSelectedListener or the cast
 * throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.view.View;

/**
 * Lists the documents_speeches rows.
 */
public class DocumentsAndSpeechesListFragment extends SectionListFragment {

	public interface OnDocsListItemSelectedListener {
		public void onDocsListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'documents_speeches'";
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnDocsListItemSelectedListener) getActivity()).onDocsListItemSelected(position, v);
	}
}
