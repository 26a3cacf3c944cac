/*
 * Posts inside one forum, built on PostList. It adds the forum ID, the current page, and the block
 * and forum the list belongs to. The loader fills the block and forum through the mutable objects
 * that getBelongBlock and getBelongForum return. mForumID is stored apart from mToForum's own ID,
 * and nothing here keeps the two in step. getNewObject keeps the forum but goes back to page 1, so
 * a refresh reloads the same forum from its first page.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;

/*********************************
 * 版内帖子列表
 *********************************/
public class PostInForumList extends PostList implements IListableObject,
		Serializable {
	/* 版ID */
	private int mForumID = 0;
	/* 当前页次 */
	private int mCurrentPage = 0;
	/* 归属大类 */
	private BaseBlockDetail mToBlock = null;
	/* 归属版块 */
	private BaseForumDetail mToForum = null;

	/*****************************************************
	 * 初始化
	 * 
	 * @param theForum
	 * @param thePage
	 *****************************************************/
	public PostInForumList(int theForum, int thePage) {
		// Both parents are created empty up front, so getBelongBlock and getBelongForum never
		// return null.
		mToBlock = new BaseBlockDetail();
		mToForum = new BaseForumDetail();
		mForumID = theForum;
		mCurrentPage = thePage;
	}

	/*****************************************************
	 * 获取归属大类
	 * 
	 * @return
	 *****************************************************/
	public BaseBlockDetail getBelongBlock() {
		return mToBlock;
	}

	/*****************************************************
	 * 获取归属版块
	 * 
	 * @return
	 *****************************************************/
	public BaseForumDetail getBelongForum() {
		return mToForum;
	}

	/*****************************************************
	 * 设置版ID
	 * 
	 * @param forumID
	 *****************************************************/
	public void setForumID(int forumID) {
		mForumID = forumID;
	}

	/*****************************************************
	 * 获取版ID
	 * 
	 * @return
	 *****************************************************/
	public int getForumID() {
		return mForumID;
	}

	@Override
	public void setCurrPage(int currentPage) {
		mCurrentPage = currentPage;
	}

	@Override
	public int getCurrentPage() {
		return mCurrentPage;
	}

	@Override
	public Object getObject(int position) {
		// Reads the item list inherited from PostList. An index outside the list throws
		// IndexOutOfBoundsException.
		return getPostItemDetailList().get(position);
	}

	@Override
	public int getCount() {
		return getPostItemDetailList().size();
	}

	@Override
	public int getPageCount() {
		// The page total is whatever the loader wrote into the inherited BasePageDetail.
		return getBasePostListDetail().getPageCount();
	}

	@Override
	public IListableObject getNewObject() {
		return new PostInForumList(mForumID, 1);
	}
}
