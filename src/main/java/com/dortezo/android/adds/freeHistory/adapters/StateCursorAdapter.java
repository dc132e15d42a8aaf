/*
 * Shows each state as a name, a "Capital: " line and a flag image, reusing the president row
 * layout. Its name, date and president_image views carry the state's name, capital and flag.
 * newView reads isTablet and the orientation, then inflates the row. bindView fills it from the
 * title, subtitle and image_name columns.
 */
package com.dortezo.android.adds.freeHistory.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;

public class StateCursorAdapter extends CursorAdapter{
	
	private boolean isTablet;
	private int orientation;
	
	static class ViewHolder{
		/**
		 * The layout's party view has no field here, so this adapter leaves it as inflated.
		 */
		TextView stateName, capital;
		ImageView flagImage;
	}

	public StateCursorAdapter(Context context, Cursor c) {
		super(context, c);
		
		}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		isTablet = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isTablet", true);
		
		orientation = context.getResources().getConfiguration().orientation;
		
		return LayoutInflater.from(context).inflate(R.layout.president_list_row, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = (ViewHolder) view.getTag();

		if(holder == null){
			holder = new ViewHolder();
			holder.stateName = (TextView) view.findViewById(R.id.name);
			holder.capital = (TextView) view.findViewById(R.id.date);
			// The flag drawable is resolved from image_name by getIdentifier, which returns 0 when
			// nothing matches.
			holder.flagImage = (ImageView) view.findViewById(R.id.president_image);
			view.setTag(holder);
			
		}
		holder.stateName.setText(cursor.getString(cursor.getColumnIndex("title")));
		// String concatenation turns a null subtitle into "Capital: null".
		holder.capital.setText("Capital: " + cursor.getString(cursor.getColumnIndex("subtitle")));
		// The row stores the drawable's resource name
		holder.flagImage.setImageResource(context.getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image_name")),"drawable",context.getPackageName()));
	
	}

}
