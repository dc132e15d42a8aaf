/*
 * Shows the personnel text for the branch and personnel category saved in shared preferences.
 * onStart takes a position from the arguments or from mCurrentPosition, or hides the pane when
 * neither gives one. updateMainDetailView rereads both saved ids, builds whereClause and calls
 * loadPersonnelInfoCursor, which stores the projection and URI and starts or restarts loader 0.
 * onCreateLoader reads those fields, and onLoadFinished shows the text_body of the last row
 * returned. The position only updates mCurrentPosition and does not change the query.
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

public class MilitaryPersonnelMainDetailFragment extends BaseDetail implements LoaderManager.LoaderCallbacks<Cursor> {

    private Cursor mData;
    private String[] mProjection;
    private Uri mUri;
    private ViewGroup mRootView;
    protected WebView mWebView;
	FrameLayout mWebViewContainer;
    /**
     * Rebuilt by every updateMainDetailView call, so each load uses the currently saved branch and
     * category.
     */
    private String whereClause;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mRootView = (ViewGroup)inflater.inflate(R.layout.default_detail_layout, container, false);

		mWebViewContainer = (FrameLayout) mRootView.findViewById(R.id.webview_container);

        initWebView();

        return mRootView;
    }

	public void initWebView() {
		// Created together with the view and destroyed in onDestroyView, after it is removed from
		// its container.
		mWebView = new WebView(getActivity());
		WebViewUtils.setupWebViewSettings(mWebView);
		mWebViewContainer.addView(mWebView);
	}

	@Override
	public void onDestroyView() {
		mWebViewContainer.removeAllViews();

		if (mWebView != null) mWebView.destroy();
        super.onDestroyView();
    }

    // On start is basically only called when we are first navigated to, or if the user hits
    // the back button and returns to the main activity
    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();

        // Arguments take precedence, so a fragment created with a position loads that position on
        // every start.
        if (args != null) {
            updateMainDetailView(args.getInt("position"));
        } else if (mCurrentPosition != -1) {
            updateMainDetailView(mCurrentPosition);
        } else {
            // With no position there is nothing to show, so the whole pane is hidden.
            mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the values that onCreateLoader reads; call it before starting the loader.
     */
    public void setCursor(String[] projection, Uri uri, int position) {
        mProjection = projection;
        mUri = uri;
        mCurrentPosition = position;
    }

    public void loadPersonnelInfoCursor(int position) {

        setCursor(new String[]{"text_body"}, MyMainHistoryContentProvider.CONTENT_URI, position);

        // restartLoader makes the rebuilt whereClause take effect; initLoader on an existing
        // loader would return its old cursor.
        if (getLoaderManager().getLoader(0) != null){
            getLoaderManager().restartLoader(0, null, this);
        } else {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    // Update the detail view
    public void updateMainDetailView(int position) {
        // Makes the pane visible again in case onStart hid it earlier.
        mRootView.setVisibility(View.VISIBLE);

        int currentSelectedBranch = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).
                getInt("branch_id", 0);
        int currentSelectedCategory = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).
                getInt("personnel_category_id", 0);

        // Must be set before loadPersonnelInfoCursor, since onCreateLoader reads it. E.g. branch 1 and
        // category 4 give "... branch_id = 1 AND military_personnel_category_id = 4".
        whereClause = "app_section = 'military_branches_personnel_info' AND branch_id = " +
                currentSelectedBranch + " AND military_personnel_category_id = " +
                currentSelectedCategory;

        mCurrentPosition = position;
        loadPersonnelInfoCursor(position);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), mUri, mProjection, whereClause, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // There is a single loader, so every result is shown without an id check.
        mData = data;
        putPersonnelInfoOnScreen();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public void putPersonnelInfoOnScreen() {
        mData.moveToFirst();

        String personnelInfo = "";

        while (!mData.isAfterLast()) {
            // Each row overwrites the last one, so only the final row's text is shown; an empty
            // cursor leaves the empty string.
            personnelInfo = mData.getString(mData.getColumnIndex("text_body"));
            mData.moveToNext();
        }

        WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(personnelInfo));
    }
}
