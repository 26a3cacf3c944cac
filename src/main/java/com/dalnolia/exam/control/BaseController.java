/*
 * Base for controllers that route requests through an Android Handler. sendRequest wraps a key, a
 * Bundle and a Context in a Message. The handler delivers it to the subclass's processMessage on
 * the handler's thread. execute forwards results to the CommListener if one is set, and drops them
 * otherwise.
 */
package com.dalnolia.exam.control;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

abstract public class BaseController {

	protected CommListener commandListener;
	protected Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			processMessage(msg);
		}
	};

	public Handler getBaseHandler() {
		return handler;
	}

	public void sendRequest(int keyId, Bundle data, Context content) {

		Message message = new Message();
		message.what = keyId;
		message.obj = content;
		message.setData(data);
		handler.sendMessage(message);
	}

	abstract protected void processMessage(Message msg);

	public void setCommandListener(CommListener commandListener) {
		this.commandListener = commandListener;
	}

	public void execute(int keyId, Bundle data) {
		if (commandListener != null) {
			commandListener.execute(keyId, data);
		}
	}
}
