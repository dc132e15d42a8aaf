/*
 * Binds cursor rows to a two-line list item, filling R.id.title and R.id.subtitle from two column
 * names fixed at construction. Subclasses can pass other column names or inflate another layout.
 */
package com.dortezo.android.adds.freeHistory.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;

/**
 * Shows each row's "title" and "subtitle" columns.
 */
public class TwoFieldListAdapter extends CursorAdapter {

	/**
	 * Looked up by name on every bindView, so the cursor's projection must include both columns.
	 */
	private final String mTitleColumn;
	private final String mSubtitleColumn;

	public TwoFieldListAdapter(Context context, Cursor c) {
		this(context, c, "title", "subtitle");
	}

	/**
	 * Shows the two named columns instead of "title" and "subtitle".
	 */
	protected TwoFieldListAdapter(Context context, Cursor c, String titleColumn, String subtitleColumn) {
		// Flags 0 register no content observer and no auto-requery, so new data only arrives
		// through swapCursor, as SectionListFragment's loader supplies it.
		super(context, c, 0);
		mTitleColumn = titleColumn;
		mSubtitleColumn = subtitleColumn;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.title_subtitle_list_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view.findViewById(R.id.title)).setText(cursor.getString(cursor.getColumnIndex(mTitleColumn)));
		((TextView) view.findViewById(R.id.subtitle)).setText(cursor.getString(cursor.getColumnIndex(mSubtitleColumn)));
	}
}
