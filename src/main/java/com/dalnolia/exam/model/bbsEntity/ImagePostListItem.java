/*
 * Plain serializable holder for one image post, filled through setters.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

/**
 * One item of an image post list: the post's ID, its title and its picture's URL.
 */
public class ImagePostListItem implements Serializable {
	private int postID;
	/**
	 * Text fields start empty rather than null, so their getters return a non-null string unless a
	 * setter passes null.
	 */
	private String title = "";
	private String picture = "";

	public int getPostID() {
		return postID;
	}

	public void setPostID(int postID) {
		this.postID = postID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
