/*
 * Builds the page's post list while a SAX parser walks the reply. A post object exists only
 * between a Thread's start and its end. Text goes to the result, the message or the fill helpers
 * according to the current token. The getters hand out the filled list and result once parsing
 * ends.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.HomeEssencePostList;
import com.dalnolia.exam.model.bbsEntity.PostItemDetail;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a page of the home page's essence posts: each Thread element (token 33) becomes one post.
 */
public class EssenceListSAXHandler extends BaseSAXHandler {
	private HomeEssencePostList postList;
	private ResultWithMessage result;
	private PostItemDetail currentItem;

	public EssenceListSAXHandler(int thePage) {
		super();
		postList = new HomeEssencePostList(thePage);
		result = new ResultWithMessage();
	}

	public HomeEssencePostList getHomeEssenceList() {
		return postList;
	}

	public ResultWithMessage getResult() {
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Each Thread start begins a fresh item; outside Thread elements, currentItem stays null.
		if(tmpToken == EntityXMLToken.THREAD) {
			currentItem = new PostItemDetail();
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
		// The null check keeps a stray end tag from adding an empty item.
		if(tmpToken == EntityXMLToken.THREAD && currentItem != null) {
			postList.getPostItemDetailList().add(currentItem);
			currentItem = null;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);

		switch(tmpToken) {
		case EntityXMLToken.RESULT:
			result.setResult(contentStr);
			break;
		case EntityXMLToken.MESSAGE:
			// Appended because the parser may deliver one message in several characters calls.
			result.setMessage(result.getMessage() + contentStr);
			break;
		default:
			// All other text goes to both helpers, which choose by token; between posts, the item
			// passed is null.
			BBSEntitySAXUtil.fillBasePostListDetail(postList.getBasePostListDetail(), tmpToken, contentStr);
			BBSEntitySAXUtil.fillPostItemDetail(currentItem, tmpToken, contentStr);
			break;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		// A Thread left unclosed at the end is dropped rather than added.
		currentItem = null;
	}
}
