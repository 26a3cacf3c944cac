/*
 * Holds one comment on a book chapter: ids for the comment, book, chapter and user, plus the user
 * name, comment text and creation date.
 */
package com.dalnolia.exam.model.bookEntity;

import java.io.Serializable;

public class BookCommentItem implements Serializable {
	private int commentID;
	private int bookID;
	private int chapterID;
	private int userID;
	private String userName;
	private String commentContent;
	private String createDate;
	
	/**
	 * String fields start empty. setCreateDate calls contains on its argument, so passing it null
	 * throws NullPointerException.
	 */
	public BookCommentItem(){
		this.userName = "";
		this.commentContent = "";
		this.createDate = "";
	}
	
	public void setCommentID(int commentID){
		this.commentID = commentID;
	}
	public int getCommentID(){
		return this.commentID;
	}
	
	public void setBookID(int bookID){
		this.bookID = bookID;
	}
	public int getBookID(){
		return this.bookID;
	}
	
	public void setChapterID(int chapterID){
		this.chapterID = chapterID;
	}
	public int getChapterID(){
		return this.chapterID;
	}
	
	public void setUserID(int userID){
		this.userID = userID;
	}
	public int getUserID(){
		return this.userID;
	}
	public void setUserName(String userName){
		this.userName = userName;
	}
	public String getUserName(){
		return this.userName;
	}
	public void setCommentContent(String commentContent){
		this.commentContent = commentContent;
	}
	public String getCommentContent(){
		return this.commentContent;
	}
	public void setCreateDate(String createDate){
		if(createDate.contains("\ufffd\ufffd20")){
			this.createDate = createDate.substring(createDate.indexOf("\ufffd\ufffd")+2); 
		}else{
			this.createDate = createDate;
		}
	}
	public String getCreateDate(){
		if(this.createDate.contains("\ufffd\ufffd20")){
			return this.createDate.substring(this.createDate.indexOf("\ufffd\ufffd")+1);
		}else{
			return this.createDate;
		}
	}
}
