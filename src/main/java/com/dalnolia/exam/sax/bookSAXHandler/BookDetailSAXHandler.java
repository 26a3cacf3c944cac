/*
 * Fills a BookDetail for the given book from SAX text. Shared item fields go through
 * BookEntitySAXUtil.fillBookItemDetail, and the intro, which that helper does not handle, is
 * appended here.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.bookEntity.BookDetail;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.SAXException;

public class BookDetailSAXHandler extends BaseSAXHandler {

	private BookDetail mDetail = null;

	public BookDetailSAXHandler(int book) {
		mDetail = new BookDetail(book);
	}

	public BookDetail getBookDetail() {
		return mDetail;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		BookEntitySAXUtil.fillBookItemDetail(mDetail, tmpToken, contentStr);
		if(tmpToken == EntityXMLToken.BOOKINTRO){
			// Appended since the intro may arrive in several chunks.
			mDetail.setBookIntro(mDetail.getBookIntro()+contentStr);
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
	}

}
