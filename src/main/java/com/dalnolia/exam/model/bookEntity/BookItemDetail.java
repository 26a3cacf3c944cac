/*
 * Plain serializable holder for one book entry, filled field by field through setters and read
 * back through getters.
 */
package com.dalnolia.exam.model.bookEntity;

import java.io.Serializable;

/**
 * One book of a list: its ID, name, author, uploader, figures, cover and date.
 */
public class BookItemDetail implements Serializable {
	/**
	 * Both int IDs read 0 until they are set.
	 */
	private int bookID;
	private int viewCount;
	/**
	 * String fields start empty, so their getters give a non-null string unless a setter passes
	 * null.
	 */
	private String bookName = "";
	private String authorName = "";
	private String userName = "";
	/**
	 * score, commentNum and collectNum, like viewCount, are ints that stay 0 if never set, so a 0
	 * cannot be told apart from a missing figure.
	 */
	private int score;
	private int commentNum;
	private int collectNum;
	/**
	 * The cover is held as a URL string to fetch, not as image data.
	 */
	private String bookCoverUrl = "";
	private int userID;
	/**
	 * The date stays as text; parse it before comparing or sorting by time.
	 */
	private String createDate = "";

	public int getBookID() {
		return bookID;
	}

	public void setBookID(int bookID) {
		this.bookID = bookID;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(int collectNum) {
		this.collectNum = collectNum;
	}

	public String getBookCoverUrl() {
		return bookCoverUrl;
	}

	public void setBookCoverUrl(String bookCoverUrl) {
		this.bookCoverUrl = bookCoverUrl;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
