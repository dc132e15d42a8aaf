package com.dortezo.android.adds.freeHistory.ui.phone;

import android.content.Intent;
import android.os.Bundle;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.activities.BaseFragmentActivity;
import com.dortezo.android.adds.freeHistory.ui.details.MainDetailFragment;

/**
 * This activity holds a DetailFragment. It's used on non-tablet devices where only a single fragment can be displayed at a given time;
 */
public class MainSinglePaneDetailActivity extends BaseFragmentActivity {
	MainDetailFragment mDetailFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_singlepane_empty);

		// On a fresh start the fragment is added; after recreation the FragmentManager has already
		// restored it, so it is found by the "single_pane" tag instead of being added twice.
		if (savedInstanceState == null) {
			Bundle intentExtras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);

			mDetailFragment = new MainDetailFragment();

			// Without extras the fragment has no arguments.
			if (intentExtras != null) {
				mDetailFragment.setArguments(intentExtras);
			}

			getSupportFragmentManager().beginTransaction().add(R.id.root_container, mDetailFragment, "single_pane").commit();
		} else {
			mDetailFragment = (MainDetailFragment) getSupportFragmentManager().findFragmentByTag("single_pane");

		}
	}

}
