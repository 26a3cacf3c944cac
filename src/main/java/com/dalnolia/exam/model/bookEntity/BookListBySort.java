/*
 * A book list for one sort order and page; getNewObject rebuilds it with the same order at page 1.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;

public class BookListBySort extends BookList implements Serializable {
	public final static int CLICK = 1;//按点击量
	public final static int COMMENT = 2;//按评论量
	public final static int COLLECT = 3;//按收藏量
	/**
	 * The constructor always overwrites the initial 1 and accepts any int, without checking it
	 * against CLICK, COMMENT or COLLECT.
	 */
	private int mOrderType = 1;
	
	public BookListBySort(int order, int page){
		this.mOrderType = order;
		this.mPageIndex = page;
	}
	
	public int getOrderType(){ 
		return mOrderType;
	}	
	@Override
	public IListableObject getNewObject() {
		return new BookListBySort(mOrderType, 1);
	}
}
