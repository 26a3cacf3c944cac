/*
 * Turns XML responses from the BBS service, read from an InputStream, into model objects such as
 * board lists, post lists, image lists, page counts and send results. Every public method follows
 * the same path: it creates a default result, builds a new SAX parser, attaches the matching
 * handler, decodes the stream as GB2312, parses it, and then takes the handler's product as the
 * result. The class keeps no fields, so calls share no state and can run in any order. Checked
 * parser and IO errors are logged, and the default result is returned instead of an exception
 * being thrown.
 */
package com.dalnolia.exam.saxXml;

import android.util.Log;

import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.BlockTree;
import com.dalnolia.exam.model.bbsEntity.HeadBookList;
import com.dalnolia.exam.model.bbsEntity.HomeEssencePostList;
import com.dalnolia.exam.model.bbsEntity.HomeImageList;
import com.dalnolia.exam.model.bbsEntity.HotPostList;
import com.dalnolia.exam.model.bbsEntity.ImagePostList;
import com.dalnolia.exam.model.bbsEntity.PostInForumList;
import com.dalnolia.exam.model.bbsEntity.PostPageCount;
import com.dalnolia.exam.model.bbsEntity.PostPost;
import com.dalnolia.exam.model.bbsEntity.QuotedReplyPost;
import com.dalnolia.exam.sax.bbsSAXHandler.BBSHeadBookSAXHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.BlockTreeSAXHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.EssenceListSAXHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.HomeHeadLineImageSaxHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.HotPostListSAXHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.ImagePostListSAXHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.PostInForumListSAXHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.PostPageCountSAXHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.PostPostSAXHandler;
import com.dalnolia.exam.sax.bbsSAXHandler.QuotedReplyPostSAXHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/*
 * BBS SAX XML解析类
 */
public class BBSSaxXml {

	/*
	 * 版面目录
	 */
	public HeadBookList getBBSHeadBookList(InputStream is) {

		// Created before parsing so that a failed parse still returns a non-null default board
		// list rather than null.
		HeadBookList headBookList = new HeadBookList();

		// A new factory, parser and reader are built on each call, so nothing is reused between
		// calls and no parser state carries over from one response into the next.
		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			BBSHeadBookSAXHandler bbsHeadBookSAXHandler = new BBSHeadBookSAXHandler();
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(bbsHeadBookSAXHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			// Wrapping a Reader means the parser receives characters already decoded as GB2312 and
			// ignores any encoding named in the XML declaration. If GB2312 were unsupported, the
			// InputStreamReader constructor would throw UnsupportedEncodingException, which the
			// IOException catch below handles.
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			headBookList = bbsHeadBookSAXHandler.getBBSHeadBookList();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			// All three catches only log, using the class's simple name as the tag, so the caller
			// learns of a failure only by getting the default object back. Unchecked exceptions
			// thrown inside a handler are not caught here and reach the caller.
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		// This is the handler's list after a complete parse, or the default list created above if
		// any checked exception was thrown.
		return headBookList;
	}

	/*
	 * 版面目录（带子版）
	 */
	public BlockTree getBBSBlockTree(InputStream is) {

		// Default tree, returned unchanged if parsing fails, so callers always get an object
		// rather than null.
		BlockTree blockTree = new BlockTree();

		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			BlockTreeSAXHandler blockTreeSaxHandler = new BlockTreeSAXHandler();
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(blockTreeSaxHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			// Same fixed GB2312 decoding as the board list: the bytes are turned into characters
			// before the parser sees them.
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			blockTree = blockTreeSaxHandler.getBlockTree();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		// The returned tree comes from the handler only when reader.parse finished without a
		// checked exception.
		return blockTree;
	}

	/*
	 * 获得BBS热门话题
	 */
	public HotPostList getBBSHotPostList(int thePage, InputStream is) {
		// The page number also goes into the default list, so the returned list records which page
		// was requested even when parsing fails; for example, a failed request for page 3 still
		// yields a HotPostList built with 3.
		HotPostList hotPostList = new HotPostList(thePage);

		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			HotPostListSAXHandler hotPostListSAXHandler = new HotPostListSAXHandler(thePage);
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(hotPostListSAXHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			// The InputStreamReader built here is closed only after the handler's result has been
			// taken. Closing it also closes the InputStream passed in, so the caller must not read
			// from is afterwards.
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			hotPostList = hotPostListSAXHandler.getHotPostList();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		// Either the handler's list for thePage or the page-tagged default list.
		return hotPostList;
	}

	/*
	 * 获得BBS图片贴
	 */
	public ImagePostList getBBSImagePostList(int thePage, InputStream is) {
		// As with hot posts, the default list and the handler both receive thePage, so results
		// from success and from failure are tied to the same requested page.
		ImagePostList imagePostList = new ImagePostList(thePage);

		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			ImagePostListSAXHandler imagePostListSaxHandler = new ImagePostListSAXHandler(
					thePage);
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(imagePostListSaxHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			// Same decoding and stream ownership as the other getters: the caller's stream is
			// consumed here.
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			imagePostList = imagePostListSaxHandler.getPostList();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		return imagePostList;
	}

	/*
	 * 获得论坛文章列表
	 */
	public PostInForumList getBBSPostInForumList(int theForum, int thePage,
			InputStream is) {
		// Both the forum and the page number are passed to the default list and to the handler, so
		// the returned list identifies its forum and page whether or not parsing succeeded.
		PostInForumList postList = new PostInForumList(theForum, thePage);

		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			PostInForumListSAXHandler postListSaxHandler = new PostInForumListSAXHandler(
					theForum, thePage);
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(postListSaxHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			postList = postListSaxHandler.getPostInForumList();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		// A failed parse returns the default list, still carrying theForum and thePage.
		return postList;
	}
	
	
	/*
	 * 获得首页精华区列表
	 */
	public HomeEssencePostList getHomeEssencePostList(int thePage, InputStream is) {
		// Default essence list for thePage. After parsing, the handler's product is read through
		// getHomeEssenceList.
		HomeEssencePostList postList = new HomeEssencePostList(thePage);

		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			EssenceListSAXHandler postListSaxHandler = new EssenceListSAXHandler(
					thePage);
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(postListSaxHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			postList = postListSaxHandler.getHomeEssenceList();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		return postList;
	}

	/*
	 * 获得BBS首页轮播图片
	 */
	public HomeImageList getHomeHeadLineImageList(InputStream is) {
		// No page argument is taken, so the default list and the handler are built without one,
		// and the whole image list comes from a single response.
		HomeImageList imageList = new HomeImageList();
		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			HomeHeadLineImageSaxHandler homeHeadLineImageSaxHandler = new HomeHeadLineImageSaxHandler();
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(homeHeadLineImageSaxHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			imageList = homeHeadLineImageSaxHandler.getHomeImageList();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}
		// The handler's image list, or the default list if a checked exception was logged.
		return imageList;
	}
	
	/*
	 * 获得文章的页数
	 */
	public PostPageCount getPostPageCount(int postID, InputStream is) {
		// The post ID goes to both the default object and the handler, so a failed parse still
		// returns a page-count object tied to postID.
		PostPageCount list = new PostPageCount(postID);

		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			PostPageCountSAXHandler postPageCountSaxHandler = new PostPageCountSAXHandler(
					postID);
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(postPageCountSaxHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			list = postPageCountSaxHandler.getPostPageCount();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		return list;
	}

	/*
	 * 发帖（文章）
	 */
	public ResultWithMessage getPostThread(PostPost post, InputStream is) {
		// Unlike the list getters, the send methods mark failures explicitly. Because the
		// handler's result is assigned only after parse returns, result still refers to this
		// default object inside every catch, so the flags set there land on the object that is
		// returned.
		ResultWithMessage result = new ResultWithMessage();

		// post is handed only to the handler; this method itself never reads it.
		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			PostPostSAXHandler postPostSaxHandler = new PostPostSAXHandler(post);
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(postPostSaxHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			result = postPostSaxHandler.getResult();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			// Configuration errors and SAX errors set the same "false" result and the same
			// message, so the caller cannot tell them apart from the result alone; only the log
			// line keeps the exception type.
			result.setResult("false");
			result.setMessage("SAX XML\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			result.setResult("false");
			result.setMessage("SAX XML\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			// An IO failure, including a missing GB2312 charset, also marks the result "false" so
			// the caller sees the send as failed.
			result.setResult("false");
			result.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			result.setResult("false");
			result.setMessage("");
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		// The handler's result after a clean parse, or the default object marked "false" after a
		// checked exception.
		return result;

	}

	/*
	 * 回复发帖
	 */
	public ResultWithMessage getReplyPostThread(QuotedReplyPost post, InputStream is) {
		// Same flow as getPostThread, except that a QuotedReplyPost is given to a
		// QuotedReplyPostSAXHandler, which supplies the result after parsing.
		ResultWithMessage result = new ResultWithMessage();
		try {
			// 实例化一个SAXParserFactory类
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			// 实例化一个SAXParser类
			SAXParser saxParser = saxParserFactory.newSAXParser();

			// 得到需要处理XML的XMLReader
			XMLReader reader = saxParser.getXMLReader();
			// 建立SAX内容处理类
			QuotedReplyPostSAXHandler supportPostSaxHandler = new QuotedReplyPostSAXHandler(post);
			// 将内容处理带进SAX内容处理类
			reader.setContentHandler(supportPostSaxHandler);
			// 放入目标xml文件
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"GB2312");
			// The reply response is decoded as GB2312 like every other response here, and closing
			// this reader later also closes is.
			InputSource inputSource = new InputSource(inputStreamReader);

			// 解析
			reader.parse(inputSource);

			// 解析完返回出来
			result = supportPostSaxHandler.getResult();

			// 关闭流
			inputStreamReader.close();

		} catch (ParserConfigurationException ex) {
			// As with a new post, a parser configuration error leaves the default object marked
			// "false" with the same message used for SAX errors.
			result.setResult("false");
			result.setMessage("SAX XML\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(this.getClass().getSimpleName(), "ParserConfigurationException:"+ex.toString());
		} catch (SAXException ex) {
			result.setResult("false");
			result.setMessage("SAX XML\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			Log.e(this.getClass().getSimpleName(), "SAXException:"+ex.toString());
		} catch (IOException ex) {
			// IO errors, including an unsupported charset, mark the reply result "false".
			result.setResult("false");
			result.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			result.setResult("false");
			result.setMessage("");
			Log.e(this.getClass().getSimpleName(), "IOException:"+ex.toString());
		}

		// The caller receives a non-null result either way; a value other than "false" can come
		// only from the handler.
		return result;

	}
}
