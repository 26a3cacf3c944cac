/*
 * A themed dialog showing the fail layout; the caller chooses the theme and when to show it.
 */
package com.dalnolia.exam.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dalnolia.exam.R;

/**
 * Shown a moment after a wrong answer.
 */
public class DialogFail extends Dialog {
	public DialogFail(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.fail);
	}
}
