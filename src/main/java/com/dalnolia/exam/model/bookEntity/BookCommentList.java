/*
 * Holds one page of comments for a book and chapter and serves them by index through
 * IListableObject. The page number lives in mCurrentPage, which both setCurrentPage and
 * setCurrPage write. getNewObject starts a fresh, empty list for the same book and chapter at page
 * 1.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;
import java.util.ArrayList;

public class BookCommentList extends BasePageDetail implements IListableObject,Serializable{
	private ArrayList<BookCommentItem> items;
	private int mCurrentPage;
	private int mViewBookID;
	private int mViewChapterID;
	
	/**
	 * index is the page number, not an item position. The comment list starts empty and is filled
	 * through getCommentItems.
	 */
	public BookCommentList(int book,int chapter,int index){
		this.mViewBookID = book;
		this.mViewChapterID = chapter;
		this.mCurrentPage = index;
		this.items = new ArrayList<BookCommentItem>();
	}
	
	public ArrayList<BookCommentItem> getCommentItems(){
		return items;
	}

	public int getViewBookID() {
		return mViewBookID;
	}
	public void setViewBookID(int viewBookID) {
		this.mViewBookID = viewBookID;
	}

	public int getViewChapterID() {
		return mViewChapterID;
	}
	public void setViewChapterID(int viewChapterID) {
		this.mViewChapterID = viewChapterID;
	}

	public int getCurrentPage() {
		return mCurrentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.mCurrentPage = currentPage;
	}

	@Override
	public Object getObject(int index)
	{
		return items.get(index);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public void setCurrPage(int value) {
		mCurrentPage = value;
	}

	/**
	 * Only the book and chapter carry over; comments already loaded are not copied.
	 */
	@Override
	public IListableObject getNewObject() {
		return new BookCommentList(mViewBookID,mViewChapterID,1);
	}
}
