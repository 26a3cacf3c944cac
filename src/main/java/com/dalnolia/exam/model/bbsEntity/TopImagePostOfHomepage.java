/*
 * Plain serializable holder filled through setters. Every field starts as an empty string, so each
 * getter returns a non-null value until a setter is given null.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

/**
 * A picture post at the top of the forum's home page: its title, image URL and the URL it links to.
 */
public class TopImagePostOfHomepage implements Serializable {
	private String title = "";
	private String imageUrl = "";
	private String linkedUrl = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkedUrl() {
		return linkedUrl;
	}

	public void setLinkedUrl(String linkedUrl) {
		this.linkedUrl = linkedUrl;
	}
}
