/*
 * Plain holder for a chapter read earlier: book id and name, chapter id and name, and a VIP type
 * value, each with a getter and setter. Values are stored as given, with no checks.
 */
package com.dalnolia.exam.local;

//曾看过的章节
public class LocalBook
{
    private int mBookID;
    private String mBookName;
    private int mChapterID;
    private String mChapterName;
    private int mVipType;
	public int getBookID() {
		return mBookID;
	}
	public void setBookID(int bookID) {
		mBookID = bookID;
	}
	public String getBookName() {
		return mBookName;
	}
	public void setBookName(String bookName) {
		mBookName = bookName;
	}
	public int getChapterID() {
		return mChapterID;
	}
	public void setChapterID(int chapterID) {
		mChapterID = chapterID;
	}
	public String getChapterName() {
		return mChapterName;
	}
	public void setChapterName(String chapterName) {
		mChapterName = chapterName;
	}
	public int getVipType() {
		return mVipType;
	}
	public void setVipType(int vipType) {
		mVipType = vipType;
	}
	
	
}
