/*
 * Handler-side controller for image loads. A request with code 500101 starts an ImageLoadThread
 * that replies with 500102. That reply is repacked and handed to the listener as 500103.
 */
package com.dalnolia.exam.control;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.dalnolia.exam.business.thread.ImageLoadThread;

import java.io.Serializable;

public class ImageLoadController extends BaseController implements
		Serializable{

	Context context;
	Bundle bundle, data;
	
	@Override
	protected void processMessage(Message msg) {
		context = (Context) msg.obj;
		bundle = msg.getData();

		data = new Bundle();
		switch (msg.what) {
		case 500101: {
			// The controller puts itself in the bundle so the worker can post its reply back to
			// this same handler.
			bundle.putSerializable("control", this);

			bundle.putInt("reqidZHX", 500102);

			ImageLoadThread getImageThread = new ImageLoadThread(context,bundle);
			getImageThread.getImageData_Thread.start();
			
		}
			break;
		case 500102: {
			data.putInt("operation", bundle.getInt("operation"));
			data.putSerializable("image", bundle.getSerializable("image"));
			
			execute(500103, data);
		}
			break;

		}

	}

}
