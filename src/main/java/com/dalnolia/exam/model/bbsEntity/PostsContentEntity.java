/*
 * Plain holder for one content piece. Unlike most entities, both fields start null, so an unset
 * part reads back as null.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

/**
 * One piece of a post's content: a picture's URL or a run of text.
 */
public class PostsContentEntity implements Serializable {
	private String image;
	private String txt;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}
}
