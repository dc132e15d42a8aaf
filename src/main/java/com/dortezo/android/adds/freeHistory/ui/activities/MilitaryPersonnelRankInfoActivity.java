/*
 * Shows military rank information as a list plus a detail view, in either of two layouts. When the
 * inflated layout has a fragment_container, the list fragment is added into it, and each selection
 * swaps in a new detail fragment. Otherwise a detail fragment that is already in the layout is
 * updated in place. The list fragment reports selections through the listener interface this
 * activity implements.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.MilitaryPersonnelRankInfoDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.MilitaryPersonnelRankInfoListFragment;

public class MilitaryPersonnelRankInfoActivity
        extends BaseFragmentActivity
        implements MilitaryPersonnelRankInfoListFragment.OnMilitaryPersonnelRankInfoListItemSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.military_personnel_rank_info_layout);

        // Only the layout variant with this container gets a list fragment from this method; with
        // any other layout nothing is added here.
        if (findViewById(R.id.fragment_container) != null) {
            // On recreation the fragment manager restores the earlier list fragment, so adding
            // another one would stack a duplicate. This early return also skips the background
            // call below.
            if (savedInstanceState != null) {
                return;
            }

            MilitaryPersonnelRankInfoListFragment listFrag = new MilitaryPersonnelRankInfoListFragment();
            // The launching intent's extras become the list's arguments unchanged, so they may be
            // null.
            listFrag.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, listFrag)
                    .commit();
        }

        setCustomDetailBackground(R.drawable.empty_default_military_background);

    }

    @Override
    public void onMilitaryPersonnelRankInfoListItemSelected(int position, View v) {

        // A non-null result means the detail fragment sits in the current layout, so the in-place
        // update path is taken.
        MilitaryPersonnelRankInfoDetailFragment detailFrag = (MilitaryPersonnelRankInfoDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);

        if (detailFrag != null) {
            detailFragmentIsDefault = false;
            setCustomDetailBackground(R.drawable.empty_default_military_background);
            detailFrag.updateMainDetailView(position);
            closeSlidingPane();
        }
        else {
            MilitaryPersonnelRankInfoDetailFragment rankFragment = new MilitaryPersonnelRankInfoDetailFragment();
            Bundle args = new Bundle();
            // The list index travels to the new fragment under the "position" key.
            args.putInt("position", position);
            rankFragment.setArguments(args);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.fragment_container, rankFragment);
            // Adding to the back stack lets Back undo the replace and show the list again.
            transaction.addToBackStack(null);
            transaction.commit();

        }

    }

}
