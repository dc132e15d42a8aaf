/*
 * Shows one state's title and description, plus six clickable labels that report the current state
 * name to the host activity through StateDetailButtonListener. onStart decides the position, and
 * updateMainDetailView shows detailRoot and calls loadStatesCursor, which sets the projection, URI
 * and mCurrentPosition and starts or restarts loader 0. onLoadFinished hands the cursor to
 * putStateInfoOnScreen, which fills state_name and the WebView and stores stateName. The click
 * handlers read stateName at click time, so they pass whatever the last load stored, or null
 * before any load. onAttach requires the activity to implement the listener, and onDetach swaps
 * the no-op callbacks back in.
 */
package com.dortezo.android.adds.freeHistory.ui.details;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;
import com.dortezo.android.adds.freeHistory.util.Util;
import com.dortezo.android.adds.freeHistory.util.WebViewUtils;

/**
 * Detail screen for a single state, with links to its officials.
 */
public class StatesDetailFragment extends BaseDetail implements
	LoaderManager.LoaderCallbacks<Cursor> {

    private ViewGroup mRootView;
    private Cursor mData;
    private String[] mProjection;
    private Uri mUri;
    protected WebView mWebView;
    TextView state_name;
    TextView governor;
    TextView ltgovernor;
    TextView senators;
    TextView sec_of_state;
    TextView treasurer;
    TextView attorney_general;
    FrameLayout mWebViewContainer;
    ScrollView detailRoot;
    
    /**
     * Written by putStateInfoOnScreen and read by the six click handlers created in initView.
     */
    String stateName;

    /**
     * A dummy implementation of the {@link StateDetailButtonListener} interface that does
     * nothing. Used only when this fragment is not attached to an activity.
     */
    static private StateDetailButtonListener sDummyCallbacks = new StateDetailButtonListener() {

	@Override
	public void onGovernorClicked(String state) {
	}

	@Override
	public void onLtGovernorClicked(String state) {
	}

	@Override
	public void onSenatorsClicked(String state) {
	}

	@Override
	public void onSecretaryOfStateClicked(String state) {
	}

	@Override
	public void onTreasurerClicked(String state) {
	}

	@Override
	public void onAttorneyGeneralClicked(String state) {
	}
    };

    
    /**
     * Starts as the no-op listener, so clicks before onAttach call nothing.
     */
    private StateDetailButtonListener mCallbacks = sDummyCallbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	super.onCreateView(inflater, container, savedInstanceState);

	mRootView = (ViewGroup) inflater.inflate(R.layout.state_detail_layout, container, false);
	// Once per view, as it adds a WebView to the container.
	initView();
	
	return mRootView;
    }
    
    @Override
    public void onStart() {
	super.onStart();
	// On phones the position comes from the arguments; on tablets the arguments are ignored and
	// only a position already held in mCurrentPosition is used.
	if (!Util.isTablet(getActivity())){
	    if (getArguments() != null) {
		// A missing "position" key reads as 0.
		mCurrentPosition = getArguments().getInt("position");
	    }
	}

	if (mCurrentPosition != -1){
	    updateMainDetailView(mCurrentPosition);
	}
	// The value is still -1 here only when no position was found, since updateMainDetailView keeps
	// the value it is given; the whole detail area is then hidden.
	if (mCurrentPosition == -1){
	    detailRoot.setVisibility(View.GONE);
	}
    }

    public void loadStatesCursor(int position) {
	mProjection = new String[] { "title", "text_body" };
	mUri = MyMainHistoryContentProvider.CONTENT_URI;
	mCurrentPosition = position;

	// Restarting makes onCreateLoader build a new query from the current mCurrentPosition;
	// initLoader would reuse an existing loader.
	if (getLoaderManager().getLoader(0) != null) {
	    getLoaderManager().restartLoader(0, null, this);
	} else {
	    getLoaderManager().initLoader(0, null, this);
	}
    }

    /**
     * Method to update the view on screen if needed
     * 
     * @param position id of the position to be retrieved
     */
    public void updateMainDetailView(int position) {
	mCurrentPosition = position;
	// Undoes the GONE that onStart sets when no position was known.
	detailRoot.setVisibility(View.VISIBLE);
	loadStatesCursor(position);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
	// For example position 5 gives "app_section = 'states' AND app_section_id = 5".
	String where = "app_section = 'states' AND app_section_id = " + mCurrentPosition;
	return new CursorLoader(getActivity(), mUri, mProjection, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	mData = data;
	putStateInfoOnScreen();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Method to display the state's name and description on the screen.
     */
    public void putStateInfoOnScreen() {
	mData.moveToFirst();
	String stateDescription = "";

	while (!mData.isAfterLast()) {
		// Each row overwrites both the title and the description, so the last row wins. With no
		// rows, state_name keeps its previous text, stateName is unchanged and the WebView shows
		// an empty string.
		stateName = mData.getString(mData.getColumnIndex("title"));
		state_name.setText(stateName);
		stateDescription = mData.getString(mData.getColumnIndex("text_body"));
	    mData.moveToNext();
	}

	WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(stateDescription));
    }
    
    public void initWebView() {
	mWebView = new WebView(getActivity());
	WebViewUtils.setupWebViewSettings(mWebView);
	mWebViewContainer.addView(mWebView);
    }
    
    /**
     * Runs once per inflated view from onCreateView; when the layout has no
     * state_webview_container, no WebView is created.
     */
    public void initView() {
	mWebViewContainer = (FrameLayout) mRootView.findViewById(R.id.state_webview_container);
	if (mWebViewContainer != null) {
	    initWebView();
	}
	detailRoot = (ScrollView) mRootView.findViewById(R.id.state_detail_root);
	
	state_name = (TextView) mRootView.findViewById(R.id.state_name);
	
	governor = (TextView) mRootView.findViewById(R.id.governor);
	// The span covers the whole label, from 0 to its length, so a tap anywhere on the text fires
	// the callback with the current stateName.
	SpannableString governorLink = new SpannableString(getString(R.string.state_governor_clickable));
	governorLink.setSpan(new ClickableSpan() {
	    @Override
	    public void onClick(View widget) {
		mCallbacks.onGovernorClicked(stateName);
	    }
	}, 0, governorLink.length(), 0);
	governor.setText(governorLink);
	// LinkMovementMethod makes the TextView pass taps to its ClickableSpan; without it the label
	// would not respond.
	governor.setMovementMethod(new LinkMovementMethod());
	
	// The next four labels follow the governor pattern, and only the string resource and the
	// callback method differ.
	ltgovernor = (TextView) mRootView.findViewById(R.id.ltgovernor);
	SpannableString ltGovernorLink = new SpannableString(getString(R.string.state_lt_governor_clickable));
	ltGovernorLink.setSpan(new ClickableSpan() {
	    @Override
	    public void onClick(View widget) {
		mCallbacks.onLtGovernorClicked(stateName);
	    }
	}, 0, ltGovernorLink.length(), 0);
	ltgovernor.setText(ltGovernorLink);
	ltgovernor.setMovementMethod(new LinkMovementMethod());
	
	senators = (TextView) mRootView.findViewById(R.id.senators);
	SpannableString senatorsLink = new SpannableString(getString(R.string.state_senators_clickable));
	senatorsLink.setSpan(new ClickableSpan() {
	    @Override
	    public void onClick(View widget) {
		mCallbacks.onSenatorsClicked(stateName);
	    }
	}, 0, senatorsLink.length(), 0);
	senators.setText(senatorsLink);
	senators.setMovementMethod(new LinkMovementMethod());
	
	sec_of_state = (TextView) mRootView.findViewById(R.id.sec_of_state);
	SpannableString secLink = new SpannableString(getString(R.string.state_sec_of_state_clickable));
	secLink.setSpan(new ClickableSpan() {
	    @Override
	    public void onClick(View widget) {
		mCallbacks.onSecretaryOfStateClicked(stateName);
	    }
	}, 0, secLink.length(), 0);
	sec_of_state.setText(secLink);
	sec_of_state.setMovementMethod(new LinkMovementMethod());
	
	treasurer = (TextView) mRootView.findViewById(R.id.treasurer);
	SpannableString treasurerLink = new SpannableString(getString(R.string.state_treasurer_clickable));
	treasurerLink.setSpan(new ClickableSpan() {
	    @Override
	    public void onClick(View widget) {
		mCallbacks.onTreasurerClicked(stateName);
	    }
	}, 0, treasurerLink.length(), 0);
	treasurer.setText(treasurerLink);
	treasurer.setMovementMethod(new LinkMovementMethod());
	
	attorney_general = (TextView) mRootView.findViewById(R.id.attorney_general);
	SpannableString attyGenLink = new SpannableString(getString(R.string.state_atty_gen_clickable));
	attyGenLink.setSpan(new ClickableSpan() {
	    @Override
	    public void onClick(View widget) {
		mCallbacks.onAttorneyGeneralClicked(stateName);
	    }
	}, 0, attyGenLink.length(), 0);
	attorney_general.setText(attyGenLink);
	attorney_general.setMovementMethod(new LinkMovementMethod());
    }

    
    @Override
    public void onAttach(Activity activity) {
	super.onAttach(activity);
	
	// Activities containing this fragment must implement its callbacks.
	if (!(activity instanceof StateDetailButtonListener)) {
	    // Thrown from onAttach, so a host without the interface fails as soon as the fragment is
	    // attached.
	    throw new ClassCastException("Activity must implement fragment's callbacks.");
	}

	mCallbacks = (StateDetailButtonListener) activity;
    }

    @Override
    public void onDetach() {
	super.onDetach();

	// Reset the active callbacks interface to the dummy implementation.
	mCallbacks = sDummyCallbacks;
    }
    
    @Override
    public void onDestroyView() {
	// Null-checked because initView skips the WebView when the layout has no container.
	if (mWebViewContainer != null) {
	    mWebViewContainer.removeAllViews();
	}
	if (mWebView != null) {
	    mWebView.destroy();
	}

	super.onDestroyView();
    }
    
    /**
     * Each method receives the stateName held at click time, which is null if no state has been
     * loaded yet.
     */
    public interface StateDetailButtonListener {

    	/**
    	 * Callback method that triggers work to be done by the parent (which creates responses for the event)
    	 */
    	public void onGovernorClicked(String state);
    	public void onLtGovernorClicked(String state);
    	public void onSenatorsClicked(String state);
    	public void onSecretaryOfStateClicked(String state);
    	public void onTreasurerClicked(String state);
    	public void onAttorneyGeneralClicked(String state);
    }
}
