/*
 * Opens the app's prebuilt SQLite database, which SQLiteAssetHelper copies from the app's assets
 * under DB_NAME. Its schema version is the installed app's versionCode, so each app update counts
 * as a new database version.
 */
package com.dortezo.android.adds.freeHistory.dao;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dortezo.android.adds.freeHistory.util.LogUtil;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {
	

	private static String DB_NAME = "USHistFree";
	private static int VERSION = 11;

	public MyDatabase(Context context) {
		super(context, DB_NAME, null, getAppVersionNumber(context));
		LogUtil.LOGD("HISTORY_DB", "Version Number: " + getAppVersionNumber(context));
		// Forced upgrade makes any version increase overwrite the device copy with the bundled
		// asset instead of running upgrade steps, so on-device writes do not survive an app
		// update.
		setForcedUpgrade();
	}

	// The database version follows the app's versionCode, falling back to 100
	private static int getAppVersionNumber(Context context) {

		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 100;
		}
	}

}
