/*
 * Paged post list for a home-page section, built on PostList. It stores its items and page data in
 * PostList and adds its own current-page counter. setCurrentpage and setCurrPage both write the
 * same field. getNewObject starts a fresh list at page 1.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;

/*********************************
 * 帖子列表
 *********************************/
public class HomeEssencePostList extends PostList implements IListableObject,
		Serializable {
	private int mCurrentpage = 0;

	/*****************************************************
	 * 设置当前页次
	 * @param currentpage
	 *****************************************************/
	public void setCurrentpage(int currentpage) {
		mCurrentpage = currentpage;
	}

	public HomeEssencePostList(int thePage) {
		super();
		// Set after super() has created the empty item list and page data, so the object is ready
		// to be filled.
		mCurrentpage = thePage;
	}

	@Override
	public Object getObject(int position) {
		return getPostItemDetailList().get(position);
	}

	@Override
	public int getCount() {
		return getPostItemDetailList().size();
	}

	@Override
	public int getCurrentPage() {
		return mCurrentpage;
	}

	@Override
	public int getPageCount() {
		// The total comes from the shared BasePageDetail. It is whatever the loader stored there,
		// not something worked out from the item count.
		return getBasePostListDetail().getPageCount();
	}

	@Override
	public void setCurrPage(int value) {
		mCurrentpage = value;
	}

	@Override
	public IListableObject getNewObject() {
		return new HomeEssencePostList(1);
	}
}
