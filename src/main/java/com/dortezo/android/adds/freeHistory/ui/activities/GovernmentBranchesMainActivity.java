/*
 * Shows the government branches list through BaseFragmentActivity's list layout and answers a
 * click with a GovernmentBranchesDetailFragment for the clicked row.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.GovernmentBranchesDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.GovernmentBranchesListFragment;

/**
 * Hosts the list fragment; a list click shows that row's detail beside or in place of the list.
 */
public class GovernmentBranchesMainActivity extends BaseFragmentActivity implements GovernmentBranchesListFragment.OnGovernmentBranchesListItemSelectedListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showListLayout(R.layout.government_branches_main_layout, new GovernmentBranchesListFragment(), null, savedInstanceState);
		setDetailBackground();
	}

	@Override
	public void onGovernmentBranchesListItemSelected(int position, View v) {
		// Each click builds a new detail fragment and passes the list position unchanged to
		// showListItem, which places it.
		showListItem(new GovernmentBranchesDetailFragment(), position);
	}
}
