/*
 * Mutable holder for one exam question. It stores the question text, four option strings A to D,
 * the correct answer and the analysis. It also stores a message string, an int type and a String
 * type id, and the previous and next question ids. Each field has a plain getter and setter with
 * no checks, so a field never set stays null for Strings or 0 for ints.
 */
package com.dalnolia.exam.bean;

public class QuestionBean {
	String	 Message;
	int QuestionID;
	/**
	 * Previous and next question ids are plain ints, so an unset neighbour reads as 0.
	 */
	int PreQuestionID;
	int NextQuestionID;
	/**
	 * QuestionType is an int while QuestionTypeID is a String. They are separate fields with
	 * separate accessors and are not kept in step.
	 */
	int QuestionType;
	String  QuestionTypeID;
	String QuestionTypeName;
	String Analyse;
	String ExamQuestion;
	String ExamOptionA;
	String ExamOptionB ;
	String ExamOptionC;
	String ExamOptionD;
	/**
	 * CorrectAnswer is a String, so comparing it with a chosen option needs equals rather than ==.
	 */
	String CorrectAnswer;

	
	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public int getNextQuestionID() {
		return NextQuestionID;
	}

	public void setNextQuestionID(int nextQuestionID) {
		NextQuestionID = nextQuestionID;
	}

	public int getPreQuestionID() {
		return PreQuestionID;
	}

	public void setPreQuestionID(int preQuestionID) {
		PreQuestionID = preQuestionID;
	}

	public int getQuestionType() {
		return QuestionType;
	}

	public void setQuestionType(int questionType) {
		QuestionType = questionType;
	}

	
	public String getQuestionTypeID() {
		return QuestionTypeID;
	}

	public void setQuestionTypeID(String questionTypeID) {
		QuestionTypeID = questionTypeID;
	}

	public String getQuestionTypeName() {
		return QuestionTypeName;
	}

	public void setQuestionTypeName(String questionTypeName) {
		QuestionTypeName = questionTypeName;
	}

	public String getAnalyse() {
		return Analyse;
	}

	public void setAnalyse(String analyse) {
		Analyse = analyse;
	}

	public String getExamOptionA() {
		return ExamOptionA;
	}

	public String getExamQuestion() {
		return ExamQuestion;
	}

	public void setExamQuestion(String examQuestion) {
		ExamQuestion = examQuestion;
	}

	public void setExamOptionA(String examOptionA) {
		ExamOptionA = examOptionA;
	}

	public String getExamOptionB() {
		return ExamOptionB;
	}

	public void setExamOptionB(String examOptionB) {
		ExamOptionB = examOptionB;
	}

	public String getExamOptionC() {
		return ExamOptionC;
	}

	public void setExamOptionC(String examOptionC) {
		ExamOptionC = examOptionC;
	}

	public String getExamOptionD() {
		return ExamOptionD;
	}

	public void setExamOptionD(String examOptionD) {
		ExamOptionD = examOptionD;
	}

	public String getCorrectAnswer() {
		return CorrectAnswer;
	}

	public void setCorrectAnswer(String correctAnswer) {
		CorrectAnswer = correctAnswer;
	}

	public int getQuestionID() {
		return QuestionID;
	}

	public void setQuestionID(int questionID) {
		QuestionID = questionID;
	}

}
