/*
 * Carries the result of reading one chapter: gold amounts for the user, novel and content, the
 * previous and next ids, and a title. It is keyed by the user token and chapter id given at
 * construction.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;

import java.io.Serializable;

public class BookContentResult  extends ResultWithMessage implements Serializable{
	
	/**
	 * Stays -1 until setUserGold runs, while novelGold, contentGold, preID and nextID start at 0.
	 */
	private int userGold=-1;
	private int novelGold=0;
	private int contentGold=0;
	private int preID=0;
	private int nextID=0;
	private int mChapterID;
	private String mUserToken;
	private String mTitle;

	/**
	 * new String throws NullPointerException for a null token. The title stays null until setTitle
	 * is called.
	 */
	public BookContentResult (String userToken,int chapterID){
		mUserToken = new String(userToken);
		mChapterID = chapterID;
	}
		
	public void setUserGold(int userGold){
		this.userGold = userGold;
	}
	public int getUserGold(){
		return this.userGold;
	}
	
	public void setNovelGold(int novelGold){
		this.novelGold = novelGold;
	}
	public int getNovelGold(){
		return this.novelGold;
	}
	
	public void setContentGold(int contentGold){
		this.contentGold = contentGold;
	}
	public int getContentGold(){
		return this.contentGold;
	}
	public String getUserToken(){
		return mUserToken;
	}
	public void setChapterID(int chapterID){
		mChapterID = chapterID;
	}
	public int getChapterID(){
		return mChapterID;
	}
	
	/**
	 * Only the token and chapter id carry over. Gold values, neighbour ids and title go back to
	 * their defaults, for example userGold -1 and title null.
	 */
	public BookContentResult getNewObject(){		
		return new BookContentResult(mUserToken,mChapterID);		
	}
	
	public int getPreID() {
		return preID;
	}
	public void setPreID(int preID) {
		this.preID = preID;
	}
	public int getNextID() {
		return nextID;
	}
	public void setNextID(int nextID) {
		this.nextID = nextID;
	}
	
	public String getTitle(){
		return mTitle;
	}
	
	public void setTitle(String title){
		mTitle = title;
	}
}
