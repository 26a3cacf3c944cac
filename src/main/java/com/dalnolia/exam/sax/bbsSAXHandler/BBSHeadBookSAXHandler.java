/*
 * Builds a HeadBookList from a SAX stream of book elements: a BOOK start opens a fresh
 * HeadBookItem, characters fill its id, title, author and view count, and the matching end adds it
 * to the list. The list is created once in the constructor and is never reset, so reusing the
 * handler for a second document adds to the same list.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.bbsEntity.HeadBookItem;
import com.dalnolia.exam.model.bbsEntity.HeadBookList;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BBSHeadBookSAXHandler extends BaseSAXHandler {

	private HeadBookItem mItem = null;
	private HeadBookList mList = null;
	
	public BBSHeadBookSAXHandler() {
		mList = new HeadBookList();
	}
	
	public HeadBookList getBBSHeadBookList() {
		return mList;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// a new book item starts
		if(tmpToken == EntityXMLToken.BOOK) {
			mItem = new HeadBookItem();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);

		// mItem is used without a null check, so BOOKID, TITLE, AUTHORNAME and VIEWCOUNT text must
		// arrive inside a BOOK element; the author and view count go to the item's detail object.
		switch(tmpToken) {
		case EntityXMLToken.BOOKID:
			mItem.setBookID(Integer.valueOf(contentStr));
			break;
		case EntityXMLToken.TITLE:
			mItem.setTitle(mItem.getTitle() + contentStr);
			break;
		case EntityXMLToken.AUTHORNAME:
			mItem.getDetail().setAuthorName(mItem.getDetail().getAuthorName() + contentStr);
			break;
		case EntityXMLToken.VIEWCOUNT:
			mItem.getDetail().setViewCount(Integer.valueOf(contentStr));
			break;
		}
	}

	
	@Override
	public void doEndElement(String uri, String localName, String qName) {

		if(tmpToken == EntityXMLToken.BOOK) {
			if (mItem != null) {
				mList.getItems().add(mItem);
				mItem = null;
			}
		} 
	}
}
