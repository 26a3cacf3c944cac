/*
 * SQLite helper for two databases: under the name from mConstants it creates the question and
 * examination tables, and when opened as tiexueDB it creates the forum and joke tables instead.
 * insert and select are thin wrappers over the writable and readable database. Only the
 * two-argument constructor sets flag, so only helpers built that way rebuild their tables and
 * start UpdateQuestionService on a version upgrade. Helpers built with the four-argument
 * constructor do nothing in onUpgrade.
 */
package com.dalnolia.exam.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.service.UpdateQuestionService;

public class DataBaseHelper extends SQLiteOpenHelper {
	String sqlQuestion="create table question (QuestionID integer primary key autoincrement ," +
			"Title text,optionA  text,optionB  text,optionC  text,optionD  text,Answer text,Analyse text" +
			",QuestionType text,QuestionTypeName text,QuestionTypeID text,collection text)";
	String sqlExamination="create table examination (examID integer primary key autoincrement ," +
			"examTile text,examNum integer,exam_typeId integer,status integer)";
	/** The forum and joke tables of the tiexueDB database (TiexueListSetDB, TiexueListGetFromDB, OperateData). */
	String[] sqlTiexue = {
			"create table READ (id integer primary key autoincrement, content text)",
			"create table COLLECT (id integer primary key autoincrement, postid integer, title text, authorname text,"
					+ " authorid integer, viewcount integer, postcount integer, picture text, shorttitle text,"
					+ " publishdate text, forumid text)",
			"create table joke (Jokeid integer, datatime integer)" };
	/**
	 * Stays false for the four-argument constructor, which makes onUpgrade a no-op for those
	 * helpers.
	 */
	boolean  flag;
	Context mContext;
	public DataBaseHelper( Context context, Boolean f) {
		super(context,mConstants.DATANAME, null, mConstants.VERSION);
		mContext=context;
		flag=f;
	}
	
	public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		mContext=context;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try{
				// getDatabaseName returns the name given to the constructor, and the return keeps
				// the question tables out of the tiexueDB file.
				if ("tiexueDB".equals(getDatabaseName())) {
					for (String table : sqlTiexue)
						db.execSQL(table);
					return;
				}
				db.execSQL(sqlQuestion);
				db.execSQL(sqlExamination);
		}catch(Exception e){
			
			// A failing statement is printed and swallowed, so onCreate still returns normally
			// with only the tables created before it.
			e.printStackTrace();
		}
	}
	/**
	 * Returns the new row id, or -1 if SQLiteDatabase.insert fails.
	 */
	public long insert(String tablename, ContentValues cv){
	
		return this.getWritableDatabase().insert(tablename, null, cv);
	}

	
	/**
	 * Runs the given SQL with no bind arguments; the caller owns the returned cursor and must
	 * close it.
	 */
	public Cursor select(String tablename, String sql){
		 return this.getReadableDatabase().rawQuery(sql, null);
	}
	
	// When flagged, recreates the tables and starts the question update service
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
		if(flag){
		try{
			Log.i("data","data");
			// Drop and recreate discard every existing question and examination row.
			db.execSQL("DROP TABLE IF EXISTS question");	
			db.execSQL(sqlQuestion);
			db.execSQL("DROP TABLE IF EXISTS examination");			
			db.execSQL(sqlExamination);
			// Started only after both tables exist again.
			Intent intentService = new Intent(mContext, UpdateQuestionService.class);
			mContext.startService(intentService);
			
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		}
	}

}
