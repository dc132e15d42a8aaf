/*
 * Shows the About dialog as a DialogFragment tagged "dialog_about". showAbout removes any copy
 * already shown under that tag and adds the new one to the back stack in the same transaction, so
 * Back dismisses it. The dialog renders R.string.about_body as HTML with tappable links and closes
 * on OK.
 */
package com.dortezo.android.adds.freeHistory.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;

/**
 * The About dialog, made the way FirstRunUtils makes its dialogs.
 */
public class AboutUtils {

	public static void showAbout(FragmentActivity activityContext) {
		FragmentManager fm = activityContext.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("dialog_about");

		// Removing the earlier copy keeps repeated calls from stacking two About dialogs.
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		new AboutDialog().show(ft, "dialog_about");
	}

	public static class AboutDialog extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent because the AlertDialog takes it as its view; the layout's
			// root must be a TextView or this cast throws.
			TextView aboutBody = (TextView) inflater.inflate(R.layout.dialog_about, null);
			aboutBody.setText(Html.fromHtml(getString(R.string.about_body)));
			// Without a LinkMovementMethod, the HTML links would show but not respond to taps.
			aboutBody.setMovementMethod(new LinkMovementMethod());

			return new AlertDialog.Builder(getActivity()).setTitle(R.string.title_about).setView(aboutBody)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
		}
	}
}
