/*
 * Records the time each joke id was first seen in the joke table of tiexueDB and compares later
 * times against it. save, find and delete each fetch the database from the shared helper, and
 * getmessage combines find and save through a second OperateData on the same context.
 */
package com.dalnolia.exam.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class OperateData {
	private String TABLE_NAME =  "joke";

	private static final String DATABASE_NAME="tiexueDB";
	private static final int VERSION = 3;
	private DataBaseHelper dbHelper;
	SQLiteDatabase db;
	ContentValues values;
	Context con;
	

	public OperateData(Context context) {
		// Same name and version as TiexueListGetFromDB and TiexueListSetDB, so all three open one
		// file.
		dbHelper = new DataBaseHelper(context, DATABASE_NAME, null, VERSION);
		con=context;
	}
	
	public void save(JokeTime joke){
		db = dbHelper.getWritableDatabase();
		values = new ContentValues();
		values.put("Jokeid", joke.getJokeId());
		values.put("datatime", joke.getDataTime());
		db.insert(TABLE_NAME, null,values);
	
	}
	
	public Long find(Integer jokeid){
		// 0 doubles as "not found", so a stored time of 0 looks like no row.
		Long datatime=0L;
		db = dbHelper.getReadableDatabase();
		// SQLite table names are case-insensitive, so Joke matches the joke table.
		Cursor cursor = db.rawQuery("select * from Joke where Jokeid=?", new String[]{jokeid.toString()});
		if (cursor.moveToFirst()) {
			datatime=cursor.getLong(cursor.getColumnIndex("datatime"));
		}
		cursor.close();
		return datatime;

	}
	public void delete(Integer jokeid){
		db = dbHelper.getWritableDatabase();
		db.delete(TABLE_NAME, "jokeid=?", new String[]{jokeid.toString()});
	
	}
	
	public int getmessage(JokeTime joke){
		int sign=1;
		OperateData data= new OperateData(con);
		Long datetime = joke.getDataTime();
		int jokeid =joke.getJokeId();
		Long lastdatetime = data.find(jokeid);
		// Saves only on first sight, so later calls keep comparing against that first time.
		if (lastdatetime == 0) {
			data.save(joke);
		}else {
			// Unboxing throws NullPointerException if the joke's time is null. Example: stored
			// 5000000, now 5400000, gap 400000 <= 1000000, so sign becomes 2; a larger gap keeps
			// 1.
			Long staytime = datetime - lastdatetime;
			if (staytime <= 1000000) {
				sign = 2;
			}
		}
		return sign;
		
	}

}
