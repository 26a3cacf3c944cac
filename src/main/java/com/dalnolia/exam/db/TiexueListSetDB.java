/*
 * Singleton writer for the READ and COLLECT tables of tiexueDB. Each add method inserts one
 * COLLECT row tagged with a forum id string (1005 history, 1001 head, 1002 hot, or one the caller
 * passes), and TiexueListGetFromDB later filters on that tag. DeleteListItem clears every row with
 * one tag. READ grows by one fixed row per addReadItem and loses its oldest row per
 * deleteItemFromRead. Each method opens the writable database and closes it in finally. Every
 * method except deleteItemFromRead drops SQL errors silently.
 */
package com.dalnolia.exam.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalnolia.exam.model.bbsEntity.ImagePostListItem;
import com.dalnolia.exam.model.bbsEntity.PostItemDetail;

public class TiexueListSetDB {

	private static final String TABLE_READ = "READ";
	private static final String TABLE_COLLECT = "COLLECT";
	private static final String DATABASE_NAME="tiexueDB";
	private static final int VERSION = 3;
	public static final int MAX_READ_TABLE_CNT = 200;
	
	private static TiexueListSetDB INST = null;
	private SQLiteOpenHelper sqLiteOpenHelper;
	
	private TiexueListSetDB() {}

	private TiexueListSetDB(Context pCon) {
		sqLiteOpenHelper = new DataBaseHelper(pCon, DATABASE_NAME, null, VERSION);
	}
	
	public static TiexueListSetDB get(Context pCon){
		if (INST == null) {
			INST = new TiexueListSetDB(pCon);
		}
		return INST;
	}

	public void addReadItem() {
		SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
			
		try {
			// NULL for id lets autoincrement assign the key; every call stores the same fixed
			// content.
			db.execSQL(" insert into "+TABLE_READ+"  values(NULL,?)", 
					new Object[] {"111111"});
		} catch (Exception e) {
			
		}
		finally {
			db.close();
		}
	}
	
	public void addHomeHistoryListItem(PostItemDetail item)
	{
		
		SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
		try 
			{
				// Positional values must follow COLLECT's column order: the title fills both title
				// and shorttitle, and picture is left empty.
				db.execSQL(" insert into "+TABLE_COLLECT+"  values(NULL,?,?,?,?,?,?,?,?,?,?)", 
					new Object[] {item.getPostID(),item.getTitle(),item.getAuthorName(),item.getAuthorID(),item.getViewCount(),item.getPostCount(),"",item.getTitle(),item.getPublishDate(),"1005"});
			} 
		catch (Exception e) 
			{
					
			}
		finally 
			{
				db.close();
			}
	}
	
	public void addHomeHeadListItem(PostItemDetail item)
	{
		SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
		try 
			{
				// Same layout as the history insert, tagged 1001.
				db.execSQL(" insert into "+TABLE_COLLECT+"  values(NULL,?,?,?,?,?,?,?,?,?,?)", 
					new Object[] {item.getPostID(),item.getTitle(),item.getAuthorName(),item.getAuthorID(),item.getViewCount(),item.getPostCount(),"",item.getTitle(),item.getPublishDate(),"1001"});
			} 
		catch (Exception e) 
			{
					
			}
		finally 
			{
				db.close();
			}
	}
	
	public void addHomeHotListItem(PostItemDetail item)
	{
		SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
		try 
			{
				// Tagged 1002, the tag QueryGetHomeHotList reads.
				db.execSQL(" insert into "+TABLE_COLLECT+"  values(NULL,?,?,?,?,?,?,?,?,?,?)", 
					new Object[] {item.getPostID(),item.getTitle(),item.getAuthorName(),item.getAuthorID(),item.getViewCount(),item.getPostCount(),"",item.getTitle(),item.getPublishDate(),"1002"});
			} 
		catch (Exception e) 
			{
					
			}
		finally 
			{
				db.close();
			}
	}
	
	public void addForumListItem(PostItemDetail item,int ForumID)
	{
		SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
		try 
			{
				// ForumID is stored as its decimal string so QueryGetForumList's text comparison
				// matches.
				db.execSQL(" insert into "+TABLE_COLLECT+"  values(NULL,?,?,?,?,?,?,?,?,?,?)", 
					new Object[] {item.getPostID(),item.getTitle(),item.getAuthorName(),item.getAuthorID(),item.getViewCount(),item.getPostCount(),"",item.getTitle(),item.getPublishDate(),String.valueOf(ForumID)});
			} 
		catch (Exception e) 
			{
					
			}
		finally 
			{
				db.close();
			}
	}
	public void addHomeHeadImageList(ImagePostListItem item,int ForumID)
	{
		SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
		try 
			{
				// Image rows fill author and publish date with "" and the counts with 0; only
				// postid, title and picture carry data.
				db.execSQL(" insert into "+TABLE_COLLECT+"  values(NULL,?,?,?,?,?,?,?,?,?,?)", 
					new Object[] {item.getPostID(),item.getTitle(),"",0,0,0,item.getPicture(),item.getTitle(),"",String.valueOf(ForumID)});
			} 
		catch (Exception e) 
			{
					
			}
		finally 
			{
				db.close();
			}
	}
	public void DeleteListItem(int ForumID)
	{
		SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
		try 
			{
				// Removes every COLLECT row with the tag, including image rows stored under the
				// same number.
				db.execSQL(" delete from "+TABLE_COLLECT+"  where forumid=? ", 
					new Object[] {String.valueOf(ForumID)});
			} 
		catch (Exception e) 
			{
					
			}
		finally 
			{
				db.close();
			}
	}
	
	public void deleteItemFromRead() {
		SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
			
		try {
			// LIMIT 0,1 picks the smallest id, the oldest surviving row, and does nothing on an
			// empty table. With no catch, an SQL error propagates after the close.
			db.execSQL("DELETE FROM "+TABLE_READ+" WHERE id IN "
					+ " (SELECT id FROM "+TABLE_READ+" ORDER BY id LIMIT 0,1)");
			
		} finally {
			db.close();
		}
	}

}
