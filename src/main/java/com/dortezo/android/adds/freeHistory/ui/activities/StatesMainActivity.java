/*
 * Lists U.S. states with a detail view, in the same two layouts as the other list activities. It
 * also handles the detail fragment's office buttons. A selection either updates a detail fragment
 * already in the layout or replaces the container's list with a new detail fragment. Each office
 * callback turns the state name and a fixed office title into a web search.
 */
package com.dortezo.android.adds.freeHistory.ui.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.StatesDetailFragment;
import com.dortezo.android.adds.freeHistory.ui.lists.StatesListFragment;

public class StatesMainActivity extends BaseFragmentActivity
        implements	StatesDetailFragment.StateDetailButtonListener,
        StatesListFragment.OnStateListItemSelectedListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_main_layout);

        // This container exists only in the layout variant where fragments are added in code.
        if (findViewById(R.id.fragment_container) != null) {
            // After recreation the restored list fragment is already present. The return avoids
            // adding a second one but also skips setStatesDetailBackground.
            if (savedInstanceState != null) {
                return;
            }

            StatesListFragment listFrag = new StatesListFragment();
            listFrag.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, listFrag)
                    .commit();
        }

        setStatesDetailBackground();

    }

    @Override
    public void onStateListItemSelected(int position, View v) {

        // Finding the detail fragment by id decides the path: update it in place if present,
        // otherwise create a new one.
        StatesDetailFragment detailFrag = (StatesDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);

        if (detailFrag != null) {
            detailFragmentIsDefault = false;
            // Unlike the other list activities, the detail is updated here before the background
            // is set.
            detailFrag.updateMainDetailView(position);
            setStatesDetailBackground();
            closeSlidingPane();

        }
        else {

            StatesDetailFragment stateFragment = new StatesDetailFragment();
            Bundle args = new Bundle();
            // The selected list index goes to the new fragment under "position".
            args.putInt("position", position);
            stateFragment.setArguments(args);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.fragment_container, stateFragment);
            // The back stack entry lets Back restore the list after the replace.
            transaction.addToBackStack(null);
            transaction.commit();

        }

    }

    /**
     * The query is the state name, a space, then the term, so Ohio with "Governor" sends "Ohio
     * Governor" to whatever app handles ACTION_WEB_SEARCH.
     */
    public void doGoogleSearch(String stateName, String searchWhat) {
        Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
        search.putExtra(SearchManager.QUERY, stateName + " " + searchWhat);
        startActivity(search);
    }

    /**
     * Each of the six button callbacks below passes the same state name with its own fixed office
     * title.
     */
    @Override
    public void onGovernorClicked(String stateName) {
        doGoogleSearch(stateName, "Governor");
    }

    @Override
    public void onLtGovernorClicked(String stateName) {
        doGoogleSearch(stateName, "Lieutenant Governor");
    }

    @Override
    public void onSenatorsClicked(String stateName) {
        doGoogleSearch(stateName, "Senators");
    }

    @Override
    public void onSecretaryOfStateClicked(String stateName) {
        doGoogleSearch(stateName, "Secretary of State");
    }

    @Override
    public void onTreasurerClicked(String stateName) {
        doGoogleSearch(stateName, "Treasurer");
    }

    @Override
    public void onAttorneyGeneralClicked(String stateName) {
        doGoogleSearch(stateName, "Attorney General");
    }

}
