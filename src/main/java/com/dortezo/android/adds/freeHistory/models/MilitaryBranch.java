package com.dortezo.android.adds.freeHistory.models;

/**
 * 
 * Keeps track of which military branch is currently being displayed, as a static
 * value that can be read from anywhere.
 * 
 */

public class MilitaryBranch {
	/**
	 * Static, so every screen reads and overwrites the same single value.
	 */
	public static int currentBranch;
}
