/*
 * Serializable holder for one block's display name and numeric ID, as an entry in the block list.
 * Plain setters and getters store and return the values unchanged. The name starts as an empty
 * string and the ID starts at 0 until they are set. BlockTreeLeaf extends this class, so every
 * tree node carries these two fields.
 */
package com.dalnolia.exam.model.bbsEntity;

import java.io.Serializable;

/*********************************
 * 模块列表中的模块
 *********************************/
public class BaseBlockDetail implements Serializable {
	/* 模块名称 */
	private String blockName = "";
	/* 模块ID */
	private int blockID;

	/*****************************************************
	 * 设置模板名
	 * 
	 * @param blockName
	 *****************************************************/
	public void setBlockName(String blockName) {
		this.blockName = blockName;
	}

	/*****************************************************
	 * 获取模板名
	 * 
	 * @return
	 *****************************************************/
	public String getBlockName() {
		return blockName;
	}

	/*****************************************************
	 * 设置模板ID
	 * 
	 * @param blockID
	 *****************************************************/
	public void setBlockID(int blockID) {
		this.blockID = blockID;
	}

	/*****************************************************
	 * 获取模板ID
	 * 
	 * @return
	 *****************************************************/
	public int getBlockID() {
		return blockID;
	}
}
