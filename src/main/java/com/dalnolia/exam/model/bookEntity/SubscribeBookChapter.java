/*
 * Describes a request to subscribe to a novel's content. getParams turns the token, novel id,
 * content id and subscription type into form pairs.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.net.IPostObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SubscribeBookChapter implements IPostObject, Serializable{
	/**
	 * These are the values defined for subscribeType; the constructor does not check that type
	 * matches either one.
	 */
	public static final int SINGLE = 1;
	public static final int FULLTEXT = 3;
	
	private String userToken = null;
	private int novelID;
	private int contentID;
	private int subscribeType;
	
	/**
	 * new String throws NullPointerException for a null token.
	 */
	public SubscribeBookChapter(String token,int novel,int content, int type){
		this.userToken = new String(token);
		this.novelID = novel;
		this.contentID = content;
		this.subscribeType = type;
	}

	@Override
	public List<NameValuePair> getParams() {
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		result.add(new BasicNameValuePair("UserToken",this.userToken));
		result.add(new BasicNameValuePair("NovelID",String.valueOf(this.novelID)));
		result.add(new BasicNameValuePair("ContentID",String.valueOf(contentID)));
		result.add(new BasicNameValuePair("SubscribeType",String.valueOf(this.subscribeType)));
		
		return result;
	}
}
