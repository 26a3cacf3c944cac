/*
 * Serializable list of image posts for the home page. Page data is inherited from BasePageDetail,
 * and the items are exposed through IListableObject. Because this class does not override
 * getPageCount, the inherited value is used. The current page is fixed at 0, and setting it does
 * nothing.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;
import java.util.ArrayList;

/*********************************
 * 主页一进来的图列表
 *********************************/
public class HomeImageList extends BasePageDetail implements IListableObject,
		Serializable {

	private ArrayList<ImagePostListItem> detailList = null;

	/* 初始化 */
	public HomeImageList() {
		// The list is created once, so getDetailList and getObject always work on the same
		// instance.
		detailList = new ArrayList<ImagePostListItem>();
	}

	/*****************************************************
	 * 获取详细列表
	 * 
	 * @return
	 *****************************************************/
	public ArrayList<ImagePostListItem> getDetailList() {
		return detailList;
	}

	@Override
	public Object getObject(int position) {
		return detailList.get(position);
	}

	@Override
	public int getCount() {
		return detailList.size();
	}

	@Override
	public IListableObject getNewObject() {
		// Returns a fresh empty list. None of the current items or page data are carried over.
		return new HomeImageList();
	}

	@Override
	public int getCurrentPage() {
		return 0;
	}

	@Override
	public void setCurrPage(int value) {
	}
}
