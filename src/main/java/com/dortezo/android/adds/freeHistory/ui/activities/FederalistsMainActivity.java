package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.FederalistsDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.FederalistsListFragment;

/**
 * Hosts the list fragment; a list click shows that row's detail beside or in place of the list.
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
		showListItem(new FederalistsDetailFragment(), position);
	}
}
