/*
 * Shows one Articles of Confederation text in a WebView that is built in code. onStart chooses a
 * position, and updateMainDetailView hands it to loadArticleCursor, which stores it in
 * mCurrentPosition and starts loader 0. onCreateLoader reads that field to build the query, and
 * onLoadFinished puts the fetched text_body into the WebView. The field must be set before the
 * loader is created, since the query is built only then.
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

public class ArticlesOfConfederationDetailFragment extends BaseDetail implements LoaderManager.LoaderCallbacks<Cursor> {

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
		Bundle args = getArguments();
		// A "position" argument wins; without one the held position is reused, and if that is -1
		// the view falls back to position 15 instead of hiding.
		if (args != null) {

			updateMainDetailView(args.getInt("position"));
		} else if (mCurrentPosition != -1) {

			updateMainDetailView(mCurrentPosition);
		} else {

			updateMainDetailView(15);
		}
	}

	public void loadArticleCursor(int position)
	{
		mProjection = new String[]{"text_body"};
		mUri = MyMainHistoryContentProvider.CONTENT_URI;
		mCurrentPosition = position;
		// An existing loader is restarted so that its query is rebuilt from the new position;
		// initLoader alone would keep the old query.
		Loader<Cursor> articleLoader = getLoaderManager().getLoader(0);
		if (articleLoader != null) {

			getLoaderManager().restartLoader(0, null, this);
		}
		else{
			getLoaderManager().initLoader(0, null, this);
		}
	}
	public void updateMainDetailView(int position) {


		mCurrentPosition = position;
		loadArticleCursor(position);



	}



	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Example: position 2 gives "app_section = 'articlesofconfederation' and app_section_id =
		// 2".
		String where =  "app_section = 'articlesofconfederation' and app_section_id = " + mCurrentPosition; 
		return new CursorLoader(getActivity(), mUri, mProjection,
				where, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

		mData = cursor;
		putArticleInfoOnScreen();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}
	public void putArticleInfoOnScreen()
	{

		String article = "";
		mData.moveToFirst();
		// Each row overwrites the string, so the last row's text is shown; with no rows the text
		// stays empty.
		while(!mData.isAfterLast()){

			article = mData.getString(mData.getColumnIndex("text_body"));

			mData.moveToNext();}


		WebViewUtils.loadWebView(mWebView,WebViewUtils.createDisplayableString(article));

	}
	@Override
	public void onDestroyView() {
		// The WebView is taken out of the container before destroy(), so it has left the view
		// hierarchy when it is released.
		mWebViewContainer.removeAllViews();
		if(mWebView!=null)
		{
			mWebView.destroy();
		}
		super.onDestroyView();
	}


}
