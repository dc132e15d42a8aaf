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
}
