/*
 * Carries one top-level forum reply: author name, id, floor, text, time, a count, a pin flag and a
 * poster id, plus its child replies in itemList. Callers fill it through setters and add children
 * straight to the public list. Nothing here checks that repliesItemNum matches the size of that
 * list.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class RepliesItemEntity  implements Serializable{
	private String repliesItemName;
	private int repliesItemId;
	private int repliesItemFloor;
	private String repliesItemContent;
	private String repliesItemTime;
	private int repliesItemNum;
	/**
	 * Starts unpinned, and only setIs_top changes it.
	 */
	private boolean is_top = false;
	private int userId;
	/**
	 * Public and created at construction, so callers can add children without a null check; anyone
	 * holding a reference to the list can change this entity's children.
	 */
	public ArrayList<RepliesChildEntity> itemList=new ArrayList<RepliesChildEntity>();
	
	public boolean isIs_top() {
		return is_top;
	}
	public void setIs_top(boolean is_top) {
		this.is_top = is_top;
	}
	public int getRepliesItemNum() {
		return repliesItemNum;
	}
	public void setRepliesItemNum(int repliesItemNum) {
		this.repliesItemNum = repliesItemNum;
	}
	public String getRepliesItemTime() {
		return repliesItemTime;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setRepliesItemTime(String repliesItemTime) {
		this.repliesItemTime = repliesItemTime;
	}
	/**
	 * Prints only the name, floor and content, leaving out id, time, count, pin flag, user id and
	 * children, so two different replies can print the same text.
	 */
	@Override
	public String toString() {
		return "RepliesItemEntity [repliesItemName=" + repliesItemName
				+ ", repliesItemFloor=" + repliesItemFloor
				+ ", repliesItemContent=" + repliesItemContent + "]";
	}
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
	public int getRepliesItemFloor() {
		return repliesItemFloor;
	}
	public void setRepliesItemFloor(int repliesItemFloor) {
		this.repliesItemFloor = repliesItemFloor;
	}
	public String getRepliesItemContent() {
		return repliesItemContent;
	}
	public void setRepliesItemContent(String repliesItemContent) {
		this.repliesItemContent = repliesItemContent;
	}
}
