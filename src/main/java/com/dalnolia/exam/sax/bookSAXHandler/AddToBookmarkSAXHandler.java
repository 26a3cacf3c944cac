/*
 * Fills a bookmark result object that the caller supplies, using SAX character events routed by
 * the inherited tmpToken. The result code is overwritten on each chunk, the reason text is
 * appended, and the getter returns that same object.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.bookEntity.AddToBookmark;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.SAXException;

public class AddToBookmarkSAXHandler extends BaseSAXHandler {

	private AddToBookmark mMark = null;
	public AddToBookmarkSAXHandler(AddToBookmark mark) {
		mMark = mark;
	}
	public AddToBookmark getAddToBookmark(){
		return mMark;
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);

		switch (tmpToken) {
		case EntityXMLToken.MARKRESULT:
			mMark.setResult(contentStr);
			break;
		case EntityXMLToken.REASON:
			// Appended because a SAX parser may split one element's text across several characters
			// calls.
			mMark.setMessage(mMark.getMessage()+contentStr);
			break;
		}
	}
	@Override
	public void doEndElement(String uri, String localName, String qName) {
		
	}

}
