/*
 * Lazily created singleton that reads cached forum rows back from the COLLECT table of tiexueDB.
 * Each list query selects rows with one forumid (1005, 1001, 1002, 1007 or the caller's) newest
 * first by id and maps columns by position into model objects. These numbers match the tags
 * TiexueListSetDB writes, so each list is read back under the forum id it was stored with. Every
 * query closes the database in finally and replaces any exception with a bare
 * NullPointerException. All matching rows are returned.
 */
package com.dalnolia.exam.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalnolia.exam.model.bbsEntity.HomeEssencePostList;
import com.dalnolia.exam.model.bbsEntity.HomeImageList;
import com.dalnolia.exam.model.bbsEntity.HotPostList;
import com.dalnolia.exam.model.bbsEntity.ImagePostListItem;
import com.dalnolia.exam.model.bbsEntity.PostInForumList;
import com.dalnolia.exam.model.bbsEntity.PostItemDetail;

public class TiexueListGetFromDB {
	
	private static final String TABLE_READ = "READ";
	private static final String TABLE_COLLECT = "COLLECT";
	private static final String DATABASE_NAME="tiexueDB";
	public static final int MAX_READ_TABLE_CNT = 200;
	private static final int VERSION = 3;
	
	/**
	 * Built on the first get call and kept afterwards, so the context from that first call is the
	 * one the helper holds.
	 */
	private static TiexueListGetFromDB INST = null;
	private SQLiteOpenHelper sqLiteOpenHelper;
	
	private TiexueListGetFromDB() {};

	private TiexueListGetFromDB(Context pCon) {
		sqLiteOpenHelper = new DataBaseHelper(pCon, DATABASE_NAME, null, VERSION);
	}
	
	public static TiexueListGetFromDB get(Context pCon){
		if (INST == null) {
			INST = new TiexueListGetFromDB(pCon);
		}
		return INST;
	}

	/**
	 * Joins the id and content of every READ row with no separator. Example: rows (1,"111111") and
	 * (2,"111111") give "11111112111111"; an empty table gives "".
	 */
	public String QueryFromRead() {
		String lRet = "";
		SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
		try {
			Cursor c = db.rawQuery("Select * from "+TABLE_READ, null);
			while (c.moveToNext()) {
				lRet = lRet + c.getString(0) + c.getString(1);
			}
			c.close();
		} catch (Exception e) {
			// The original exception and its message are lost; callers only see
			// NullPointerException.
			throw new NullPointerException();
		} finally {
			// Closing here is why each query fetches the database again; getReadableDatabase
			// reopens it.
			db.close();
		}
		
		return lRet;
	}
	
	public HotPostList QueryGetHomeHistoryList(int PageIndex,int PageSize)
	{
    	HotPostList lRet = new HotPostList(PageIndex);
		SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
		try {
		    	// Positions follow COLLECT's create order: 0 id, 1 postid, 2 title, 3 authorname,
		    	// 4 authorid, 5 viewcount, 6 postcount, 7 picture, 8 shorttitle, 9 publishdate, 10
		    	// forumid. The tag is bound as a string because forumid is a text column written
		    	// as "1005".
		    	Cursor c= db.rawQuery("Select * from "+TABLE_COLLECT +" where forumid=?" +" order by id desc " ,new String[]{(String.valueOf(1005))});			
					while (c.moveToNext()) {
						PostItemDetail item = new PostItemDetail();
						item.setPostID(c.getInt(1));
						item.setTitle(c.getString(2));
						item.setAuthorName(c.getString(3));
						item.setAuthorID(c.getInt(4));
						item.setViewCount(c.getInt(5));
						item.setPostCount(c.getInt(6));
						item.setPublishDate(c.getString(9));
						lRet.addPostItem(item);
					}
					c.close();
		} 
		catch (Exception e)
		{
			throw new NullPointerException();
		}
		finally {
			db.close();
		}
		return lRet;
	}
	
	public HotPostList QueryGetHomeHeadList(int PageIndex,int PageSize)
	{
    	HotPostList lRet = new HotPostList(PageIndex);
		SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
		try {
		    	// Tag 1001 is the one addHomeHeadListItem writes.
		    	Cursor c= db.rawQuery("Select * from "+TABLE_COLLECT +" where forumid=?" +" order by id desc " ,new String[]{(String.valueOf(1001))});			
					while (c.moveToNext()) {
						PostItemDetail item = new PostItemDetail();
						item.setPostID(c.getInt(1));
						item.setTitle(c.getString(2));
						item.setAuthorName(c.getString(3));
						item.setAuthorID(c.getInt(4));
						item.setViewCount(c.getInt(5));
						item.setPostCount(c.getInt(6));
						item.setPublishDate(c.getString(9));
						lRet.addPostItem(item);
					}
					c.close();
		} 
		catch (Exception e)
		{
			throw new NullPointerException();
		}
		finally {
			db.close();
		}
		return lRet;
	}
	
	public HomeEssencePostList QueryGetHomeHotList(int PageIndex,int PageSize)
	{
    	HomeEssencePostList lRet = new HomeEssencePostList(PageIndex);
		SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
		try {
		    	// Tag 1002 holds rows stored by addHomeHotListItem, read here into a
		    	// HomeEssencePostList.
		    	Cursor c= db.rawQuery("Select * from "+TABLE_COLLECT +" where forumid=?" +" order by id desc " ,new String[]{(String.valueOf(1002))});			
					while (c.moveToNext()) {
						PostItemDetail item = new PostItemDetail();
						item.setPostID(c.getInt(1));
						item.setTitle(c.getString(2));
						item.setAuthorName(c.getString(3));
						item.setAuthorID(c.getInt(4));
						item.setViewCount(c.getInt(5));
						item.setPostCount(c.getInt(6));
						item.setPublishDate(c.getString(9));
						lRet.getPostItemDetailList().add(item);
					}
					c.close();
		} 
		catch (Exception e)
		{
			throw new NullPointerException();
		}
		finally {
			db.close();
		}
		return lRet;
	}
		
	public HomeImageList QueryGetHomeHeadImageList(int PageIndex,int PageSize)
	{
    	HomeImageList lRet = new HomeImageList();
		SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
		try {
		    	// Only postid, title and picture are read. Rows appear here only when
		    	// addHomeHeadImageList was called with ForumID 1007.
		    	Cursor c= db.rawQuery("Select * from "+TABLE_COLLECT +" where forumid=?" +" order by id desc " ,new String[]{(String.valueOf(1007))});			
					while (c.moveToNext()) {
						ImagePostListItem item = new ImagePostListItem();
						item.setPostID(c.getInt(1));
						item.setTitle(c.getString(2));
						item.setPicture(c.getString(7));
						lRet.getDetailList().add(item);
					}
					c.close();
		} 
		catch (Exception e)
		{
			throw new NullPointerException();
		}
		finally {
			db.close();
		}
		return lRet;
	}
	
	public PostInForumList QueryGetForumList(int ForumID,int PageIndex,int PageSize)
	{
    	PostInForumList lRet = new PostInForumList(ForumID, PageIndex);
		SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
		try {
		    	// ForumID is bound in the same decimal string form that addForumListItem stores,
		    	// so the text comparison matches.
		    	Cursor c= db.rawQuery("Select * from "+TABLE_COLLECT +" where forumid=?" +" order by id desc " ,new String[]{(String.valueOf(ForumID))});			
					while (c.moveToNext()) {
						PostItemDetail item = new PostItemDetail();
						item.setPostID(c.getInt(1));
						item.setTitle(c.getString(2));
						item.setAuthorName(c.getString(3));
						item.setAuthorID(c.getInt(4));
						item.setViewCount(c.getInt(5));
						item.setPostCount(c.getInt(6));
						item.setPublishDate(c.getString(9));
						lRet.getPostItemDetailList().add(item);
					}
					c.close();
		} 
		catch (Exception e)
		{
			throw new NullPointerException();
		}
		finally {
			db.close();
		}
		return lRet;
	}

}
