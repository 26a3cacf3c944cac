/*
 * Fetches server data over HTTP and parses it into beans. Each method builds a URL by appending
 * the user token and query parameters to a base URL, opens a stream through MyHttpTool, and hands
 * that stream to a new SaxXml parser. Every method catches any exception, prints it and returns
 * null, so callers must null-check the result. Logged URLs show asterisks in place of the token.
 */
package com.dalnolia.exam.business.thread;

import android.content.Context;
import android.util.Log;

import com.dalnolia.exam.bean.QuestionBean;
import com.dalnolia.exam.bean.RankScoreBean;
import com.dalnolia.exam.bean.examBean;
import com.dalnolia.exam.bean.historyBean;
import com.dalnolia.exam.net.MyHttpTool;
import com.dalnolia.exam.net.ServerContent;
import com.dalnolia.exam.saxXml.SaxXml;

import java.io.InputStream;
import java.util.List;

public class Business {
	Context context = null;

	MyHttpTool netTool = null;

	public Business(Context con) {
		context = con;
		netTool = new MyHttpTool();

	}
	
	public QuestionBean getQuestionData(String userToken, int typeid,
			int id, boolean collect) {
		QuestionBean mQuestion = null;
		// With typeid 3, id 7 and collect true the URL ends in &typeid=3&id=7&collect=true. The
		// log masking below only matches if EXAM_COLLECT ends with UserToken=, because the token
		// follows the prefix directly.
		String url = ServerContent.EXAM_COLLECT
				+ userToken + "&typeid=" + typeid + "&id=" + id+"&collect="+collect ;
		// the user token is masked in the log
		Log.i("url", url.replace("UserToken=" + userToken, "UserToken=***"));
		try {
			InputStream in = netTool.getGB2312(url);
			SaxXml sax = new SaxXml();
			mQuestion = sax.getQuestion(in);		
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mQuestion;

	}
    public QuestionBean getQuestionData(String userToken,String murl,int typeid,int id){
    	
		QuestionBean mQuestion = null;
		// murl must already end with the token parameter's key, because the token is appended with
		// no key of its own.
		String url =murl+userToken+"&typeid="+typeid+"&id="+id;
		Log.i("url", murl+"***"+"&typeid="+typeid+"&id="+id);
		try {
			InputStream in = netTool.getGB2312(url);
			SaxXml sax = new SaxXml();
			mQuestion = sax.getQuestion(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mQuestion;

	}
	public List<historyBean> getHistory(String userToken,String murl){
		List<historyBean> historyList = null;
		String url =murl+userToken;
		Log.i("url", murl+"***");
		try {
			
			InputStream in = netTool.getGB2312(url);
			SaxXml sax = new SaxXml();
			historyList = sax.getHistory(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return historyList;
	}
	public List<RankScoreBean> getRank(String userToken,String murl,String typeid,String score){
		List<RankScoreBean> rankBean = null;
		// typeid and score are appended exactly as given, with no URL encoding.
		String url =murl+userToken+"&typeid="+typeid+"&score="+score;
		Log.i("url", murl+"***"+"&typeid="+typeid+"&score="+score);
		try {
			InputStream in = netTool.getGB2312(url);
			SaxXml sax = new SaxXml();
			rankBean = sax.getRankScore(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rankBean;
	}
	
	/**
	 * Uses the URL exactly as given and adds no token, unlike the two-argument overload.
	 */
	public List<examBean> getExamList(String url){
		List<examBean> result=null;
		try {
			InputStream in = netTool.getGB2312(url);
			SaxXml sax = new SaxXml();
			result = sax.getExamList(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return result;
		
	}
	public List<examBean> getExamList(String userToken,String url){
		List<examBean> result=null;
		String s=url+userToken;
		Log.i("url", url+"***");
		try {
			InputStream in = netTool.getGB2312(s);
			SaxXml sax = new SaxXml();
			result = sax.getExamList(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return result;
		
	}
}
