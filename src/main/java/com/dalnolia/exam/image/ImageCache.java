/*
 * Keeps one shared, lazily created cache that maps URLs to softly held bitmaps in a static
 * HashMap. Although the class extends WeakHashMap, the methods declared here act only on the
 * static map, not on the inherited one.
 */
package com.dalnolia.exam.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 图片缓存，以软引用保存图片
 */
public class ImageCache extends WeakHashMap<String, Bitmap>{
	private static ImageCache imageCache = null; 
	/**
	 * Bitmaps are held through soft references, so the GC may clear them under memory pressure.
	 * getBitmap then returns null while the key is still present.
	 */
	private static Map<String, SoftReference<Bitmap>> cacheMap; 
	
	public boolean isCached(String url) {
		// False both for a URL never stored and for one whose bitmap the GC has cleared.
		return getBitmap(url) != null;
	}
	
	/**
	 * Call this before using the cache methods, because cacheMap stays null until the first
	 * instance is created.
	 */
	public static synchronized ImageCache getInstance() { 
        if (imageCache == null) {  
        	imageCache = new ImageCache(); 
        	cacheMap = new HashMap<String, SoftReference<Bitmap>>(); 
        } 
        return imageCache; 
    } 
  
    public Bitmap getBitmap(String url) {  
        Bitmap bitmap = null; 
        if (!cacheMap.containsKey(url)) return bitmap; 
          
        SoftReference<Bitmap> bm = cacheMap.get(url); 
        bitmap = bm.get(); 
        return bitmap; 
    } 
  
    public void putBitmap(String url, Bitmap bitmap) { 
    	// Storing the same URL again replaces the earlier reference.
    	cacheMap.put(url, new SoftReference<Bitmap>(bitmap)); 
    } 
    
    @Override
    public void clear() {
    	// Empties only the static map; entries put through the inherited WeakHashMap methods stay.
    	cacheMap.clear();
    }
}
