/*
 * Reads the page count of one post, along with a result and message, into a PostPageCount created
 * for the given post ID; getPostPageCount returns it after parsing.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.bbsEntity.PostPageCount;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.SAXException;

public class PostPageCountSAXHandler extends BaseSAXHandler {

	private PostPageCount mCount;

	public PostPageCountSAXHandler(int postID) {
		super();
		mCount = new PostPageCount(postID);
	}
	
	public PostPageCount getPostPageCount() {
		return mCount;
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		
		switch(tmpToken) {
		case EntityXMLToken.RESULT:
			mCount.setResult(contentStr);
			break;
		case EntityXMLToken.MESSAGE:
			// Message text is appended because SAX may split it across callbacks, while the page
			// count is parsed from each chunk.
			mCount.setMessage(mCount.getMessage() + contentStr);
			break;
		case EntityXMLToken.PAGECOUNT:
			mCount.setPageCount(Integer.parseInt(contentStr));
			break;
		}
	}
	
	@Override
	public void doEndElement(String uri, String localName, String qName) {
	}
}
