/*
 * Serves read-only queries on one table of MyDatabase through a content URI, and subclasses change
 * only getTableName to expose another table. query applies the caller's projection, selection and
 * sort order directly and ties the cursor to the request URI for change notifications. Every write
 * method throws UnsupportedOperationException.
 */
package com.dortezo.android.adds.freeHistory.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dortezo.android.adds.freeHistory.dao.MyDatabase;

/**
 * Read-only access to the main history table of the bundled database.
 */
public class MyMainHistoryContentProvider extends ContentProvider {

	public static final String AUTHORITY = "com.dortezo.android.adds.freeHistory.providers.MyMainHistoryContentProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/history");

	private MyDatabase mDatabase;

	/**
	 * The table this provider reads.
	 */
	protected String getTableName() {
		return "history";
	}

	@Override
	public boolean onCreate() {
		mDatabase = new MyDatabase(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The uri does not pick the table or the rows; only getTableName decides, and the null
		// groupBy and having leave the rows ungrouped.
		Cursor cursor = mDatabase.getReadableDatabase().query(getTableName(), projection, selection, selectionArgs,
				null, null, sortOrder);
		// Lets a loader watching this URI reload when a change is notified on it.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("The history database is read-only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("The history database is read-only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("The history database is read-only");
	}
}
