/*
 * Describes a request to post a comment on a book chapter, holding the user token, book id,
 * chapter id and comment text. getParams turns these into form pairs for the IPostObject contract.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.net.IPostObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommentBook implements IPostObject, Serializable{

	private String mUserToken;
	private int mBookID;
	private int mChapterID;
	private String mCommentContent;
	
	/**
	 * Stores the token and content as given, with no copy and no null check, unlike the request
	 * classes that copy their token.
	 */
	public CommentBook(String token,int book, int chapter, String content){
		mUserToken = token;
		mBookID = book;
		mChapterID = chapter;
		mCommentContent = content;
	}
	
	public String getUserToken() {
		return mUserToken;
	}
	public void setUserToken(String userToken) {
		this.mUserToken = userToken;
	}

	public int getBookID() {
		return mBookID;
	}
	public void setBookID(int bookID) {
		this.mBookID = bookID;
	}

	public int getChapterID() {
		return mChapterID;
	}
	public void setChapterID(int chapterID) {
		this.mChapterID = chapterID;
	}

	public String getCommentContent() {
		return mCommentContent;
	}
	public void setCommentContent(String commentContent) {
		this.mCommentContent = commentContent;
	}
	
	@Override
	public List<NameValuePair> getParams() {
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		result.add(new BasicNameValuePair("UserToken",mUserToken));
		result.add(new BasicNameValuePair("BookID",String.valueOf(mBookID)));
		result.add(new BasicNameValuePair("ChapterID",String.valueOf(mChapterID)));
		result.add(new BasicNameValuePair("CommentContent",mCommentContent));
		
		return result;
	}

}
