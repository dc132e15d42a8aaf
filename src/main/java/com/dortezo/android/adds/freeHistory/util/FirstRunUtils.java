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
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dortezo.android.adds.freeHistory.R;

/**
 * Shared utils
 */
public class FirstRunUtils {
	/**
	 * Convenience method to show the first run fact dialog.
	 * 
	 */
	public static void showFirstRunRandomFactMessage(FragmentActivity activityContext) {
		// DialogFragment.show() will take care of adding the fragment
		// in a transaction.  We also want to remove any currently showing
		// dialog, so make our own transaction and take care of that here.
		FragmentManager fm = activityContext.getSupportFragmentManager();
		// One transaction both removes any "dialog_first_fact" already showing and adds the new
		// one, so only one copy is ever visible.
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("dialog_first_fact");

		if (prev != null) {
			ft.remove(prev);
		}

		// Back pops this transaction, dismissing the dialog and restoring any dialog removed
		// above.
		ft.addToBackStack(null);

		// Create and show the dialog.
		DialogFragment newFragment = new FirstRunFactDialog();
		// show() adds the fragment to ft and commits it; this tag must match the lookup above.
		newFragment.show(ft, "dialog_first_fact");
	}

	/**
	 * Convenience method to show the first run dialog.
	 * 
	 */
	public static void showFirstRunChanges(FragmentActivity activityContext) {
		// DialogFragment.show() will take care of adding the fragment
		// in a transaction.  We also want to remove any currently showing
		// dialog, so make our own transaction and take care of that here.
		FragmentManager fm = activityContext.getSupportFragmentManager();
		// Same pattern as the fact dialog, keyed by "dialog_first_run".
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("dialog_first_run");

		if (prev != null) {
			ft.remove(prev);
		}

		ft.addToBackStack(null);

		// Create and show the dialog.
		DialogFragment newFragment = new FirstRunDialog();
		// Tag must match the findFragmentByTag lookup above.
		newFragment.show(ft, "dialog_first_run");
	}

	/**
	 * Shows the first_run_body HTML under the changelog title.
	 */
	public static class FirstRunDialog extends DialogFragment {
		/**
		 * Create and show the first-run changes dialog.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {

			// Build the dialog contents.
			SpannableStringBuilder aboutBodyBuilder = new SpannableStringBuilder();
			// Html.fromHtml turns the markup into spans; links in them only respond once
			// LinkMovementMethod is set below.
			aboutBodyBuilder.append(Html.fromHtml(getString(R.string.first_run_body)));

			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The dialog_about layout root must be a TextView, or this cast throws.
			TextView aboutBody = (TextView) inflater.inflate(R.layout.dialog_about, null);
			aboutBody.setText(aboutBodyBuilder);

			// Make links clickable in the textview.
			aboutBody.setMovementMethod(new LinkMovementMethod());

			return new AlertDialog.Builder(getActivity()).setTitle(R.string.title_changelog).setView(aboutBody)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
		}
	}

	/**
	 * Dialog for informing the user of the random fact feature.
	 */
	public static class FirstRunFactDialog extends DialogFragment {
		/**
		 * Same as FirstRunDialog, differing only in the body and title strings.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {

			// Build the dialog contents.
			SpannableStringBuilder aboutBodyBuilder = new SpannableStringBuilder();
			aboutBodyBuilder.append(Html.fromHtml(getString(R.string.first_run_fact_body)));

			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			TextView aboutBody = (TextView) inflater.inflate(R.layout.dialog_about, null);
			aboutBody.setText(aboutBodyBuilder);

			// Make links clickable in the textview.
			aboutBody.setMovementMethod(new LinkMovementMethod());

			return new AlertDialog.Builder(getActivity()).setTitle(R.string.title_fact_dialog).setView(aboutBody)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
		}
	}
}
