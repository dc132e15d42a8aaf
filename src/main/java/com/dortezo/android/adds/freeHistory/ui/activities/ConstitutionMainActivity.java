package com.dortezo.android.adds.freeHistory.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.ConstitutionDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.ConstitutionListFragment;

/**
 * Rows 1-4 and 8-9 open other activities. Every other row is shown in the detail fragment.
 */
public class ConstitutionMainActivity extends BaseFragmentActivity implements ConstitutionListFragment.OnConstitutionListItemSelectedListener {

	/**
	 * Kept as a field so onBackPressed can send Back into the detail's web view.
	 */
	ConstitutionDetailFragment detailFrag;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.constitution_main_layout);
	
		if(findViewById(R.id.fragment_container) != null && savedInstanceState == null)
		{
			ConstitutionListFragment firstFragment = new ConstitutionListFragment();
			firstFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, firstFragment).commit();
		}
	}
	
	
	@Override
	public void onConstitutionListItemSelected(int position, View v) {
		// Get a reference to the fragment
		detailFrag = (ConstitutionDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);
		// Saved before branching, so the chosen row is stored whichever path runs.
		getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putInt("article_number", position).commit();
		if(detailFrag != null)
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(detailFrag,"CONS_DETAILFRAG");
			transaction.addToBackStack("CONS_DETAILFRAG");
			// Rows 0, 5-7, 10 and 11 are shown in place. Rows 1-4 open the articles screen. Rows 8
			// and 9 open the rights screen with originalTen set to "true" or "false".
			switch(position) {
			
			case 0:
			case 5:
			case 6:
			case 7:
			case 10:
			case 11:
				detailFrag.updateMainDetailView(position);
				closeSlidingPane();
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				detailFrag.resetCurrentPosition();
				startActivityForResult(new Intent(v.getContext(), ConstitutionArticlesActivity.class), 0); // passes back caller's id -> 0
				break;
			
			case 8:
				// reset the detail fragment's position so it can be updated
				detailFrag.resetCurrentPosition();
				// Stored as a string, not a boolean, so readers must use getString.
				getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("originalTen", "true").commit();
				startActivityForResult(new Intent(v.getContext(), ConstitutionRightsActivity.class), 0); // passes back caller's id -> 0
				break;
			case 9:
				detailFrag.resetCurrentPosition();
				getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("originalTen", "false").commit();
				startActivityForResult(new Intent(v.getContext(), ConstitutionRightsActivity.class), 0); // passes back caller's id -> 0
				break;
			}
		}
		else{
			switch(position) {
				case 0:
				case 5:
				case 6:
				case 7:
				case 10:
				case 11:
					detailFrag = new ConstitutionDetailFragment();
					
					Bundle args = new Bundle();
					args.putInt("position", position);
					detailFrag.setArguments(args);
					
					// Start a new FragmentTransaction
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					
					// Replace whatever is in the frag_container view with this fragment, and add the transaction to back stack so the user can navigate back
					transaction.replace(R.id.fragment_container, detailFrag, "CONS_DETAILFRAG");
					// The tag lets onBackPressed find this fragment again.
					transaction.addToBackStack("CONS_DETAILFRAG");
					
					// Commit
					transaction.commit();
					break;
				case 1:
				case 2:
				case 3:
				case 4:
					startActivityForResult(new Intent(v.getContext(), ConstitutionArticlesActivity.class), 0); // passes back caller's id -> 0
					break;
				case 8:
					getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("originalTen", "true").commit();
					startActivityForResult(new Intent(v.getContext(), ConstitutionRightsActivity.class), 0); // passes back caller's id -> 0
					break;
				case 9:
					getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("originalTen", "false").commit();
					startActivityForResult(new Intent(v.getContext(), ConstitutionRightsActivity.class), 0); // passes back caller's id -> 0
					break;
			}
		}
		
	}
	
	
	@Override
		public void onBackPressed() {
			
			// Only getFragmentByTag from FragMan if detailFrag is null
			if(detailFrag == null)
				detailFrag = (ConstitutionDetailFragment) getSupportFragmentManager().findFragmentByTag("CONS_DETAILFRAG");
				
				// Despite the indentation, this runs whether or not the lookup above happened.
				// Only the assignment is conditional.
				if(detailFrag != null) {
					// check to see if webView's backstack can go back and track it
					if(detailFrag.webViewCanGoBack())
						detailFrag.webViewGoBack();
					else
						super.onBackPressed(); // calls baseFragAct
				}
				else
					super.onBackPressed(); // calls baseFragAct

		}

}
