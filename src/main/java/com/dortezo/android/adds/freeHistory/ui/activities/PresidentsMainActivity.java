/*
 * Lists presidents and shows the selected one's details. Its layout handling matches the other
 * list activities. With a fragment_container, the list is added on first creation and each
 * selection replaces it with a new detail fragment. Without one, the detail fragment already in
 * the layout is updated in place and the sliding pane is closed.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.PresidentDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.PresidentListFragment;

public class PresidentsMainActivity extends BaseFragmentActivity
        implements PresidentListFragment.OnPresidentListItemSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.president_main_layout);

        if (findViewById(R.id.fragment_container) != null) {
            // A restored state means the fragment manager already re-added the list fragment.
            // Returning here avoids a duplicate, but it also skips setDetailBackground.
            if (savedInstanceState != null) {
                return;
            }

            PresidentListFragment listFrag = new PresidentListFragment();
            listFrag.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, listFrag)
                    .commit();
        }

        setDetailBackground();

    }

    @Override
    public void onPresidentListItemSelected(int position, View v) {

        // Null here means no detail fragment is in the layout, so a new one is created below.
        PresidentDetailFragment detailFrag = (PresidentDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);

        if (detailFrag != null) {
            detailFragmentIsDefault = false;
            setDetailBackground();
            detailFrag.updateMainDetailView(position);
            closeSlidingPane();
        }
        else {
            PresidentDetailFragment presFragment = new PresidentDetailFragment();
            Bundle args = new Bundle();
            // The new fragment gets the selected index under the "position" key.
            args.putInt("position", position);
            presFragment.setArguments(args);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, presFragment);
            // Because of this back stack entry, Back returns from the detail to the list.
            transaction.addToBackStack(null);
            transaction.commit();

        }

    }

}
