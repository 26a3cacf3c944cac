/*
 * Serializable top level of the block tree: an ordered list of BlockTreeLeaf nodes shown through
 * the IListableObject interface. Position lookups and the count read straight from that list. The
 * tree does not page, so both page queries return 0 and setting the page has no effect.
 */
package com.dalnolia.exam.model.bbsEntity;

import com.dalnolia.exam.model.baseEntity.IListableObject;

import java.io.Serializable;
import java.util.ArrayList;

/*********************************
 * 版块列表
 *********************************/
public class BlockTree implements IListableObject, Serializable {
	/* 分类树 */
	private ArrayList<BlockTreeLeaf> trees = null;

	/*****************************************************
	 * 初始化
	 *****************************************************/
	public BlockTree() {
		// The list is created here and never replaced, so getTrees always returns the same
		// instance. Callers fill the tree by adding to that list.
		trees = new ArrayList<BlockTreeLeaf>();
	}

	/*****************************************************
	 * 获取树
	 * 
	 * @return
	 *****************************************************/
	public ArrayList<BlockTreeLeaf> getTrees() {
		return trees;
	}

	@Override
	public Object getObject(int position) {
		// Positions are 0-based, and a position outside 0..getCount()-1 throws
		// IndexOutOfBoundsException.
		return trees.get(position);
	}

	@Override
	public int getCount() {
		return trees.size();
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
