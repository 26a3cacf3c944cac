package com.dalnolia.exam.sax.userSAXHandler;

import android.util.Log;

import com.dalnolia.exam.bean.historyBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Builds one historyBean per QuestionInfo element. All five fields are stored as raw text, so no
 * number parsing happens here.
 */
public class HistorySAXHandler extends DefaultHandler2{
	
	private List<historyBean> ListHistory = new ArrayList<historyBean>();
	private historyBean bean;
	private String preTAG;
	private StringBuilder text = new StringBuilder();
	
	//1．	startDocument()
	@Override
	public void startDocument() throws SAXException {
		Log.i("------>", "文档开始");
		super.startDocument();
	}
	//2．	startElement(String uri, String localName, String qName,Attributes attributes )
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		Log.i("localName-------->", localName);
		// Child text is only taken while its own tag is current. A QuestionInfo start must come
		// first so that bean is not null.
		preTAG =localName;
		text.setLength(0);
		if ("QuestionInfo".equals(localName)) {
			bean = new historyBean();
		}
		super.startElement(uri, localName, qName, attributes);
	}
	//.3．	endDocument()
	@Override
	public void endDocument() throws SAXException {

		Log.i("------>", "文档结束");
		super.endDocument();
	}
	
	//4．	endElement()
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// Reset so whitespace between elements is not stored into the field just closed.
		preTAG ="";
		if("QuestionInfo".equals(localName)){
			ListHistory.add(bean);
			Log.i("-------->", "一个元素解析完成");
		}
		super.endElement(uri, localName, qName);
	}
	//   5．	characters
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if ("Typename".equals(preTAG)) {
			String dateString = text.append(ch, start, length).toString();
			bean.setTitle(dateString);
		}else if("Correct".equals(preTAG)){
			String dateString = text.append(ch, start, length).toString();
			bean.setCorrectRate(dateString);
		}else if("Score".equals(preTAG)){

			String dateString = text.append(ch, start, length).toString();
			bean.setScore(dateString);
		}else if ("Count".equals(preTAG)) {
			String dateString = text.append(ch, start, length).toString();
			bean.setExamNum(dateString);
		}else if("TypeID".equals(preTAG)){
			String dateString = text.append(ch, start, length).toString();
			bean.setExamtypeId(dateString);
		}
		super.characters(ch, start, length);
	}
	/**
	 * 获取做题列表
	 */
	public List<historyBean> getListHistroy() {
		return ListHistory;
	}

	/**
	 * Replaces the target list, and beans parsed afterwards go into the supplied list.
	 */
	public void setListHistroy(List<historyBean> ListHistory) {
		this.ListHistory = ListHistory;
	}
	
}
