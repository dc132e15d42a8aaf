/*
 * Shows the donate layout with DonateDetailFragment and opens the donation dialog on every
 * creation, including after a rotation; the dialog's button only dismisses it.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.DonateDetailFragment;
import com.dortezo.android.adds.freeHistory.util.DonationDialogBuilder;

/**
 * Shows the thank-you page with the Donations dialog above it. No purchase is made.
 */
public class DonateActivity extends BaseFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.donate_layout);

		// Only on the first creation: after a configuration change the fragment manager restores
		// the fragment already added, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new DonateDetailFragment()).commit();
		}

		DonationDialogBuilder.create(this, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
}
