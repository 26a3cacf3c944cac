/*
 * Reads the reply to a submitted post: the result and message go to a fresh ResultWithMessage, and
 * the thread ID is written into the PostPost passed to the constructor, which getPost returns.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.PostPost;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.SAXException;

public class PostPostSAXHandler extends BaseSAXHandler {

	private ResultWithMessage result;
	private PostPost post;
	
	public PostPostSAXHandler(PostPost post) {
		super();
		this.post = post;
		result = new ResultWithMessage();
	}
	
	public PostPost getPost() {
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
			post.setThreadID(Integer.parseInt(contentStr));
			break;
		}
	}
	
	/**
	 * Every value is set as its text arrives, so closing an element needs no work.
	 */
	@Override
	public void doEndElement(String uri, String localName, String qName) {
	}
}
