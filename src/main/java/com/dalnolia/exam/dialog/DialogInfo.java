/*
 * Builds two confirm-or-cancel alerts on the activity it was given: one leads to sign-in through
 * ActivityJumpControl, and the other finishes that activity.
 */
package com.dalnolia.exam.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalnolia.exam.R;
import com.dalnolia.exam.assistant.ActivityJumpControl;

/**
 * The prompts of the main grid and the answer screen.
 */
public class DialogInfo {
	Activity mActivity;

	public DialogInfo(Activity activity) {
		mActivity = activity;
	}

	/** Nobody is signed in: confirm leads to the sign-in screen. */
	public void dialogMain() {
		// The cancel button has no listener; AlertDialog still dismisses on any button, so cancel
		// only closes the alert.
		new AlertDialog.Builder(mActivity).setTitle(R.string.alert_operation)
				.setMessage(R.string.userNotLoginTip)
				.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ActivityJumpControl.getInstance(mActivity).gotoUserLogin();
					}
				}).setNegativeButton(R.string.alert_cancel, null).show();
	}

	/** Leaving the answer screen: confirm closes it. */
	public void dialogAnswer() {
		new AlertDialog.Builder(mActivity).setTitle(R.string.alert_operation)
				.setMessage(R.string.answer_exit_tip)
				.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Finishes the activity given to the constructor, not the dialog's own
						// window.
						mActivity.finish();
					}
				}).setNegativeButton(R.string.alert_cancel, null).show();
	}
}
