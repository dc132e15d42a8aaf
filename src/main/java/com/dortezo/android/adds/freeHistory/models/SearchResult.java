package com.dortezo.android.adds.freeHistory.models;

/**
 * Holds one search hit. The fields are package-private and there are no getters.
 */
public class SearchResult {
	String ID;
	String appSection;
	String title;
	String subtitle;
	
	public SearchResult(String id, String section, String mTitle, String subtitle) 
	{
		this.ID = id;
		this.appSection = section;
		this.title = mTitle;
		this.subtitle = subtitle;
	}

}
