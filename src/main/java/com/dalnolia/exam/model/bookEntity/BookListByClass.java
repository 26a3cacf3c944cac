/*
 * A book list for one category type and page; getNewObject rebuilds it with the same type at page
 * 1.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;

public class BookListByClass extends BookList implements Serializable {
	public final static int ORIGIN = 1;//原创小说
	public final static int PUBLISHED = 2;//出版小说
	public final static int FULL = 3;//完本小说
	
	/**
	 * The default of 0 is replaced by the constructor, which does not check type against the three
	 * constants.
	 */
	private int mListType = 0;
	
	public BookListByClass(int type, int page){
		this.mListType = type;
		this.mPageIndex = page;
	}
	
	public int getListType(){
		return this.mListType;
	}
	
	@Override
	public IListableObject getNewObject() {
		return new BookListByClass(mListType, 1);
	}
	
}
