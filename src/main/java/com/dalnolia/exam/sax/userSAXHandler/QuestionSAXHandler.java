/*
 * Parses one question reply into a single QuestionBean that is created in the constructor and
 * returned by getQuestion. startElement clears the text buffer and maps each known tag name to one
 * of the int state constants, and any other tag to 0. characters then writes the buffered text
 * into the bean field chosen by that state, and endElement sets the state back to 0. The tags xml,
 * Result and BaseInfo also map to 0, so their own text is ignored.
 */
package com.dalnolia.exam.sax.userSAXHandler;

import android.util.Log;

import com.dalnolia.exam.bean.QuestionBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class QuestionSAXHandler extends DefaultHandler2
{
	/**
	 * State codes for currentstate; 0 is not among them and means text is ignored.
	 */
	private final int Result = 20;
	private final int QuestionType = 21;
	private final int QuestionTypeName = 22;
	private final int QuestionTypeID = 23;
	private final int ExamQuestion = 24;
	private final int ExamOptionA = 25;
	private final int ExamOptionB = 26;
	private final int ExamOptionC = 27;
	private final int ExamOptionD = 28;
	private final int CorrectAnswer = 29;
	private final int QuestionID = 30;
	private final int Analyse = 31;
	private final int NextQuestionID = 32;
	private final int PreQuestionID = 33;
	private final int M_Message = 34;
	
	/**
	 * Holds the code of the open element whose text is wanted, or 0.
	 */
	private int currentstate = 0;
	private StringBuilder text = new StringBuilder();
	private QuestionBean mQuestion = null;
	
	public QuestionSAXHandler(){
		super();
		this.mQuestion = new QuestionBean();
	}
	
	/**
	 * Returns the same bean the parse fills; calling it before parsing gives a bean with no fields
	 * set by this handler.
	 */
	public QuestionBean getQuestion(){
		return this.mQuestion;
	}
	
	@Override
	public void startDocument () throws SAXException
	{
		super.startDocument();
	}
	
	@Override
	public void endDocument () throws SAXException
	{
		super.endDocument();
	}
	
	@Override
	public void startElement (String uri, String localName, String qName, Attributes attributes)
			throws SAXException
	{
		// Clearing first keeps the prior element's text out of this one's value; it runs for every
		// tag, including those mapped to 0.
		text.setLength(0);
		if(localName.equals("xml"))
			currentstate = 0;
		else if(localName.equals("Result"))
			currentstate = 0;
		else if(localName.equals("BaseInfo"))
			currentstate = 0;
		else if(localName.equals("ExamQuestion"))
			currentstate = ExamQuestion;
		else if(localName.equals("ExamOptionA"))
			currentstate = ExamOptionA;
		else if(localName.equals("ExamOptionB"))
			currentstate = ExamOptionB;
		else if(localName.equals("ExamOptionC"))
			currentstate = ExamOptionC;
		else if(localName.equals("ExamOptionD"))
			currentstate = ExamOptionD;
		else if(localName.equals("CorrectAnswer"))
			currentstate = CorrectAnswer;
		else if(localName.equals("QuestionID"))
			currentstate = QuestionID;
		else if(localName.equals("QuestionType"))
			currentstate = QuestionType;
		else if(localName.equals("Analyse"))
			currentstate = Analyse;
		else if(localName.equals("QuestionTypeName"))
			currentstate = QuestionTypeName;
		else if(localName.equals("QuestionTypeID"))
			currentstate = QuestionTypeID;
		else if(localName.equals("NextQuestionID"))
			currentstate = NextQuestionID;
		else if(localName.equals("PreQuestionID"))
			currentstate = PreQuestionID;
		else if(localName.equals("Message"))
			currentstate = M_Message;
		else
			currentstate = 0;
	}
	
	@Override
	public void endElement (String uri, String localName, String qName)
			throws SAXException
	{
		currentstate = 0;
		super.endElement(uri, localName, qName);
	}
	
	@Override
	public void endCDATA () throws SAXException
	{
		super.endCDATA();
	}
	
	@Override
	public void startCDATA () throws SAXException
	{
		super.startCDATA();
	}
	
	@Override
	public void characters (char[] ch, int start, int length)
	{
		// The text of an element may come in several calls, so each call stores all of it so far.
		// The state is reset at the end tag, so whitespace after it is dropped.
		String value = text.append(ch,start,length).toString();
		switch(currentstate)
		{
		case Result:
			mQuestion.setCorrectAnswer(value);
			break;
		case ExamQuestion:
			mQuestion.setExamQuestion(value);
			break;
		case ExamOptionA:
			mQuestion.setExamOptionA(value);
			break;
		case ExamOptionB:
			mQuestion.setExamOptionB(value);
			break;
		case ExamOptionC:
			mQuestion.setExamOptionC(value);
			break;
		case ExamOptionD:
			mQuestion.setExamOptionD(value);
			break;
		case CorrectAnswer:
			mQuestion.setCorrectAnswer(value);
			break;
		case QuestionID:
			// Integer.valueOf runs on each partial chunk as well as on the full text, so a number
			// split as "12" then "3" is set to 12 and then 123. Text that is not a plain integer,
			// including surrounding whitespace, throws NumberFormatException out of characters.
			mQuestion.setQuestionID(Integer.valueOf(value));
			break;
		case QuestionType:
			mQuestion.setQuestionType(Integer.valueOf(value));
			break;
		case QuestionTypeName:
			mQuestion.setQuestionTypeName(value);
			break;
		case NextQuestionID:
			mQuestion.setNextQuestionID(Integer.valueOf(value));
			break;
		case PreQuestionID:
			mQuestion.setPreQuestionID(Integer.valueOf(value));
			break;
		case Analyse:
			mQuestion.setAnalyse(value);
			break;
		case M_Message:
			mQuestion.setMessage(value);
			break;
		case QuestionTypeID:
			// QuestionTypeID is kept as a string, unlike QuestionType, which is parsed as an int.
			mQuestion.setQuestionTypeID(value);
			Log.i("item","答题类型:"+value);
			break;
		}
	}
}
