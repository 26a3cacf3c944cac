/*
 * A reply that may quote a floor: content, the thread being answered, the user token, an optional
 * floor number, and up to two images. getParams builds the form pairs, and sends a single space as
 * QuotedFloor when no floor is quoted. The images are transient and are not included in the
 * params. mPostID is not sent; it holds the new reply's ID, set after posting.
 */
package com.dalnolia.exam.model.bbsEntity;

import android.graphics.Bitmap;

import com.dalnolia.exam.net.IPostObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*****************************************************
 * 要发表的回帖
 *****************************************************/

public class QuotedReplyPost implements IPostObject, Serializable {
	/** 引用的楼层 */
	private int mQuotedFloor = -1;

	/** 帖子内容 */
	private String mContent = null;

	/** 要回复的帖子ID */
	private long mThreadID;

	/** 学号或token */
	private String mUserToken = null;

	/** 要发表的图片 */
	private transient Bitmap mImage = null;

	/** 要发表的图片 */
	private transient Bitmap mImage2 = null;
	/** 发表成功之后该回帖的post的ID */
	private long mPostID;

	/*****************************************************
	 * 构造函数
	 * 
	 * @param mQuotedFloor
	 * @param mContent
	 * @param mForumID
	 * @param mToken
	 *****************************************************/
	public QuotedReplyPost(int mQuotedFloor, String mContent, long mForumID,
			String mToken) {
		this.mQuotedFloor = mQuotedFloor;
		this.mContent = mContent;
		// The third argument, named mForumID, is stored and later sent as the ThreadID.
		this.mThreadID = mForumID;
		// A null token throws NullPointerException here, so the reply cannot be built without one.
		this.mUserToken = new String(mToken);
	}

	@Override
	public List<NameValuePair> getParams() {
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		// Floor 0 and above is sent as its number; any negative value, including the default -1,
		// sends " ". Example: floor 3 gives QuotedFloor=3, while floor -1 gives QuotedFloor=" ".
		if (mQuotedFloor >= 0) {
			result.add(new BasicNameValuePair("QuotedFloor", String
					.valueOf(mQuotedFloor)));
		} else {
			result.add(new BasicNameValuePair("QuotedFloor", " "));
		}
		result.add(new BasicNameValuePair("Content", mContent));
		// The ID is a long, so String.valueOf keeps the full value without truncating it to int.
		result.add(new BasicNameValuePair("ThreadID", String.valueOf(mThreadID)));
		result.add(new BasicNameValuePair("UserToken", mUserToken));
		result.add(new BasicNameValuePair("app", "android"));
		return result;
	}

	/*****************************************************
	 * 设置帖子ID
	 * 
	 * @param post
	 *****************************************************/
	public void setThreadID(long post) {
		mThreadID = post;
	}

	/*****************************************************
	 * 获取帖子ID
	 * 
	 * @return
	 *****************************************************/
	public long getThreadID() {
		return mThreadID;
	}

	/*****************************************************
	 * 设置自己的ID
	 * 
	 * @param post
	 *****************************************************/
	public void setPostID(long post) {
		mPostID = post;
	}

	/*****************************************************
	 * 获取自己的ID
	 * 
	 * @return
	 *****************************************************/
	public long getPostID() {
		return mPostID;
	}

	/**************************************
	 * 获取发表的图片
	 * 
	 * @return
	 **************************************/
	public Bitmap getImage() {
		return mImage;
	}

	/**************************************
	 * 设置发表的图片
	 * 
	 * @param image
	 **************************************/
	public void setImage(Bitmap image) {
		mImage = image;
	}

	/**************************************
	 * 获取发表的图片
	 * 
	 * @return
	 **************************************/
	public Bitmap getImage2() {
		return mImage2;
	}

	/**************************************
	 * 设置发表的图片
	 * 
	 * @param image
	 **************************************/
	public void setImage2(Bitmap image) {
		mImage2 = image;
	}
}
