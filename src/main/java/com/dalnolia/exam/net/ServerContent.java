/*
 * Holds the server endpoints as constants, each built by appending a page name to a base address
 * read from the exam.api system property, or a built-in default when it is unset.
 */
package com.dalnolia.exam.net;

public class ServerContent {

	/**
	 * Read once when the class initialises, so the property must be set before any constant here
	 * is first used.
	 */
	public static final String API = System.getProperty("exam.api", "http://mapi.examsite.example/user/");
    
	public static final String CURRENT_VERSION = "1.3.4";
	
	public static final String EXAM_LIST = API+"sikaodir.aspx"; //科目列表
	
	public static final String EXAM_LIST_ZHENTI = API+"zhentidir.aspx"; //真题列表

	/**
	 * Callers append the user token to this address; EXAM_COLLECT holds the same string.
	 */
	public static final String EXAM_QUESTION = API+"sikao.aspx?UserToken="; //考试内容
	
	public static final String EXAM_COLLECT = API+"sikao.aspx?UserToken="; //收藏内容
	
	public static final String EXAM_COLLECT_ANSWER = API+"sikaoex.aspx?UserToken="; //收藏答案
	
	public static final String EXAM_COLLECT_LIST = API+"sikaocollect.aspx?UserToken="; //收藏列表
	
	public static final String LOGIN = API+"sikaologin.aspx"; //登陆
	
	public static final String REGISTER = API+"sikaoreg.aspx"; //注册
	
	public static final String RANK_SCORE = API+"sikaosavescore.aspx?UserToken="; //存分
	
	public static final String HISTORY = API+"sikaoviewscore.aspx?UserToken="; //查询历史成绩
}
