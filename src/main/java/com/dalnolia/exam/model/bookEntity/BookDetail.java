/*
 * Adds an introduction text and a viewed-book id to BookItemDetail. Only the int constructor sets
 * the id; the no-argument form leaves it at 0.
 */
package com.dalnolia.exam.model.bookEntity;

import java.io.Serializable;

public class BookDetail extends BookItemDetail implements Serializable{
	private int mViewBookID;
	private String bookIntro;
	
	public BookDetail(){
		this.bookIntro = "";
	}
	
	public BookDetail(int book){
		this.bookIntro = "";
		this.mViewBookID = book;
	}
	
	public void setBookIntro(String bookIntro){
		this.bookIntro = bookIntro;
	}
	public String getBookIntro(){
		return this.bookIntro;
	}

	public int getViewBookID() {
		return mViewBookID;
	}
}
