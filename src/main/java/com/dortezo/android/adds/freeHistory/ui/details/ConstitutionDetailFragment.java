/*
 * Shows Constitution pages in a WebView: the preamble, an article's sections or the Constitution
 * history, chosen by position, plus person pages opened from links. Each page type has its own
 * loader id: 0 preamble, 1 article, 2 person, 3 history. The load methods set the shared
 * mProjection, mUri and mWhereClause before starting their loader, and onCreateLoader builds its
 * query from those fields. webViewHistory is a back stack of page texts that survives recreation
 * through onSaveInstanceState and onCreateView.
 */
package com.dortezo.android.adds.freeHistory.ui.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;
import com.dortezo.android.adds.freeHistory.util.WebViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class ConstitutionDetailFragment extends BaseDetail implements LoaderManager.LoaderCallbacks<Cursor> {

	FrameLayout mWebViewContainer;
	protected WebView mWebView;
	private Cursor mData;
	private String[] mProjection;
	private Uri mUri;
	private String mWhereClause;
	private ViewGroup mRootView;
	/**
	 * Holds raw text_body strings: the first entry is the article page, and later entries are
	 * person pages opened from links.
	 */
	protected ArrayList<String> webViewHistory = new ArrayList<String>();


	//set webview client to overrideUrlLoading for important person click listener
	WebViewClient personLinkClient = new WebViewClient() {
		// A link that starts with "history-url:" carries a percent-encoded person title; the title
		// is decoded as UTF-8 and used to query that person.
		@Override
		public boolean shouldOverrideUrlLoading(WebView view,  String url)  {                


			boolean overrideResult = false;
			if (url.startsWith("history-url:")) {
				try {
					String searchString = URLDecoder.decode(url.substring("history-url:".length()), "UTF-8");
					loadPersonCursor(searchString);

				} catch (UnsupportedEncodingException e) {


					e.printStackTrace();
				}
				// Returning true keeps the WebView from navigating to the custom link; every other
				// URL returns false and loads normally.
				overrideResult = true;
			}


			return overrideResult;
		}
	};
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater,container,savedInstanceState);
		if(savedInstanceState != null)
		{
			// Restores the back stack before onStart, which may reshow its last page instead of
			// querying again.
			webViewHistory = savedInstanceState.getStringArrayList("webViewHistoryList");
		}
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
		mWebView.setWebViewClient(personLinkClient);
		Bundle args = getArguments();
		// With more than one saved page, the last page is shown again, so a person page that was
		// open before recreation stays on screen.
		if(this.webViewCanGoBack())
		{
			WebViewUtils.loadWebView(mWebView,WebViewUtils.createDisplayableString(webViewHistory.get(webViewHistory.size()-1)));
		}else
		if (args != null) {

			updateMainDetailView(args.getInt("position"));
		} else {

			updateMainDetailView(mCurrentPosition);
		} 
	}
	//checks to see if webview can go back
	public boolean webViewCanGoBack()
	{
		// Needs at least two pages; with only one, nothing would be left to show after removing
		// it.
		return (webViewHistory.size() > 1);
	}

	//removes the current page from the history and shows the previous one
	public void webViewGoBack()
	{
		// Example: [article, personA, personB] becomes [article, personA], and personA is shown.
		webViewHistory.remove(webViewHistory.size()-1);
		WebViewUtils.loadWebView(mWebView,WebViewUtils.createDisplayableString(webViewHistory.get(webViewHistory.size()-1)));
	}

	public void loadConstitutionHistoryCursor()
	{
		mProjection = new String[]{"text_body"};
		mUri = MyMainHistoryContentProvider.CONTENT_URI;
		mWhereClause =  "app_section = 'constitution_history'";
		Loader<Cursor> historyLoader = getLoaderManager().getLoader(3);
		if(historyLoader != null)
		{
			getLoaderManager().restartLoader(3, null,this);
		}else{
			getLoaderManager().initLoader(3, null,this);

		}
	}

	public void loadArticleCursor(int position)
	{
		SharedPreferences settings = getActivity().getSharedPreferences("PREFERENCE",Context.MODE_PRIVATE);
		int currentArticle = settings.getInt("article_number",0);
		mProjection = new String[]{"text_body"};
		mUri = MyMainHistoryContentProvider.CONTENT_URI;
		mCurrentPosition = position;
		// No section filter is applied, so the cursor holds every section of the stored article,
		// and putArticleOnScreen shows the last row.
		mWhereClause = "app_section = 'constitution_article_sections' and cons_article_id="+currentArticle;
		Loader<Cursor> articleLoader = getLoaderManager().getLoader(1);
		if (articleLoader != null) {

			getLoaderManager().restartLoader(1, null, this);
		}
		else{
			getLoaderManager().initLoader(1, null, this);
		}
	}

	public void loadPreambleCursor(int position)
	{
		mProjection = new String[]{"text_body"};
		mUri = MyMainHistoryContentProvider.CONTENT_URI;
		mCurrentPosition = position;
		mWhereClause =  "app_section = 'preamble'";
		Loader<Cursor> preambleLoader = getLoaderManager().getLoader(0);
		if(preambleLoader != null)
		{
			getLoaderManager().restartLoader(0, null,this);
		}else{
			getLoaderManager().initLoader(0, null,this);

		}
	}

	//0 loads the preamble, 5, 6, 7 and 10 load article sections, -1 and 11 load the constitution history
	public void updateMainDetailView(int position) {

		// A new position starts a fresh back stack, so putArticleOnScreen records the new article
		// as its first page.
		webViewHistory.clear();
		if(position == 0)
		{
			loadPreambleCursor(position);
		}
		
		
		// A position not listed here loads nothing, but the history is still cleared and
		// mCurrentPosition is still set.
		if(position == 5||position == 6||position == 7||position == 10)
		{
			loadArticleCursor(position);
		}
		if(position == -1||position == 11)
		{
			loadConstitutionHistoryCursor();
		}
		mCurrentPosition = position;

	}


	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(getActivity(), mUri, mProjection,
				mWhereClause, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// A late result of a section no longer selected is dropped, so it cannot replace the page.
		// Person pages (loader 2) open from a link on the page shown.
		if (loader.getId() != 2 && loader.getId() != (mCurrentPosition == 0 ? 0
				: mCurrentPosition == -1 || mCurrentPosition == 11 ? 3 : 1)) {
			// Example: with mCurrentPosition 11 only ids 3 and 2 pass, so a late result from
			// loader 1 returns here.
			return;
		}

		mData = cursor;

		if (loader.getId() == 0) {
			putPreambleOnScreen();
		}
		if(loader.getId()==1)
		{
			putArticleOnScreen();
		}
		if(loader.getId()==2)
		{
			putPersonOnScreen();
		}
		if(loader.getId() == 3)
		{
			putConstitutionHistoryOnScreen();
		}

	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}
	public void putPreambleOnScreen()
	{
		String preamble = "";
		mData.moveToFirst();
		while(!mData.isAfterLast()){

			preamble = mData.getString(mData.getColumnIndex("text_body"));

			mData.moveToNext();}


		WebViewUtils.loadWebView(mWebView,WebViewUtils.createDisplayableString(preamble));

	}
	public void putConstitutionHistoryOnScreen()
	{
		String pieceOfHistory = "";
		mData.moveToFirst();
		while(!mData.isAfterLast()){

			pieceOfHistory = mData.getString(mData.getColumnIndex("text_body"));

			mData.moveToNext();}


		WebViewUtils.loadWebView(mWebView,WebViewUtils.createDisplayableString(pieceOfHistory));

	}


	public void putArticleOnScreen()
	{
		String article = "";
		mData.moveToFirst();
		while(!mData.isAfterLast()){

			article = mData.getString(mData.getColumnIndex("text_body"));

			mData.moveToNext();}
		// If loader 1 delivers again while the stack is already filled, the article is shown but
		// not added a second time.
		if(webViewHistory.isEmpty())
		{
			webViewHistory.add(article);
		}

		WebViewUtils.loadWebView(mWebView,WebViewUtils.createDisplayableString(article));

	}
	public void loadPersonCursor(String searchQuery)
	{

		// sqlEscapeString wraps the title in single quotes and doubles any quote inside it, so the
		// title reads as one string literal.
		mWhereClause = "app_section = 'importantperson' and title=" + DatabaseUtils.sqlEscapeString(searchQuery);

		mProjection = new String[]{"text_body"};
		mUri = MyMainHistoryContentProvider.CONTENT_URI;
		Loader<Cursor> personLoader = getLoaderManager().getLoader(2);
		if(personLoader != null)
		{
			getLoaderManager().restartLoader(2, null, this);
		}else{
			getLoaderManager().initLoader(2, null, this);
		}
	}
	public void putPersonOnScreen()
	{
		String person = "";
		mData.moveToFirst();
		while(!mData.isAfterLast()){

			person = mData.getString(mData.getColumnIndex("text_body"));

			mData.moveToNext();}
		WebViewUtils.loadWebView(mWebView,WebViewUtils.createDisplayableString(person));
		// Each person page is pushed onto the stack so that webViewGoBack can return to the page
		// below it. From the preamble or history page nothing was recorded first, so a single
		// person page leaves webViewCanGoBack false.
		webViewHistory.add(person);




	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that onCreateView reads back.
		outState.putStringArrayList("webViewHistoryList", webViewHistory);


	}


}
