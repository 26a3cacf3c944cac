/*
 * Parses a subscribe-chapter response into a ResultWithMessage, overwriting the result code on
 * each chunk and appending the message text. The subscription object passed in is held in a
 * protected field that subclasses can reach, while the methods here fill only the separate result.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bookEntity.SubscribeBookChapter;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.SAXException;

public class SubscribeBookChapterSAXHandler extends BaseSAXHandler {

	private ResultWithMessage result = null;
	protected SubscribeBookChapter mSubscribe = null;
	public SubscribeBookChapterSAXHandler(SubscribeBookChapter subscribe) {
		result = new ResultWithMessage();
		mSubscribe = subscribe;
	}
	public ResultWithMessage getResult(){
		return result;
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
			// Appended because a message may arrive in several characters chunks.
			result.setMessage(result.getMessage()+contentStr);
			break;
		}
	}
	@Override
	public void doEndElement(String uri, String localName, String qName) {
	}

}
