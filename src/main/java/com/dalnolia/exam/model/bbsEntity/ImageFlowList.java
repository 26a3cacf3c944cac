/*
 * Carousel data for the second home page: thread fields such as ID, title, click and reply counts,
 * writer and publish date, plus a list of image items. Through IListableObject, positions index
 * the image items only, so the thread fields do not add to the count. The list is created once and
 * also returned by getTopImagePostOfHomepageList, so callers fill it through that getter. Paging
 * values are fixed at 0, and getNewObject returns an empty instance with default fields.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;
import java.util.ArrayList;

/*********************************
 * 主页2轮播图列表
 *********************************/
public class ImageFlowList implements IListableObject, Serializable {
	/* 列表内容 */
	private ArrayList<ImageFlowListItem> mImageFlowList = null;
	/* 帖子ID */
	private int mThreadID = 0;
	/* 标题 */
	private String mTitle = "";
	/**
	 * Click count, reply count, writer and publish date, all held as given. The date is kept as
	 * text, so no parsing or format check happens here.
	 */
	private int mClick = 0;
	private int mReply = 0;
	private String mWriter = "";
	private String mPublicDate = "";

	public ImageFlowList() {
		mImageFlowList = new ArrayList<ImageFlowListItem>();
	}

	/* 设置帖子id */
	public void setThreadID(int threadID) {
		mThreadID = threadID;
	}

	/* 返回帖子id */
	public int getThreadID() {
		return mThreadID;
	}

	/* 设置标题 */
	public void setTitle(String title) {
		mTitle = title;
	}

	/* 返回标题 */
	public String getTitle() {
		return mTitle;
	}

	/* 设置点击数 */
	public void setClick(int click) {
		mClick = click;
	}

	/* 返回点击数 */
	public int getClick() {
		return mClick;
	}

	/* 设置回复数 */
	public void setReply(int reply) {
		mReply = reply;
	}

	/* 返回回复数 */
	public int getReply() {
		return mReply;
	}

	/* 设置作者 */
	public void setWriter(String writer) {
		mWriter = writer;
	}

	/* 返回作者 */
	public String getWriter() {
		return mWriter;
	}

	/* 设置发表时间 */
	public void setPublicDate(String publicDate) {
		mPublicDate = publicDate;
	}

	/* 返回发表时间 */
	public String getPublicDate() {
		return mPublicDate;
	}

	@Override
	public Object getObject(int position) {
		// Returns an ImageFlowListItem. An index outside 0..getCount()-1 throws
		// IndexOutOfBoundsException.
		return mImageFlowList.get(position);
	}

	@Override
	public int getCount() {
		return mImageFlowList.size();
	}

	@Override
	public IListableObject getNewObject() {
		return new ImageFlowList();
	}

	/************************************************************
	 * 
	 * 返回 Home页上面的图片列表
	 * 
	 * @return
	 ************************************************************/
	public ArrayList<ImageFlowListItem> getTopImagePostOfHomepageList() {
		return mImageFlowList;
	}

	@Override
	public int getCurrentPage() {
		return 0;
	}

	@Override
	public void setCurrPage(int value) {
	}

	@Override
	public int getPageCount() {
		return 0;
	}
}
