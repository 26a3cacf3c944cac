/*
 * Groups the chapters of one volume under an id and a name. BookCatalog treats each volume as a
 * group and its chapters as that group's items.
 */
package com.dalnolia.exam.model.bookEntity;

import java.io.Serializable;

import java.util.ArrayList;

public class BookVolume implements Serializable {
	private int volumeID;
	private String volumeName;
	private ArrayList<BookChapter> chapters;
	
	public BookVolume(){
		this.volumeName="";
		this.chapters = new ArrayList<BookChapter>();
	}
	
	public void setVolumeID(int volumeID){
		this.volumeID = volumeID;
	}
	public int getVolumeID(){
		return this.volumeID;
	}
	
	public void setVolumeName(String volumeName){
		this.volumeName = volumeName;
	}
	public String getVolumeName(){
		return this.volumeName;
	}
	
	/**
	 * Returns the live list, so adding to it changes the volume itself.
	 */
	public ArrayList<BookChapter> getChapterList(){
		return this.chapters;
	}
}
