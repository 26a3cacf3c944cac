/*
 * Parses a search reply into a BookSearchList, which the constructor builds from the key, type and
 * page, and collects the result and message as it goes. Token 41 at an element start opens a
 * BookItemDetail. Every text chunk is offered to BookEntitySAXUtil for both the page fields and
 * the open book. Token 41 at an element end adds the book to getItems and clears it. Callers read
 * getBookSearchList and getResult after parsing.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bookEntity.BookSearchList;
import com.dalnolia.exam.model.bookEntity.BookItemDetail;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Collects one page of books found by a search, plus the result and message.
 */
public class BookSearchListSAXHandler extends BaseSAXHandler {
	private BookSearchList list = null;
	private BookItemDetail currentItem = null;
	private ResultWithMessage result = null;

	public BookSearchListSAXHandler(String thKey, int thType, int thPage) {
		list = new BookSearchList(thKey, thType, thPage);
		result = new ResultWithMessage();
	}

	public BookSearchList getBookSearchList() {
		return list;
	}

	public ResultWithMessage getResult() {
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Token 41 opens a book.
		if (41 == tmpToken) {
			currentItem = new BookItemDetail();
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
		if (41 == tmpToken && currentItem != null) {
			list.getItems().add(currentItem);
			currentItem = null;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		switch (tmpToken) {
		case EntityXMLToken.RESULT:
			result.setResult(contentStr);
			break;
		case EntityXMLToken.MESSAGE:
			// Appending joins a message split across several characters calls, but a second RESULT
			// chunk replaces the first.
			result.setMessage(result.getMessage()+contentStr);
			break;
		}
		BookEntitySAXUtil.fillBookPageDetail(list, tmpToken, contentStr);
		// Outside a book currentItem is null, and it is handed over unchanged.
		BookEntitySAXUtil.fillBookItemDetail(currentItem, tmpToken, contentStr);
	}
}
