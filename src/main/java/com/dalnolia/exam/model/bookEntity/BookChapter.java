/*
 * Holds one chapter of a book: its id, title, a VIP type, body text, ids of the previous and next
 * content, and a creation date. All of these are plain fields with getters and setters.
 */
package com.dalnolia.exam.model.bookEntity;

import java.io.Serializable;

public class BookChapter implements Serializable {
	private int chapterID;
	private String chapterTitle;
	private int vipType;
	/**
	 * BookCatalog reads only the id and title of these objects when it looks up a chapter name.
	 */
	private String chapterContent;
	private int preContentID;
	private int nextContentID;
	private String createDate;
	
	/**
	 * Text fields start as empty strings rather than null, so callers can read them before any
	 * setter runs. vipType, preContentID and nextContentID keep Java's default of 0.
	 */
	public BookChapter(){
		this.chapterID = 0;
		this.chapterTitle="";
		this.chapterContent="";
		this.createDate="";
	}
	
	public void setChapterID(int chapterID){
		this.chapterID = chapterID;
	}
	public int getChapterID(){
		return this.chapterID;
	}
	
	public void setChapterTitle(String chapterTitle){
		this.chapterTitle = chapterTitle;
	}
	public String getChapterTitle(){
		return this.chapterTitle;
	}
	public void setVipType(int vipType){
		this.vipType = vipType;
	}
	public int getVipType(){
		return this.vipType;
	}
	public void setChapterContent(String chapterContent){
		this.chapterContent = chapterContent;
	}
	public String getChapterContent(){
		return this.chapterContent;
	}
	public void setPreContentID(int preContentID){
		this.preContentID = preContentID;
	}
	public int getPreContentID(){
		return this.preContentID;
	}
	public void setNextContentID(int nextContentID){
		this.nextContentID = nextContentID;
	}
	public int getNextContentID(){
		return this.nextContentID;
	}
	public void setCreateDate(String createDate){
		this.createDate = createDate;
	}
	public String getCreateDate(){
		return this.createDate;
	}
}
