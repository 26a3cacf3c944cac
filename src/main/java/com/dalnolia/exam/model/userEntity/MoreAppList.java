/*
 * Extends BasePageDetail, so the paging figures sit on the list object itself, while the items
 * live in a list that callers fill in place through getDetailList.
 */
package com.dalnolia.exam.model.userEntity;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of recommended apps with its paging figures.
 */
public class MoreAppList extends BasePageDetail implements Serializable {
	private ArrayList<MoreAppListItem> detailList = new ArrayList<MoreAppListItem>();

	public ArrayList<MoreAppListItem> getDetailList() {
		return detailList;
	}
}
