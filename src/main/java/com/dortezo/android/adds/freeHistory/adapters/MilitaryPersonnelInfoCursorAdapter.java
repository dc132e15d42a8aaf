/*
 * Fills a three-line row with the cursor's military_personnel_info_section text, the selected
 * branch name and the selected personnel category name. Only newView reads the two ids from the
 * "PREFERENCE" store. bindView uses the values left by the latest newView call, so a row bound on
 * a recycled view shows the selection that was current when the last view was inflated.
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

public class MilitaryPersonnelInfoCursorAdapter extends CursorAdapter {
	
	/**
	 * Both ids default to 0 when their preference key is missing.
	 */
	private int currentSelectedBranch, currentSelectedCategory;
	
	HashMap<Integer, String> branchMap = new HashMap<Integer, String>();
	/**
	 * Keys 0 to 2 match personnel_category_id values. Any other id gets null from get.
	 */
	HashMap<Integer, String> personnelCategoryMap = new HashMap<Integer, String>();
	
	static class ViewHolder{
		TextView section, category, branch;
		
	}
	
	public MilitaryPersonnelInfoCursorAdapter(Context context, Cursor c) {
		super(context, c);
		branchMap.put(0, "Air Force");
		branchMap.put(1, "Army");
		branchMap.put(2, "Coast Guard");
		branchMap.put(3, "Marine Corps");
		branchMap.put(4, "Navy");
		
		personnelCategoryMap.put(0, "Commissioned Officers");
		personnelCategoryMap.put(1, "Warrant Officers");
		personnelCategoryMap.put(2, "Enlisted Personnel");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		currentSelectedBranch = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("branch_id", 0);
		currentSelectedCategory = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("personnel_category_id", 0);
		
		return LayoutInflater.from(context).inflate(R.layout.military_personnel_info_list, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The tag holder caches the three TextViews, so the lookups run once for each inflated
		// view.
		ViewHolder holder = (ViewHolder) view.getTag();
		
		if(holder == null){
			holder = new ViewHolder();
			holder.category = (TextView) view.findViewById(R.id.category);
			holder.branch = (TextView) view.findViewById(R.id.subtitle);
			holder.section = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		}
		
		// The query must return a column with this name, because getColumnIndex gives -1 for a
		// missing column.
		holder.section.setText(cursor.getString(cursor.getColumnIndex("military_personnel_info_section")));
		holder.branch.setText(branchMap.get(currentSelectedBranch));
		holder.category.setText(personnelCategoryMap.get(currentSelectedCategory));
		
	}

}
