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
public class ExamListSaxHandler1 extends DefaultHandler2{
	
	private List<examBean> List = new ArrayList<examBean>();
	private examBean bean;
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
		preTAG =localName;
		text.setLength(0);
		if ("QuestionType".equals(localName)) {
			bean = new examBean();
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

		// Clearing the tag stops text after a closing tag, such as indentation, from being written
		// into the field just closed.
		preTAG ="";
		if("QuestionType".equals(localName)){
			List.add(bean);
			Log.i("-------->", "一个元素解析完成");
			Log.i("-------->", bean.getTitle());
		}
		super.endElement(uri, localName, qName);
	}
	//   5．	characters
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		if ("QuestionTypeName".equals(preTAG)) {
			
			String dateString = text.append(ch, start, length).toString();
			bean.setTitle(dateString);
		}else if("QuestionTypeID".equals(preTAG)){
			
			String dateString = text.append(ch, start, length).toString();
			// Non-numeric text throws NumberFormatException and ends the parse. The same holds for
			// QuestionCount.
			bean.setExamtypeId(Integer.valueOf(dateString));
		}else if("QuestionCount".equals(preTAG)){
			
			String dateString = text.append(ch, start, length).toString();
			bean.setExamNum(Integer.valueOf(dateString));
		}
		super.characters(ch, start, length);
	}
	/**
	 * 获取列表
	 */
	public List<examBean> getList() {
		// Returns the live list, not a copy, so later parses with this handler keep appending to
		// it.
		return List;
	}

	public void setListScore(List<examBean> List) {
		this.List = List;
	}
	
}
