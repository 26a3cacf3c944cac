/*
 * Holds one page of search results for a keyword and search type and serves them by index through
 * IListableObject. It extends BasePageDetail and keeps its own page index in mPageIndex.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;
import java.util.ArrayList;

public class BookSearchList extends BasePageDetail implements IListableObject,Serializable{
	/**
	 * Stored as passed in, which may be null; nothing here checks it.
	 */
	private String mKeyWord = null;
	private int mSearchType;
	private int mPageIndex;
	private ArrayList<BookItemDetail> items = null;
	
	/**
	 * index is the page number. The result list starts empty and is filled through getItems.
	 */
	public BookSearchList(String key, int type, int index){
		this.mKeyWord = key;
		this.mSearchType = type;
		this.mPageIndex = index;
		this.items = new ArrayList<BookItemDetail>();
	}
	public String getKeyWord() {
		return mKeyWord;
	}
	public void setKeyWord(String keyWord) {
		this.mKeyWord = keyWord;
	}

	public int getSearchType() {
		return mSearchType;
	}
	public void setSearchType(int searchType) {
		this.mSearchType = searchType;
	}
	
	public ArrayList<BookItemDetail> getItems(){
		return items;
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
	public int getCurrentPage() {
		return mPageIndex;
	}

	@Override
	public void setCurrPage(int value) {
		this.mPageIndex = value;
	}

	@Override
	public IListableObject getNewObject() {
		return new BookSearchList(mKeyWord,mSearchType,1);
	}
}
