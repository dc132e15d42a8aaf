/*
 * Lists cursor rows as the title column plus the selected branch name, using the
 * title_subtitle_list_item layout. The branch id is read only in newView, so each bind shows the
 * id from the latest inflation, not the value stored at bind time.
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

public class MilitaryPersonnelMainCursorAdapter extends CursorAdapter {
	
	/**
	 * It defaults to 0 ("Air Force") when branch_id was never stored.
	 */
	private int currentSelectedBranch;
	
	HashMap<Integer, String> branchMap = new HashMap<Integer, String>();
	
	static class ViewHolder{
		TextView section, branch;
	}
	
	public MilitaryPersonnelMainCursorAdapter(Context context, Cursor c) {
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
		// The cached holder spares findViewById calls when a recycled view is bound again.
		ViewHolder holder = (ViewHolder) view.getTag();
		
		if(holder == null){
			holder = new ViewHolder();
			holder.branch = (TextView) view.findViewById(R.id.subtitle);
			holder.section = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		}
		
		holder.section.setText(cursor.getString(cursor.getColumnIndex("title")));
		// Ids outside 0 to 4 find no name, and get returns null.
		holder.branch.setText(branchMap.get(currentSelectedBranch));
		
	}

}
