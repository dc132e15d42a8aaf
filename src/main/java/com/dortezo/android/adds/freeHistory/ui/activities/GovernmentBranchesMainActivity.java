package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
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

		setContentView(R.layout.government_branches_main_layout);

		// fragment_container is null in two-pane view, where the layout holds both fragments.
		if(findViewById(R.id.fragment_container) != null)
		{
			if(savedInstanceState != null)
			{
				return;
			}
			GovernmentBranchesListFragment listFrag = new GovernmentBranchesListFragment();
			listFrag.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFrag).commit();
		}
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
			GovernmentBranchesDetailFragment detailFragment = new GovernmentBranchesDetailFragment();

			Bundle args = new Bundle();
			args.putInt("position", position);
			detailFragment.setArguments(args);

			// Back pops this entry and shows the list again.
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fragment_container, detailFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}
}
