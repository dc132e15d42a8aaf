/*
 * Lists main-table rows whose app_section is 'articlesofconfederation' in default two-field rows
 * and forwards clicks to the host, which must implement OnArticleListItemSelectedListener or the
 * cast throws.
 */
package com.dortezo.android.adds.freeHistory.ui.lists;

import android.view.View;

/**
 * Lists the articlesofconfederation rows.
 */
public class ArticlesOfConfederationListFragment extends SectionListFragment {

	public interface OnArticleListItemSelectedListener {
		public void onArticleListItemSelected(int index, View v);
	}

	@Override
	protected String getSelection() {
		return "app_section = 'articlesofconfederation'";
	}

	@Override
	protected void onSectionItemSelected(int position, View v) {
		((OnArticleListItemSelectedListener) getActivity()).onArticleListItemSelected(position, v);
	}
}
