package com.dortezo.android.adds.freeHistory.ui.details;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;
import com.dortezo.android.adds.freeHistory.util.FirstRunUtils;
import com.dortezo.android.adds.freeHistory.util.RandomFactWhereClauseGenerator;
import com.dortezo.android.adds.freeHistory.util.Util;
import com.dortezo.android.adds.freeHistory.util.WebViewUtils;

/**
 * Detail pane that renders one section into a WebView. Each section has its own loader id, but all
 * of them share mUri, mProjection and selection, which onCreateLoader reads when a loader is
 * created.
 */
public class MainDetailFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * onLoadFinished uses these ids to pick the renderer, so each id must stay tied to its display
     * method.
     */
    private static final int DATES_LOADER = 0;
    private static final int FACTS_LOADER = 1;
    private static final int PLAIN_TEXT_LOADER = 2;

    private Cursor mData;
    private String[] mProjection;
    private Uri mUri;
    /**
     * Static, so it is shared by every instance and kept when the fragment is recreated. It is the
     * selection handed to the next CursorLoader.
     */
    public static String selection = null;
    public static String where = null;
    /**
     * -1 means nothing is selected; onStart hides the layout in that case.
     */
    private int mCurrentPosition = -1;
    private MenuItem refresh = null;
    private static RandomFactWhereClauseGenerator rfg = new RandomFactWhereClauseGenerator();
    private int mItemSelectedID = -1;
    private ViewGroup mRootView;
    private WebView mWebView;
	private FrameLayout mWebViewContainer;
    private String datesSearchQuery;
    private EditText inputField;
    private LinearLayout mMainRootLayout;
    private TableRow searchBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public android.view.View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Check if there was a previously selected navigation item
        // that we need to maintain state on.
        if (savedInstanceState != null) {
            mItemSelectedID = savedInstanceState.getInt("main_item_selected");

            /** Restore the current position from the saved selection so that after rotation
             * the right item is loaded into the detail view. */
            mCurrentPosition = mItemSelectedID;

            // Restores the last dates search, so the filtered list comes back after rotation.
            datesSearchQuery = savedInstanceState.getString("dates_search_query");
        }

        mRootView = (ViewGroup) inflater.inflate(R.layout.main_layout_test, container, false);

        initViews();

        return mRootView;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("main_item_selected", mItemSelectedID);

        outState.putString("dates_search_query", datesSearchQuery);
    }

    private void initViews() {
        mMainRootLayout = (LinearLayout) mRootView.findViewById(R.id.detail_root);

        searchBar = (TableRow) mRootView.findViewById(R.id.searchbar);

        inputField = ((EditText) mRootView.findViewById(R.id.userinput));

        Button searchButton = (Button) mRootView.findViewById(R.id.searchbutton);
        Button showAllButton = (Button) mRootView.findViewById(R.id.showallbutton);

        searchButton.setOnClickListener(buttonController);
        showAllButton.setOnClickListener(buttonController);

        mWebViewContainer = (FrameLayout) mRootView.findViewById(R.id.webview_container);

        // The WebView is created in code rather than inflated, so onDestroyView must remove and
        // destroy it itself.
        mWebView = new WebView(getActivity());

        mWebViewContainer.addView(mWebView);

        WebViewUtils.setupWebViewSettings(mWebView);

    }

    @Override
	public void onDestroyView() {
		// The WebView is detached from its parent before it is destroyed, and both happen before
		// super.
		mWebViewContainer.removeAllViews();
        mRootView.removeAllViews();
		if (mWebView != null) mWebView.destroy();
		super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // If there is no savedInstanceState then let's see if we were passed any when created.
        if (!Util.isTablet(getActivity()) &&  getArguments() != null) {
            mItemSelectedID = getArguments().getInt("position");
        }

        // If there is an id passed, update the view passing it in to create the view
        if (mItemSelectedID != -1) {
            updateMainDetailView(mItemSelectedID);
        }

        if (mItemSelectedID == -1){
            mMainRootLayout.setVisibility(View.GONE);
        }
    }

    public void updateMainDetailView(int position){
        mCurrentPosition = position;
        // Clears the previous page so old content is not shown while the new query runs.
        WebViewUtils.loadBlankWebView(mWebView);

        mItemSelectedID = position;
        mMainRootLayout.setVisibility(View.VISIBLE);
		// The search bar is hidden by default; only the dates section (9) shows it.
		searchBar.setVisibility(View.GONE);

		// refresh is null until the options menu is created; onCreateOptionsMenu then sets its
		// visibility from mCurrentPosition.
		if(refresh != null) {
			refresh.setVisible(false);
		}

        // Positions 1, 11 and 12 load plain text whose app_section_id equals the position, e.g. 11
        // gives "app_section='history_main' and app_section_id=11". Position 7 loads random facts
        // and 9 loads dates; any other position hides the view.
        if (position == 1) {
            selection = "app_section='history_main' and app_section_id=" + position;
            loadMainCursor(position);
        } else if (position == 7) {
            // The flag defaults to true, so the intro message shows once. It is then written as
            // false with a synchronous commit.
            boolean firstFactRun = getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("first_fact_run", true);

			if (firstFactRun) {
				FirstRunUtils.showFirstRunRandomFactMessage(getActivity());
				getActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("first_fact_run", false).commit();
			}
			if (refresh != null) {
				refresh.setVisible(true);
			}
            // loadFactsCursor builds its own selection.
            selection = null;
            loadFactsCursor();
        } else if (position == 9) {
			searchBar.setVisibility(View.VISIBLE);
            // A null datesSearchQuery shows all dates; otherwise the last search is run again.
            displayDates(position, datesSearchQuery);
        } else if (position == 11) {
            selection = "app_section='history_main' and app_section_id=" + position;
            loadMainCursor(position);
        } else if (position == 12) {
            selection = "app_section='history_main' and app_section_id=" + position;
            loadMainCursor(position);
        }else{
            mMainRootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // mUri, mProjection and selection must be set before initLoader or restartLoader. No
        // selection args and no sort order are passed.
        return new CursorLoader(getActivity(), mUri, mProjection, selection, null, null);
    }

	@Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A late result of a section no longer selected is dropped, so it cannot replace the page.
        if (loader.getId() != (mCurrentPosition == 9 ? DATES_LOADER : mCurrentPosition == 7 ? FACTS_LOADER : PLAIN_TEXT_LOADER)) {
            return;
        }
        mData = data;
        // All three renderers read the same mData field.
        if (loader.getId() == DATES_LOADER) {
            putDatesOnScreen();
        } else if (loader.getId() == FACTS_LOADER) {
            displayFactsToWebView();
        } else if (loader.getId() == PLAIN_TEXT_LOADER) {
            putStringOnScreen();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public void loadMainCursor(int position) {
        mProjection = new String[]{"text_body"};
        mUri = MyMainHistoryContentProvider.CONTENT_URI;
        mCurrentPosition = position;

        // restartLoader runs a new query with the current fields; initLoader on an existing id
        // would return that loader's old data.
        if (getLoaderManager().getLoader(PLAIN_TEXT_LOADER) != null) {
            getLoaderManager().restartLoader(PLAIN_TEXT_LOADER, null, this);
        } else {
            getLoaderManager().initLoader(PLAIN_TEXT_LOADER, null, this);
        }
    }

    public void putStringOnScreen() {
        mData.moveToFirst();

        // Stays empty when the cursor has no rows, which gives an empty page.
        String text = "";

        // Only the text of the last row is shown
        while (!mData.isAfterLast()) {
            text = mData.getString(mData.getColumnIndex("text_body"));
            mData.moveToNext();
        }

        WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(text));
    }

    public void loadFactsCursor() {
        mProjection = new String[]{"app_section_id", "text_body"};
        mUri = MyMainHistoryContentProvider.CONTENT_URI;
        // A new clause is requested on every call, including each refresh, and is always limited
        // to random_facts.
        selection = rfg.getRandomFactWhereClause() + " and app_section='random_facts'";

        if (getLoaderManager().getLoader(FACTS_LOADER) != null) {
            getLoaderManager().restartLoader(FACTS_LOADER, null, this);
        } else {
            getLoaderManager().initLoader(FACTS_LOADER, null, this);
        }
    }
    
    public void displayFactsToWebView() {
		WebViewUtils.loadBlankWebView(mWebView);

        StringBuilder facts = new StringBuilder();

		mData.moveToFirst();

		while (!mData.isAfterLast()) {
			// Each row becomes a heading with its app_section_id, followed by its text.
			facts.append("<p><div id =\"heading\" class=\"factheader\">  Fact number ")
					.append(mData.getInt(mData.getColumnIndex("app_section_id")))
					.append(" of 2580").append("</div>")
					.append("<div class=\"facttext\">")
					.append(mData.getString(mData.getColumnIndex("text_body")))
					.append("</div>")
					.append("</p>");
			mData.moveToNext();
		}
      WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(facts.toString()));
	}

    public void displayDates(int position, String searchTerm) {
        if (searchTerm != null) {
            selection = searchTerm;
        } else {
            selection = "app_section='imp_dates'";
        }

        mProjection = new String[]{"title", "text_body"};
        mUri = MyMainHistoryContentProvider.CONTENT_URI;
        mCurrentPosition = position;

        if (getLoaderManager().getLoader(DATES_LOADER) != null) {
            getLoaderManager().restartLoader(DATES_LOADER, null, this);
        } else {
            getLoaderManager().initLoader(DATES_LOADER, null, this);
        }
    }

    public void putDatesOnScreen() {
        // Clears the search box once results arrive.
        inputField.setText("");
        String date;
        String event;
        StringBuffer toDisplay = new StringBuffer();

        mData.moveToFirst();

        //For performance
        long startTime = System.nanoTime();
        // Translate the database information from the cursor to something that we can output to the screen in the form of a html table.
        while(mData.isAfterLast() == false)
        {
            date = mData.getString(mData.getColumnIndex("title"));
            event = mData.getString(mData.getColumnIndex("text_body"));

            toDisplay.append("<tr><td> ").append(date).append("</td>").append("<td> ").append(event).append("</td>").append("</tr>");
            mData.moveToNext();
        }
        long endTime = System.nanoTime();
        long duration = endTime - startTime;
        // Integer division truncates, e.g. 2,500,000,000 ns logs as 2500 ms and 2 s.
        Log.i("history", "Time taken to load the cursor mData into the page (IMPDATES): " + duration + "ns -- " + duration / 1000000 + "ms -- " + duration / 1000000000 + "s");

        // Now that we have the html version of our table set it to display to the webview
        String str = "<p>Results: " + mData.getCount() + "</p><p><table><th width=\"25%\"> Date </th><th> Event </th>" + toDisplay + "</table></p><br></body></html>";

        // Lays the table out to the screen width rather than a wide viewport.
        mWebView.getSettings().setUseWideViewPort(false);

        WebViewUtils.loadWebView(mWebView, WebViewUtils.createDisplayableString(str));
    }

	//////////////////////////////////////////////////////////
	/////////////////// OPTIONS MENU ////////////////////////
	////////////////////////////////////////////////////////
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.refresh_options_menu, menu);
		refresh = menu.findItem(R.id.refresh_option);
		// The menu may be created after updateMainDetailView has run with refresh still null, so
		// visibility is set here too. It is visible only for facts (7).
		if (mCurrentPosition == 7) {
			refresh.setVisible(true);
		} else {
			refresh.setVisible(false);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	/*
	REFRESH 
	Only meant for the facts options menu.
	*/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
			case R.id.refresh_option:
				// Runs the facts query again with a new random clause.
				loadFactsCursor();
				ret = true;
				break;
			default:
				ret = false;
		}
		return ret;
	}

    View.OnClickListener buttonController = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hide the input keyboard from the screen
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            switch (v.getId()) {
                case R.id.searchbutton:
                    String searchTerm = inputField.getText().toString();

                    // At a minimum the first regexp should be fine.  It works for apostrophes 
                    // Just trying to make it as easy as possible for the user.
                    // The next step in this would likely be tokenizing the user input for use in a prepared statement.
                    searchTerm = searchTerm.replaceAll("'", "''").replaceAll("[^A-Za-z0-9\\.\\-\\'\\\" ]", "");

                    // Example: O'Brien is escaped to O''Brien and matched against title or
                    // text_body. An empty term matches every imp_dates row.
                    String searchWhere = "app_section='imp_dates' and (title like('%" + searchTerm + "%') or text_body like('%" + searchTerm + "%'))";

                    // Kept for onSaveInstanceState and reused when section 9 is shown again.
                    datesSearchQuery = searchWhere;

                    // Create a new cursor for obtaining data
                    displayDates(mCurrentPosition, searchWhere);
                    break;
                case R.id.showallbutton:
                    // No search term lists all dates, also when section 9 is shown again.
                    datesSearchQuery = null;
                    displayDates(mCurrentPosition, null);
                    break;
            }
        }
    };
}
