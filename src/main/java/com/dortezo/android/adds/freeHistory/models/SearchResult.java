/*
 * Holds one search hit: its id, the app section it belongs to, and its title and subtitle.
 */
package com.dortezo.android.adds.freeHistory.models;

public class SearchResult {
	String id;
	String appSection;
	String title;
	String subtitle;
	
	public SearchResult(String id, String section, String title, String subtitle) 
	{
		this.id = id;
		this.appSection = section;
		this.title = title;
		this.subtitle = subtitle;
	}

}
