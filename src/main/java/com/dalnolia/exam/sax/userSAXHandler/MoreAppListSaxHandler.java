/*
 * Fills a caller-supplied MoreAppList and a ResultWithMessage from a SAX stream, reading tmpToken
 * and contentStr inherited from BaseSAXHandler. A THREAD start creates a MoreAppListItem. Text
 * events pass the current token and text to BBSEntitySAXUtil to fill the list and the item, and a
 * THREAD end appends the item to the list's detail list.
 */
package com.dalnolia.exam.sax.userSAXHandler;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.userEntity.MoreAppList;
import com.dalnolia.exam.model.userEntity.MoreAppListItem;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;
import com.dalnolia.exam.sax.bbsSAXHandler.BBSEntitySAXUtil;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MoreAppListSaxHandler extends BaseSAXHandler
{
	private MoreAppList postList = null;
	private MoreAppListItem currentItem = null;
	private ResultWithMessage result = null;

	public MoreAppListSaxHandler(MoreAppList postList)
	{
		this.postList = postList;
		result = new ResultWithMessage();
	}

	public MoreAppList getPostList()
	{
		return postList;
	}

	public ResultWithMessage getResult()
	{
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Runs first so the check below sees tmpToken as the base handler leaves it for this
		// element.
		super.startElement(uri, localName, qName, atts);
		if(tmpToken == EntityXMLToken.THREAD)
		{
			currentItem = new MoreAppListItem();
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName)
	{
		if(tmpToken == EntityXMLToken.THREAD)
        {
            if(currentItem != null)
            {
            	postList.getDetailList().add(currentItem);
            	// Nulling the item keeps a second THREAD end with no new THREAD start from adding
            	// the same item twice.
            	currentItem = null;
            }
        }
	}

	public void characters(char ch[], int start, int length) throws SAXException
	{
		super.characters(ch, start, length);
		if (tmpToken == EntityXMLToken.RESULT) {
			result.setResult(contentStr);
			return;
		} else if(tmpToken == EntityXMLToken.MESSAGE){
			// Message text is appended, so text split over several calls adds up rather than
			// replacing what came before.
			result.setMessage(result.getMessage()+contentStr);
			return;
		}
		BBSEntitySAXUtil.fillBasePostListDetail(postList,tmpToken,contentStr);
		BBSEntitySAXUtil.fillMoreListItem(currentItem, tmpToken, contentStr);
	}
}
