/*
 * Lists the personnel categories. A click saves its position as the "personnel_category_id"
 * preference and starts MilitaryPersonnelRankInfoActivity, and the intent carries no extras, so
 * the category travels only through that preference.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.lists.MilitaryPersonnelMainListFragment;

/**
 * The three personnel categories of the chosen branch; a category opens its ranks.
 */
public class MilitaryPersonnelMainActivity extends BaseFragmentActivity implements
		MilitaryPersonnelMainListFragment.OnMilitaryPersonnelMainListItemSelectedListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showListLayout(R.layout.military_personnel_main_layout, new MilitaryPersonnelMainListFragment(), null,
				savedInstanceState);
	}

	@Override
	public void onMilitaryPersonnelMainListItemSelected(int position, View v) {
		// commit writes synchronously, so the value is stored before the rank screen starts.
		getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putInt("personnel_category_id", position).commit();
		Intent ranks = new Intent(v.getContext(), MilitaryPersonnelRankInfoActivity.class);
		startActivityForResult(ranks, 0); // passes back caller's id -> 0
	}
}
