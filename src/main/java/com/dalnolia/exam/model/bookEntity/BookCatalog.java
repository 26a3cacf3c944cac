/*
 * Holds the volumes of one book with their chapters and presents them through IExpandableObject. A
 * group index picks a volume, and an item index picks a chapter inside that volume. The volume
 * list starts empty and is filled through getVolumes.
 */
package com.dalnolia.exam.model.bookEntity;

import com.dalnolia.exam.model.baseEntity.IExpandableObject;

import java.io.Serializable;
import java.util.ArrayList;

public class BookCatalog implements IExpandableObject,Serializable{
	private ArrayList<BookVolume> volumes;
	private int viewBookID;
	
	public BookCatalog(int book){
		this.viewBookID = book;
		this.volumes = new ArrayList<BookVolume>();
	}
	
	public ArrayList<BookVolume> getVolumes(){
		return volumes;
	}
	
	/**
	 * Walks the volumes in order and the chapters of each in order, and returns the title of the
	 * first chapter whose id matches; returns the empty string when none does.
	 */
	public String getChapterName(int chapterID){
		String result="";
		int vLen = this.volumes.size();
		for(int i=0;i<vLen;i++){
			int cLen = this.volumes.get(i).getChapterList().size();
			for(int j=0;j<cLen;j++){
				BookChapter tmp = this.volumes.get(i).getChapterList().get(j);
				if(chapterID==tmp.getChapterID()){
					result = tmp.getChapterTitle();
					break;
				}
			}
			if(result!=""){
				break;
			}
		}
		return result;
	}

	@Override
	public Object getGroup(int index) {
		return volumes.get(index);
	}

	@Override
	public Object getGroupItem(int group, int itemIndex) {
		return volumes.get(group).getChapterList().get(itemIndex);
	}

	@Override
	public int getGroupsCount() {
		return volumes.size();
	}

	@Override
	public int getGroupItemsCount(int group) {
		return volumes.get(group).getChapterList().size();
	}

	public int getViewBookID() {
		return viewBookID;
	}
}
