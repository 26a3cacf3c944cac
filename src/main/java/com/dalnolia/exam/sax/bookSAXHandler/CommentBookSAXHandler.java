/*
 * Collects the reply to a posted comment into a ResultWithMessage. characters stores the
 * CommentResult text as the result and appends every MESSAGE chunk to the message. There is no
 * work at element ends, so doEndElement is empty, and getResult is read after parsing.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bookEntity.CommentBook;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.SAXException;

/**
 * Reads the reply to a posted comment: its result (CommentResult, token 78) and message.
 */
public class CommentBookSAXHandler extends BaseSAXHandler {
	private ResultWithMessage result = null;
	protected CommentBook mCommentBook = null;

	public CommentBookSAXHandler(CommentBook commentBook) {
		result = new ResultWithMessage();
		mCommentBook = commentBook;
	}

	public ResultWithMessage getResult(){
		return result;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		switch (tmpToken) {
		// This handler keys on COMMENTRESULT, not on the RESULT token that the list handlers use.
		case EntityXMLToken.COMMENTRESULT:
			result.setResult(contentStr);
			break;
		case EntityXMLToken.MESSAGE:
			result.setMessage(result.getMessage()+contentStr);
			break;
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
	}
}
