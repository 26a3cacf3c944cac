/*
 * One entry of a recommended-book list: a title, a book ID and a BookDetail that carries the
 * book's main data. The constructor always creates the detail object, so getDetail is not null on
 * a new item. setBookID writes the ID into both this item and its detail, which keeps the two in
 * step.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

import com.dalnolia.exam.model.bookEntity.BookDetail;

/*****************************************************
 * 头图书推荐中的一项
 *****************************************************/

public class HeadBookItem implements Serializable {
	/* 标题 */
	private String mTitle = "";
	/* 图书ID */
	private int mBookID;
	/* 书籍信息 */
	private BookDetail mDetail = null;

	public HeadBookItem() {
		mDetail = new BookDetail();
	}

	/**************************************
	 * 获取标题
	 * 
	 * @return
	 **************************************/
	public String getTitle() {
		return mTitle;
	}

	/**************************************
	 * 设置标题
	 * 
	 * @param title
	 **************************************/
	public void setTitle(String title) {
		mTitle = title;
	}

	/**************************************
	 * 获取图书ID
	 * 
	 * @return
	 **************************************/
	public int getBookID() {
		return mBookID;
	}

	/**************************************
	 * 设置图书ID
	 * 
	 * @param bookID
	 **************************************/
	public void setBookID(int bookID) {
		mBookID = bookID;
		// Mirrors the ID into the detail object. Calling getDetail().setBookID directly updates
		// only the detail, so getBookID would then return the old value.
		mDetail.setBookID(bookID);
	}

	/**************************************
	 * 获取书籍的主体信息
	 * 
	 * @return
	 **************************************/
	public BookDetail getDetail() {
		return mDetail;
	}
}
