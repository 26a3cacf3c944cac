/*
 * Plain serializable holder for one recommended app, with fields that start empty. There is no
 * setUrl; setPostID is the method that writes the URL that getUrl returns.
 */
package com.dalnolia.exam.model.userEntity;

import java.io.Serializable;

/**
 * One recommended app: its title, its picture's URL and the URL it leads to.
 */
public class MoreAppListItem implements Serializable {
	private String title = "";
	private String picture = "";
	private String url = "";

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

	public String getUrl() {
		return url;
	}

	/** Sets the URL the app leads to. */
	public void setPostID(String url) {
		this.url = url;
	}
}
