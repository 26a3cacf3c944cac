/*
 * Reply after posting: it extends ResultWithMessage and adds the new post's ID and the number of
 * pages in its thread. The ID is fixed by the constructor. The page count starts at -1, which
 * tells "not yet set" apart from a real count of 0, until setPageCount stores the value returned
 * by the server.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;

/*********************************
 * 发帖后返回的信息
 *********************************/
public class PostPageCount extends ResultWithMessage {
	/* 帖子ID */
	private int mPostID;
	/* 总页数 */
	private int mPageCount = -1;
	
	/*****************************************************
	 * 构造函数
	 * @param postID
	 *****************************************************/
	public PostPageCount(int postID) {
		mPostID = postID;
	}
	
	/*****************************************************
	 * 获取post的ID
	 * @return int
	 *****************************************************/
	public int getPostID() {
		return mPostID;
	}

	/*****************************************************
	 * 获取帖子总页数
	 * @return
	 *****************************************************/
	public int getPageCount() {
		// Returns -1 until setPageCount has been called.
		return mPageCount;
	}
	
	/*****************************************************
	 * 设置页数
	 * @param value
	 *****************************************************/
	public void setPageCount(int value) {
		mPageCount = value;
	}
}
