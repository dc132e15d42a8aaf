/*
 * Loads one president's row from MyMainHistoryContentProvider by its app_section_id and shows its
 * text_body as HTML in a WebView built in code. onStart takes the position from the arguments or
 * the earlier position, or hides the root view when there is neither. updateMainDetailView shows
 * the view again and calls loadPresidentsCursor, which sets the projection, URI and
 * mCurrentPosition before starting or restarting loader 0. onCreateLoader builds its where clause
 * from mCurrentPosition at that moment, and onLoadFinished passes the result to
 * putPresidentInfoOnScreen.
 */
package com.dortezo.android.adds.freeHistory.ui.details;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;
import com.dortezo.android.adds.freeHistory.util.WebViewUtils;

/**
 * Detail screen for a single president.
 */
public class PresidentDetailFragment extends BaseDetail implements
	LoaderManager.LoaderCallbacks<Cursor> {

    private ViewGroup mRootView;
    private Cursor mData;
    private String[] mProjection;
    private Uri mUri;
    protected WebView mWebView;
    FrameLayout mWebViewContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	super.onCreateView(inflater, container, savedInstanceState);

	mRootView = (ViewGroup) inflater.inflate(R.layout.default_detail_layout, container, false);
	
	mWebViewContainer = (FrameLayout) mRootView.findViewById(R.id.webview_container);
	initWebView();
	
	return mRootView;
    }
    
    public void initWebView() {
	mWebView = new WebView(getActivity());
	WebViewUtils.setupWebViewSettings(mWebView);
	mWebViewContainer.addView(mWebView);
    }
    
    @Override
    public void onDestroyView() {
	// The WebView is removed from its container before destroy(), so it is no longer in the view
	// hierarchy when torn down.
	mWebViewContainer.removeAllViews();
	if (mWebView != null) {
	    mWebView.destroy();
	}

	super.onDestroyView();
    }

    @Override
    public void onStart() {
	super.onStart();
	Bundle args = getArguments();
	
	if (args != null) {
	    // A missing "position" key reads as 0, giving app_section_id = 0.
	    updateMainDetailView(args.getInt("position"));
	} else if (mCurrentPosition != -1){
	    updateMainDetailView(mCurrentPosition);
	} else {
	    // The view stays hidden until a position is known; updateMainDetailView makes it visible
	    // again.
	    mRootView.setVisibility(View.GONE);
	}
    }
    
    public void loadPresidentsCursor(int position) {
	mProjection = new String[] { "president_took_office",
		    "president_left_office", "president_party", "president_prior_job",
		    "president_vice_president", "text_body" };
	mUri = MyMainHistoryContentProvider.CONTENT_URI;
	mCurrentPosition = position;

	// Restarting forces a new CursorLoader built with the current mCurrentPosition; initLoader
	// alone would reuse an existing loader's query.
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
	mRootView.setVisibility(View.VISIBLE);
	mCurrentPosition = position;
	loadPresidentsCursor(position);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
	// For example position 16 gives "app_section = 'presidents' AND app_section_id = 16".
	String where = "app_section = 'presidents' AND app_section_id = " + mCurrentPosition;
	return new CursorLoader(getActivity(), mUri, mProjection, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	mData = data;
	putPresidentInfoOnScreen();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Method to display the President Information on the screen
     */
    public void putPresidentInfoOnScreen() {
	// Each row overwrites presidentDescription, so the last row's text_body is shown; an empty
	// cursor shows an empty string.
	mData.moveToFirst();
	String presidentDescription = "";

	while (!mData.isAfterLast()) {
		presidentDescription = mData.getString(mData.getColumnIndex("text_body"));
	    mData.moveToNext();
	}

	WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(presidentDescription));
    }
}
