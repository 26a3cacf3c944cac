/*
 * Reads the reply to a quoted-reply request: the result and message go to a new ResultWithMessage,
 * while the thread and post IDs are written into the QuotedReplyPost passed to the constructor.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.QuotedReplyPost;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.SAXException;

public class QuotedReplyPostSAXHandler extends BaseSAXHandler {

	private QuotedReplyPost post;
	private ResultWithMessage result;
	
	public QuotedReplyPostSAXHandler(QuotedReplyPost replyPost) {
		super();
		post = replyPost;
		result = new ResultWithMessage();
	}
	
	public QuotedReplyPost getQuotedReplyPost() {
		return post;
	}
	
	public ResultWithMessage getResult() {
		return result;
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		
		switch(tmpToken) {
		case EntityXMLToken.RESULT:
			result.setResult(contentStr);
			break;
		case EntityXMLToken.MESSAGE:
			result.setMessage(result.getMessage() + contentStr);
			break;
		case EntityXMLToken.THREADID:
			// The caller's post is updated in place, so after parsing it carries the IDs the reply
			// returned; ID text that is not numeric throws NumberFormatException.
			post.setThreadID(Integer.parseInt(contentStr));
			break;
		case EntityXMLToken.POSTID:
			post.setPostID(Integer.parseInt(contentStr));
			break;
		}
	}
	
	/**
	 * Nothing is built per element, so this method stays empty.
	 */
	@Override
	public void doEndElement(String uri, String localName, String qName) {
	}
}
