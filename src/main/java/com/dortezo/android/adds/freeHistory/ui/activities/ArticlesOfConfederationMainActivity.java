/*
 * Shows the Articles of Confederation list and routes each row tap to a detail view. Whether the
 * detail is updated in place or pushed over the list depends on which containers the inflated
 * layout provides. Pane opening, closing and Back handling on tablets come from
 * BaseFragmentActivity.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.ArticlesOfConfederationDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.ArticlesOfConfederationListFragment;

/*
 * Hosts the ArticlesOfConfederation list fragment and handles its item selections.
 * When a detail fragment is already in the layout (main_list_detail_fragment), it is
 * updated in place; otherwise a new detail fragment replaces the list.
 */
public class ArticlesOfConfederationMainActivity extends BaseFragmentActivity implements ArticlesOfConfederationListFragment.OnArticleListItemSelectedListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.articles_main_layout);
		
		// Only a layout with fragment_container gets a list fragment added here; other layouts add
		// none.
		if(findViewById(R.id.fragment_container) != null)
		{
			// After recreation the fragment manager restores the list it already holds, so adding
			// another would stack a duplicate.
			if(savedInstanceState != null)
			{
				return;
			}
			ArticlesOfConfederationListFragment listFrag = new ArticlesOfConfederationListFragment();
			listFrag.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFrag).commit();
		}

	}

	@Override
	public void onArticleListItemSelected(int position, View v) {
		// Null whenever the current layout has no detail pane.
		ArticlesOfConfederationDetailFragment detailFrag = (ArticlesOfConfederationDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);
		
		if(detailFrag != null)
		{
			detailFrag.updateMainDetailView(position);
			// Reveals the updated detail; this does nothing unless on a tablet with a sliding
			// pane.
			closeSlidingPane();
		}
		else
		{
			ArticlesOfConfederationDetailFragment articlesFragment = new ArticlesOfConfederationDetailFragment();
			
			Bundle args = new Bundle();
			args.putInt("position", position);
			articlesFragment.setArguments(args);
			
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			
			transaction.replace(R.id.fragment_container, articlesFragment);
			// Back pops this transaction and brings the list back.
			transaction.addToBackStack(null);
			
			transaction.commit();
		}
	}

}
