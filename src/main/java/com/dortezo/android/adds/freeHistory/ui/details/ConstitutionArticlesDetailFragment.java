/*
 * Shows one section of a Constitution article in a WebView that is built in code. onStart chooses
 * a position, and updateMainDetailView makes the root view visible and calls loadArticleCursor.
 * That method builds mWhereClause from the stored "article_number" preference and the position,
 * then starts loader 0. onCreateLoader reuses the clause, and onLoadFinished writes the fetched
 * text_body into the WebView. The clause must be set before the loader is created or restarted.
 */
package com.dortezo.android.adds.freeHistory.ui.details;

import android.content.Context;
import android.content.SharedPreferences;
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

public class ConstitutionArticlesDetailFragment extends BaseDetail implements LoaderManager.LoaderCallbacks<Cursor> {

	FrameLayout mWebViewContainer;
	protected WebView mWebView;
	private Cursor mData;
	private String[] mProjection;
	private Uri mUri;
	private String mWhereClause;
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

	public void onDestroyView() {
		mWebViewContainer.removeAllViews();
		if(mWebView!=null)
		{
			mWebView.destroy();
		}
		super.onDestroyView();
	}

	public void onStart() {
		super.onStart();
		Bundle args = getArguments();
		// A "position" argument wins; otherwise the held position is reused, and -1 hides the
		// whole view.
		if (args != null) {
			updateMainDetailView(args.getInt("position"));
		} else if (mCurrentPosition != -1) {

			updateMainDetailView(mCurrentPosition);
		} else {
			mRootView.setVisibility(View.GONE);
		}
	}

	public void loadArticleCursor(int position)
	{
		SharedPreferences settings = getActivity().getSharedPreferences("PREFERENCE",Context.MODE_PRIVATE);
		// The article number comes from shared preferences and defaults to 0 when it was never
		// stored; the position then picks the section within that article.
		int currentArticle = settings.getInt("article_number",0);
		mProjection = new String[]{"text_body"};
		mUri = MyMainHistoryContentProvider.CONTENT_URI;
		mCurrentPosition = position;
		// Example: article_number 2 and position 4 give "... cons_article_id=2 AND
		// cons_section_id=4".
		mWhereClause =  "app_section = 'constitution_article_sections' and cons_article_id="+currentArticle+" AND cons_section_id="+mCurrentPosition; 
		// Restarting an existing loader makes onCreateLoader run again with the new clause;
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
		
		mRootView.setVisibility(View.VISIBLE);
		loadArticleCursor(position);
		mCurrentPosition = position;
	}



	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(getActivity(), mUri, mProjection,
				mWhereClause, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

		mData = cursor;
		// Only loader 0 is started in this class, so results for any other id are ignored.
		if (loader.getId() == 0) {
			putArticleOnScreen();
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}
	public void putArticleOnScreen()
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


}
