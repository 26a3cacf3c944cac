/*
 * Runs one image download off the calling thread and reports the result to the controller that
 * asked for it. The request Bundle carries url, operation, the controller under control, and a
 * reply code under reqidZHX. The worker downloads the bitmap, re-encodes it as JPEG bytes inside
 * an ImageEntity, and posts image and operation back through the controller's sendRequest.
 */
package com.dalnolia.exam.business.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dalnolia.exam.control.ImageLoadController;
import com.dalnolia.exam.model.baseEntity.ImageEntity;
import com.dalnolia.exam.net.MyHttpTool;

import java.io.ByteArrayOutputStream;

public class ImageLoadThread extends Thread {
	
	Context context = null;
	Bundle data;
	Bundle bundle;

	ImageLoadController imageController;

	public ImageLoadThread(Context con,Bundle data) {
		context=con;
		this.data = data;
	}
	
	/**
	 * Callers start this inner thread rather than the outer ImageLoadThread. When it finishes, it
	 * removes itself from the shared mThreads list under that list's lock, even when data is null.
	 */
	public BaseBussinessThread getImageData_Thread=new BaseBussinessThread() {
		public void run() {
			if (data != null) {
				bundle = new Bundle();
				String mUrl = data.getString("url");
				ImageEntity cover = getImageCover(mUrl);

				bundle.putSerializable("image", cover);
				bundle.putInt("operation", data.getInt("operation"));

				sendImageDataThreadResult(data, bundle, context);
			}
			synchronized (mThreads) {
				mThreads.remove(this);

			}

		};
	};
	
	private void sendImageDataThreadResult(Bundle data, Bundle bundle,
			Context context) {
		if (data != null) {
			imageController = (ImageLoadController) data.getSerializable("control");				
			int reqinZHX = data.getInt("reqidZHX");

			// A reply code of 0 suppresses the callback; 0 is also what getInt returns when the
			// key is absent.
			if (imageController != null && reqinZHX != 0) {
				imageController.sendRequest(reqinZHX, bundle, context);
			}			
		}
	}
	private ImageEntity getImageCover(String mUrl){
		ImageEntity cover = null;
		MyHttpTool tool = new MyHttpTool();	
		Bitmap bCover = tool.getBitmapAtUrl(mUrl);
		// A failed download leaves cover null, and that null is still placed in the reply bundle.
		if (bCover != null) {
		ByteArrayOutputStream baops = new ByteArrayOutputStream();
		bCover.compress(Bitmap.CompressFormat.JPEG, 100, baops);
		byte[] bitmapBytes = baops.toByteArray();
		
		cover = new ImageEntity(bitmapBytes, "");
		
		}
		return cover;
	}

	

}
