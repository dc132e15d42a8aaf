/*
 * Shows each cursor row as a two-line item: the row's title column on top and, below it, the name
 * of the branch selected in the "PREFERENCE" store. The list calls newView to inflate a row view
 * and bindView to fill it. Both read branch_id again, so a recycled view that is bound again shows
 * a branch chosen after it was inflated.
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

import java.util.HashMap;

public class MilitaryGeneralInfoCursorAdapter extends CursorAdapter {
	
	/**
	 * Holds the branch_id read last. It is 0 when the key was never stored, which shows "Air
	 * Force".
	 */
	private int currentSelectedBranch;
	
	HashMap<Integer, String> branchMap = new HashMap<Integer, String>();
	
	static class ViewHolder{
		TextView section, branch;
	}
	
	public MilitaryGeneralInfoCursorAdapter(Context context, Cursor c) {
		super(context, c);
		branchMap.put(0, "Air Force");
		branchMap.put(1, "Army");
		branchMap.put(2, "Coast Guard");
		branchMap.put(3, "Marine Corps");
		branchMap.put(4, "Navy");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		currentSelectedBranch = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("branch_id", 0);

		return LayoutInflater.from(context).inflate(R.layout.title_subtitle_list_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		currentSelectedBranch = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("branch_id", 0);
		
		// The holder kept in the view's tag caches both TextViews, so findViewById runs only the
		// first time a view is bound.
		ViewHolder holder = (ViewHolder) view.getTag();
		
		if(holder == null){
			holder = new ViewHolder();
			holder.branch = (TextView) view.findViewById(R.id.subtitle);
			holder.section = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		}
		
		holder.section.setText(cursor.getString(cursor.getColumnIndex("title")));
		// An id outside 0 to 4 has no entry here, so get returns null.
		holder.branch.setText(branchMap.get(currentSelectedBranch));
		
	}

}
