/*
 * Holds one page of a user's bookmarks and serves them by index through IListableObject. Page
 * totals come from a separate BasePageDetail, and the current page number is kept in pageIndex.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;
import java.util.ArrayList;

public class BookmarkList implements IListableObject, Serializable{
	private static final long serialVersionUID = 1L;
	
	private String userToken = null;
	private BasePageDetail detail = null;
	private ArrayList<BookmarkListItem> items = null;
	private int pageIndex;

	/**
	 * new String throws NullPointerException for a null token. Items start empty and are filled
	 * through getBookmarkListItems.
	 */
	public BookmarkList(String token, int index){
		this.setUserToken(new String(token));
		this.pageIndex = index;
		this.detail = new BasePageDetail();
		this.items = new ArrayList<BookmarkListItem>();
	}
	
	public BasePageDetail getBookmarkPageDetail(){
		return this.detail;
	}
	
	public ArrayList<BookmarkListItem> getBookmarkListItems(){
		return this.items;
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
		return pageIndex;
	}

	@Override
	public int getPageCount()
	{
		return this.detail.getPageCount();
	}

	@Override
	public void setCurrPage(int value) {
		this.pageIndex = value;
	}

	@Override
	public IListableObject getNewObject() {
		return new BookmarkList(userToken,1);
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
}
