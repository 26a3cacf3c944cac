/*
 * Holds names and numbers shared across the app; USER_LOGIN is the preference key that
 * UserLoginActivity sets to true through SharedPreferencesUtil after a successful sign-in.
 */
package com.dalnolia.exam.Util;

/**
 * Constants shared by the screens, the services and the local database.
 */
public class mConstants {
	/** the local question bank (tables question and examination) */
	public static final String DATANAME = "exam.db";
	public static final int VERSION = 1;
	/** questions in a complete local bank; fewer starts the catalogue refresh */
	public static final int dataNum = 21;

	/** how AnswerActivity was reached (intent extra "status") */
	public static final String FROM_EXAM = "exam";
	/**
	 * These values are compared as strings, so the "status" extra must carry exactly one of the
	 * three.
	 */
	public static final String FROM_HISTORY = "history";
	public static final String FROM_COLLECT = "collect";

	/** AnswerActivity's broadcasts: questions loaded, go to the next question */
	public static final String INTENT_FLAG = "com.dalnolia.exam.load_finish";
	public static final String INTENT_NEXT = "com.dalnolia.exam.next_question";

	public static final String USER_LOGIN = "user_login";

	/** keys issued by the push and app-exchange services; none ships with the source */
	public static final String BAIDU_PUSH_KEY = "";
	public static final String SPREAD_UMKEY = "";

	/** file name of the stored forum tree */
	public static final String FILE_TREE = "bbs_tree";
}
