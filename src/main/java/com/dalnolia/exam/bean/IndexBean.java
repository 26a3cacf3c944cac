/*
 * Plain holder for one grid item, filled through setters; only the title has a getter to read it
 * back.
 */
package com.dalnolia.exam.bean;

/**
 * One item of the main grid: its label and the index of its image.
 */
public class IndexBean {
	String title;
	int imgID;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImgID(int imgID) {
		this.imgID = imgID;
	}
}
