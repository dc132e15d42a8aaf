/*
 * Shows either search tips or the text of one search result in a WebView built in code. Position
 * -1 is search mode, where onCreateLoader builds a full-text MATCH on the shared SearchQuery.query
 * against SearchContentProvider, keeping rows that have a text_body and are outside
 * 'random_facts'. Any other position selects the row whose _id equals it. onStart falls back to -1
 * when there are no arguments and no earlier position. updateMainDetailView records the position
 * and restarts loader 0, and putSearchResultOnScreen checks mCurrentPosition again to pick what to
 * show.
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
import com.dortezo.android.adds.freeHistory.models.SearchQuery;
import com.dortezo.android.adds.freeHistory.providers.SearchContentProvider;
import com.dortezo.android.adds.freeHistory.util.WebViewUtils;

public class SearchDetailFragment extends BaseDetail implements
	LoaderManager.LoaderCallbacks<Cursor> {

    private ViewGroup mRootView;
    private Cursor mData;
    private String[] mProjection;
    private Uri mUri;
    protected WebView mWebView;
    FrameLayout mWebViewContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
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
	// Detaches the WebView before destroy() so it is no longer in the view hierarchy.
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
	    // A missing "position" key reads as 0, which selects _id = 0.
	    updateMainDetailView(args.getInt("position"));
	} else if (mCurrentPosition != -1){
	    updateMainDetailView(mCurrentPosition);
	} else {
	    updateMainDetailView(-1);
	}
    }

    public void loadSearchCursor() {
	mProjection = new String[] { "text_body" };
	mUri = SearchContentProvider.CONTENT_URI;

	// restartLoader is needed so onCreateLoader runs again with the new mCurrentPosition;
	// initLoader would keep an existing loader's query.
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
	loadSearchCursor();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
	String where;
	// In search mode a query of O'Brien becomes MATCH 'O''Brien', so the apostrophe does not end
	// the literal.
	if (mCurrentPosition == -1) {
	    // quotes are doubled so the query stays inside the SQL string literal
	    String query = SearchQuery.query == null ? null : SearchQuery.query.replace("'", "''");
	    where = "fts3_test_table MATCH '" + query
		    + "' AND (text_body IS NOT NULL AND app_section IS NOT 'random_facts')";
	} else {
	    where = "_id = " + mCurrentPosition;
	}
	// All values are written into the where clause, so no selection arguments are passed; position
	// 42 gives "_id = 42".
	return new CursorLoader(getActivity(), mUri, mProjection, where,
		null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	mData = data;
	putSearchResultOnScreen();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
    
    /**
     * Method to display the search tips or the selected search result on the screen
     */
    public void putSearchResultOnScreen() {
	// In search mode the loaded rows are not read, and the fixed tips are shown instead.
	if (mCurrentPosition == -1) {
	    String searchTips = "<p>Tips:<ul><li>To search for an exact phrase, surround with \" \".  For instance, to search for George Washington you would type \"George Washington\"</li><li>To exclude words from a search use the -(dash) in front of the word to exclude.  For instance, if you want to search for Washington, but don't want any items that may include George Washington you would type Washington -George</ul></p>";
	    WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(searchTips));
	} else {
	    // Each row overwrites searchResultText, so the last row's text_body is shown, and an empty
	    // cursor gives an empty string.
	    mData.moveToFirst();
	    String searchResultText = "";

	    while (!mData.isAfterLast()) {
		    searchResultText = mData.getString(mData.getColumnIndex("text_body"));
		mData.moveToNext();
	    }

	    WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(searchResultText));
	}
    }
}
