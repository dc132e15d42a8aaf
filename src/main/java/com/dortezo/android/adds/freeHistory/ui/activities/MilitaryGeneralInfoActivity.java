/*
 * Shows the military info list under a branch spinner. The chosen branch lives both in the static
 * MilitaryBranch.currentBranch and in the "branch_id" preference. A new choice updates both,
 * reloads the list fragment tagged "MIL_LISTFRAG" and reattaches any visible detail. A click on
 * position 3 starts MilitaryPersonnelMainActivity. Other positions update the detail pane in
 * place, or show a new detail tagged "MIL_DETAILFRAG" in place of the list when there is no pane.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.models.MilitaryBranch;
import com.dortezo.android.adds.freeHistory.ui.details.MilitaryGeneralInfoDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.MilitaryGeneralInfoListFragment;

/**
 * Military general information: a branch chooser above the list of Summary, Mission, History,
 * Personnel and Motto/songs/colors/march. Personnel (row 3) opens the personnel screen; the other
 * rows show the chosen branch's text.
 */
public class MilitaryGeneralInfoActivity extends BaseFragmentActivity implements
		MilitaryGeneralInfoListFragment.OnMilitaryGeneralInfoListItemSelectedListener, AdapterView.OnItemSelectedListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The tag lets onItemSelected find this fragment later and restart its load.
		showListLayout(R.layout.military_general_info_layout, new MilitaryGeneralInfoListFragment(), "MIL_LISTFRAG",
				savedInstanceState);

		// Read before setSelection so the spinner opens on the saved branch, or on 0 when none is
		// saved.
		MilitaryBranch.currentBranch = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("branch_id", 0);
		Spinner branches = (Spinner) findViewById(R.id.branch_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.military_branches,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		branches.setAdapter(adapter);
		// Set before the listener is attached. If the spinner still reports this starting
		// selection, onItemSelected returns early because it equals currentBranch.
		branches.setSelection(MilitaryBranch.currentBranch);
		branches.setOnItemSelectedListener(this);

		setCustomDetailBackground(R.drawable.empty_default_military_background);
	}

	/**
	 * Stores the chosen branch and reloads the list and any detail shown, so they follow it.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// An unchanged branch causes no preference write and no reload.
		if (position == MilitaryBranch.currentBranch) {
			return;
		}
		MilitaryBranch.currentBranch = position;
		getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putInt("branch_id", position).commit();

		MilitaryGeneralInfoListFragment listFrag = (MilitaryGeneralInfoListFragment) getSupportFragmentManager()
				.findFragmentByTag("MIL_LISTFRAG");
		if (listFrag != null && listFrag.isAdded()) {
			listFrag.startLoadingList();
		}
		// A detail on screen is attached again, so it reads the branch anew.
		Fragment detailFrag = getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);
		// When no fragment sits in the pane id, the detail shown in place of the list is looked up
		// by its tag.
		if (detailFrag == null) {
			detailFrag = getSupportFragmentManager().findFragmentByTag("MIL_DETAILFRAG");
		}
		if (detailFrag != null && detailFrag.isVisible()) {
			// Detaching and attaching rebuilds the fragment's view, so the detail reads
			// currentBranch again.
			getSupportFragmentManager().beginTransaction().detach(detailFrag).attach(detailFrag).commit();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onMilitaryGeneralInfoListItemSelected(int position, View v) {
		if (position == 3) {
			Intent personnel = new Intent(v.getContext(), MilitaryPersonnelMainActivity.class);
			startActivityForResult(personnel, 0); // passes back caller's id -> 0
			return;
		}
		MilitaryGeneralInfoDetailFragment detailFrag = (MilitaryGeneralInfoDetailFragment) getSupportFragmentManager()
				.findFragmentById(R.id.main_list_detail_fragment);

		if (detailFrag != null) {
			detailFragmentIsDefault = false;
			setCustomDetailBackground(R.drawable.empty_default_military_background);
			detailFrag.updateMainDetailView(position);
			closeSlidingPane();
		} else {
			showDetailInPlaceOfList(new MilitaryGeneralInfoDetailFragment(), position, "MIL_DETAILFRAG");
		}
	}
}
