/*
 * Copies the question list held in AnswerActivity's static field into the Question table, then
 * stops itself. onCreate builds the DataBaseHelper. onStartCommand, which Android calls after
 * onCreate, reads the list, fills one ContentValues row per question and inserts it through that
 * helper. The binder gives the running service instance to bound callers in the same package.
 */
package com.dalnolia.exam.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.dalnolia.exam.AnswerActivity;
import com.dalnolia.exam.bean.QuestionBean;
import com.dalnolia.exam.db.DataBaseHelper;

import java.util.List;

public class AddDataService extends Service {
    private static final String TAG = "AddDataService";
    private IBinder binder = new LocalBinder();
    List<QuestionBean> list;//数据 从答题界面缓存传过来的 试题数据
    /**
     * Size of the list for the current start request, read once before the loop.
     */
    int len;
    /**
     * Created in onCreate; onStartCommand writes through it and relies on onCreate having run
     * first.
     */
    DataBaseHelper db = null;
    Cursor cursor;
    ContentValues cv;

    public class LocalBinder extends Binder {
        /**
         * Package-private, so only classes in com.dalnolia.exam.service can get the running instance
         * through the binder.
         */
        AddDataService getService() {
            return AddDataService.this;
        }
    }
    @Override
    public IBinder onBind(Intent intent) {

        return binder;
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate");
        super.onCreate();
        db = new DataBaseHelper(AddDataService.this, false);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.i(TAG, "onStart");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        try {
            // The questions come from AnswerActivity's static list. A null or empty list throws
            // here or at get(0) and is caught below, so nothing is inserted.
            list = AnswerActivity.listData;
            len = list.size();
            Log.i("item", len + "长度");
            //考试类型标识
            cv = new ContentValues();
            // The first question's type ID goes into every row, so a list whose items carry IDs
            // "1", "2", "2" stores "1" three times.
            String questiontypeId = list.get(0).getQuestionTypeID();
            for (int i = 0; i < len; i++) {
                QuestionBean q = list.get(i);
                // The same ContentValues is reused. Each pass puts all ten keys again, so no value
                // from the previous question carries into the next insert.
                cv.put("QuestionID", q.getQuestionID());
                cv.put("Title", q.getExamQuestion());
                cv.put("optionA", q.getExamOptionA());
                cv.put("optionB", q.getExamOptionB());
                cv.put("optionC", q.getExamOptionC());
                cv.put("optionD", q.getExamOptionD());
                cv.put("Answer", q.getCorrectAnswer());
                cv.put("Analyse", q.getAnalyse());
                cv.put("questiontypeId", questiontypeId);
                Log.i("item", questiontypeId+"试卷类型");
                cv.put("QuestionType", q.getQuestionType());
                long flag = db.insert("Question", cv);
                Log.i("service", i + "type"+q.getQuestionType() + "插入数据:" + flag);
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //退出service
        stopSelf();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

}
