/*
 * Saves every image of a post into a folder on external storage and tells a Handler, entry by
 * entry, whether that image is available. offLineDownLoad unpacks the Bundle, checks the storage
 * state, then walks the post's content list. Each image is either found on disk or fetched by
 * saveImage. Paths come from getCacheDir, getFileName and getFileType, so a file is found again
 * from its URL alone.
 */
package com.dalnolia.exam.postWebView;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.dalnolia.exam.model.bbsEntity.PostItemDetail;
import com.dalnolia.exam.model.bbsEntity.PostsContentEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownTask implements Runnable {
	private static ImageDownTask mInstance = null;
	Bundle mData = null;

	@Override
	public void run() {

	}

	private ImageDownTask() {
	}

	public static ImageDownTask getInstance() {
		if (mInstance == null) {
			mInstance = new ImageDownTask();
		}
		return mInstance;
	}

	/**
	 * The loop runs on the calling thread, so "true" comes back only after every entry has been
	 * handled. "nosdcard" comes back without any message being sent.
	 */
	public String offLineDownLoad(Bundle data) {
		BbsPostPageJavaScriptInterface jsInterface = (BbsPostPageJavaScriptInterface) data
				.getSerializable("handler");
		PostItemDetail images = (PostItemDetail) data.getSerializable("images");
		String state;
		if (getSdCardIsExist()) {
			state = "true";
			DownLoadList(jsInterface.handler, images);
		} else {
			state = "nosdcard";
		}
		return state;
	}

	private void DownLoadList(Handler mHandler, PostItemDetail mImages) {

		int length = mImages.getConList().size();
		// what is 1 when the image was already cached or was saved, and 0 when saving failed. arg1
		// is the entry's index in the content list.
		for (int i = 0; i < length; i++) {
			String url = mImages.getConList().get(i).getImage();
			File imageCacheDir = new File(getCacheDir());
			if (!imageCacheDir.exists()) {
				imageCacheDir.mkdirs();
			}

			File imageCache = new File(getCacheFile(url));
			if (imageCache.exists()) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.arg1 = i;
				mHandler.sendMessage(msg);
			} else {
				// If an exception reaches the catch below, no message is sent for that entry.
				try {
					if (saveImage(url)) {
						Message msg = mHandler.obtainMessage();
						msg.what = 1;
						msg.arg1 = i;
						mHandler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = 0;
						msg.arg1 = i;
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {

				}
			}
		}
	}

	private boolean saveImage(String mUrl) {
		boolean isSaved = false;
		OutputStream out = null;
		InputStream is = null;
		HttpURLConnection con = null;

		try {
			URL imageUrl = new URL(mUrl);
			con = (HttpURLConnection) imageUrl.openConnection();
			// Waits up to 20 seconds to connect and up to five minutes between reads.
			con.setConnectTimeout(20000);
			con.setReadTimeout(5 * 60 * 1000);
			con.setDoInput(true);
			con.setRequestProperty("Accept-Language", "zh-cn");
			con.setRequestMethod("GET");
			con.connect();
			// Only HTTP 200 writes a file; any other code leaves isSaved false.
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = con.getInputStream();
				byte[] buffer = new byte[1024];
				int current = 0;
				out = new FileOutputStream(getCacheFile(mUrl));
				while ((current = is.read(buffer)) != -1) {
					out.write(buffer, 0, current);
				}
				isSaved = true;
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
				if (is != null) {
					is.close();
				}
				// a download cut short is not kept as the cached image
				if (!isSaved) {
					new File(getCacheFile(mUrl)).delete();
				}
				if (con != null) {
					con.disconnect();
				}
			} catch (IOException e) {

			}
		}
		return isSaved;
	}

	public boolean getSdCardIsExist() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * For a URL ending in /a/pic.jpg this gives the cache folder plus pic.jpg, so two URLs that
	 * share a last segment share one file.
	 */
	public String getCacheFile(String url) {
		return new StringBuilder().append(getCacheDir()).append(getFileName(url))
				.append(getFileType(url)).toString();
	}

	public String getCacheDir() {
		return "/sdcard/tiexue/image/";
	}

	/**
	 * Get the name for our local cache file.
	 * 
	 * @param url
	 * @return the part of the url between the last "/" and the last ".",
	 *         null for a null url
	 */
	public String getFileName(String url) {
		if (url == null) {
			return null;
		}
		int index1 = url.lastIndexOf("/");
		int index2 = url.lastIndexOf(".");
		String cache = "";
		// No slash, or a last dot that comes before the last slash, leaves the name empty; for
		// example, a/b.c/d gives "".
		if (index1 != -1 && index2 > index1) {
			cache = url.substring(index1 + 1, index2);
		}
		return cache;
	}

	public String getFileType(String url) {
		if (url == null) {
			return null;
		}
		int index2 = url.lastIndexOf(".");
		String cache = "";
		// Takes everything from the last dot, including the dot, even past a slash: a/b.c/d gives
		// .c/d, and a URL with no dot gives "".
		if (index2 != -1) {
			cache = url.substring(index2, url.length());
		}
		return cache;
	}
}
