/*
 * Reads a page of image posts into an ImagePostList and a separate result and message. Each THREAD
 * element opens an ImagePostListItem, which characters fill through BBSEntitySAXUtil; the item is
 * added to the list when the THREAD ends. RESULT and MESSAGE text is kept out of the entity
 * helpers.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.ImagePostList;
import com.dalnolia.exam.model.bbsEntity.ImagePostListItem;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ImagePostListSAXHandler extends BaseSAXHandler {
	
	private ImagePostList postList;
	private ResultWithMessage result;
	private ImagePostListItem currentItem;
	
	public ImagePostListSAXHandler(int thePage) {
		super();
		postList = new ImagePostList(thePage);
		// The result is created once here rather than per document, so a second parse with the
		// same handler appends to the earlier message.
		result = new ResultWithMessage();
	}
	
	public ImagePostList getPostList() {
		return postList;
	}
	
	public ResultWithMessage getResult() {
		return result;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
		if(tmpToken == EntityXMLToken.THREAD) {
			currentItem = new ImagePostListItem();
		} 
	}
	
	@Override
	public void doEndElement(String uri, String localName, String qName) {
		if(tmpToken == EntityXMLToken.THREAD) {
			if(currentItem != null){
				postList.getDetailList().add(currentItem);
				currentItem = null;
			}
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
			result.setMessage(result.getMessage() + contentStr);
			break;
		default:
			BBSEntitySAXUtil.fillBasePostListDetail(postList, tmpToken, contentStr);
			// Paging counts fill postList at any depth, while the item helper ignores chunks when
			// no thread is open.
			BBSEntitySAXUtil.fillImagePostListItem(currentItem, tmpToken, contentStr);
			break;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		
		currentItem = null;
	}
}
