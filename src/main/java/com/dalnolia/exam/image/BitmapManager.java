/*
 * Keeps decoded bitmaps in one process-wide cache keyed by string, filled either with ready
 * bitmaps or by decoding a file path with subsampling. All state is static, so every caller of
 * shareManager uses the same map. Each method first recreates the map if it is null, which lets
 * removeAll drop it while later calls keep working. remove recycles a bitmap before dropping it,
 * while removeAll only clears the map.
 */
package com.dalnolia.exam.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class BitmapManager {

	private static final String tag = "BitmapManager";

	/**
	 * Keys are held weakly, so an entry may vanish once nothing else references its key string,
	 * and exist can turn false without a call to remove.
	 */
	private static WeakHashMap<String, Bitmap> imageMap = null;
	private static ArrayList<String> strImageList = null;
	

	private static BitmapManager bitmapManager = new BitmapManager();

	private static Bitmap bitmap = null;

	/**
	 * bitmapManager is set when the class loads, so this returns that same instance.
	 */
	public static synchronized BitmapManager shareManager() {
		if (bitmapManager == null) {
			return new BitmapManager();
		}
		return bitmapManager;
	}

	private BitmapManager() {
		imageMap = new WeakHashMap<String, Bitmap>();
		strImageList= new ArrayList<String>();

	}

	private void putstrImage(String strimage) {
		if (strImageList == null) {
			strImageList = new ArrayList<String>();
		}
		if (strimage!=null) {
			strImageList.add(strimage);
		}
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
		// The first bitmap stored under a key wins; a later one with the same key is ignored and
		// is not recycled here.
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
			// A value above 1 shrinks each side by that factor: a 2000x1000 file with 4 decodes to
			// about 500x250.
			options.inSampleSize = sampleSize;
			try {
				bitmap = BitmapFactory.decodeFile(url,options);
				
				if (bitmap != null && !exist(url)) {
					imageMap.put(url, bitmap);
				}
			
			} catch (OutOfMemoryError e) {
				// Running out of memory while decoding is logged and swallowed, leaving the cache
				// unchanged.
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
			// putBitmap never stores a null value, so a present key has a bitmap here; a recycled
			// one returns null but stays cached.
			if (imageMap.containsKey(key)) {
				Bitmap bm = imageMap.get(key);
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
				// Recycling frees the pixel memory at once; an absent or already recycled entry
				// returns false and stays in the map.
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

			// The map was just created if null, so this branch always runs and even an empty cache
			// returns true.
			if (imageMap != null || !imageMap.isEmpty()) {
				imageMap.clear();
				result = true;
				imageMap = null;
				System.gc();
			}
		} catch (Exception e) {
			Log.e(tag, "removeAll():" + e.toString());
		}
		return result;
	}
}
