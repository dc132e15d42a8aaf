package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.GovernmentBranchesDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.GovernmentBranchesListFragment;

/**
 * Hosts the list fragment. A list click either updates the detail pane that is already in the
 * layout or pushes a new detail fragment.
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
		GovernmentBranchesDetailFragment detailFrag = (GovernmentBranchesDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);

		if(detailFrag != null)
		{
			detailFragmentIsDefault = false;
			setDetailBackground();
			detailFrag.updateMainDetailView(position);
			closeSlidingPane();
		}
		else
		{
			showDetailInPlaceOfList(new GovernmentBranchesDetailFragment(), position, null);
		}
	}
}
