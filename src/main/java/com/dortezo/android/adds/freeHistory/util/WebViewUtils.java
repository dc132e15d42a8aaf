package com.dortezo.android.adds.freeHistory.util;

import android.view.View;
import android.webkit.WebView;

public class WebViewUtils {
	/**
	 * Wraps database HTML in a fixed page with inline CSS. The text is inserted verbatim inside a
	 * paragraph, so its markup renders, and a null argument appears as "null".
	 */
	public static String createDisplayableString(String stringFromDB) {
		StringBuilder stringToDisplay = new StringBuilder();
		stringToDisplay.append(
				"<html> <head><style type=\"text/css\">body { text-align: left; background-color:#ecf0f1;}"
						+ "h2 { padding-right:20px; position:relative; }h2.header {text-align: center; " 
						+ "positon:relative; border-bottom:2px solid #EF4444; }"
						+ "h2.subSection {font-size: 90%; border-bottom:2px solid #3C3B6E; color:#403E3C; }"
						+ "h2.additionalInfo {text-align: center; positon:relative; border-bottom:2px solid #3C3B6E;"
						+ " border-top:2px solid #FFFFFF; padding-top:10px}"
						+ "table {width: 100%; border-collapse:collapse; border: 1px solid #CCC;}"
						+ "table th { text-align: left; font-size: 125%;}"
						+ "td, th {border: 1px solid #CCC; border-left: 0; border-right: 1px solid #CCC; padding: 10px 6px;}"
						+ "div.factheader {text-align: left; font-size: 70%; color: #fff;}"
						+ "div.facttext {text-align: left; font-size: 110%;}"
						+ "#heading {background :#3C3B6E;}"
						+ "div.whiteline {border-bottom:2px solid #FFFFFF;}"
						+ "div.blueline {border-bottom:2px solid #3C3B6E;}</style></head><body><p>");

		// Append html and text
		stringToDisplay.append(stringFromDB);
		stringToDisplay.append("<br></p></body></html>");

		return stringToDisplay.toString();
	}

	/**
	 * Does some initial web view setup.
	 * 
	 * @param webView
	 *            - A webview to setup
	 */
	public static void setupWebViewSettings(WebView webView) {
		// Overlay the scrollbars on the content
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(true);
		// Starts zoomed out so the page width fits the view.
		webView.getSettings().setLoadWithOverviewMode(true);

	}

	/**
	 * Loads HTML into the detail view Web View.
	 * 
	 * @param webView
	 *            - A webview to load
	 */
	public static void loadWebView(WebView webView, String stringToDisplay) {
		// Don't use webview if it's null
		if (webView != null) {

			// Passing true also deletes disk-cached files, not just memory.
			webView.clearCache(true);

			// Clear history so that we don't have a backstack of previously pressed items.
			webView.clearHistory();

			// With the asset base URL, relative references in the content resolve to files bundled
			// under assets.
			webView.loadDataWithBaseURL("file:///android_asset/", stringToDisplay, "text/html", "utf-8", null);
		}
	}

	/**
	 * Load a blank web view so that the past article does not show while loading.
	 * 
	 * @param webView
	 *            - The webview to load blank
	 */
	public static void loadBlankWebView(WebView webView) {
		if (webView != null) {
			// Replaces the previous page right away, before the next content loads.
			webView.loadUrl("about:blank");
		}
	}
}
