package com.dortezo.android.adds.freeHistory.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.MainDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.fragments.HomePhoneFragment;
import com.dortezo.android.adds.freeHistory.ui.phone.MainSinglePaneDetailActivity;
import com.dortezo.android.adds.freeHistory.util.FirstRunUtils;

/**
 * The home screen: HomePhoneFragment's buttons open the sections. Buttons without a screen of
 * their own show MainDetailFragment at their index.
 */
public class HomeFragmentActivity extends BaseFragmentActivity implements HomePhoneFragment.OnMainListItemSelectedListenerHS {

	/**
	 * The screen each home button opens, by button index; null for the MainDetailFragment pages
	 * (1 Declaration, 7 Random facts, 9 Important dates, 11 Banner, 12 Pledge).
	 */
	static final Class<?>[] BUTTON_TARGETS = { ConstitutionMainActivity.class, null,
			FederalistsMainActivity.class, AntiFederalistsMainActivity.class, PresidentsMainActivity.class,
			FlagCodeMainActivity.class, StatesMainActivity.class, null, MilitaryGeneralInfoActivity.class, null,
			DocumentsAndSpeechesMainActivity.class, null, null, ArticlesOfConfederationMainActivity.class,
			GovernmentBranchesMainActivity.class };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showListLayout(R.layout.home_main_layout, new HomePhoneFragment(), null, savedInstanceState);

		// The changelog shows on the first start only.
		if (getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("first_run", true)) {
			FirstRunUtils.showFirstRunChanges(this);
			getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("first_run", false).commit();
		}
		setDetailBackground();
	}

	@Override
	public void onMainListItemSelectedHS(int index, View v) {
		if (BUTTON_TARGETS[index] != null) {
			startActivity(new Intent(this, BUTTON_TARGETS[index]));
			return;
		}
		MainDetailFragment detailFrag = (MainDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);

		if (detailFrag != null) {
			detailFragmentIsDefault = false;
			setDetailBackground();
			detailFrag.updateMainDetailView(index);
		} else {
			Bundle extras = new Bundle();
			extras.putInt("position", index);
			Intent detail = new Intent(this, MainSinglePaneDetailActivity.class);
			detail.putExtra(Intent.EXTRA_INTENT, extras);
			startActivity(detail);
		}
	}
}
