/*
 * Builds a list of RankScoreBean objects, one per Top element, from a SAX stream. startElement
 * records the open tag, clears the text buffer and starts a bean at each Top. characters writes
 * the Username, Num and Score text into that bean and logs it, and endElement appends the bean to
 * the list at the closing Top.
 */
package com.dalnolia.exam.sax.userSAXHandler;

import android.util.Log;

import com.dalnolia.exam.bean.RankScoreBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class RankScoreSAXHandler extends DefaultHandler2{
	
	private List<RankScoreBean> ListRank = new ArrayList<RankScoreBean>();
	private RankScoreBean bean;
	private String preTAG;
	private StringBuilder text = new StringBuilder();
	
	public RankScoreSAXHandler() {
		super();
	}
	
	/**
	 * Beans are added to the list passed in, so the caller's list is filled in place and can
	 * already hold entries.
	 */
	public RankScoreSAXHandler(List<RankScoreBean> listRank) {
		super();
		this.ListRank = listRank;
	}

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
		// An empty buffer for each element keeps one field's text out of the next field.
		text.setLength(0);
		if ("Top".equals(localName)) {
			bean = new RankScoreBean();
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

		// After an end tag no field matches, so whitespace that follows cannot overwrite a value.
		preTAG ="";
		if("Top".equals(localName)){
			ListRank.add(bean);
			Log.i("-------->", "一个元素解析完成");
			Log.i("-------->", bean.getRankNum());
			Log.i("------>",ListRank.size() + "");
		}
		super.endElement(uri, localName, qName);
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if ("Username".equals(preTAG)) {
			String value = text.append(ch, start, length).toString();
			bean.setUserName(value);
			Log.i("name=", bean.getUserName());
		}else if("Num".equals(preTAG)){
			// The buffer keeps earlier chunks, so text split as "1" and "2" sets the rank to "12".
			String value = text.append(ch, start, length).toString();
			bean.setRankNum(value);
			Log.i("rankNum=", bean.getRankNum());
		}else if("Score".equals(preTAG)){

			String value = text.append(ch, start, length).toString();
			bean.setScore(value);
			Log.i("score=", bean.getScore());
		}
		super.characters(ch, start, length);
	}
	/**
	 * 获取排行榜列表
	 */
	public List<RankScoreBean> getListScore() {
		return ListRank;
	}

	public void setListScore(List<RankScoreBean> listRank) {
		this.ListRank = listRank;
	}
	
}
