/*
 * Serializable data for one carousel image: title, image URL, description, the ID of the thread it
 * links to, and a time value. The time is an int whose unit this class does not define. All fields
 * start as empty strings or 0, and each setter stores its argument unchanged.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

/*********************************
 * 主题
 *********************************/
public class ImageFlowListItem implements Serializable {
	/* 宝贝图标题 */
	private String mImageTitle = "";
	/* 图片的URL */
	private String mImageURL = "";
	/* 图片的内容 */
	private String mImageDesc = "";
	/* 帖子ID */
	private int mThreadID = 0;
	/* 该记录发生的时间 */
	private int mTime = 0;

	/* 获取标题 */
	public String getImageTitle() {
		return mImageTitle;
	}

	/* 设置标题 */
	public void setImageTitle(String mTitle) {
		mImageTitle = mTitle;
	}

	/* 获取图片的URL */
	public String getImageURL() {
		return mImageURL;
	}

	/* 设置图片的URL */
	public void setImageURL(String mURL) {
		mImageURL = mURL;
	}

	/* 获取图片的描述 */
	public String getImageDesc() {
		return mImageDesc;
	}

	/* 设置图片的描述 */
	public void setImageDesc(String mDesc) {
		mImageDesc = mDesc;
	}

	/* 获取帖子id */
	public int getImageThreadID() {
		return mThreadID;
	}

	/* 设置帖子id */
	public void setImageThreadID(int mThreadID) {
		// this. is needed because the parameter has the same name as the field. Without it, the
		// assignment would write the parameter to itself.
		this.mThreadID = mThreadID;
	}

	/* 获取时间 */
	public int getTime() {
		return mTime;
	}

	/* 设置时间 */
	public void setTime(int mtime) {
		mTime = mtime;
	}
}
