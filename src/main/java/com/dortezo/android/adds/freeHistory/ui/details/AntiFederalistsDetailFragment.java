/*
 * Shows one anti-federalist text in a WebView that is built in code. onStart picks a position, and
 * updateMainDetailView stores it and starts loader 0. onCreateLoader turns that position into a
 * query on MyMainHistoryContentProvider, and onLoadFinished writes the fetched text_body into the
 * WebView. mCurrentPosition must be set before the loader is created, because the query reads it
 * only then. A position of -1 hides the whole view instead of loading.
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
import com.dortezo.android.adds.freeHistory.util.Util;
import com.dortezo.android.adds.freeHistory.util.WebViewUtils;

public class AntiFederalistsDetailFragment extends BaseDetail implements LoaderManager.LoaderCallbacks<Cursor> {

	FrameLayout mWebViewContainer;
	protected WebView mWebView;
	private Cursor mData;
	private String[] mProjection;
	private Uri mUri;
	private ViewGroup mRootView;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater,container,savedInstanceState);
		mRootView = (ViewGroup) inflater.inflate(R.layout.default_detail_layout, container, false);
		mWebViewContainer = (FrameLayout) mRootView.findViewById(R.id.webview_container);
		// The WebView is made in code and added to the layout's container, so onDestroyView has to
		// remove and destroy it.
		initWebView();

		return mRootView; 
	}
	public void initWebView()
	{
		mWebView = new WebView(getActivity());
		WebViewUtils.setupWebViewSettings(mWebView);
		mWebViewContainer.addView(mWebView);
	}
	public void onStart() {
		super.onStart();
		// The "position" argument is read only when Util.isTablet returns false; otherwise the
		// value already held in mCurrentPosition is used.
		if(Util.isTablet(getActivity()) == false)
		{
			if(getArguments()!=null)
			{
				Bundle args = getArguments();
				mCurrentPosition = args.getInt("position"); 
			}
		}
		if(mCurrentPosition != -1)
		{
			this.updateMainDetailView(mCurrentPosition);
		}
		if(mCurrentPosition == -1)
		{
			mRootView.setVisibility(View.GONE);
		}
	}
	public void loadAntiFedCursor()
	{

		mProjection = new String[]{"text_body"};
		mUri = MyMainHistoryContentProvider.CONTENT_URI;
		// initLoader would hand back an existing loader with its old query, so an existing loader
		// is restarted to pick up the new position.
		Loader<Cursor> loader = getLoaderManager().getLoader(0);
		if (loader != null) {

			getLoaderManager().restartLoader(0, null, this);
		}
		else{
			getLoaderManager().initLoader(0, null, this);
		}
	}
	public void updateMainDetailView(int position) {
		mRootView.setVisibility(View.VISIBLE);
		mCurrentPosition = position;
		loadAntiFedCursor();

	}



	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Example: position 3 gives "app_section = 'antifederalists' and app_section_id = 3".
		String where =  "app_section = 'antifederalists' and app_section_id = " + mCurrentPosition; 
		return new CursorLoader(getActivity(), mUri, mProjection,
				where, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

		mData = cursor;
		putAntiFedInfoOnScreen();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}
	public void putAntiFedInfoOnScreen()
	{

		String antiFedDescription = "";
		mData.moveToFirst();
		// Each row overwrites the string, so the last row's text is shown; with no rows the text
		// stays empty.
		while(!mData.isAfterLast()){

			antiFedDescription = mData.getString(mData.getColumnIndex("text_body"));

			mData.moveToNext();}


		WebViewUtils.loadWebView(mWebView,WebViewUtils.createDisplayableString(antiFedDescription));

	}
	@Override
	public void onDestroyView() {
		mWebViewContainer.removeAllViews();
		if(mWebView!=null)
		{
			mWebView.destroy();
		}
		super.onDestroyView();
	}


}
