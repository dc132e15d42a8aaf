package com.dortezo.android.adds.freeHistory.ui.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.ui.details.BaseDetail;
import com.dortezo.android.adds.freeHistory.util.AboutUtils;
import com.dortezo.android.adds.freeHistory.util.LogUtil;
import com.dortezo.android.adds.freeHistory.util.ReflectionUtils;
import com.dortezo.android.adds.freeHistory.util.Util;

/**
 * A base activity that defers common functionality across app activities to an
 * extension of this class.
 */
public class BaseFragmentActivity extends ActionBarActivity {
	public static final String LOG_TAG = LogUtil.makeLogTag(BaseFragmentActivity.class);
	private boolean isBeingResumedAfterConfigChange;
	/**
	 * Stays true until an item is shown. It is saved and restored across recreation so the
	 * placeholder background does not come back.
	 */
	public boolean detailFragmentIsDefault = true;
	public SlidingPaneLayout slidingPaneLayout;
	protected boolean isTablet;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // always call on super's first!
		
		isTablet = Util.isTablet(this); // used to determine UI decisions
		// A non-null bundle means the activity is being recreated, for example after rotation.
		isBeingResumedAfterConfigChange = savedInstanceState != null;
		
		// Reads the flag written in onSaveInstanceState. A missing key reads as false.
		if(isBeingResumedAfterConfigChange)
			detailFragmentIsDefault = savedInstanceState.getBoolean("detailFragmentIsDefault");
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// slidingPaneLayout will be null in layouts without a sliding pane
		slidingPaneLayout = (SlidingPaneLayout) findViewById(R.id.sliding_pane_layout);
		
		if(isTablet && slidingPaneLayout != null)
		{
			slidingPaneLayout.setSliderFadeColor(getResources().getColor(R.color.sliding_pane_content_fade));
			
			// The list pane is opened only on first launch, so recreation does not override the
			// pane's current state.
			if(!isBeingResumedAfterConfigChange) {
				openSlidingPane();
			}
			
		}
	}
	
	@Override
	public void onBackPressed() {
		// On a tablet with the list hidden, Back reveals the list instead of leaving the screen.
		if(isTablet && slidingPaneLayout != null && slidingPaneIsClosed())
		{
			openSlidingPane();
		}
		else {
			super.onBackPressed();
		}
	}
	
	/**
	 * Tablet-only. It shows the placeholder art until something is shown, then plain white. The
	 * layout must contain fragment_container_detail.
	 */
	public void setDetailBackground() {
		if(isTablet) {
			if(detailFragmentIsDefault) {
				findViewById(R.id.fragment_container_detail).setBackgroundResource(R.drawable.empty_detail_background);
			}else {
				findViewById(R.id.fragment_container_detail).setBackgroundResource(R.drawable.empty_white);
			}
		}
	}
	
	/**
	 * Same rule as setDetailBackground, but with the states placeholder.
	 */
	public void setStatesDetailBackground() {
		if(isTablet) {
			if(detailFragmentIsDefault) {
				findViewById(R.id.fragment_container_detail).setBackgroundResource(R.drawable.empty_state_detail_background);
			}else {
				findViewById(R.id.fragment_container_detail).setBackgroundResource(R.drawable.empty_white);
			}
		}
	}
	
	/**
	 * Same rule, with a placeholder resource chosen by the caller.
	 */
	public void setCustomDetailBackground(int resID) {
		if(isTablet) {
			if(detailFragmentIsDefault) {
				findViewById(R.id.fragment_container_detail).setBackgroundResource(resID);
			}else {
				findViewById(R.id.fragment_container_detail).setBackgroundResource(R.drawable.empty_white);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Inflate the options menu from XML

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);

		// Get the searchable info from the searchableInfo XML 
		final MenuItem searchItem = menu.findItem(R.id.search);

		// The action-bar SearchView exists only from Honeycomb on. Older devices use the search
		// dialog opened in onOptionsItemSelected.
		if(searchItem !=null && Util.hasHoneycomb()) {
			SearchView searchView = (SearchView) searchItem.getActionView();
			
			// The action view may be null
			if(searchView != null){
				// The platform's search text id is looked up by name at runtime. The null check
				// covers the case where no such view is found.
				int searchTextViewId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
				TextView v = (TextView) searchView.findViewById(searchTextViewId);
				if(v != null) v.setTextColor(Color.WHITE);	
			
				SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
				searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
				searchView.setIconifiedByDefault(true); // ensures menu item is expandable
				searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
	
					@Override
					public boolean onQueryTextSubmit(String s) {
						// lets the menu item recollapse itself
						ReflectionUtils.tryInvoke(searchItem, "collapseActionView");
						// Returning false lets SearchView run its default submit, which starts the
						// searchable activity.
						return false;
					}

					@Override
					public boolean onQueryTextChange(String s) {
						return false;
					}
				});	
			}
		}
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean consumed;

		switch (item.getItemId()) {
		case R.id.search:
			/* Before Honeycomb there is no action-bar SearchView, so the search
			 * dialog is started manually. See:
			 * http://developer.android.com/guide/topics/search/search-dialog.html#ActivityRestrictions
			 */
			if(!Util.hasHoneycomb()) {
				startSearch(null, false, Bundle.EMPTY, false);
				consumed = true;
			} else {
				consumed = false;
			}
			break;
			
		case R.id.share:
			// Designed to share the aplication with other apps
			Intent intent = new Intent(Intent.ACTION_SEND);

			intent.setType("text/plain");

			// fill in details
			intent.putExtra(Intent.EXTRA_SUBJECT, "Download this App!");
			intent.putExtra(Intent.EXTRA_TEXT, "https://market.android.com/details?id=com.dortezo.android.adds.freeHistory");

			// Share is started here but still reported as unconsumed, so super also receives the
			// item.
			consumed = false;
			startActivity(Intent.createChooser(intent, "United States History"));
			break;
			
		case R.id.menu_about:
			AboutUtils.showAbout(this);
			consumed = true;
			break;
			
		case R.id.donate:
			// Launch the donate activity
			Intent myIntent = new Intent(this, DonateActivity.class);
			startActivityForResult(myIntent, 0); // passes back caller's id -> 0
			consumed = true;
			break;

		default:
			// Unknown items are reported as unhandled without calling super.
			return false;
		}
		// Items left unconsumed fall through to super. These are share and search on Honeycomb or
		// later.
		return (consumed ? consumed : super.onOptionsItemSelected(item));

	}
	
	/**
	 * Shows the layout. In single-pane view, where it has a fragment_container, the list fragment
	 * is added there on a fresh start; after recreation the fragment manager restores it.
	 */
	protected void showListLayout(int layoutId, Fragment listFrag, String tag, Bundle savedInstanceState) {
		setContentView(layoutId);
		if (findViewById(R.id.fragment_container) != null && savedInstanceState == null) {
			listFrag.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFrag, tag).commit();
		}
	}

	/**
	 * Single-pane view: the detail fragment for that position replaces the list, and Back brings the
	 * list back.
	 */
	protected void showDetailInPlaceOfList(Fragment detailFrag, int position, String tag) {
		Bundle args = new Bundle();
		args.putInt("position", position);
		detailFrag.setArguments(args);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, detailFrag, tag);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * Shows a list row's detail: in place in the layout's detail pane, which turns white and the
	 * list pane closes; in single-pane view newDetail replaces the list.
	 */
	protected void showListItem(BaseDetail newDetail, int position) {
		BaseDetail detailFrag = (BaseDetail) getSupportFragmentManager().findFragmentById(R.id.main_list_detail_fragment);

		if (detailFrag != null) {
			detailFragmentIsDefault = false;
			setDetailBackground();
			detailFrag.updateMainDetailView(position);
			closeSlidingPane();
		} else {
			showDetailInPlaceOfList(newDetail, position, null);
		}
	}

	public void closeSlidingPane() {
		if(isTablet && slidingPaneLayout != null) {
			slidingPaneLayout.closePane();
		}
	}
	
	public void openSlidingPane() {
		if(isTablet && slidingPaneLayout != null) {
			slidingPaneLayout.openPane();
		}
	}
	
	public boolean slidingPaneIsOpen() {
		// On a tablet, slidingPaneLayout must be non-null here or this call throws. Non-tablets
		// always report the pane as closed.
		return isTablet && slidingPaneLayout.isOpen();
	}
	
	public boolean slidingPaneIsClosed() {
		return !slidingPaneIsOpen();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate so the background choice survives recreation.
		outState.putBoolean("detailFragmentIsDefault", detailFragmentIsDefault);
	}
	

}
