/*
 * Base list of book items, served by index through IListableObject, with the page count read from
 * its own BasePageDetail. BookListByClass and BookListBySort extend it and set mPageIndex in their
 * constructors.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.util.ArrayList;

public class BookList implements IListableObject{

	private BasePageDetail mBaseBookPage = null;
	private ArrayList<BookItemDetail> mBookItems = null;
	/**
	 * Protected so that subclass constructors can set the starting page directly.
	 */
	protected int mPageIndex;

	public BookList(){
		mBaseBookPage = new BasePageDetail();
		mBookItems = new ArrayList<BookItemDetail>();
	}
	
	public ArrayList<BookItemDetail> getBookItems(){
		return mBookItems;
	}
	 public BasePageDetail getBaseBookPage(){
		return mBaseBookPage;
	}
	
	 public Object getObject(int index)
	 {
		 return mBookItems.get(index);
	 }
	
	 public int getCount() {
		 return mBookItems.size();
	 }
	
	 public int getPageCount()
	 {
		 return mBaseBookPage.getPageCount();
	 }
	
	 public void setCurrPage(int value)
	 {
		 this.mPageIndex = value;
	 }
	 public int getCurrentPage()
	 {
		 return mPageIndex;
	 }
	
	 /**
	  * Returns null here; both subclasses override it to return a new list at page 1.
	  */
	 public IListableObject getNewObject(){

		return null;
	}
}
