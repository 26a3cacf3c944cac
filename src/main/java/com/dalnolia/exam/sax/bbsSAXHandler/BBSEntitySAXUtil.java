/*
 * Static helpers that copy one chunk of SAX text into a model object, choosing the field by the
 * token the calling handler has for the current tag. Each handler calls these from its characters
 * callback and passes its current token and text. A helper ignores any token it does not know, so
 * a handler can pass every chunk to several helpers. Text fields are appended to because SAX may
 * split one tag's text over several callbacks, while numeric fields are parsed and set from the
 * chunk alone.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.bbsEntity.BaseBlockDetail;
import com.dalnolia.exam.model.bbsEntity.BaseForumDetail;
import com.dalnolia.exam.model.bbsEntity.ImagePostListItem;
import com.dalnolia.exam.model.bbsEntity.PostItemDetail;
import com.dalnolia.exam.model.userEntity.MoreAppListItem;
import com.dalnolia.exam.sax.EntityXMLToken;

/**
 * Fills BBS entities from the text of the tag identified by the parser's current token.
 */
public class BBSEntitySAXUtil {

	/**
	 * A null item makes this a no-op, so handlers may call it for chunks outside any post. Integer
	 * fields use Integer.parseInt, which throws NumberFormatException on text that is not a plain
	 * integer, such as " 12" or "".
	 */
	public static void fillPostItemDetail(PostItemDetail currentItem, int tmpToken, String contentStr) {
		if(currentItem != null) {			
			switch(tmpToken) {
			case EntityXMLToken.THREADID:
				currentItem.setPostID(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.TITLE:
				// Appending rather than setting keeps a title delivered as "Hello " then "World"
				// whole, as "Hello World".
				currentItem.setTitle(currentItem.getTitle() + contentStr);
				break;
			case EntityXMLToken.AUTHORNAME:
				currentItem.setAuthorName(currentItem.getAuthorName() + contentStr);
				break;
			case EntityXMLToken.AUTHORID:
				currentItem.setAuthorID(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.PUBDATE:
				currentItem.setPublishDate(currentItem.getPublishDate() + contentStr);
				break;				
			case EntityXMLToken.VIEWCOUNT:
				currentItem.setViewCount(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.POSTCOUNT:
				currentItem.setPostCount(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.ISATTACHMENT:
				currentItem.setAttribute(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.ISLOCKED:
				currentItem.setIsLocked(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.ISSTICKY:
				currentItem.setIsSticky(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.ISVALUED:
				currentItem.setIsEssence(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.VALUABLELEVEL:
				currentItem.setEssenceLevel(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.ISORIGIN:
				currentItem.setIsOrigin(Integer.parseInt(contentStr));
				break;
				
			}
		}
	}

	/**
	 * There is no null check here, so the item must exist; BlockTreeSAXHandler only calls it once
	 * a group is open.
	 */
	public static void fillBaseBlockDetail(BaseBlockDetail currentItem,
			int tmpToken, String contentStr) {
		
		switch(tmpToken) {
		case EntityXMLToken.FORUMGROUPNAME:
			currentItem.setBlockName(currentItem.getBlockName() + contentStr);
			break;
		case EntityXMLToken.FORUMGROUPID:
			currentItem.setBlockID(Integer.parseInt(contentStr));
			break;
		}
	}

	public static void fillBaseForumDetail(BaseForumDetail currentItem,
			int tmpToken, String contentStr) {
		
		switch(tmpToken) {
		case EntityXMLToken.FORUMNAME:
			currentItem.setForumName(currentItem.getForumName() + contentStr);
			break;
		case EntityXMLToken.FORUMID:
			currentItem.setForumID(Integer.parseInt(contentStr));
			break;
		}
	}

	/**
	 * Fills the paging counts shared by list pages; any page detail works, as
	 * ImagePostListSAXHandler passes its ImagePostList directly.
	 */
	public static void fillBasePostListDetail(BasePageDetail currentItem,
			int tmpToken, String contentStr) {
		
		switch(tmpToken) {
		case EntityXMLToken.THREADCOUNT:
			currentItem.setItemsCount(Integer.parseInt(contentStr));
			break;
		case EntityXMLToken.PAGESIZE:
			currentItem.setPageSize(Integer.parseInt(contentStr));
			break;
		case EntityXMLToken.PAGECOUNT:
			currentItem.setPageCount(Integer.parseInt(contentStr));
			break;
		case EntityXMLToken.PAGEINDEX:
			currentItem.setPageIndex(Integer.parseInt(contentStr));
			break;
		}
	}

	/**
	 * Shares THREADID and TITLE handling with fillPostItemDetail, and also appends picture text
	 * under PICS.
	 */
	public static void fillImagePostListItem(ImagePostListItem currentItem,
			int tmpToken, String contentStr) {
		
		if(currentItem != null) {
			switch(tmpToken) {
			case EntityXMLToken.THREADID:
				currentItem.setPostID(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.TITLE:
				currentItem.setTitle(currentItem.getTitle() + contentStr);
				break;
			case EntityXMLToken.PICS:
				currentItem.setPicture(currentItem.getPicture() + contentStr);
				break;
			}
		}
	}

	/**
	 * Null-tolerant like the other item helpers, and it matches only the TITLE, PICS and URL
	 * tokens.
	 */
	public static void fillMoreListItem(MoreAppListItem currentItem,
			int tmpToken, String contentStr) {
		
		if(currentItem != null) {
			switch(tmpToken) {
			case EntityXMLToken.TITLE:
				currentItem.setTitle(currentItem.getTitle() + contentStr);
				break;
			case EntityXMLToken.PICS:
				currentItem.setPicture(currentItem.getPicture() + contentStr);
				break;
			case EntityXMLToken.URL:
				currentItem.setPostID(currentItem.getUrl() +contentStr);
				break;			
			}
		}
		
		
	}
	
}
