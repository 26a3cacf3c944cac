/*
 * Holds one page of jokes and its paging figures; both getters return the live objects, so parsers
 * fill them in place instead of through setters.
 */
package com.dalnolia.exam.model.humorEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of jokes with its paging figures.
 */
public class HumorList implements Serializable {
	private BasePageDetail baseListDetail = new BasePageDetail();
	private ArrayList<HumorItem> mHumorList = new ArrayList<HumorItem>();

	public BasePageDetail getBaseListDetail() {
		return baseListDetail;
	}

	public ArrayList<HumorItem> getmHumorList() {
		return mHumorList;
	}
}
