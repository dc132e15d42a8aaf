/*
 * Builds a donations alert dialog whose WebView, inflated from the changelog layout, shows HTML
 * that DataLoader reads under the name "donations"; the OK button calls the caller's listener.
 */
package com.dortezo.android.adds.freeHistory.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.dortezo.android.adds.freeHistory.R;

import java.io.IOException;

public final class DonationDialogBuilder {
	
	public static AlertDialog create(Context context, DialogInterface.OnClickListener onClickListener) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.changelog, null);
		WebView webView = (WebView) view.findViewById(R.id.changelogcontent);
		
		try {
			webView.loadData(DataLoader.loadData(context, "donations"), "text/html", "UTF-8");
		} catch (IOException e) {
			// A read failure is only logged, so the dialog is still returned with nothing loaded
			// in its WebView.
			Log.e("DonationDialogBuilder", "Error reading donation file!", e);
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
		.setTitle("Donations")
		.setIcon(R.drawable.emo_im_money_mouth)
		.setView(view)
		.setPositiveButton(android.R.string.ok, onClickListener);
		
		return builder.create();
	}

}
