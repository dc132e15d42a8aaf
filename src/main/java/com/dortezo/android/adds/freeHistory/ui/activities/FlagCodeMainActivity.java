package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.FlagCodeDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.FlagCodeListFragment;

/**
 * Hosts the list fragment. A list click either updates the detail pane that is already in the
 * layout or pushes a new detail fragment.
 */
public class FlagCodeMainActivity extends BaseFragmentActivity implements FlagCodeListFragment.OnFlagCodeListItemSelectedListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showListLayout(R.layout.flagcode_main_layout, new FlagCodeListFragment(), null, savedInstanceState);
		setDetailBackground();
	}

	@Override
	public void onFlagCodeListItemSelected(int position, View v) {
		FlagCodeDetailFragment detailFrag = (FlagCodeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);

		if(detailFrag != null)
		{
			detailFragmentIsDefault = false;
			setDetailBackground();
			detailFrag.updateMainDetailView(position);
			closeSlidingPane();
		}
		else
		{
			showDetailInPlaceOfList(new FlagCodeDetailFragment(), position, null);
		}
	}
}
