/*
 * Parses a bookmark-list reply into the caller's BookmarkList, without tracking any result or
 * message. Token 54 at an element start opens a BookmarkListItem. Each text chunk goes to
 * BookEntitySAXUtil for the bookmark page detail and the open item. Token 54 at an element end
 * appends the item and clears currentItem. getbList returns the same list the constructor
 * received.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.bookEntity.BookmarkList;
import com.dalnolia.exam.model.bookEntity.BookmarkListItem;
import com.dalnolia.exam.sax.BaseSAXHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Fills the caller's bookmark list: each Mark element (token 54) becomes one item.
 */
public class BookmarkListSAXHandler extends BaseSAXHandler {
	private BookmarkList bList = null;
	private BookmarkListItem currentItem = null;

	public BookmarkListSAXHandler(BookmarkList list) {
		bList = list;
	}

	public BookmarkList getbList() {
		return bList;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if (54 == tmpToken) {
			currentItem = new BookmarkListItem();
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
		if (54 == tmpToken && currentItem != null) {
			bList.getBookmarkListItems().add(currentItem);
			// Once currentItem is cleared, text arriving after the Mark end is no longer passed
			// along with the stored item.
			currentItem = null;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		BookEntitySAXUtil.fillBookPageDetail(bList.getBookmarkPageDetail(), tmpToken, contentStr);
		BookEntitySAXUtil.fillBookmarkListItem(currentItem, tmpToken, contentStr);
	}
}
