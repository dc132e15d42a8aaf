package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.AntiFederalistsDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.AntiFederalistsListFragment;

/**
 * Hosts the list fragment. A list click either updates the detail pane that is already in the
 * layout or pushes a new detail fragment.
 */
public class AntiFederalistsMainActivity extends BaseFragmentActivity implements AntiFederalistsListFragment.OnAntiFederalistsListItemSelectedListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.antifed_main_layout);
		
		// FragmentContainer will be null in two-pane view, so the listFragment can handle getting the initial detail
		if(findViewById(R.id.fragment_container) != null)
		{
			// After recreation the fragment manager restores the list itself, so adding another
			// would stack a duplicate. This early return also skips setDetailBackground.
			if(savedInstanceState != null)
			{
				return;
			}
			AntiFederalistsListFragment listFrag = new AntiFederalistsListFragment();
			listFrag.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFrag).commit();
		}
		setDetailBackground();
	}
	

	@Override
	public void onAntiFederalistsListItemSelected(int position, View v) {
		// This is null when the layout has no detail fragment, which is the single-pane case.
		AntiFederalistsDetailFragment detailFrag = (AntiFederalistsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);
		
		if(detailFrag != null)
		{
			detailFragmentIsDefault = false; // the detail fragment is about to show content, so we need to update this variable so that the background is not reset by the setDetailBackground() method
			setDetailBackground();
			detailFrag.updateMainDetailView(position);
			// This only does something on a tablet that has a sliding pane.
			closeSlidingPane();
			
		}
		else
		{
			AntiFederalistsDetailFragment antiFedFragment = new AntiFederalistsDetailFragment();
			
			Bundle args = new Bundle();
			// The clicked row goes to the new fragment under the key "position".
			args.putInt("position", position);
			antiFedFragment.setArguments(args);
			
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			
			// Replace whatever is in the frag_container view with this fragment, and add the transaction to back stack so the user can navigate back
			transaction.replace(R.id.fragment_container, antiFedFragment);
			transaction.addToBackStack(null);
			
			// Commit
			transaction.commit();
		}
	}
}
