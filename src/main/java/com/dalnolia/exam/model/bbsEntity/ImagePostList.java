/*
 * Paged list of image posts. Page data is inherited from BasePageDetail, and mPageIndex tracks
 * which page this object holds. getNewObject returns an empty list at page 1, ready for a fresh
 * load. getPageCount comes from the inherited BasePageDetail, because this class does not override
 * it.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;
import java.util.ArrayList;

/*********************************
 * 图列表
 *********************************/
public class ImagePostList extends BasePageDetail implements IListableObject,
		Serializable {
	/* 当前页次 */
	private int mPageIndex;

	/* 详细列表 */
	private ArrayList<ImagePostListItem> detailList = null;

	/* 初始化 */
	public ImagePostList(int index) {
		mPageIndex = index;
		// Created together with the page index, so a new list is empty but never null.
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
	public int getCurrentPage() {
		return mPageIndex;
	}

	@Override
	public void setCurrPage(int value) {
		mPageIndex = value;
	}

	@Override
	public IListableObject getNewObject() {
		return new ImagePostList(1);
	}
}
