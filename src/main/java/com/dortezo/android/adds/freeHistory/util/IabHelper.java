package com.dortezo.android.adds.freeHistory.util;

/**
 * Stand-in for the in-app billing helper: the app makes no purchase, and IabResult only asks it
 * for the description of a billing response code.
 */
public class IabHelper {

	private static final String[] RESPONSE_NAMES = { "OK", "User Canceled", "Service Unavailable",
			"Billing Unavailable", "Item Unavailable", "Developer Error", "Error", "Item Already Owned",
			"Item Not Owned" };

	/**
	 * Gives "code:name" for the billing response codes 0 to 8, and "code:Unknown" for any other.
	 */
	public static String getResponseDesc(int code) {
		if (code >= 0 && code < RESPONSE_NAMES.length) {
			return code + ":" + RESPONSE_NAMES[code];
		}
		return code + ":Unknown";
	}
}
