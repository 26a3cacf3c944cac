/*
 * Caches bitmaps by string key the same way as BitmapManager, but in its own static weak map, so
 * entries put through one class are not seen by the other. shareManager returns the instance
 * created at class load. Every method recreates the map when null, so calls after removeAll start
 * from an empty cache.
 */
package com.dalnolia.exam.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.WeakHashMap;

public class BitmapUtil {

	private static final String tag = "BitmapManager";

	/**
	 * Static and shared by all callers; the private constructor replaces it with an empty map.
	 */
	private static WeakHashMap<String, Bitmap> imageMap = null;
	

	private static BitmapUtil bitmapManager = new BitmapUtil();

	private static Bitmap bitmap = null;

	public static synchronized BitmapUtil shareManager() {
		if (bitmapManager == null) {
			return new BitmapUtil();
		}
		return bitmapManager;
	}

	private BitmapUtil() {
		imageMap = new WeakHashMap<String, Bitmap>();

	}

	public boolean exist(String key) {
		if (imageMap == null) {
			imageMap = new WeakHashMap<String, Bitmap>();
		}

		if (key == null) {
			return false;
		}

		return imageMap.containsKey(key);
	}

	public void putBitmap(String key, Bitmap bitmap) {
		if (imageMap == null) {
			imageMap = new WeakHashMap<String, Bitmap>();
		}
		// exist also guards a null key, but the explicit check keeps a null bitmap out, which
		// getBitmap relies on.
		if (key != null && bitmap != null && !exist(key)) {
			imageMap.put(key, bitmap);
		}
	}



	public void putBitmap(String url,int sampleSize) {
		if (imageMap== null) {
			imageMap = new WeakHashMap<String, Bitmap>();
		}
		if (url != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			try {
				// The decoded bitmap also lands in the static field, overwriting whatever the
				// previous decode left there.
				bitmap = BitmapFactory.decodeFile(url,options);
				
				if (bitmap != null && !exist(url)) {
					imageMap.put(url, bitmap);
				}
			
			} catch (OutOfMemoryError e) {
				// Only OutOfMemoryError is caught; an unreadable path makes decodeFile return null
				// and nothing is stored.
				Log.e(tag, "getBitmap()_OutOfMemoryError" + e.toString());
			}
		}
	}

	/**
	 * Returns the cached bitmap for the key, or null if absent or already recycled.
	 */
	public Bitmap getBitmap(String key) {
		if (imageMap== null) {
			imageMap = new WeakHashMap<String, Bitmap>();
		}
		Bitmap bitmap = null;
		if (key != null) {
			if (imageMap.containsKey(key)) {
				Bitmap bm = imageMap.get(key);
				// A recycled bitmap is reported as absent but is not removed, so exist still
				// returns true for its key.
				if (!bm.isRecycled()) {
					bitmap = imageMap.get(key);

				}
			} else {
				imageMap.remove(key);
			}
		}
		return bitmap;
	}

	/**
	 * Recycles and removes the cached bitmap; a null name counts as success.
	 */
	public boolean remove(String name) {
		boolean result = false;
		try {
			if (imageMap== null) {
				imageMap = new WeakHashMap<String, Bitmap>();
			}

			if (name == null) {
				result = true;
			} else if (imageMap.containsKey(name) && imageMap.get(name) != null && !imageMap.get(name).isRecycled()) {
				imageMap.get(name).recycle();
				imageMap.remove(name);
				System.gc();
				result = true;
			}
		} catch (Exception e) {
			Log.e(tag, "removeBitmap():" + e.toString());
		}
		return result;
	}

	/**
	 * Clears the cache and drops the map; it is recreated on next use.
	 */
	public boolean removeAll() {
		boolean result = false;
		

		try {
			
			if (imageMap== null) {
				imageMap = new WeakHashMap<String, Bitmap>();
			}

			if (imageMap != null || !imageMap.isEmpty()) {
				imageMap.clear();
				result = true;
				imageMap = null;
				// Only the map is dropped; bitmaps that callers still hold stay usable, since none
				// are recycled.
				System.gc();
			}
		} catch (Exception e) {
			Log.e(tag, "removeAll():" + e.toString());
		}
		return result;
	}
}
