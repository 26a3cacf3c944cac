package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.bookEntity.BookContentResult;
import com.dalnolia.exam.sax.BaseSAXHandler;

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
		// Tokens 1 and 72 both set the result, and tokens 2 and 73 both extend the message.
		switch (tmpToken) {
		case 1:
		case 72:
			result.setResult(contentStr);
			break;
		case 2:
		case 73:
			result.setMessage(result.getMessage()+contentStr);
			break;
		case 9:
			result.setTitle(contentStr);
			break;
		case 70:
			// parseInt throws NumberFormatException on blank or non-numeric text, and that
			// exception leaves this method.
			result.setPreID(Integer.parseInt(contentStr));
			break;
		case 71:
			result.setNextID(Integer.parseInt(contentStr));
			break;
		case 74:
			result.setUserGold(Integer.parseInt(contentStr));
			break;
		case 75:
			result.setNovelGold(Integer.parseInt(contentStr));
			break;
		case 76:
			result.setContentGold(Integer.parseInt(contentStr));
			break;
		}
	}
	@Override
	public void doEndElement(String uri, String localName, String qName) {
		
	}

}
