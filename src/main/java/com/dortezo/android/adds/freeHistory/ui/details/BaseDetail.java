package com.dortezo.android.adds.freeHistory.ui.details;

import android.support.v4.app.Fragment;

/**
 * Base of the detail fragments: the position shown, -1 when none.
 */
public class BaseDetail extends Fragment {
	protected int mCurrentPosition = -1;

	/**
	 * Forgets the position shown, so the next update loads again.
	 */
	public void resetCurrentPosition() {
		mCurrentPosition = -1;
	}

	/**
	 * Shows the row at that position; each detail fragment overrides it with its own query.
	 */
	public void updateMainDetailView(int position) {
		mCurrentPosition = position;
	}
}
