/*
 * Describes a request to bookmark a chapter, built from a user token, a title, a book id and a
 * chapter id. getParams turns these into form pairs for the IPostObject contract, and
 * getTitleEncode gives a GB2312 URL-encoded form of the title.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.net.IPostObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AddToBookmark extends ResultWithMessage implements IPostObject{
	
	private String mUserToken;
	private String mTitle;
	private int mBookID;
	private int mChapterID;
	
	/**
	 * new String throws NullPointerException when token or titleContent is null, so both must be
	 * non-null.
	 */
	public AddToBookmark(String token,String titleContent,int book,int chapter){
		mUserToken = new String(token);
		mTitle = new String(titleContent);
		mBookID = book;
		mChapterID = chapter;
	}
	
	public String getTitle(){
		return mTitle;
	}
	/**
	 * Encodes in GB2312; on UnsupportedEncodingException the stack trace is printed and null is
	 * returned.
	 */
	public String getTitleEncode(){
		String result = null;
		try {
			result = URLEncoder.encode(mTitle, "GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	public String getUserToken(){
		return mUserToken;
	}
	public int getBookID(){
		return mBookID;
	}
	public int getChapterID(){
		return mChapterID;
	}
	
	@Override
	public List<NameValuePair> getParams() {
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		result.add(new BasicNameValuePair("UserToken",mUserToken));
		result.add(new BasicNameValuePair("Title",mTitle));
		result.add(new BasicNameValuePair("BookID",String.valueOf(mBookID)));
		result.add(new BasicNameValuePair("ChapterID",String.valueOf(mChapterID)));
		return result;
	}

}
