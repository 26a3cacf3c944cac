/*
 * Serializable list of HeadBookItem entries for the recommended-book header. getItems returns the
 * one live list, which starts out empty and is filled by whoever builds it.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;
import java.util.ArrayList;

/*****************************************************
 * 头图书推荐列表
 *****************************************************/
public class HeadBookList implements Serializable {
	/* 图书列表 */
	private ArrayList<HeadBookItem> mItems = new ArrayList<HeadBookItem>();

	/*****************************************************
	 * 获取图书推荐列表
	 * 
	 * @return
	 *****************************************************/
	public ArrayList<HeadBookItem> getItems() {
		return mItems;
	}
}
