/*
 * Builds the headline image list while a SAX parser walks the reply. Each Thread gets a fresh
 * ImagePostListItem, which is added when that Thread ends. Result and message text go to the
 * result object, and other text is routed by token to the fill helpers.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.HomeImageList;
import com.dalnolia.exam.model.bbsEntity.ImagePostListItem;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the home page's headline pictures: each Thread element (token 33) becomes one item.
 */
public class HomeHeadLineImageSaxHandler extends BaseSAXHandler {

	private HomeImageList imageList;
	private ResultWithMessage result;
	private ImagePostListItem currentItem;

	public HomeHeadLineImageSaxHandler() {
		super();
		imageList = new HomeImageList();
		result = new ResultWithMessage();
	}

	public HomeImageList getHomeImageList() {
		return imageList;
	}

	public ResultWithMessage getResult() {
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Items are created only here, so text outside a Thread meets a null currentItem.
		if(tmpToken == EntityXMLToken.THREAD) {
			currentItem = new ImagePostListItem();
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
		// An item is added only on a Thread end while one is open, and is then released.
		if(tmpToken == EntityXMLToken.THREAD && currentItem != null) {
			imageList.getDetailList().add(currentItem);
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
			// Message text may arrive in pieces, so each piece is appended.
			result.setMessage(result.getMessage() + contentStr);
			break;
		default:
			// Unlike the post lists, the image list object itself receives the paging figures.
			BBSEntitySAXUtil.fillBasePostListDetail(imageList, tmpToken, contentStr);
			BBSEntitySAXUtil.fillImagePostListItem(currentItem, tmpToken, contentStr);
			break;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		// Drops an item whose Thread never closed.
		currentItem = null;
	}
}
