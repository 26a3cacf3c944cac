/*
 * Parses a sorted book-list reply into a BookListBySort, which the constructor builds from the
 * order and page numbers, and collects the result and message alongside. A BookItemDetail is
 * opened when the base class reports token 41 at an element start. BookEntitySAXUtil fills it from
 * each text chunk, and it is added to the list when token 41 ends. The list and the result are
 * read back through their getters once the parser finishes.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bookEntity.BookListBySort;
import com.dalnolia.exam.model.bookEntity.BookItemDetail;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Collects one page of books in the order asked for, plus the result and message.
 */
public class BookListBySortSAXHandler extends BaseSAXHandler {
	private BookListBySort list = null;
	private BookItemDetail currentItem = null;
	private ResultWithMessage result = null;

	public BookListBySortSAXHandler(int thOrder, int thPage) {
		list = new BookListBySort(thOrder, thPage);
		result = new ResultWithMessage();
	}

	public BookListBySort getBookListBySort() {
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
		// The null check means a null item is never added, even for an end with token 41 that had
		// no matching start.
		if (41 == tmpToken && currentItem != null) {
			list.getBookItems().add(currentItem);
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
			// Appending joins a message split over several characters calls, while each RESULT
			// chunk replaces the one before.
			result.setMessage(result.getMessage()+contentStr);
			break;
		}
		// Page fields go to the list's base page object here, whereas the search and comment
		// handlers pass the list itself. Between books currentItem is null and is handed over as
		// is.
		BookEntitySAXUtil.fillBookPageDetail(list.getBaseBookPage(), tmpToken, contentStr);
		BookEntitySAXUtil.fillBookItemDetail(currentItem, tmpToken, contentStr);
	}
}
