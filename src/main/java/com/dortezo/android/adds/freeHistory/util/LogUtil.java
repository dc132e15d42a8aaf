package com.dortezo.android.adds.freeHistory.util;

import android.util.Log;

/**
 * Log tags named after the class, and debug log lines.
 */
public class LogUtil {

	private static final String LOG_PREFIX = "freeHistory_";

	public static String makeLogTag(Class<?> cls) {
		return LOG_PREFIX + cls.getSimpleName();
	}

	public static void LOGD(String tag, String message) {
		Log.d(tag, message);
	}
}
