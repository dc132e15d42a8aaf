/*
 * Shows one government branches entry as HTML in a WebView that is built in code for each view.
 * onStart picks a position or hides the root view. updateMainDetailView stores the position in
 * mCurrentPosition and then calls loadGovCursor, which starts or restarts loader 0. onCreateLoader
 * reads that stored position to query text_body, and onLoadFinished hands the cursor to
 * putGovInfoOnScreen for rendering.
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

public class GovernmentBranchesDetailFragment extends BaseDetail implements LoaderManager.LoaderCallbacks<Cursor> {

    protected WebView mWebView;
    FrameLayout mWebViewContainer;
    private ViewGroup mRootView;

    private Uri mUri;
    private String[] mProjection;
    private Cursor mData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework attaches the returned view; the
        // WebView is placed in the container afterwards.
        mRootView = (ViewGroup) inflater.inflate(
                R.layout.default_detail_layout, container, false);

        mWebViewContainer = (FrameLayout) mRootView.findViewById(R.id.webview_container);
        initWebView();
        return mRootView;
    }

    public void initWebView() {
        mWebView = new WebView(getActivity());
        WebViewUtils.setupWebViewSettings(mWebView);
        // add it to the view hierarchy
        mWebViewContainer.addView(mWebView);
    }

    @Override
    public void onDestroyView() {
        // Detaches the WebView before destroy(); onCreateView builds a replacement each time.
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
            // Arguments win, so a fragment created with a position reloads it at every start; a
            // missing key yields 0.
            updateMainDetailView(args.getInt("position"));
        } else if (mCurrentPosition != -1) {
            updateMainDetailView(mCurrentPosition);
        } else {
            // -1 stands for no selection: nothing is queried and the page is hidden.
            mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes no position: onCreateLoader reads mCurrentPosition, so callers must set it first, as
     * updateMainDetailView does.
     */
    public void loadGovCursor() {

        mProjection = new String[]{"text_body"};
        mUri = MyMainHistoryContentProvider.CONTENT_URI;


        // restartLoader is required when loader 0 exists, because initLoader would reuse the
        // loader built for the previous position.
        if (getLoaderManager().getLoader(0) != null) {
            getLoaderManager().restartLoader(0, null, this);
        } else {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    public void updateMainDetailView(int position) {
        mRootView.setVisibility(View.VISIBLE);
        mCurrentPosition = position;
        loadGovCursor();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // This is called when a new Loader needs to be created.

        String where = "app_section = 'government_branches' and app_section_id = " + mCurrentPosition;

        // Now create and return a CursorLoader that will take care of
        // creating a Cursor for the data being displayed.
        return new CursorLoader(getActivity(), mUri, mProjection, where,
                null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mData = data;

        putGovInfoOnScreen();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public void putGovInfoOnScreen() {

        // Keeps only the last row's text_body, so with two matches the second is shown; an empty
        // cursor skips the loop and an empty string is rendered.
        mData.moveToFirst();
        String detailGov = "";
        while (!mData.isAfterLast()) {
            detailGov = mData.getString(mData.getColumnIndex("text_body"));
            mData.moveToNext();
        }
        WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(detailGov));
    }


}
