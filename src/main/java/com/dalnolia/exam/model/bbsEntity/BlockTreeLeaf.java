/*
 * A node of the block tree: it inherits the block name and ID from BaseBlockDetail and holds the
 * forums under that block. As an IListableObject it exposes those forums by position. The forums
 * field is public and is also returned by getForums, so both paths share one list. Paging values
 * are fixed at 0.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.util.ArrayList;

/*********************************
 * 分类树中的一个结点
 *********************************/
public class BlockTreeLeaf extends BaseBlockDetail implements IListableObject {
	/* 版块列表 */
	public ArrayList<BaseForumDetail> forums = null;

	/***************************************************
	 * 返回版块列表
	 * 
	 * @return
	 ***************************************************/
	public ArrayList<BaseForumDetail> getForums() {
		return forums;
	}

	/***************************************************
	 * 初始化
	 ***************************************************/
	public BlockTreeLeaf() {
		// The list is created empty here, so a node with no forums reports a count of 0 instead of
		// failing.
		forums = new ArrayList<BaseForumDetail>();
	}

	@Override
	public Object getObject(int position) {
		// Each element returned is a BaseForumDetail, and an index outside the list throws
		// IndexOutOfBoundsException.
		return forums.get(position);
	}

	@Override
	public int getCount() {
		return forums.size();
	}

	@Override
	public int getCurrentPage() {
		return 0;
	}

	@Override
	public int getPageCount() {
		return 0;
	}

	@Override
	public void setCurrPage(int value) {
	}

	@Override
	public IListableObject getNewObject() {
		return null;
	}
}
