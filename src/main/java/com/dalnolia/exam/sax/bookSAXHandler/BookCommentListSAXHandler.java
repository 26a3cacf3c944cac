/*
 * Parses a comment-list reply into the BookCommentList the caller passes in, and collects the
 * reply's result and message alongside. startElement opens a fresh BookCommentItem when the token
 * left by the base class is 80. characters hands every text chunk to BookEntitySAXUtil, which
 * fills the page fields and the open item. doEndElement then appends the item to the list and
 * clears it. The caller already holds the list, so after parsing only getResultWithMessage needs
 * reading.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bookEntity.BookCommentItem;
import com.dalnolia.exam.model.bookEntity.BookCommentList;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Fills the caller's comment list: each Comment element (token 80) becomes one item.
 */
public class BookCommentListSAXHandler extends BaseSAXHandler {
	private BookCommentList list = null;
	private BookCommentItem currentItem = null;
	private ResultWithMessage result = null;

	public BookCommentListSAXHandler(BookCommentList list) {
		this.list = list;
		result = new ResultWithMessage();
	}

	public ResultWithMessage getResultWithMessage() {
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// This check comes after the super call, because it reads the token that call leaves in
		// tmpToken.
		if (80 == tmpToken) {
			currentItem = new BookCommentItem();
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
		if (80 == tmpToken && currentItem != null) {
			list.getCommentItems().add(currentItem);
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
			// Message chunks are appended, so a message delivered over several characters calls is
			// joined. A second RESULT chunk instead overwrites the first.
			result.setMessage(result.getMessage()+contentStr);
			break;
		}
		BookEntitySAXUtil.fillBookPageDetail(list, tmpToken, contentStr);
		// Between Comment elements currentItem is null, and it is passed on unchanged.
		BookEntitySAXUtil.fillBookCommentItem(currentItem, tmpToken, contentStr);
	}
}
