/*
 * Serializable holder for one forum's display name and numeric ID, used as the child entries of a
 * block tree node and as the forum a post list belongs to. The setters store their arguments as
 * given. The name starts as an empty string and the ID starts at 0. The parameters named blockName
 * and blockID set the forum fields.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

/*********************************
 * 版块中的版块
 *********************************/
public class BaseForumDetail implements Serializable {
	/* 版块名称 */
	private String forumName = "";
	/* 版块ID */
	private int forumID;

	/*****************************************************
	 * 设置版块名
	 * 
	 * @param blockName
	 *****************************************************/
	public void setForumName(String blockName) {
		this.forumName = blockName;
	}

	/*****************************************************
	 * 获取版块名
	 * 
	 * @return
	 *****************************************************/
	public String getForumName() {
		return forumName;
	}

	/*****************************************************
	 * 设置版块ID
	 * 
	 * @param blockID
	 *****************************************************/
	public void setForumID(int blockID) {
		this.forumID = blockID;
	}

	/*****************************************************
	 * 获取版块ID
	 * 
	 * @return
	 *****************************************************/
	public int getForumID() {
		return forumID;
	}
}
