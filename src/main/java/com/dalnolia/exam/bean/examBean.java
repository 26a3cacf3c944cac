/*
 * Plain holder for one catalogue paper: callers set the title, question count, type id and status
 * through setters, while first and last have getters only.
 */
package com.dalnolia.exam.bean;

/**
 * One paper of the catalogue: title, question count, type id and answering status (0 new, 1 in
 * progress, 2 finished).
 */
public class examBean {
	String title;
	int examNum;
	int examtypeId;
	int flag;
	int first;
	int last;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getExamNum() {
		return examNum;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public int getExamtypeId() {
		return examtypeId;
	}

	public void setExamtypeId(int examtypeId) {
		this.examtypeId = examtypeId;
	}

	public int getFlag() {
		return flag;
	}

	/**
	 * Expects 0, 1 or 2 as listed above; nothing here checks the range.
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getFirst() {
		return first;
	}

	public int getLast() {
		return last;
	}
}
