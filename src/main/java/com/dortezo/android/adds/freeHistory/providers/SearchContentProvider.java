/*
 * Uses the same read-only query path as the history provider, pointed at fts3_test_table under its
 * own authority.
 */
package com.dortezo.android.adds.freeHistory.providers;

import android.net.Uri;

/**
 * Read-only access to the full-text search table, fts3_test_table.
 */
public class SearchContentProvider extends MyMainHistoryContentProvider {

	public static final String AUTHORITY = "com.dortezo.android.adds.freeHistory.providers.SearchContentProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/search");

	@Override
	protected String getTableName() {
		return "fts3_test_table";
	}
}
