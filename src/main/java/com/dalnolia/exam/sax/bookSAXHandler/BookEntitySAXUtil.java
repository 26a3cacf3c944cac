/*
 * Static helpers, shared by the book handlers, that copy one SAX text chunk into a model object
 * according to its token. Text fields are appended to their current value because one element's
 * text can come in several chunks, while numeric fields are mostly parsed with Integer.parseInt
 * and replaced. Every helper except the page helper returns at once when its target is null, so
 * handlers can call them when no item is open. Tokens a helper does not know are ignored.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.bookEntity.BookChapter;
import com.dalnolia.exam.model.bookEntity.BookCommentItem;
import com.dalnolia.exam.model.bookEntity.BookItemDetail;
import com.dalnolia.exam.model.bookEntity.BookmarkListItem;
import com.dalnolia.exam.sax.EntityXMLToken;

public class BookEntitySAXUtil {
	//填充图书分页相关
	public static void fillBookPageDetail(BasePageDetail currentItem, int token,String content) {
		switch (token) {
		// Page index and page count are read from the content; the page size gets a fixed value.
		case EntityXMLToken.PAGEINDEX:
			currentItem.setPageIndex(Integer.parseInt(content));
			break;
		case EntityXMLToken.PAGECOUNT:
			currentItem.setPageCount(Integer.parseInt(content));
			break;
		case EntityXMLToken.BOOKCOUNT:
		case EntityXMLToken.MARKCOUNT:
		case EntityXMLToken.COMMENTCOUNT:
			// Unlike page index and count, a count that fails to parse falls back to 0; for
			// example, content "abc" for COMMENTCOUNT sets an items count of 0.
			int count = 0;
			try {
				count = Integer.parseInt(content);
			} catch (NumberFormatException ee) {
			}
			currentItem.setItemsCount(count);
			break;
		case EntityXMLToken.PAGESIZE:
			currentItem.setPageSize(30);
			break;
		default:
			break;
		}

	}
	//单本书的相关信息填充
	public static void fillBookItemDetail(BookItemDetail currentItem, int token,String content){
		// BookListByClassSAXHandler calls this on every chunk and passes null when no item is
		// open; this guard turns those calls into no-ops.
		if (currentItem == null) {
			return;
		}
		switch (token) {
		case EntityXMLToken.BOOKID:
			currentItem.setBookID(Integer.parseInt(content));
			break;
		case EntityXMLToken.VIEWCOUNT:
			currentItem.setViewCount(Integer.parseInt(content));
			break;
		case EntityXMLToken.BOOKNAME:
			currentItem.setBookName(currentItem.getBookName()+content);
			break;
		case EntityXMLToken.AUTHORNAME:
			currentItem.setAuthorName(currentItem.getAuthorName()+content);
			break;
		case EntityXMLToken.USERNAME:
			currentItem.setUserName(currentItem.getUserName()+content);
			break;
		case EntityXMLToken.SCORE:
			currentItem.setScore(Integer.parseInt(content));
			break;
		case EntityXMLToken.COMMENTNUM:
			currentItem.setCommentNum(Integer.parseInt(content));
			break;
		case EntityXMLToken.COLLECTNUM:
			currentItem.setCollectNum(Integer.parseInt(content));
			break;
		case EntityXMLToken.BOOKCOVER:
			currentItem.setBookCoverUrl(currentItem.getBookCoverUrl()+content);
			break;
		case EntityXMLToken.USERID:
			currentItem.setUserID(Integer.parseInt(content));
			break;
		case EntityXMLToken.CREATEDATE:
			currentItem.setCreateDate(currentItem.getCreateDate()+content);
			break;
		}
	}
	/**
	 * Fills a bookmark list entry: the ID is parsed, and the title and URL are appended.
	 */
	public static void fillBookmarkListItem(BookmarkListItem currentItem, int token,String content){
		if (currentItem == null) {
			return;
		}
		switch (token) {
		case EntityXMLToken.MARKID:
			currentItem.setMarkID(Integer.parseInt(content));
			break;
		case EntityXMLToken.MARKTITLE:
			currentItem.setMarkTitle(currentItem.getMarkTitle()+content);
			break;
		case EntityXMLToken.MARKURL:
			currentItem.setMarkUrl(currentItem.getMarkUrl()+content);
			break;
		}
	}
	//填充章节信息
	public static void fillBookChapter(BookChapter currentItem, int token,String content){
		if (currentItem == null) {
			return;
		}
		switch (token) {
		case EntityXMLToken.CHAPTERID:
			// the ID may arrive in several character chunks; append the digits
			if(currentItem.getChapterID()>0){
				// A non-negative chunk is joined as digits; for example, an ID of 12 followed by
				// the chunk "34" gives "1234", which is 1234.
				if(Integer.parseInt(content)>=0){
					String id = String.valueOf(currentItem.getChapterID()) + content;
					// A joined string beyond the int range, such as 2147483647 followed by "1",
					// throws NumberFormatException.
					currentItem.setChapterID(Integer.parseInt(id));
				}else{
					// A negative chunk replaces the ID rather than being joined.
					currentItem.setChapterID(Integer.parseInt(content));
				}
			}else{
				// With no positive ID yet, the chunk is taken as the whole ID.
				currentItem.setChapterID(Integer.parseInt(content));
			}
			break;
		case EntityXMLToken.CHAPTERTITLE:
			currentItem.setChapterTitle(currentItem.getChapterTitle()+content);
			break;
		case EntityXMLToken.VIPTYPE:
			// The VIP type and the neighbouring content IDs are replaced on each chunk, not joined
			// like the chapter ID.
			currentItem.setVipType(Integer.parseInt(content));
			break;
		case EntityXMLToken.CHAPTERCONTENT:
			currentItem.setChapterContent(currentItem.getChapterContent()+content);
			break;
		case EntityXMLToken.CREATEDATE:
			currentItem.setCreateDate(currentItem.getCreateDate()+content);
			break;
		case EntityXMLToken.PRECONTENTID:
			currentItem.setPreContentID(Integer.parseInt(content));
			break;
		case EntityXMLToken.NEXTCONTENTID:
			currentItem.setNextContentID(Integer.parseInt(content));
			break;
		}
	}
	//章节评论相关信息
	public static void fillBookCommentItem(BookCommentItem currentItem, int token,String content){
		if (currentItem == null) {
			return;
		}
		switch (token) {
		case EntityXMLToken.CHAPTERID:
			// Here the chapter ID is replaced on each chunk, unlike the digit joining in
			// fillBookChapter.
			currentItem.setChapterID(Integer.parseInt(content));
			break;
		case EntityXMLToken.COMMENTID:
			currentItem.setCommentID(Integer.parseInt(content));
			break;
		case EntityXMLToken.BOOKID:
			currentItem.setBookID(Integer.parseInt(content));
			break;
		case EntityXMLToken.USERNAME:
			currentItem.setUserName(currentItem.getUserName()+content);
			break;
		case EntityXMLToken.USERID:
			currentItem.setUserID(Integer.parseInt(content));
			break;
		case EntityXMLToken.COMMENTCONTENT:
			currentItem.setCommentContent(currentItem.getCommentContent()+content);
			break;
		case EntityXMLToken.CREATEDATE:
			currentItem.setCreateDate(currentItem.getCreateDate()+content);
			break;
		}
	}
}
