/*
 * Shows a home screen of fifteen section buttons above a WebView that displays random facts. Each
 * button click is turned into a fixed index and passed to the host activity through
 * OnMainListItemSelectedListenerHS, which onAttach requires the activity to implement. The facts
 * come from MyMainHistoryContentProvider through a CursorLoader with id 0. loadFactsCursor fills
 * the projection, URI and where-clause fields that onCreateLoader reads, so it must run before the
 * loader is started. onLoadFinished hands the cursor to displayFactsToWebView, which builds HTML
 * for displayStringToWebView. The refresh menu item repeats the load and gets a new random where
 * clause.
 */
package com.dortezo.android.adds.freeHistory.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.dortezo.android.adds.freeHistory.R;
import com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider;
import com.dortezo.android.adds.freeHistory.util.RandomFactWhereClauseGenerator;
import com.dortezo.android.adds.freeHistory.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment is its own click listener for every button and its own loader callback for loader
 * 0.
 */
public class HomePhoneFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    private static String nextActivity;
    public final static String EXTRA_MESSAGE = nextActivity;
    /**
     * A single static generator is shared by all instances, and each call to loadFactsCursor asks
     * it for a fresh clause.
     */
    private static RandomFactWhereClauseGenerator rfg = new RandomFactWhereClauseGenerator();
    View mView;
    private Button cons, dates, presidents, flag, states, facts, docs, banner,
            allegiance, aoc, fed, anti, military, declaration, govBranches;
    private Cursor mData;
    private String[] mProjection;
    private Uri mUri;
    private String where;
    private WebView fact;
    Context context;
    OnMainListItemSelectedListenerHS mCallback;
    /**
     * Starts at -1 and is only restored from and written back to the saved-state bundle under the
     * key "position"; no other code here reads it.
     */
    int mCurrentPosition = -1;
    HashMap<View, Integer> buttonMap = new HashMap<View, Integer>();
    ArrayList<Button> buttonArrayList = new ArrayList<Button>();

    /**
     * The context and the restored position are set before initFields, which starts the first fact
     * load.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.main, container, false);
        context = getActivity();

        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt("position");
        }

        // initFields has to run after the inflation above because it looks up every view in mView.
        initFields();
        return mView;
    }

    /**
     * Each button is bound to onClick, and the fact WebView is found before loadFactsCursor so it
     * exists when the loader delivers rows.
     */
    public void initFields() {
        cons = (Button) mView.findViewById(R.id.cons);
        cons.setOnClickListener(this);
        dates = (Button) mView.findViewById(R.id.dates);
        dates.setOnClickListener(this);

        presidents = (Button) mView.findViewById(R.id.presidents);
        presidents.setOnClickListener(this);
        flag = (Button) mView.findViewById(R.id.flag);
        flag.setOnClickListener(this);

        states = (Button) mView.findViewById(R.id.states);
        states.setOnClickListener(this);
        facts = (Button) mView.findViewById(R.id.facts);
        facts.setOnClickListener(this);

        docs = (Button) mView.findViewById(R.id.docs);
        docs.setOnClickListener(this);
        banner = (Button) mView.findViewById(R.id.banner);
        banner.setOnClickListener(this);

        allegiance = (Button) mView.findViewById(R.id.allegiance);
        allegiance.setOnClickListener(this);
        aoc = (Button) mView.findViewById(R.id.aoc);
        aoc.setOnClickListener(this);

        fed = (Button) mView.findViewById(R.id.fed);
        fed.setOnClickListener(this);
        anti = (Button) mView.findViewById(R.id.anti);
        anti.setOnClickListener(this);

        military = (Button) mView.findViewById(R.id.military);
        military.setOnClickListener(this);
        
        declaration = (Button) mView.findViewById(R.id.declaration);
        declaration.setOnClickListener(this);

        govBranches = (Button) mView.findViewById(R.id.governmentbranches);
        govBranches.setOnClickListener(this);
        fact = (WebView) mView.findViewById(R.id.factWebView);
        loadFactsCursor();
    }

    /**
     * Saves mCurrentPosition so that onCreateView can restore it after the fragment is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", mCurrentPosition);
    }

    /**
     * this interface must be implemented by activities that host this fragment
     */
    public interface OnMainListItemSelectedListenerHS {
        /**
         * index is one of the fixed values 0 to 14 chosen in onClick, and v is the button that was
         * clicked.
         */
        public void onMainListItemSelectedHS(int index, View v);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast makes a host that does not implement the interface fail as soon as it
            // attaches, with a message naming the interface, and not at the first click.
            mCallback = (OnMainListItemSelectedListenerHS) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnMainListItemSelectedListener");
        }
    }

    @Override
    public void onClick(View v) {
    	
        // The index follows this switch and not the layout order. For example, declaration sends 1
        // and governmentbranches sends 14, so any change here changes what the host activity
        // opens.
        switch (v.getId()) {
            case R.id.cons:
                mCallback.onMainListItemSelectedHS(0, v);
                break;
            case R.id.declaration:
                mCallback.onMainListItemSelectedHS(1, v);
                break;
            case R.id.fed:
                mCallback.onMainListItemSelectedHS(2, v);
                break;
            case R.id.anti:
                mCallback.onMainListItemSelectedHS(3, v);
                break;
            case R.id.presidents:
                mCallback.onMainListItemSelectedHS(4, v);
                break;
            case R.id.flag:
                mCallback.onMainListItemSelectedHS(5, v);
                break;
            case R.id.states:
                mCallback.onMainListItemSelectedHS(6, v);
                break;
            case R.id.facts:
                mCallback.onMainListItemSelectedHS(7, v);
                break;
            case R.id.military:
                mCallback.onMainListItemSelectedHS(8, v);
                break;
            case R.id.dates:
                mCallback.onMainListItemSelectedHS(9, v);
                break;
            case R.id.docs:
                mCallback.onMainListItemSelectedHS(10, v);
                break;
            case R.id.banner:
                mCallback.onMainListItemSelectedHS(11, v);
                break;
            case R.id.allegiance:
                mCallback.onMainListItemSelectedHS(12, v);
                break;
            case R.id.aoc:
                mCallback.onMainListItemSelectedHS(13, v);
                break;
            case R.id.governmentbranches:
                mCallback.onMainListItemSelectedHS(14, v);
                break;
            // A click from a view whose id is not listed sends nothing.
            default:
                break;
        }
    }

    /**
     * Fills the fields that onCreateLoader reads: two columns, the provider URI, and a where
     * clause made from the generator's clause joined with " and app_section='random_facts'".
     */
    public void loadFactsCursor() {
        mProjection = new String[]{
                "app_section_id",
                "text_body"
        };

        mUri = MyMainHistoryContentProvider.CONTENT_URI;

        where = rfg.getRandomFactWhereClause() + " and app_section='random_facts'";

        // When loader 0 already exists, restartLoader is needed because initLoader would keep the
        // old loader and its old where clause, so a refresh would show the same facts.
        Loader<Cursor> loader = getLoaderManager().getLoader(0);

        if (loader != null) {
            getLoaderManager().restartLoader(0, null, this);
        } else {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    /**
     * Each row becomes a header div with the row's app_section_id and a text div with text_body.
     * An empty cursor leaves the string empty, and only the page wrapper is shown.
     */
    public void displayFactsToWebView() {
        StringBuilder facts = new StringBuilder();
        // moveToFirst sets the cursor to the start even if it was read before, so a cursor that is
        // delivered again is rendered in full.
        mData.moveToFirst();
        while (!mData.isAfterLast()) {
            facts.append("<p>");
            facts.append(
                    "<div id =\"heading\" class=\"factheader\">  Fact number "
                            + mData.getInt(mData.getColumnIndex("app_section_id"))
                            + " of 2580"
                            + "</div>");
            facts.append("<div class=\"facttext\">" + mData.getString(mData.getColumnIndex("text_body"))
                    + "</div>");
            facts.append("</p>");
            mData.moveToNext();
        }
        displayStringToWebView(facts.toString());

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Nothing is passed through args; the query depends on the fields set by loadFactsCursor
        // when this runs.
        return new CursorLoader(getActivity(), mUri, mProjection, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The cursor is kept in mData so that displayFactsToWebView can read it, and only loader
        // id 0 causes a render.
        mData = cursor;
        if (loader.getId() == 0) {
            displayFactsToWebView();
        }
    }

    /**
     * Nothing is released here, so mData still points at the last delivered cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Puts a fixed stylesheet, which also defines the factheader and facttext classes used above,
     * into the head and wraps toDisplay in a paragraph in the body.
     */
    public void displayStringToWebView(String toDisplay) {
        String cssStyle = "<style type=\"text/css\">"
                + "body { text-align: left; background-color:#ecf0f1;}"
                + "h2 { padding-right:20px; position:relative; }"
                + "h2.header {text-align: center; positon:relative; border-bottom:2px solid #EF4444; }"
                + "h2.subSection {font-size: 90%; border-bottom:2px solid #3C3B6E; color:#403E3C; }"
                + "h2.additionalInfo {text-align: center; positon:relative; border-bottom:2px solid #3C3B6E; border-top:2px solid #FFFFFF; padding-top:10px}"
                + "table {width: 100%; border-collapse:collapse; border: 1px solid #CCC;}"
                + "table th { text-align: left; font-size: 125%;}"
                + "td, th {border: 1px solid #CCC; border-left: 0; border-right: 1px solid #CCC; padding: 10px 6px;}"
                + "div.factheader {text-align: left; font-size: 70%; color: #fff;}"
                + "div.facttext {text-align: left; font-size: 110%;}"
                + "#heading {background :#3C3B6E;}"
                + "div.whiteline {border-bottom:2px solid #FFFFFF;}"
                + "div.blueline {border-bottom:2px solid #3C3B6E;}"
                + "</style>";
        String html = "<html> <head>"
                + cssStyle
                + "</head><body>";
        // Loading a blank page first clears the previous facts before the new page is supplied.
        fact.loadUrl("about:blank");

        html = html + "<p>" + toDisplay + "<br></p></body></html>";

        // Wide viewport is turned off before the page and settings are passed to
        // Util.webViewSettings, and zoom controls are turned off after it.
        fact.getSettings().setUseWideViewPort(false);
        Util.webViewSettings(fact, html);
        fact.getSettings().setBuiltInZoomControls(false);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This runs only because onCreate calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.refresh_options_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
    	// Returns true only for the refresh item, which reloads facts through loadFactsCursor; any
    	// other item is left to other handlers.
    	boolean returnValue = false;
    	switch (item.getItemId()) {
            case R.id.refresh_option:
                loadFactsCursor();
                returnValue = true;
                break;
        }
        return returnValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the refresh menu would never be added for this fragment.
        setHasOptionsMenu(true);
    }
}
