/*
 * Holder for one history entry: title, question count, exam type id, score and correct rate, all
 * Strings with plain accessors and no validation.
 */
package com.dalnolia.exam.bean;

public class historyBean {
	String Title ;
	String ExamNum ;			 //题的数量
	String ExamtypeId;
	/**
	 * Score and correct rate are kept as text, so any comparison or sum needs parsing first.
	 */
	String Score ;              //	分数
	String correctRate;         //正确率

	public String getCorrectRate() {
		return correctRate;
	}

	public void setCorrectRate(String correctRate) {
		this.correctRate = correctRate;
	}


	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getExamNum() {
		return ExamNum;
	}

	public void setExamNum(String examNum) {
		ExamNum = examNum;
	}

	public String getExamtypeId() {
		return ExamtypeId;
	}

	public void setExamtypeId(String examtypeId) {
		ExamtypeId = examtypeId;
	}

	public String getScore() {
		return Score;
	}

	public void setScore(String score) {
		Score = score;
	}
}
