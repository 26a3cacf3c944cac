/*
 * Builds a list of historyBean objects, one per QuestionInfo element, from a SAX stream.
 * startElement notes the open tag and starts a bean at QuestionInfo. characters copies the
 * Typename, Correct, Score, Count and TypeID text into that bean, and endElement appends it to the
 * list that getListHistory returns.
 */
package com.dalnolia.exam.sax.userSAXHandler;

import android.util.Log;

import com.dalnolia.exam.bean.historyBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class HistorySAXHandler extends DefaultHandler2{
	
	private List<historyBean> ListHistory = new ArrayList<historyBean>();
	private historyBean bean;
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
		// Starting each element with an empty buffer keeps the previous field's text out of this
		// one.
		text.setLength(0);
		if ("QuestionInfo".equals(localName)) {
			bean = new historyBean();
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

		// With the tag cleared, whitespace after an end tag matches no field and cannot overwrite
		// a value.
		preTAG ="";
		if("QuestionInfo".equals(localName)){
			ListHistory.add(bean);
			Log.i("-------->", "一个元素解析完成");
		}
		super.endElement(uri, localName, qName);
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if ("Typename".equals(preTAG)) {
			// Text may arrive split over several calls, so each call stores the whole buffer so
			// far: "8" then "5" stores "85".
			String value = text.append(ch, start, length).toString();
			bean.setTitle(value);
		}else if("Correct".equals(preTAG)){
			String value = text.append(ch, start, length).toString();
			bean.setCorrectRate(value);
		}else if("Score".equals(preTAG)){

			String value = text.append(ch, start, length).toString();
			bean.setScore(value);
		}else if ("Count".equals(preTAG)) {
			String value = text.append(ch, start, length).toString();
			bean.setExamNum(value);
		}else if("TypeID".equals(preTAG)){
			String value = text.append(ch, start, length).toString();
			bean.setExamtypeId(value);
		}
		super.characters(ch, start, length);
	}
	/**
	 * 获取做题列表
	 */
	public List<historyBean> getListHistory() {
		return ListHistory;
	}

	/**
	 * Replaces the list that later QuestionInfo beans are added to.
	 */
	public void setListHistory(List<historyBean> ListHistory) {
		this.ListHistory = ListHistory;
	}
	
}
