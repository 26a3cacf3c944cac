/*
 * A themed dialog showing the success layout; the caller chooses the theme and when to show it.
 */
package com.dalnolia.exam.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dalnolia.exam.R;

/**
 * Shown a moment after a right answer.
 */
public class DialogSuccess extends Dialog {
	public DialogSuccess(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.success);
	}
}
