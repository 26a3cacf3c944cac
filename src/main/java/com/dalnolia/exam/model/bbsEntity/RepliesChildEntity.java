/*
 * Holds one nested reply under a forum reply: the poster's name, an id, the text and a floor
 * number. Each field is read and written through plain getters and setters, with no checks on the
 * values.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

public class RepliesChildEntity implements Serializable{
	private String repliesItemName;
	private int repliesItemId;
	private String repliesItemContent;
	/**
	 * Stays 0 until set; nothing here keeps floor numbers unique or in order.
	 */
	private int repliesItemFloor;
	
	public String getRepliesItemName() {
		return repliesItemName;
	}
	public void setRepliesItemName(String repliesItemName) {
		this.repliesItemName = repliesItemName;
	}
	public int getRepliesItemId() {
		return repliesItemId;
	}
	public void setRepliesItemId(int repliesItemId) {
		this.repliesItemId = repliesItemId;
	}
	public String getRepliesItemContent() {
		return repliesItemContent;
	}
	public void setRepliesItemContent(String repliesItemContent) {
		this.repliesItemContent = repliesItemContent;
	}
	public int getRepliesItemFloor() {
		return repliesItemFloor;
	}
	public void setRepliesItemFloor(int repliesItemFloor) {
		this.repliesItemFloor = repliesItemFloor;
	}
}
