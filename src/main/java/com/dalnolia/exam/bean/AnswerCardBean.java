/*
 * Plain holder for one answer card entry: a question id, its type id, and an answer status that
 * the constructor sets to 0.
 */
package com.dalnolia.exam.bean;

public class AnswerCardBean {
	int QuestionID;
	int QuestionTypeID;
	int AnswerStatus;
	
	public int getQuestionTypeID() {
		return QuestionTypeID;
	}

	public void setQuestionTypeID(int questionTypeID) {
		QuestionTypeID = questionTypeID;
	}


	public int getQuestionID() {
		return QuestionID;
	}

	public void setQuestionID(int questionID) {
		QuestionID = questionID;
	}

	public int getAnswerStatus() {
		return AnswerStatus;
	}

	public void setAnswerStatus(int answerStatus) {
		AnswerStatus = answerStatus;
	}
	
	public AnswerCardBean() {
		super();
		this.AnswerStatus = 0;
	}
	
	
}
