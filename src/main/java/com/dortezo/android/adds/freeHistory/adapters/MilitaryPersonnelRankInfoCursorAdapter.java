/*
 * Builds each rank row from the cursor: the rank title, the branch and personnel category labels,
 * and an insignia image found by name among the app's drawables. newView reads the branch and
 * category ids from the "PREFERENCE" store and records the screen orientation, then inflates
 * military_rank_list_item. bindView uses those stored ids for every row it fills, whether the view
 * is new or recycled.
 */
package com.dortezo.android.adds.freeHistory.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class MilitaryPersonnelRankInfoCursorAdapter extends CursorAdapter {
	
	/**
	 * Both ids are 0 when their key is absent, which gives "Air Force" and "Commissioned
	 * Officers".
	 */
	private int currentSelectedBranch, currentSelectedCategory;
	
	@SuppressLint("UseSparseArrays")
	HashMap<Integer, String> branchMap = new HashMap<Integer, String>();
	HashMap<Integer, String> personnelCategoryMap = new HashMap<Integer, String>();
	
	/**
	 * The Configuration orientation constant, captured again at each inflation.
	 */
	int orientation;
	
	static class ViewHolder{
		TextView rankTitle, branch, personnelCategory;
		ImageView insigniaImage;
		
	}
	
	public MilitaryPersonnelRankInfoCursorAdapter(Context context, Cursor c) {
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
		orientation = context.getResources().getConfiguration().orientation;
		
		return LayoutInflater.from(context).inflate(R.layout.military_rank_list_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The tag holder caches all four child views after the first bind of a view.
		ViewHolder holder = (ViewHolder) view.getTag();
		
		if(holder == null){
			holder = new ViewHolder();
			holder.rankTitle = (TextView) view.findViewById(R.id.rank_title);
			holder.branch = (TextView) view.findViewById(R.id.branch);
			holder.personnelCategory = (TextView) view.findViewById(R.id.personnel_category);
			// This view is filled by resolving the row's image_name through getIdentifier, which
			// returns 0 when no drawable has that name.
			holder.insigniaImage = (ImageView) view.findViewById(R.id.insignia_image);
			view.setTag(holder);
		}
		
		holder.rankTitle.setText(cursor.getString(cursor.getColumnIndex("title")));
		holder.branch.setText(branchMap.get(currentSelectedBranch));
		// A category id other than 0 to 2 maps to null.
		holder.personnelCategory.setText(personnelCategoryMap.get(currentSelectedCategory));
		
		// The row stores the drawable's resource name
		holder.insigniaImage.setImageResource(context.getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image_name")),"drawable",context.getPackageName()));
		
	}

}
