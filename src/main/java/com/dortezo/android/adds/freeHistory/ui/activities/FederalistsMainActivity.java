package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.FederalistsDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.FederalistsListFragment;

/**
 * Hosts the list fragment. A list click either updates the detail pane that is already in the
 * layout or pushes a new detail fragment.
 */
public class FederalistsMainActivity extends BaseFragmentActivity implements FederalistsListFragment.OnFederalistsListItemSelectedListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showListLayout(R.layout.federalists_main_layout, new FederalistsListFragment(), null, savedInstanceState);
		setDetailBackground();
	}

	@Override
	public void onFederalistsListItemSelected(int position, View v) {
		FederalistsDetailFragment detailFrag = (FederalistsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);

		if(detailFrag != null)
		{
			detailFragmentIsDefault = false;
			setDetailBackground();
			detailFrag.updateMainDetailView(position);
			closeSlidingPane();
		}
		else
		{
			showDetailInPlaceOfList(new FederalistsDetailFragment(), position, null);
		}
	}
}
