/*
 * Downloads the exam list from both server URLs and replaces every row of table examination with
 * the combined result. onStartCommand runs update on a new thread, since the work is network and
 * database access. It then stops the service for that start ID once the work finishes. If either
 * download returns null nothing is written, so the previous catalogue stays as it was.
 */
package com.dalnolia.exam.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.util.Log;

import com.dalnolia.exam.bean.examBean;
import com.dalnolia.exam.business.thread.Business;
import com.dalnolia.exam.db.DataBaseHelper;
import com.dalnolia.exam.net.ServerContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes the local catalogue (table examination) from the server's subject and past-paper
 * lists, off the main thread, then stops itself.
 */
public class UpdateQuestionService extends Service {
	private static final String TAG = "UpdateQuestionService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new Thread() {
			@Override
			public void run() {
				update();
				// stopSelf with a start ID stops the service only if no later start request has
				// arrived, so a refresh started meanwhile is not cut short.
				stopSelf(startId);
			}
		}.start();
		// Not sticky: if the process is killed mid-refresh, the system does not restart the
		// service with a null intent.
		return START_NOT_STICKY;
	}

	private void update() {
		Business business = new Business(this);
		List<examBean> list = new ArrayList<examBean>();
		for (String url : new String[] { ServerContent.EXAM_LIST, ServerContent.EXAM_LIST_ZHENTI }) {
			List<examBean> part = business.getExamList(url);
			if (part == null) {
				Log.i(TAG, "no list from " + url);
				return;
			}
			list.addAll(part);
		}
		DataBaseHelper helper = new DataBaseHelper(this, false);
		SQLiteDatabase db = helper.getWritableDatabase();
		// The delete and the inserts share one transaction. An exception before
		// setTransactionSuccessful rolls everything back to the old rows instead of leaving an
		// empty table.
		db.beginTransaction();
		try {
			db.delete("examination", null, null);
			for (examBean bean : list) {
				ContentValues cv = new ContentValues();
				cv.put("examTile", bean.getTitle());
				cv.put("examNum", bean.getExamNum());
				cv.put("exam_typeId", bean.getExamtypeId());
				cv.put("status", bean.getFlag());
				db.insert("examination", null, cv);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			helper.close();
		}
		Log.i(TAG, list.size() + " papers");
	}
}
