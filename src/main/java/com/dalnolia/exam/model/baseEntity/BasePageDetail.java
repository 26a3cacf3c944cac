/*
 * Plain serializable holder filled by setters while a list reply is read; of its four figures,
 * only pageCount has a getter.
 */
package com.dalnolia.exam.model.baseEntity;

import java.io.Serializable;

/**
 * The paging figures of a list reply: items in all, page size, page count and this page's index.
 */
public class BasePageDetail implements Serializable {
	private int itemsCount;
	private int pageSize;
	private int pageCount;
	/**
	 * The page index is stored as given; nothing checks it against pageCount.
	 */
	private int pageIndex;

	public void setItemsCount(int itemsCount) {
		this.itemsCount = itemsCount;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
