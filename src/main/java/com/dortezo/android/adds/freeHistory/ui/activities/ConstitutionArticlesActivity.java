/*
 * Shows the list of Constitution articles and opens the chosen article's detail. A two-pane layout
 * updates its detail pane in place and switches that pane's background from the placeholder to
 * white. A single-pane layout pushes a new detail fragment over the list. The flag behind the
 * background choice is kept across recreation by BaseFragmentActivity.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.ConstitutionArticlesDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.ConstitutionArticlesListFragment;

public class ConstitutionArticlesActivity extends BaseFragmentActivity implements ConstitutionArticlesListFragment.OnConstitutionArticlesListItemSelectedListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.constitution_articles_layout);
		
		// FragmentContainer will be null in two-pane view, so the listFragment can handle getting the initial detail
		if(findViewById(R.id.fragment_container) != null)
		{
			if(savedInstanceState != null)
			{
				// The restored fragment manager already holds the list; returning here also skips
				// the background call below.
				return;
			}
			ConstitutionArticlesListFragment listFrag = new ConstitutionArticlesListFragment();
			listFrag.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFrag).commit();
		}
		// On tablets this shows the placeholder until a row is chosen, or white if the saved flag
		// says content was shown.
		setDetailBackground();
	}
	

	@Override
	public void onConstitutionArticlesListItemSelected(int position, View v) {
		ConstitutionArticlesDetailFragment detailFrag = (ConstitutionArticlesDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);
		
		if(detailFrag != null)
		{
			// Must be cleared before setDetailBackground, or the pane would keep the placeholder
			// behind the article.
			detailFragmentIsDefault = false;
			setDetailBackground();
			detailFrag.updateMainDetailView(position);
			closeSlidingPane();
		}
		else
		{
			ConstitutionArticlesDetailFragment articlesFragment = new ConstitutionArticlesDetailFragment();
			
			Bundle args = new Bundle();
			args.putInt("position", position);
			articlesFragment.setArguments(args);
			
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			
			// The replaced list stays on the back stack, so Back returns to it.
			transaction.replace(R.id.fragment_container, articlesFragment); 
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

}
