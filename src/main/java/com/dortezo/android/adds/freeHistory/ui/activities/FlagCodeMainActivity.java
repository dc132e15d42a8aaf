package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.FlagCodeDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.FlagCodeListFragment;

/**
 * Hosts the list fragment; a list click shows that row's detail beside or in place of the list.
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
		showListItem(new FlagCodeDetailFragment(), position);
	}
}
