package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.baseEntity.BasePageDetail;
import com.dalnolia.exam.model.bookEntity.BookChapter;
import com.dalnolia.exam.model.bookEntity.BookCommentItem;
import com.dalnolia.exam.model.bookEntity.BookItemDetail;
import com.dalnolia.exam.model.bookEntity.BookmarkListItem;

/**
 * Static helpers that map one token's text onto a model object, and each fill method ignores
 * tokens it does not list.
 */
public class BookEntitySAXUtil {
	//填充图书分页相关
	public static void fillBookPageDetail(BasePageDetail currentItem, int token,String content) {
		switch (token) {
		// Page index and page count are read from the content; the page size gets a fixed value.
		case 7:
			currentItem.setPageIndex(Integer.parseInt(content));
			break;
		case 6:
			currentItem.setPageCount(Integer.parseInt(content));
			break;
		case 40:
		case 53:
		case 79:
			int count = 0;
			try {
				// A non-numeric count falls back to 0 instead of failing the parse.
				count = Integer.parseInt(content);
			} catch (NumberFormatException ee) {
			}
			currentItem.setItemsCount(count);
			break;
		case 5:
			currentItem.setPageSize(30);
			break;
		default:
			break;
		}

	}
	//单本书的相关信息填充
	public static void fillBookItemDetail(BookItemDetail currentItem, int token,String content){
		if (currentItem == null) {
			return;
		}
		switch (token) {
		case 42:
			currentItem.setBookID(Integer.parseInt(content));
			break;
		case 13:
			currentItem.setViewCount(Integer.parseInt(content));
			break;
		case 43:
			currentItem.setBookName(currentItem.getBookName()+content);
			break;
		case 10:
			currentItem.setAuthorName(currentItem.getAuthorName()+content);
			break;
		case 44:
			currentItem.setUserName(currentItem.getUserName()+content);
			break;
		case 48:
			currentItem.setScore(Integer.parseInt(content));
			break;
		case 46:
			currentItem.setCommentNum(Integer.parseInt(content));
			break;
		case 47:
			currentItem.setCollectNum(Integer.parseInt(content));
			break;
		case 49:
			currentItem.setBookCoverUrl(currentItem.getBookCoverUrl()+content);
			break;
		case 45:
			currentItem.setUserID(Integer.parseInt(content));
			break;
		case 50:
			currentItem.setCreateDate(currentItem.getCreateDate()+content);
			break;
		}
	}
	public static void fillBookmarkListItem(BookmarkListItem currentItem, int token,String content){
		if (currentItem == null) {
			return;
		}
		switch (token) {
		case 55:
			currentItem.setMarkID(Integer.parseInt(content));
			break;
		case 56:
			currentItem.setMarkTitle(currentItem.getMarkTitle()+content);
			break;
		case 57:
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
		case 66:
			// the ID may arrive in several character chunks; append the digits
			if(currentItem.getChapterID()>0){
				if(Integer.parseInt(content)>=0){
					String id = String.valueOf(currentItem.getChapterID()) + content;
					currentItem.setChapterID(Integer.parseInt(id));
				}else{
					currentItem.setChapterID(Integer.parseInt(content));
				}
			}else{
				currentItem.setChapterID(Integer.parseInt(content));
			}
			break;
		case 67:
			currentItem.setChapterTitle(currentItem.getChapterTitle()+content);
			break;
		case 68:
			currentItem.setVipType(Integer.parseInt(content));
			break;
		case 69:
			currentItem.setChapterContent(currentItem.getChapterContent()+content);
			break;
		case 50:
			currentItem.setCreateDate(currentItem.getCreateDate()+content);
			break;
		case 70:
			currentItem.setPreContentID(Integer.parseInt(content));
			break;
		case 71:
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
		case 66:
			// Unlike fillBookChapter, token 66 here replaces the ID instead of joining digits.
			currentItem.setChapterID(Integer.parseInt(content));
			break;
		case 81:
			currentItem.setCommentID(Integer.parseInt(content));
			break;
		case 42:
			currentItem.setBookID(Integer.parseInt(content));
			break;
		case 44:
			currentItem.setUserName(currentItem.getUserName()+content);
			break;
		case 45:
			currentItem.setUserID(Integer.parseInt(content));
			break;
		case 82:
			currentItem.setCommentContent(currentItem.getCommentContent()+content);
			break;
		case 50:
			currentItem.setCreateDate(currentItem.getCreateDate()+content);
			break;
		}
	}
}
