/*
 * Plain serializable holder for one joke entry, filled through setters; its text fields start
 * empty and its counts start at 0.
 */
package com.dalnolia.exam.model.humorEntity;

import java.io.Serializable;

/**
 * One joke: its ID, title, author, summary, publish date, text and up and down votes.
 */
public class HumorItem implements Serializable {
	private int humorID;
	private String title = "";
	private String authorName = "";
	private String intor = "";
	/**
	 * publishDate stays as text, unparsed.
	 */
	private String publishDate = "";
	/**
	 * content holds the full text, while intor holds the shorter summary.
	 */
	private String content = "";
	/**
	 * Both counts are copies taken when the entry was filled; a stored item does not follow later
	 * votes.
	 */
	private int dingCount;
	private int stepCount;

	public int getHumorID() {
		return humorID;
	}

	public void setHumorID(int humorID) {
		this.humorID = humorID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getIntor() {
		return intor;
	}

	public void setIntor(String intor) {
		this.intor = intor;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getDingCount() {
		return dingCount;
	}

	public void setDingCount(int dingCount) {
		this.dingCount = dingCount;
	}

	public int getStepCount() {
		return stepCount;
	}

	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}
}
