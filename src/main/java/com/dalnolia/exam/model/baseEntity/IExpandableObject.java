/*
 * Read-only contract a grouped list uses to ask for its groups, the number of children in each
 * group, and a single child by group and child index.
 */
package com.dalnolia.exam.model.baseEntity;

/* 可展开列表支持接口 */
public interface IExpandableObject {
	Object getGroup(int groupPosition);

	int getGroupsCount();

	int getGroupItemsCount(int groupPosition);

	Object getGroupItem(int groupPosithon, int childPosition);
}
