/*
 * Binds president rows: the name, life dates and party text come straight from cursor columns,
 * plus a portrait whose drawable is found by the name stored in image_name. newView reads an
 * isTablet flag and the screen orientation, then inflates president_list_row. bindView works only
 * from the cursor and the views cached in the tag.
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

public class PresidentCursorAdapter extends CursorAdapter{
	
	private boolean isTablet;
	int orientation;
	
	static class ViewHolder{
		TextView presName, lifeDates, party;
		ImageView presImage;
	}
	

	public PresidentCursorAdapter(Context context, Cursor c) {
		super(context, c);
		
		}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// It defaults to true when the key was never written.
		isTablet = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isTablet", true);
			
		orientation = context.getResources().getConfiguration().orientation;
		
		return LayoutInflater.from(context).inflate(R.layout.president_list_row, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The holder in the tag lets a recycled row skip the four findViewById lookups.
		ViewHolder holder = (ViewHolder) view.getTag();

		if(holder == null){
			holder = new ViewHolder();
			holder.presName = (TextView) view.findViewById(R.id.name);
			holder.lifeDates = (TextView) view.findViewById(R.id.date);
			// Filled by getIdentifier on the image_name column, which yields 0 if no drawable
			// matches.
			holder.presImage = (ImageView) view.findViewById(R.id.president_image);
			holder.party = (TextView) view.findViewById(R.id.party);
			view.setTag(holder);
			
		}
		holder.presName.setText(cursor.getString(cursor.getColumnIndex("president_name")));
		holder.lifeDates.setText(cursor.getString(cursor.getColumnIndex("president_life_dates")));
		// The row stores the drawable's resource name
		holder.presImage.setImageResource(context.getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image_name")),"drawable",context.getPackageName()));
		// The cursor must supply president_party along with the name, date and image columns read
		// above.
		holder.party.setText(cursor.getString(cursor.getColumnIndex("president_party")));
		
	}

}
