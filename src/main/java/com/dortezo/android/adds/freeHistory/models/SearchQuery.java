package com.dortezo.android.adds.freeHistory.models;

/*
 * Stores the most recently entered search query
 */
public class SearchQuery {
	/**
	 * Static, so the whole process shares one current query.
	 */
	public static String query;
	public static String original_query;
}
