/*
 * A new thread ready to be sent: title, content, target forum ID, user token, an original flag,
 * and up to two images. getParams turns the text fields into form name-value pairs for the
 * request. The images are transient, so serializing the object drops them, and they are not
 * included in getParams. threadID is not sent; it is set with setThreadID once posting has
 * finished.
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
 * 要发表的帖子
 *****************************************************/

public class PostPost implements IPostObject, Serializable {
	/** 帖子标题 */
	private String mTitle = null;

	/** 帖子内容 */
	private String mContent = null;

	/** 要发表到的板块ID */
	private int mForumID;

	/** 学号 */
	private String mUserToken = null;

	/** 要发表的图片 */
	private transient Bitmap mImage = null;

	/** 要发表的图片 */
	private transient Bitmap mImage2 = null;

	/** 是否原创 */
	private int mOriginal = 0;

	/** 发表成功之后该帖子的threadID */
	private int threadID;

	/*****************************************************
	 * 是否原创
	 * 
	 * @param mIsOriginal
	 *****************************************************/
	public PostPost(String mTitle, String mContent, int mForumID,
			String mToken, int mIsOriginal) {
		this.mTitle = mTitle;
		this.mContent = mContent;
		this.mForumID = mForumID;
		// new String throws NullPointerException on a null token, so a post is never built without
		// one.
		this.mUserToken = new String(mToken);
		// The flag is sent as the number given. Example: 1 becomes IsOriginal=1.
		this.mOriginal = mIsOriginal;
	}

	/*****************************************************
	 * 构造函数
	 * 
	 * @param mTitle
	 * @param mContent
	 * @param mForumID
	 * @param mToken
	 *****************************************************/
	public PostPost(String mTitle, String mContent, int mForumID, String mToken) {
		this.mTitle = mTitle;
		this.mContent = mContent;
		this.mForumID = mForumID;
		// This constructor leaves mOriginal at 0, so getParams sends IsOriginal=0.
		this.mUserToken = new String(mToken);
	}

	@Override
	public List<NameValuePair> getParams() {
		// The pairs are built in a fixed order: Title, Content, ForumID, UserToken, app=android,
		// IsOriginal. The forum ID and flag are turned into text with String.valueOf. Example:
		// forum 12 gives ForumID=12.
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		result.add(new BasicNameValuePair("Title", mTitle));
		result.add(new BasicNameValuePair("Content", mContent));
		result.add(new BasicNameValuePair("ForumID", String.valueOf(mForumID)));
		result.add(new BasicNameValuePair("UserToken", mUserToken));
		result.add(new BasicNameValuePair("app", "android"));
		result.add(new BasicNameValuePair("IsOriginal", String
				.valueOf(mOriginal)));
		return result;
	}

	/*****************************************************
	 * 设置自己的ID
	 * 
	 * @param post
	 *****************************************************/
	public void setThreadID(int post) {
		threadID = post;
	}

	/*****************************************************
	 * 获取自己帖子的ID
	 * 
	 * @return
	 *****************************************************/
	public int getThreadID() {
		return threadID;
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

	/**************************************
	 * 获取标题
	 * 
	 * @return
	 **************************************/
	public String getTitle() {
		return mTitle;
	}

	/**************************************
	 * 获取内容
	 * 
	 * @return
	 **************************************/
	public String getContent() {
		return mContent;
	}
}
