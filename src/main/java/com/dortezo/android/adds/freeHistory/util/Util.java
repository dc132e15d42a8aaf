package com.dortezo.android.adds.freeHistory.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

/**
 * Device checks and WebView set-up shared by the screens.
 */
public class Util {

	/**
	 * A large or extra large screen counts as a tablet.
	 */
	public static boolean isTablet(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Applies the page settings and loads the given html into the WebView.
	 */
	public static void webViewSettings(WebView webView, String html) {
		WebViewUtils.setupWebViewSettings(webView);
		WebViewUtils.loadWebView(webView, html);
	}
}
