/*
 * Shared base for post lists: a list of PostItemDetail and one BasePageDetail with page data. The
 * constructor creates both, so subclasses can use the getters at once. mPostItems is public and is
 * also returned by getPostItemDetailList, so both paths reach the same list.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;

import java.util.ArrayList;

/*****************************************************
 * 帖子Item的基础列表
 *****************************************************/

public class PostList {
	
	/** 帖子Item列表 */
	public ArrayList<PostItemDetail> mPostItems = null;

	/** 基础页面列表 */
	private BasePageDetail mBasePostList = null;

	public PostList() {

		mPostItems = new ArrayList<PostItemDetail>();
		mBasePostList = new BasePageDetail();
	}

	/**************************************
	 * 获取列表项数组
	 * 
	 * @return
	 **************************************/
	public ArrayList<PostItemDetail> getPostItemDetailList() {
		return mPostItems;
	}

	/**************************************
	 * 获取基础页面信息
	 * 
	 * @return
	 **************************************/
	public BasePageDetail getBasePostListDetail() {
		return mBasePostList;
	}
}
