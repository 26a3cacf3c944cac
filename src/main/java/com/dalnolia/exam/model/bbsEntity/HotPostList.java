/*
 * Complete reply for the latest and hot post feed. It holds a mixed list of items for display, the
 * page data, and a separate list of top images for the home page. The constructor creates all
 * three containers, so none of the getters return null on a new object. getCount and getObject
 * read only mItems; the top-image list is not counted in them. getNewObject gives an empty feed at
 * page 1, ready for the first load.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;
import java.util.ArrayList;

/****************************************************
 * 请求返回的完整数据
 ****************************************************/

public class HotPostList implements IListableObject, Serializable {
	// 最新丶热点 Item和话题Item的列表
	private ArrayList<Object> mItems = null;
	// 当前页数
	private int mCurrentPage = 0;
	// PostItem的基础数据列表
	private BasePageDetail mBasePostList = null;
	// Home页上面的图片列表
	private ArrayList<TopImagePostOfHomepage> mTopImagePostList = null;

	/*****************************************************
	 * 
	 * 构造函数
	 * 
	 * @param thePage
	 * 当前页的页数
	 *****************************************************/
	public HotPostList(int thePage) {
		// mItems is typed as Object so it can hold other kinds of entries, such as topic items,
		// next to PostItemDetail. Callers reading getObject must check the type.
		mItems = new ArrayList<Object>();
		mTopImagePostList = new ArrayList<TopImagePostOfHomepage>();
		mBasePostList = new BasePageDetail();
		mCurrentPage = thePage;
	}

	/*****************************************************
	 * 
	 * 获取列表项数组
	 * 
	 * @return
	 *****************************************************/
	public ArrayList<Object> getItems() {
		return mItems;
	}

	/******************************************************
	 * 
	 * 添加项目
	 * 
	 * @param item
	 * 需要添加的项目
	 *****************************************************/
	public void addPostItem(PostItemDetail item) {
		// Appends at the end, so items keep the order in which they are added. Other item types
		// are added through getItems.
		mItems.add(item);
	}

	@Override
	public Object getObject(int position) {
		return mItems.get(position);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public int getCurrentPage() {
		return mCurrentPage;
	}

	@Override
	public void setCurrPage(int currPage) {
		mCurrentPage = currPage;
	}

	/*****************************************************
	 * 
	 * 获取PostItem的基础列表
	 * 
	 * @return
	 *****************************************************/
	public BasePageDetail getBasePostList() {
		return mBasePostList;
	}

	/************************************************************
	 * 
	 * 返回 Home页上面的图片列表
	 * 
	 * @return
	 ************************************************************/
	public ArrayList<TopImagePostOfHomepage> getTopImagePostOfHomepageList() {
		return mTopImagePostList;
	}

	@Override
	public int getPageCount() {
		// Delegates to mBasePostList, so the page total is only correct once the loader has filled
		// that object.
		return mBasePostList.getPageCount();
	}

	@Override
	public IListableObject getNewObject() {
		return new HotPostList(1);
	}
}
