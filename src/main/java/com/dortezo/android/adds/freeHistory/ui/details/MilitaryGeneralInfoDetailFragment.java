/*
 * Shows one text section about the military branch saved in shared preferences, rendering rows
 * from the history content provider into a WebView. onStart reads the saved branch id, then
 * chooses a position from the arguments or from mCurrentPosition and calls updateMainDetailView.
 * That method passes the position to loadMilGenCursor, which stores the projection and URI, builds
 * whereClause and starts loader 0. onCreateLoader reads those fields, so they must be set before
 * the loader starts, and onLoadFinished joins the text_body rows with blue separator lines.
 * Position 3 writes fixed text to the WebView and runs no query.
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

public class MilitaryGeneralInfoDetailFragment extends BaseDetail implements LoaderManager.LoaderCallbacks<Cursor> {

    private Cursor mData;
    private String[] mProjection;
    private Uri mUri;
    private ViewGroup mRootView;
    protected WebView mWebView;
	FrameLayout mWebViewContainer;
    /**
     * Read from preferences in each onStart, so a branch chosen while the fragment was stopped is
     * used on the next start; 0 when none is saved.
     */
    private int currentSelectedBranch;
    /**
     * Read by onCreateLoader. Positions outside 0 to 4 leave it unchanged, so the loader runs the
     * previous query again.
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

        // A new WebView is made each time the view is created; onDestroyView destroys it again.
        mWebView = new WebView(getActivity());

        WebViewUtils.setupWebViewSettings(mWebView);

        mWebViewContainer.addView(mWebView);
    }

	@Override
	public void onDestroyView() {
		// Detaching the WebView from its container before destroy keeps a destroyed view out of
		// the layout.
		mWebViewContainer.removeAllViews();

		if (mWebView != null) mWebView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();

        currentSelectedBranch = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).
                getInt("branch_id", 0);

        // Arguments win over mCurrentPosition, so a fragment created with a position shows that
        // position on every start.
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
     * Stores the values that onCreateLoader reads; call it before the loader is started or
     * restarted.
     */
    public void setCursor(String[] projection, Uri uri, int position) {
        mProjection = projection;
        mUri = uri;
        mCurrentPosition = position;
    }

    public void loadMilGenCursor(int position) {
        setCursor(new String[]{"text_body"}, MyMainHistoryContentProvider.CONTENT_URI, position);

        // E.g. position 2 with saved branch 3 gives "app_section = 'military_branches_history' and
        // branch_id = 3".
        if (position == 0) {
            // summary
            whereClause = "app_section = 'military_branches_summary' and branch_id = " +
                    currentSelectedBranch;
        } else if (position == 1) {
            // mission statement
            whereClause = "app_section = 'military_branches_mission' and branch_id = " +
                    currentSelectedBranch;
        } else if (position == 2) {
            // history
            whereClause = "app_section = 'military_branches_history' and branch_id = " +
                    currentSelectedBranch;
        } else if (position == 3) {
            // personnel: no query, and no earlier section's result may replace this page
            getLoaderManager().destroyLoader(0);
            WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString("THIS WILL GO TO PERSONNEL"));
            return;
        } else if (position == 4) {
            // motto, songs, color, march
            whereClause = "app_section = 'military_branches_motto_colors_march' and branch_id = " +
                    currentSelectedBranch;
        }

        // There is one loader, id 0, for every position but 3. Restarting it makes a changed
        // whereClause take effect instead of returning the old cursor.
        if (getLoaderManager().getLoader(0) != null) {
            getLoaderManager().restartLoader(0, null, this);
        } else {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    public void updateMainDetailView(int position) {
        mRootView.setVisibility(View.VISIBLE);

        mCurrentPosition = position;
        loadMilGenCursor(position);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), mUri, mProjection, whereClause, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // No loader id is checked, since this fragment only uses loader 0.
            mData = data;
            putGenMilitaryInfoOnScreen();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public void putGenMilitaryInfoOnScreen() {
        // On an empty cursor isAfterLast is true at once, so an empty string is loaded.
        mData.moveToFirst();

        StringBuilder genMilInfo = new StringBuilder();

        while (!mData.isAfterLast()) {
            genMilInfo.append(mData.getString(mData.getColumnIndex("text_body")));

            // Separate entries with a blue line
            if (!mData.isLast()) {
                genMilInfo.append("<div class=\"blueline\"></div>");
            }
            mData.moveToNext();
        }

        WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(genMilInfo.toString()));
    }
}
