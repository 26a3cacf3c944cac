/*
 * Turns the GB2312-encoded XML responses of the book endpoints into model objects with SAX, one
 * public method per kind of response. Each method builds a parser, gives it a content handler made
 * for this call from the request values, and decodes the stream through a GB2312 reader. If
 * parsing finishes without an exception, the method returns what the handler built. The class has
 * no fields, so calls share no state, and each parse gets its own factory, parser and handler.
 * Configuration, SAX and I/O failures are caught and logged, and the method then returns an object
 * made before parsing: either a fresh one holding the request values or the caller's own argument.
 */
package com.dalnolia.exam.saxXml;

import android.util.Log;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bookEntity.AddToBookmark;
import com.dalnolia.exam.model.bookEntity.BookCatalog;
import com.dalnolia.exam.model.bookEntity.BookCommentList;
import com.dalnolia.exam.model.bookEntity.BookContentResult;
import com.dalnolia.exam.model.bookEntity.BookDetail;
import com.dalnolia.exam.model.bookEntity.BookListByClass;
import com.dalnolia.exam.model.bookEntity.BookListBySort;
import com.dalnolia.exam.model.bookEntity.BookSearchList;
import com.dalnolia.exam.model.bookEntity.BookmarkList;
import com.dalnolia.exam.model.bookEntity.CommentBook;
import com.dalnolia.exam.model.bookEntity.SubscribeBookChapter;
import com.dalnolia.exam.sax.bookSAXHandler.AddToBookmarkSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.BookCatalogSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.BookCommentListSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.BookContentSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.BookDetailSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.BookListByClassSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.BookListBySortSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.BookSearchListSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.BookmarkListSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.CommentBookSAXHandler;
import com.dalnolia.exam.sax.bookSAXHandler.SubscribeBookChapterSAXHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class BookSaxXml {

	/**
	 * 按小说类型获取小说列表
	 */
	public BookListByClass getBookListByClass(int thType, int thPage, InputStream in) {	
		// This is the fallback value. It is built from the same type and page that the handler
		// receives, so a failed call still returns an object for the requested type and page.
		// Anything the handler parsed before a failure is dropped, because its result is only read
		// after parse returns.
		BookListByClass list = new BookListByClass(thType, thPage);
		try {
			// The factory, parser and handler are all local to this call. Two calls on one
			// BookSaxXml therefore never share parser or handler objects.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			BookListByClassSAXHandler listSAXHandler = new BookListByClassSAXHandler(thType, thPage);
			xmlReader.setContentHandler(listSAXHandler);
			// Decoding is fixed to GB2312 here. Because the InputSource wraps a character stream,
			// the parser reads these decoded characters and does not switch to an encoding named
			// in the XML declaration.
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			// This line is reached only when parse returns normally. The handler's object replaces
			// the fallback only for a document that was parsed to its end.
			list = listSAXHandler.getBookListByClass();
			read.close();
		} catch (ParserConfigurationException e) {
			// Each catch only logs under the class's simple name. The caller gets the fallback and
			// cannot tell which of the three failures happened.
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return list;
	}
	
	/**
	 * 按小说排名获取小说列表
	 */
	public BookListBySort getBookListBySort(int thOrder, int thPage, InputStream in) {	
		// The fallback is keyed by order and page, matching the handler's constructor arguments.
		// This is the same flow as getBookListByClass with a different key.
		BookListBySort list = new BookListBySort(thOrder, thPage);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			BookListBySortSAXHandler listSAXHandler = new BookListBySortSAXHandler(thOrder, thPage);
			xmlReader.setContentHandler(listSAXHandler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			list = listSAXHandler.getBookListBySort();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return list;
	}
	
	/**
	 * 搜索小说列表
	 */
	public BookSearchList getBookSearchList(String thKey, int thType, int thPage, InputStream in) {	
		// The fallback carries the search key, type and page, so a failed search still returns an
		// object describing the same query.
		BookSearchList list = new BookSearchList(thKey, thType, thPage);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			BookSearchListSAXHandler listSAXHandler = new BookSearchListSAXHandler(thKey, thType, thPage);
			xmlReader.setContentHandler(listSAXHandler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			list = listSAXHandler.getBookSearchList();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return list;
	}
	
	/**
	 * 小说目录
	 */
	public BookCatalog getBookCatalog(int viewBookID, InputStream in) {	
		// The fallback catalog holds only the requested book id. It is what callers see when the
		// catalog response cannot be read.
		BookCatalog book = new BookCatalog(viewBookID);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			BookCatalogSAXHandler bookCatalogSAXHandler = new BookCatalogSAXHandler(viewBookID);
			xmlReader.setContentHandler(bookCatalogSAXHandler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			book = bookCatalogSAXHandler.getCatalog();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return book;
	}
	
	/**
	 * 小说评论
	 */
	public ResultWithMessage getBookCommentList(BookCommentList list, InputStream in) {	
		// A complete parse keeps the handler's result; each catch sets "false" with a message.
		ResultWithMessage message = new ResultWithMessage();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			// The caller's list is handed to the handler and is not returned. This method's return
			// value is only the handler's ResultWithMessage.
			BookCommentListSAXHandler bookCommentListSAXHandler = new BookCommentListSAXHandler(list);
			xmlReader.setContentHandler(bookCommentListSAXHandler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			message = bookCommentListSAXHandler.getResultWithMessage();
			read.close();
		} catch (ParserConfigurationException e) {
			// Configuration and SAX failures set the same message text. The I/O branch below uses
			// a different text.
			message.setResult("false");
			message.setMessage("xml\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			message.setResult("false");
			message.setMessage("xml\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			message.setResult("false");
			message.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return message;
	}
	
	/**
	 * 获取小说每一章节的内容
	 */
	public BookContentResult getBookContentResult(String userToken, int chapterID, InputStream in) {
		
		// The fallback holds the token and chapter id. On failure, the catch blocks change its
		// result and, in two branches, its message.
		BookContentResult content = new BookContentResult(userToken, chapterID);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			BookContentSAXHandler bookContentSAXHandler = new BookContentSAXHandler(userToken, chapterID);
			xmlReader.setContentHandler(bookContentSAXHandler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			content = bookContentSAXHandler.getBookContentResult();
			read.close();
		} catch (ParserConfigurationException e) {
			// Configuration and SAX failures set both a "false" result and a message. The I/O
			// branch below sets only the result, so the message stays as the fallback object had
			// it.
			content.setResult("false");
			content.setMessage("SAX \ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd");
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			content.setResult("false");
			content.setMessage("SAX \ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd");
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			content.setResult("false");
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return content;
	}
	
	/**
	 * 获取小说某一本书的详细信息
	 */
	public BookDetail getBookDetail(int book, InputStream in) {
		
		// The fallback detail carries only the requested book id. It is returned unchanged on any
		// of the three caught failures.
		BookDetail content = new BookDetail(book);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			BookDetailSAXHandler bookDetailSAXHandler = new BookDetailSAXHandler(book);
			xmlReader.setContentHandler(bookDetailSAXHandler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			content = bookDetailSAXHandler.getBookDetail();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return content;
	}
	
	/**
	 *对某本书发表点评
	 */
	public ResultWithMessage getBookComment(CommentBook mCommentBook, InputStream in) {
		ResultWithMessage result = new ResultWithMessage();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			// The request object goes to the handler, but the value returned is the handler's
			// result, not mCommentBook.
			CommentBookSAXHandler bookDetailSAXHandler = new CommentBookSAXHandler(mCommentBook);
			xmlReader.setContentHandler(bookDetailSAXHandler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			result = bookDetailSAXHandler.getResult();
			read.close();
		} catch (ParserConfigurationException e) {
			// The failure messages follow getBookCommentList: one text for configuration and SAX
			// errors, another for I/O errors.
			result.setResult("false");
			result.setMessage("SAX xml\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			result.setResult("false");
			result.setMessage("SAX xml\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			result.setResult("false");
			result.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return result;
	}
	
	/**
	 *把小说添加到书签
	 */
	public AddToBookmark getAddToBookMark(AddToBookmark mark, InputStream in) {	
		// No fallback object is created here. On a caught failure, the mark argument itself is
		// returned. On success, it is replaced by whatever the handler returns.
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			AddToBookmarkSAXHandler listSAXHanlder = new AddToBookmarkSAXHandler(mark);
			xmlReader.setContentHandler(listSAXHanlder);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			mark = listSAXHanlder.getAddToBookmark();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return mark;
	}
	
	/**
	 * 获取书签列表
	 */
	public BookmarkList getBookMarkList(BookmarkList bookList, InputStream in) {
		// As in getAddToBookMark, the caller's bookList is both the handler's input and the value
		// returned on failure. The handler's list replaces it only after a normal parse.
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			BookmarkListSAXHandler listSAXHandler = new BookmarkListSAXHandler(bookList);
			xmlReader.setContentHandler(listSAXHandler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			bookList = listSAXHandler.getbList();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return bookList;
	}
	
	/**
	 * 订阅小说章节
	 */
	public ResultWithMessage getSubscribeBook(SubscribeBookChapter sub, InputStream in) {
		ResultWithMessage result = new ResultWithMessage();
		// The result is preset to "false", so a caught failure returns "false" instead of whatever
		// a fresh ResultWithMessage holds.
		result.setResult("false");
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			SubscribeBookChapterSAXHandler handler = new SubscribeBookChapterSAXHandler(sub);
			xmlReader.setContentHandler(handler);
			InputStreamReader read = new InputStreamReader(in, "GB2312");
			xmlReader.parse(new InputSource(read));
			// On success, the preset object is discarded and the handler's result is returned
			// instead.
			result = handler.getResult();
			read.close();
		} catch (ParserConfigurationException e) {
			Log.e(getClass().getSimpleName(), "ParserConfigurationException:"
					+ e.toString());
		} catch (SAXException e) {
			Log.e(getClass().getSimpleName(), "SAXException:" + e.toString());
		} catch(IOException e) {
			Log.e(getClass().getSimpleName(), "IOException:" + e.toString());
		}
		return result;
	}

}
