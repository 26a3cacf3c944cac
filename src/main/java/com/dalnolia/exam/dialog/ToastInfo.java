/*
 * Shows short toasts centred on the screen rather than at the default bottom position, with either
 * a fixed built-in message or text the caller passes.
 */
package com.dalnolia.exam.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastInfo {
	public static void MakeToast(Context context) {
		Toast toast = Toast.makeText(context, "请确保网络正常，再继续下步操作!",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void MakeToast(Context context, String content) {
		Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
