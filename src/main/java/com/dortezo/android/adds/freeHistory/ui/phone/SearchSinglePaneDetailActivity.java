/*
 * Shows one search result's detail on its own screen by hosting a SearchDetailFragment in an empty
 * single-pane layout, with the caller's bundle under Intent.EXTRA_INTENT as the fragment's
 * arguments.
 */
package com.dortezo.android.adds.freeHistory.ui.phone;

import android.content.Intent;
import android.os.Bundle;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.activities.BaseFragmentActivity;
import com.dortezo.android.adds.freeHistory.ui.details.SearchDetailFragment;

/**
 * This activity holds a DetailFragment. It's used on non-tablet devices where only a single fragment can be displayed at a given time;
 */
public class SearchSinglePaneDetailActivity extends BaseFragmentActivity {
	SearchDetailFragment mDetailFragment;
	/**
	 * Read from the "position" extra only on first creation; it stays 0 after a restore or when no
	 * extras arrive.
	 */
	private int searchRowID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_singlepane_empty);

		if (savedInstanceState == null) {
			Bundle intentExtras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);

			mDetailFragment = new SearchDetailFragment();

			if (intentExtras != null) {
				mDetailFragment.setArguments(intentExtras);
				searchRowID = intentExtras.getInt("position");
			}

			getSupportFragmentManager().beginTransaction().add(R.id.root_container, mDetailFragment, "single_pane").commit();
		} else {
			// After a restore the fragment manager has already re-added the fragment, so it is
			// found by tag, not added twice.
			mDetailFragment = (SearchDetailFragment) getSupportFragmentManager().findFragmentByTag("single_pane");

		}
	}
}
