/*
 * Turns a question-type listing into a list of examBean objects. startElement records the open tag
 * in preTAG, empties the text buffer and starts a new bean at each QuestionType. characters writes
 * the buffered text into whichever bean field preTAG names. endElement clears preTAG and adds the
 * finished bean to the list. The three callbacks share bean, preTAG and text, so they depend on
 * the parser calling them in document order, and the result is read through getList.
 */
package com.dalnolia.exam.sax.userSAXHandler;

import android.util.Log;

import com.dalnolia.exam.bean.examBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Builds one examBean per QuestionType element from its QuestionTypeName, QuestionTypeID and
 * QuestionCount children.
 */
public class ExamListSaxHandler extends DefaultHandler2{
	
	private List<examBean> list = new ArrayList<examBean>();
	private examBean bean;
	private String preTAG;
	private StringBuilder text = new StringBuilder();
	
	@Override
	public void startDocument() throws SAXException {
		Log.i("------>", "文档开始");
		super.startDocument();
	}
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		Log.i("localName-------->", localName);
		preTAG =localName;
		// Resetting here keeps each child's text apart; without it, the ID text would be appended
		// after the name text.
		text.setLength(0);
		if ("QuestionType".equals(localName)) {
			bean = new examBean();
		}
		super.startElement(uri, localName, qName, attributes);
	}
	@Override
	public void endDocument() throws SAXException {

		Log.i("------>", "文档结束");
		super.endDocument();
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// Clearing the tag stops text after a closing tag, such as indentation, from being written
		// into the field just closed.
		preTAG ="";
		if("QuestionType".equals(localName)){
			// The bean is added even if none of its child tags appeared.
			list.add(bean);
			Log.i("-------->", "一个元素解析完成");
			Log.i("-------->", bean.getTitle());
		}
		super.endElement(uri, localName, qName);
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		if ("QuestionTypeName".equals(preTAG)) {
			
			// The buffer holds every chunk so far and the field is set again on each call, so text
			// split across calls still ends up whole.
			String value = text.append(ch, start, length).toString();
			bean.setTitle(value);
		}else if("QuestionTypeID".equals(preTAG)){
			
			// For example, ID text delivered as 1 and then 5 sets the ID to 1 and then to 15.
			String value = text.append(ch, start, length).toString();
			// Non-numeric text throws NumberFormatException and ends the parse. The same holds for
			// QuestionCount.
			bean.setExamtypeId(Integer.valueOf(value));
		}else if("QuestionCount".equals(preTAG)){
			
			String value = text.append(ch, start, length).toString();
			bean.setExamNum(Integer.valueOf(value));
		}
		super.characters(ch, start, length);
	}
	/**
	 * 获取列表
	 */
	public List<examBean> getList() {
		// Returns the live list, not a copy, so later parses with this handler keep appending to
		// it.
		return list;
	}

	/**
	 * Replacing the list lets a caller collect into a list of its own, and later QuestionType ends
	 * append to it.
	 */
	public void setList(List<examBean> list) {
		this.list = list;
	}
	
}
