package com.dortezo.android.adds.freeHistory.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;

/**
 * Shows a search hit's title and subtitle, and keeps its row id as plain text in R.id.key for the
 * click to read back.
 */
public class SearchCursorAdapter extends TwoFieldListAdapter {

	public SearchCursorAdapter(Context context, Cursor c) {
		super(context, c, "search_title", "search_subtitle");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.search_list_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);
		((TextView) view.findViewById(R.id.key)).setText(cursor.getString(cursor.getColumnIndex("_id")));
	}
}
