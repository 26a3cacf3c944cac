/*
 * Parses a chapter-content response into one BookContentResult, created from the user token and
 * chapter ID. Each characters chunk is routed by the current token.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.bookEntity.BookContentResult;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.SAXException;

public class BookContentSAXHandler extends BaseSAXHandler {

	private BookContentResult result = null;
	
	public BookContentSAXHandler(String userToken, int chapterID) {
		result = new BookContentResult(userToken, chapterID);
	}
	public BookContentResult getBookContentResult(){
		return result;
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		switch (tmpToken) {
		// Both result tokens write the same field, which is overwritten on each chunk rather than
		// appended.
		case EntityXMLToken.RESULT:
		case EntityXMLToken.RESULTTYPE:
			result.setResult(contentStr);
			break;
		// Message and content text are appended to one field, so a response that carries both
		// yields them joined in arrival order.
		case EntityXMLToken.MESSAGE:
		case EntityXMLToken.CONTENT:
			result.setMessage(result.getMessage()+contentStr);
			break;
		case EntityXMLToken.TITLE:
			result.setTitle(contentStr);
			break;
		// Numeric fields use Integer.parseInt, so a chunk that is not a plain integer throws
		// NumberFormatException out of characters.
		case EntityXMLToken.PRECONTENTID:
			result.setPreID(Integer.parseInt(contentStr));
			break;
		case EntityXMLToken.NEXTCONTENTID:
			result.setNextID(Integer.parseInt(contentStr));
			break;
		case EntityXMLToken.USERGOLD:
			result.setUserGold(Integer.parseInt(contentStr));
			break;
		case EntityXMLToken.NOVELGOLD:
			result.setNovelGold(Integer.parseInt(contentStr));
			break;
		case EntityXMLToken.CONTENTGOLD:
			result.setContentGold(Integer.parseInt(contentStr));
			break;
		}
	}
	@Override
	public void doEndElement(String uri, String localName, String qName) {
		
	}

}
