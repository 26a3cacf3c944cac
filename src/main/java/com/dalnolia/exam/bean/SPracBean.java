/*
 * Holder for a title with a correct rate, a question total and an unanswered count, all stored as
 * Strings with unchecked getters and setters.
 */
package com.dalnolia.exam.bean;

public class SPracBean {
	String title;
	String CorrectRate;          //正确率
	String Question_total;		//题目总数
	/**
	 * The counts and the rate are text, so callers must parse them before doing any arithmetic.
	 */
	String NoAnswer_number;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCorrectRate() {
		return CorrectRate;
	}

	public void setCorrectRate(String correctRate) {
		CorrectRate = correctRate;
	}

	public String getQuestion_total() {
		return Question_total;
	}

	public void setQuestion_total(String question_total) {
		Question_total = question_total;
	}

	public String getNoAnswer_number() {
		return NoAnswer_number;
	}

	public void setNoAnswer_number(String noAnswer_number) {
		NoAnswer_number = noAnswer_number;
	}
}
