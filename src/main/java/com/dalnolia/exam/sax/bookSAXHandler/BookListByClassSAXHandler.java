/*
 * Parses a paged book list for one class into a BookListByClass plus a separate ResultWithMessage.
 * startElement opens a new BookItemDetail when the token is 41, and doEndElement adds it to the
 * list's book items when that token ends. In between, each characters chunk is offered to the
 * result, to the list's page detail and to the open item.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bookEntity.BookItemDetail;
import com.dalnolia.exam.model.bookEntity.BookListByClass;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BookListByClassSAXHandler extends BaseSAXHandler {

	private BookListByClass blbcList = null;
	private BookItemDetail currentItem = null;
	private ResultWithMessage result = null;

	public BookListByClassSAXHandler(int thType, int thPage) {
		blbcList = new BookListByClass(thType, thPage);
		result = new ResultWithMessage();
	}

	public BookListByClass getBookListByClass() {
		return blbcList;
	}

	public ResultWithMessage getResult() {
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if (41 == tmpToken) {
			currentItem = new BookItemDetail();
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
		// The null check keeps an unmatched end tag from adding a null item.
		if (41 == tmpToken && currentItem != null) {
			blbcList.getBookItems().add(currentItem);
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
			result.setMessage(result.getMessage()+contentStr);
			break;
		}
		// Both helpers run for every chunk. The item helper skips the chunk when no item is open,
		// and each helper ignores tokens it does not handle.
		BookEntitySAXUtil.fillBookPageDetail(blbcList.getBaseBookPage(), tmpToken, contentStr);
		BookEntitySAXUtil.fillBookItemDetail(currentItem, tmpToken, contentStr);
	}

}
