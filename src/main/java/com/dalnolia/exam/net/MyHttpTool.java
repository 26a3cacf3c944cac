/*
 * Every fetch goes through get, which reads the whole reply into memory before returning, so
 * callers receive either the complete bytes or an exception.
 */
package com.dalnolia.exam.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GETs against the exam API and image hosts.
 */
public class MyHttpTool {

	/**
	 * The reply body of url; the callers' parsers decode it as GB2312.
	 */
	public InputStream getGB2312(String url) throws IOException {
		// Wraps the buffered bytes; no decoding happens here.
		return new ByteArrayInputStream(get(url));
	}

	/**
	 * The image at url, or null when it can't be fetched or decoded.
	 */
	public Bitmap getBitmapAtUrl(String url) {
		try {
			byte[] data = get(url);
			// decodeByteArray returns null for bytes that are not an image, which matches the null
			// returned on I/O failure.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private byte[] get(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// For an error status, HttpURLConnection throws here, so the caller sees an
			// IOException rather than an error page.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			// disconnect runs even when reading throws.
			conn.disconnect();
		}
	}
}
