/*
 * Parses a hot-post page into a HotPostList plus a result and message. Section tags set the
 * inherited action field. Under LISTCONTENT a THREAD element is read as a plain post, under
 * TOPLISTCONTENT as a top image post, and in other sections it is skipped. Items open on THREAD
 * start and are added to the list on THREAD end. characters feeds paging counts and post fields
 * through BBSEntitySAXUtil on every chunk and handles the section-specific fields itself.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.HotPostList;
import com.dalnolia.exam.model.bbsEntity.PostItemDetail;
import com.dalnolia.exam.model.bbsEntity.TopImagePostOfHomepage;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class HotPostListSAXHandler extends BaseSAXHandler {

	private ResultWithMessage mResult;
	private PostItemDetail currentItem;
	private TopImagePostOfHomepage currentTopItem;
	private HotPostList hpList;
	
	/**
	 * Holds the title text of the open list post, collected separately and written to the item
	 * when its THREAD ends.
	 */
	private String mTitle; 
	
	public HotPostListSAXHandler(int thePage){
		super();
		mTitle = "";
		currentItem = null;
		currentTopItem = null;
		hpList = new HotPostList(thePage);
	}
	
	public HotPostList getHotPostList() {
		return hpList;
	}
	
	public ResultWithMessage getResult() {
		return mResult;
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		currentItem = null;
		currentTopItem = null;
	}


	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// Creates a new result for each document; characters relies on it, so it must exist before
		// any RESULT or MESSAGE text arrives.
		mResult = new ResultWithMessage();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
		switch(tmpToken){
		// section tags decide how the following post items are read
		case EntityXMLToken.BASEINFO:
		case EntityXMLToken.LISTCONTENT:
		case EntityXMLToken.TOPLISTCONTENT:
		case EntityXMLToken.BOOKLISTCONTENT:
			action = tmpToken;
			break;
		case EntityXMLToken.THREAD:
			
			// Under BASEINFO or BOOKLISTCONTENT no item is opened, so text in those threads only
			// reaches the null-tolerant helpers.
			if(hpList != null) {
				switch(action){
				case EntityXMLToken.LISTCONTENT:
					currentItem = new PostItemDetail();
					mTitle = "";
					break;
				case EntityXMLToken.TOPLISTCONTENT:
					currentTopItem = new TopImagePostOfHomepage();
					break;
				default:
					break;
				}
			}
			break;
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
		if(tmpToken == EntityXMLToken.THREAD) {
			switch(action){
			case EntityXMLToken.LISTCONTENT:
				if(currentItem != null){
					// Overwrites the title that fillPostItemDetail also appended, so the stored
					// title is exactly mTitle.
					currentItem.setTitle(mTitle);
					hpList.addPostItem(currentItem);
					mTitle = "";
					currentItem = null;
				}
				break;
			case EntityXMLToken.TOPLISTCONTENT:
				if(currentTopItem != null){
					hpList.getTopImagePostOfHomepageList().add(currentTopItem);
					currentTopItem = null;
				}
				break;
			default:
				return;
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		
		switch(tmpToken) {
		case EntityXMLToken.RESULT:
			mResult.setResult(contentStr);
			break;
		case EntityXMLToken.MESSAGE:
			mResult.setMessage(mResult.getMessage() + contentStr);
			break;
		}

		// Paging tokens are applied wherever they appear; fillPostItemDetail does nothing unless a
		// list post is open.
		BBSEntitySAXUtil.fillBasePostListDetail(hpList.getBasePostList(), tmpToken, contentStr);
		BBSEntitySAXUtil.fillPostItemDetail(currentItem, tmpToken, contentStr);
		
		switch(tmpToken) {
		case EntityXMLToken.TITLE:
			switch(action){
			case EntityXMLToken.LISTCONTENT:
				if(currentItem != null){
					mTitle = mTitle + contentStr;
				}
				break;
			case EntityXMLToken.TOPLISTCONTENT:
				if(currentTopItem != null){
					currentTopItem.setTitle(currentTopItem.getTitle() + contentStr);
				}
				break;
			}
			break;
		// IMAGE text goes to the top item whatever the action is, since currentTopItem is only
		// ever set under TOPLISTCONTENT.
		case EntityXMLToken.IMAGE:
			if(currentTopItem != null){
				currentTopItem.setImageUrl(currentTopItem.getImageUrl() + contentStr);
			}
			break;
		case EntityXMLToken.LINKURL:
			switch(action){
			case EntityXMLToken.TOPLISTCONTENT:
				if(currentTopItem != null){
					currentTopItem.setLinkedUrl(currentTopItem.getLinkedUrl() + contentStr);
				}
				break;
			}
			break;
		}
	}
}
