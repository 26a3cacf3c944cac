/*
 * Builds one forum page while a SAX parser walks the reply, using the forum and page numbers
 * passed to the constructor. Each Thread opens an item, which is added when the Thread ends. Text
 * is routed by the current token to the result, the message, the paging figures, the page's forum
 * group and forum, or the open post.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.PostInForumList;
import com.dalnolia.exam.model.bbsEntity.PostItemDetail;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a page of a forum's posts: each Thread element (token 33) becomes one post, and the forum group and forum named outside them are the ones the page belongs to.
 */
public class PostInForumListSAXHandler extends BaseSAXHandler {
	private PostInForumList postList;
	private ResultWithMessage result;
	private PostItemDetail currentItem;

	public PostInForumListSAXHandler(int theForum, int thePage) {
		super();
		postList = new PostInForumList(theForum, thePage);
		result = new ResultWithMessage();
	}

	public PostInForumList getPostInForumList() {
		return postList;
	}

	public ResultWithMessage getResult() {
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Creating the item here is what switches the text routing below from the page's forum
		// fields to the post.
		if(tmpToken == EntityXMLToken.THREAD) {
			currentItem = new PostItemDetail();
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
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
			// Appended because the message may arrive in pieces.
			result.setMessage(result.getMessage() + contentStr);
			break;
		default:
			BBSEntitySAXUtil.fillBasePostListDetail(postList.getBasePostListDetail(), tmpToken, contentStr);
			// Group and forum fields are filled only while no post is open, so forum fields inside
			// a <Thread> never overwrite the page's own. Before the first Thread, both fill calls
			// take the text.
			if (currentItem == null) {
				BBSEntitySAXUtil.fillBaseBlockDetail(postList.getBelongBlock(), tmpToken, contentStr);
				BBSEntitySAXUtil.fillBaseForumDetail(postList.getBelongForum(), tmpToken, contentStr);
			}
			BBSEntitySAXUtil.fillPostItemDetail(currentItem, tmpToken, contentStr);
			break;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		// An unclosed final Thread is dropped rather than added.
		currentItem = null;
	}
}
