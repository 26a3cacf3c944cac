/*
 * One post from the latest or hot lists, or a post opened in detail view. It holds the ID, title,
 * author, date, counters, several status flags, the source bits, the content blocks, the replies
 * and the related-post suggestions. The status flags are stored as int exactly as received, and
 * their getters turn them into booleans by comparing with 1. The three lists start as empty
 * ArrayLists, and their setters replace the list reference outright. The source is wrapped in a
 * PostConnectSource when set, and stays null until setAttribute is called.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/****************************************************
 * 最新丶热点内容的项目
 ****************************************************/

public class PostItemDetail implements Serializable {
	/* 帖子ID */
	private int postID;
	/* 标题 */
	private String title = "";
	/* 是否是置顶帖 */
	private boolean is_top;
	/* 作者名 */
	private String authorName = "";
	/* 作者ID */
	private int authorID;
	/* 发表时间 */
	private String publishDate = "";
	/* 浏览次数 */
	private int viewCount;
	/* 回复次数 */
	private int postCount;
	/**
	 * The server's raw flag values for locked, sticky, essence and original. Only the value 1
	 * reads as true, so 0, 2 or -1 all read as false.
	 */
	private int isLocked;
	private int isSticky;
	private int isEssence;
	/**
	 * The essence level is returned as a plain number and is not checked against isEssence.
	 */
	private int essenceLevel;
	private int isOrigin;
	/* 回复数量 */
	private int postRepliesItemNum;
	// 帖子来源
	private PostConnectSource attribute = null;
	/* 内容列表 */
	private List<PostsContentEntity> conList = new ArrayList<PostsContentEntity>();

	/* 回复列表 */
	private List<RepliesItemEntity> repliesItemList = new ArrayList<RepliesItemEntity>();

	/***********************************************************
	 * 猜你喜欢
	 ***********************************************************/
	private List<RelatedReplies> relatedRepliesList = new ArrayList<RelatedReplies>();

	/*****************************************************
	 * 设置帖子id
	 * 
	 * @param post
	 *****************************************************/
	public void setPostID(int post) {
		postID = post;
	}

	/*****************************************************
	 * 获取帖子id
	 * 
	 * @return
	 *****************************************************/
	public int getPostID() {
		return postID;
	}

	/*****************************************************
	 * 设置标题
	 * 
	 * @param titles
	 *****************************************************/
	public void setTitle(String titles) {
		title = titles;
	}

	/*****************************************************
	 * 获取标题
	 * 
	 * @return
	 *****************************************************/
	public String getTitle() {
		return title;
	}

	/*****************************************************
	 * 是否是置顶帖
	 * 
	 * @return
	 *****************************************************/
	public boolean isIs_top() {
		return is_top;
	}

	/*****************************************************
	 * 设置是否是top
	 * 
	 * @param is_top
	 *****************************************************/
	public void setIs_top(boolean is_top) {
		// This is a separate field from isSticky. Setting one does not change the other.
		this.is_top = is_top;
	}

	/*****************************************************
	 * 获取帖子回复数
	 * 
	 * @return
	 *****************************************************/
	public int getPostRepliesItemNum() {
		return postRepliesItemNum;
	}

	/*****************************************************
	 * 设置回复
	 * 
	 * @param postRepliesItemNum
	 *****************************************************/
	public void setPostRepliesItemNum(int postRepliesItemNum) {
		this.postRepliesItemNum = postRepliesItemNum;
	}

	/*****************************************************
	 * 设置帖子作者名
	 * 
	 * @param authorName
	 *****************************************************/
	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	/*****************************************************
	 * 获取帖子作者名
	 * 
	 * @return
	 *****************************************************/
	public String getAuthorName() {
		return authorName;
	}

	/*****************************************************
	 * 设置帖子作者id
	 * 
	 * @param authorID
	 *****************************************************/
	public void setAuthorID(int authorID) {
		this.authorID = authorID;
	}

	/*****************************************************
	 * 获取帖子作者id
	 * 
	 * @return
	 *****************************************************/
	public int getAuthorID() {
		return authorID;
	}

	/*****************************************************
	 * 设置发布时间
	 * 
	 * @param publishDate
	 *****************************************************/
	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	/*****************************************************
	 * 获取发布时间
	 * 
	 * @return
	 *****************************************************/
	public String getPublishDate() {
		return publishDate;
	}

	/*****************************************************
	 * 设置浏览数
	 * 
	 * @param viewCount
	 *****************************************************/
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	/*****************************************************
	 * 获取浏览数
	 * 
	 * @return
	 *****************************************************/
	public int getViewCount() {
		return viewCount;
	}

	/*****************************************************
	 * 设置回复数
	 * 
	 * @param postCount
	 *****************************************************/
	public void setPostCount(int postCount) {
		this.postCount = postCount;
	}

	/*****************************************************
	 * 获取回复数
	 * 
	 * @return
	 *****************************************************/
	public int getPostCount() {
		return postCount;
	}

	/*****************************************************
	 * 设置帖子来源
	 * 
	 * @param attribute
	 *****************************************************/
	public void setAttribute(int attribute) {
		// Wraps the raw bits in a new PostConnectSource each time. Example: 5 gives a source where
		// isFrom(BOOK) and isFrom(PIC) are both true.
		this.attribute = new PostConnectSource(attribute);
	}

	/*****************************************************
	 * 获取帖子来源
	 * 
	 * @return
	 *****************************************************/
	public PostConnectSource getAttribute() {
		return attribute;
	}

	/*****************************************************
	 * 设置是否锁定
	 * 
	 * @param isLocked
	 *****************************************************/
	public void setIsLocked(int isLocked) {
		this.isLocked = isLocked;
	}

	/*****************************************************
	 * 获取是否锁定
	 * 
	 * @return
	 *****************************************************/
	public boolean getIsLocked() {
		// Example: setIsLocked(1) makes this true, while setIsLocked(2) makes it false.
		return isLocked == 1;
	}

	/*****************************************************
	 * 设置是否是置顶贴
	 * 
	 * @param isSticky
	 *****************************************************/
	public void setIsSticky(int isSticky) {
		this.isSticky = isSticky;
	}

	/*****************************************************
	 * 获取是否是置顶贴
	 * 
	 * @return
	 *****************************************************/
	public boolean getIsSticky() {
		// Reads the isSticky field, which is independent of isIs_top.
		return isSticky == 1;
	}

	/*****************************************************
	 * 设置是否是精华贴
	 * 
	 * @param isEssence
	 *****************************************************/
	public void setIsEssence(int isEssence) {
		this.isEssence = isEssence;
	}

	/*****************************************************
	 * 是否是精华贴
	 * 
	 * @return
	 *****************************************************/
	public boolean getIsEssence() {
		return isEssence == 1;
	}

	/*****************************************************
	 * 设置精华等级
	 * 
	 * @param essenceLevel
	 *****************************************************/
	public void setEssenceLevel(int essenceLevel) {
		this.essenceLevel = essenceLevel;
	}

	/*****************************************************
	 * 获取精华等级
	 * 
	 * @return
	 *****************************************************/
	public int getEssenceLevel() {
		return essenceLevel;
	}

	/*****************************************************
	 * 设置是否原创
	 * 
	 * @param isOrigin
	 *****************************************************/
	public void setIsOrigin(int isOrigin) {
		this.isOrigin = isOrigin;
	}

	/*****************************************************
	 * 是否原创
	 * 
	 * @return
	 *****************************************************/
	public boolean getIsOrigin() {
		return isOrigin == 1;
	}

	/*****************************************************
	 * 返回帖子的内容
	 * 
	 * @return
	 *****************************************************/
	public List<PostsContentEntity> getConList() {
		return conList;
	}

	/*****************************************************
	 * 获取帖子的回复列表
	 * 
	 * @return
	 *****************************************************/
	public List<RepliesItemEntity> getRepliesItemList() {
		return repliesItemList;
	}

	/*****************************************************
	 * 设置回复列表
	 * 
	 * @param repliesItemList
	 *****************************************************/
	public void setRepliesItemList(List<RepliesItemEntity> repliesItemList) {
		// Replaces the list reference and does not copy it. A caller that keeps its own list will
		// see changes made through getRepliesItemList, and passing null makes the getter return
		// null.
		this.repliesItemList = repliesItemList;
	}

	/*****************************************************
	 * 设置帖子的内容列表
	 * 
	 * @param conList
	 *****************************************************/
	public void setConList(List<PostsContentEntity> conList) {
		// Like the reply setter, this stores the caller's list as is. Passing null replaces the
		// default empty list with null.
		this.conList = conList;
	}

	/**************************************************************************************
	 * 
	 * 返回相关推荐列表，猜你喜欢
	 * 
	 **************************************************************************************/
	public List<RelatedReplies> getRelatedRepliesList() {
		return relatedRepliesList;
	}

	/**************************************************************************************
	 * 
	 * 设置相关推荐列表, 猜你喜欢
	 * 
	 * @param relatedRepliesList
	 **************************************************************************************/
	public void setRelatedRepliesList(List<RelatedReplies> relatedRepliesList) {
		// Stores the given list reference, so later changes to that list show through the getter.
		this.relatedRepliesList = relatedRepliesList;
	}
}
