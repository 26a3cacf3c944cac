/*
 * Serializable entry for one related-post suggestion, holding the suggested thread's ID and title.
 * The ID starts at 0 and the title starts as an empty string. The setters store values unchanged,
 * and nothing links this entry to the post that lists it.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

/*********************************
 * 相关推荐帖子
 *********************************/
public class RelatedReplies implements Serializable{
	/* 相关帖子ID */
	private int relatedThreadID;
	/* 标题 */
	private String relatedTitle = "";

	public int getRelatedThreadID() {
		return relatedThreadID;
	}

	public void setRelatedThreadID(int relatedThreadID) {
		this.relatedThreadID = relatedThreadID;
	}

	public String getRelatedTitle() {
		return relatedTitle;
	}

	public void setRelatedTitle(String relatedTitle) {
		this.relatedTitle = relatedTitle;
	}
}
