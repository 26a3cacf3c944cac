/*
 * Plain holder filled by setters and read by getters, with fields named as the ranking reply names
 * them.
 */
package com.dalnolia.exam.bean;

/**
 * One place of a ranking: its number, the user's name and score, all as the server's text.
 */
public class RankScoreBean {
	String RankNum;
	String UserName;
	/**
	 * Score is text, so it must be parsed before any numeric comparison.
	 */
	String Score;

	public String getRankNum() {
		return RankNum;
	}

	public void setRankNum(String rankNum) {
		RankNum = rankNum;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getScore() {
		return Score;
	}

	public void setScore(String score) {
		Score = score;
	}
}
