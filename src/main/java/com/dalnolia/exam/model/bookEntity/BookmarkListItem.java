/*
 * Holds one bookmark: its id, a title and a URL. The text fields start empty rather than null, and
 * the id starts at 0.
 */
package com.dalnolia.exam.model.bookEntity;

public class BookmarkListItem{
	private int markID;
	private String markTitle;
	private String markUrl;
	
	public BookmarkListItem(){
		this.markTitle = "";
		this.markUrl = "";
	}
	
	public void setMarkID(int markID){
		this.markID = markID;
	}
	public int getMarkID(){
		return this.markID;
	}
	
	public void setMarkTitle(String markTitle){
		this.markTitle = markTitle;
	}
	public String getMarkTitle(){
		return this.markTitle;
	}
	public void setMarkUrl(String markUrl){
		this.markUrl = markUrl;
	}
	public String getMarkUrl(){
		return this.markUrl;
	}
}
