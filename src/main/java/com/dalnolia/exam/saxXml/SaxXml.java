/*
 * Parses the GB2312 XML responses of the exam endpoints into beans with SAX: one question, rank
 * scores, history records and the exam list. Each method creates its own factory, parser and
 * handler, decodes the stream as GB2312, and returns the handler's result once parse completes.
 * The first three methods log configuration, SAX and I/O errors and return an empty bean or list.
 * getExamList returns null for any exception.
 */
package com.dalnolia.exam.saxXml;

import android.util.Log;

import com.dalnolia.exam.bean.QuestionBean;
import com.dalnolia.exam.bean.RankScoreBean;
import com.dalnolia.exam.bean.examBean;
import com.dalnolia.exam.bean.historyBean;
import com.dalnolia.exam.sax.userSAXHandler.ExamListSaxHandler;
import com.dalnolia.exam.sax.userSAXHandler.HistorySAXHandler;
import com.dalnolia.exam.sax.userSAXHandler.QuestionSAXHandler;
import com.dalnolia.exam.sax.userSAXHandler.RankScoreSAXHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SaxXml {
	/*
	 * 获取题目
	 */
	public QuestionBean getQuestion(InputStream in) {
		// A fresh bean is returned if parsing fails. The handler's question replaces it only after
		// parse returns normally.
		QuestionBean mQuestion = new QuestionBean();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			QuestionSAXHandler handler = new QuestionSAXHandler();
			xmlReader.setContentHandler(handler);
			// Because the parser reads characters from this reader, the GB2312 choice here takes
			// precedence over any encoding named in the XML declaration.
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			mQuestion = handler.getQuestion();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch (IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return mQuestion;
	}

	/*
	 * 获取排名
	 */
	public List<RankScoreBean> getRankScore(InputStream in) {
		// On a caught failure, an empty list comes back, so callers get zero entries rather than
		// null. Scores parsed before the failure are dropped.
		List<RankScoreBean> list = new ArrayList<RankScoreBean>();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			RankScoreSAXHandler handler = new RankScoreSAXHandler();
			xmlReader.setContentHandler(handler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			list = handler.getListScore();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch (IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return list;
	}

	/*
	 * 获取历史记录列表
	 */
	public List<historyBean> getHistory(InputStream in) {
		// History uses the same empty-list fallback as getRankScore. The handler's list is taken
		// only after a complete parse.
		List<historyBean> list = new ArrayList<historyBean>();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			HistorySAXHandler handler = new HistorySAXHandler();
			xmlReader.setContentHandler(handler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			list = handler.getListHistory();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch (IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return list;
	}
	
	/*
	 * 获取考试列表，解析失败时返回 null
	 */
	public List<examBean> getExamList(InputStream in) {
		// The result starts as null and stays null if any exception occurs, including runtime ones
		// such as a null stream, because the catch covers every Exception type. Callers must check
		// for null, unlike with the other three methods.
		List<examBean> result = null;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			ExamListSaxHandler handler = new ExamListSaxHandler();
			xmlReader.setContentHandler(handler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			result = handler.getList();
			read.close();
		} catch (Exception e) {
			// This method prints the stack trace instead of logging through Log as the other
			// methods do.
			e.printStackTrace();
		}
		return result;
	}
}
