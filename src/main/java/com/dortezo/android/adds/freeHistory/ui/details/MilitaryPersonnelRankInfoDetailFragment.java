/*
 * Shows either one military rank's text with its pay grade or the general personnel text for the
 * branch and category saved in the "PREFERENCE" shared preferences, rendered as HTML in a WebView.
 * onStart chooses a position, and updateMainDetailView turns it and the saved branch and category
 * into whereClause. loadPersonnelRankInfoCursor then stores the projection and URI and starts
 * loader 0. onCreateLoader reads whereClause, mProjection and mUri, so all three must be set
 * before the loader is started or restarted, and onLoadFinished hands the cursor to
 * putRankInfoOnScreen.
 */
package com.dortezo.android.adds.freeHistory.ui.details;

import android.content.Context;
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
 * Detail screen for a military personnel rank, or the general personnel
 * information of the selected branch and category.
 */
public class MilitaryPersonnelRankInfoDetailFragment extends BaseDetail implements
	LoaderManager.LoaderCallbacks<Cursor> {

    private ViewGroup mRootView;
    private Cursor mData;
    private String whereClause;
    private String[] mProjection;
    private Uri mUri;
    /**
     * Created in code by initWebView and placed in mWebViewContainer rather than declared in the
     * layout.
     */
    protected WebView mWebView;
    FrameLayout mWebViewContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	super.onCreateView(inflater, container, savedInstanceState);

	mRootView = (ViewGroup) inflater.inflate(R.layout.default_detail_layout, container, false);
	
	mWebViewContainer = (FrameLayout) mRootView.findViewById(R.id.webview_container);
	// Needs mWebViewContainer to be found first, because initWebView adds the new WebView to it.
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
	// The WebView is taken out of the view hierarchy before destroy() is called on it.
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
	    // Bundle.getInt returns 0 when "position" is absent, so such arguments build a query for
	    // military_rank_id = 0.
	    updateMainDetailView(args.getInt("position"));
	} else if (mCurrentPosition != -1){
	    updateMainDetailView(mCurrentPosition);
	} else {
	    // 9999 is the value that updateMainDetailView turns into the general personnel query.
	    updateMainDetailView(9999);
	}
    }
    
    public void setCursor(String[] projection, Uri uri, int position) {
	mProjection = projection;
	mUri = uri;
	mCurrentPosition = position;
    }
    
    public void loadPersonnelRankInfoCursor(int position) {
	setCursor(new String[] { "rank_paygrade", "text_body" },
		MyMainHistoryContentProvider.CONTENT_URI, position);

	// restartLoader makes the LoaderManager call onCreateLoader again with the new whereClause;
	// initLoader on an existing loader would keep its old query and data.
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
	// Both saved ids default to 0 when no choice has been stored.
	int currentSelectedBranch = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("branch_id", 0);
	int currentSelectedCategory = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("personnel_category_id", 0);
	
	// 9999 selects the general personnel info instead of a single rank
	if (position == 9999){
	    whereClause = "app_section = 'military_branches_personnel_info' AND branch_id = " + currentSelectedBranch
		    + " AND military_personnel_category_id = " + currentSelectedCategory;
	} else {
	    // For example rank 5, branch 2 and category 1 give "... military_rank_id = 5 AND branch_id
	    // = 2 AND military_personnel_category_id = 1".
	    whereClause = "app_section = 'military_branches_personnel_rank_insignia' AND military_rank_id = "
		    + mCurrentPosition + " AND branch_id = " + currentSelectedBranch
		    + " AND military_personnel_category_id = " + currentSelectedCategory;
	}
	
	loadPersonnelRankInfoCursor(position);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
	return new CursorLoader(getActivity(), mUri, mProjection, whereClause, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	mData = data;
	putRankInfoOnScreen();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Method to display the rank or personnel information on the screen
     */
    public void putRankInfoOnScreen() {
	// Each row overwrites personnelInfo, so only the last row's text_body is kept, while every row
	// with a non-null pay grade adds its own block. Two rows with grades give the second row's
	// text and two pay grade sections, and with no rows personnelInfo stays empty.
	mData.moveToFirst();
	String personnelInfo = "";
	StringBuilder additionalInfo = new StringBuilder();
	while (!mData.isAfterLast()) {
		personnelInfo = mData.getString(mData.getColumnIndex("text_body"));

		if (mData.getString(mData.getColumnIndex("rank_paygrade")) != null) {
			additionalInfo.append("<p><h2 class=\"additionalInfo\">Additional Information</h2><h3>Pay Grade: </h3>").append(
				mData.getString(mData.getColumnIndex("rank_paygrade"))).append("</p>");
		}
		
	    mData.moveToNext();
	}

	// The pay grade HTML is placed after the body text before both are wrapped for display.
	WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(personnelInfo + additionalInfo));
    }
}
