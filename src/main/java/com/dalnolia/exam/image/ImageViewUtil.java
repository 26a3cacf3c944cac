/*
 * Sizes an ImageView by replacing its layout params with LinearLayout.LayoutParams derived from an
 * image's size. Most variants fill the display width minus offsetH and scale the height to keep
 * the aspect ratio. One variant keeps the view's current height and scales the width, and another
 * uses the bitmap's pixel size as is. A null argument or a context that is not an Activity leaves
 * the view unchanged.
 */
package com.dalnolia.exam.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ImageViewUtil {
	public static void layoutImageView(Display display, ImageView iconView, Bitmap bitmap, int offsetH) {
		if (bitmap == null || iconView == null || display == null)
			return;

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		int layoutWidth = display.getWidth() - offsetH;
		// Integer math keeps the ratio: a 1080 display, offsetH 40 and an 800x600 bitmap give
		// 1040x780. A zero bitmap width throws ArithmeticException.
		int layoutHeight = layoutWidth * height / width;
		LinearLayout.LayoutParams para;
		para = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
		iconView.setLayoutParams(para);
	}
	
	public static void layoutPlayImageView(ImageView iconView, Bitmap bitmap) {
		if (bitmap == null || iconView == null)
			return;

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		LinearLayout.LayoutParams para;
		// The view takes the bitmap's exact pixel size, with no scaling to the display.
		para = new LinearLayout.LayoutParams(width, height);
		iconView.setLayoutParams(para);
	}
	
	public static void layoutImageView(ImageView iconView, Bitmap bitmap, int offsetH) {
		if (bitmap == null || iconView == null)
			return;
		Display display;
		try {
			// Only an Activity context gives a display; a ClassCastException or any other failure
			// returns quietly.
			display = ((Activity) iconView.getContext()).getWindowManager().getDefaultDisplay();
		} catch (Exception e) {
			return;
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		int layoutWidth = display.getWidth() - offsetH;
		int layoutHeight = layoutWidth * height / width;
		LinearLayout.LayoutParams para;
		para = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
		iconView.setLayoutParams(para);
	}
	
	public static void layoutImageView(ImageView iconView, Bitmap bitmap) {
		if (bitmap == null || iconView == null)
			return;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// getHeight is 0 before the view is laid out, which gives a 0x0 size. With height 300 and
		// an 800x600 bitmap the width is 400.
		int layoutHeight = iconView.getHeight();
		int layoutWidth = layoutHeight * width / height;
		LinearLayout.LayoutParams para;
		para = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
		iconView.setLayoutParams(para);
	}
	
	public static void layoutImageView(Display display, ImageView iconView, Drawable drawable, int offsetH) {
		if (drawable == null || iconView == null || display == null)
			return;
		// Intrinsic size is -1 for drawables without one, so the height comes out negative.
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();

		int layoutWidth = display.getWidth() - offsetH;
		int layoutHeight = layoutWidth * height / width;
		LinearLayout.LayoutParams para;
		para = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
		iconView.setLayoutParams(para);
	}
	
	public static void layoutImageView(ImageView iconView, Drawable drawable, int offsetH) {
		if (drawable == null || iconView == null)
			return;

		Display display;
		try {
			display = ((Activity) iconView.getContext()).getWindowManager().getDefaultDisplay();
		} catch (Exception e) {
			return;

		}

		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();

		int layoutWidth = display.getWidth() - offsetH;
		// Multiplying before dividing keeps precision, but the truncation still drops any
		// fraction: 1000 wide with a 3x2 drawable gives 666.
		int layoutHeight = layoutWidth * height / width;
		LinearLayout.LayoutParams para;
		para = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
		iconView.setLayoutParams(para);
	}
}
