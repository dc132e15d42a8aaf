/*
 * Finds a raw resource by name at run time, reads it fully into memory and decodes it as UTF-8
 * text.
 */
package com.dortezo.android.adds.freeHistory.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw resources as text.
 */
public class DataLoader {

	/**
	 * Returns the text of res/raw/<name>, read as UTF-8.
	 */
	public static String loadData(Context context, String name) throws IOException {
		int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		// getIdentifier returns 0 when no raw resource has that name, and that case becomes an
		// IOException here.
		if (id == 0) {
			throw new IOException("No raw resource named " + name);
		}
		InputStream in = context.getResources().openRawResource(id);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toString("UTF-8");
		} finally {
			// Closes the stream even when reading fails.
			in.close();
		}
	}
}
