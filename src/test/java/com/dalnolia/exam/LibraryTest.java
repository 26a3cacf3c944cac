/*
 * Checks the app's data and library layer on the JVM under Robolectric. It covers the SAX parsers
 * for forum and book replies, the JSON parsers, image loading through the controller and cache,
 * and saving objects to local files. It also covers Java serialization of entity graphs, the
 * custom gallery's touch handling and two SQLite helpers. Every test builds its own input inline:
 * stream parsers get XML through the gb2312 helper, while JSON and post-detail XML are passed as
 * strings. The image test runs a throwaway HTTP server on a free loopback port, and the file and
 * database tests use the Robolectric application's own folders.
 */
package com.dalnolia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalnolia.exam.control.ImageLoadController;
import com.dalnolia.exam.data.json.BBSJsonParser;
import com.dalnolia.exam.data.json.PengfuJsonparser;
import com.dalnolia.exam.data.json.UserJsonParser;
import com.dalnolia.exam.db.JokeTime;
import com.dalnolia.exam.db.OperateData;
import com.dalnolia.exam.db.TiexueListGetFromDB;
import com.dalnolia.exam.db.TiexueListSetDB;
import com.dalnolia.exam.image.AsyncAdvImageTask;
import com.dalnolia.exam.image.AsyncImageTask;
import com.dalnolia.exam.image.ImageCache;
import com.dalnolia.exam.image.RemoteImageService;
import com.dalnolia.exam.local.BBSTreeLocal;
import com.dalnolia.exam.local.LocalFileManager;
import com.dalnolia.exam.model.baseEntity.ImageEntity;
import com.dalnolia.exam.model.baseEntity.ResultWithMessage;
import com.dalnolia.exam.model.bbsEntity.BaseForumDetail;
import com.dalnolia.exam.model.bbsEntity.BlockTree;
import com.dalnolia.exam.model.bbsEntity.BlockTreeLeaf;
import com.dalnolia.exam.model.bbsEntity.HeadBookItem;
import com.dalnolia.exam.model.bbsEntity.HeadBookList;
import com.dalnolia.exam.model.bbsEntity.HomeEssencePostList;
import com.dalnolia.exam.model.bbsEntity.ImageFlowList;
import com.dalnolia.exam.model.bbsEntity.PostInForumList;
import com.dalnolia.exam.model.bbsEntity.PostItemDetail;
import com.dalnolia.exam.model.bbsEntity.PostPost;
import com.dalnolia.exam.model.bbsEntity.QuotedReplyPost;
import com.dalnolia.exam.model.bookEntity.BookCatalog;
import com.dalnolia.exam.model.bookEntity.BookChapter;
import com.dalnolia.exam.model.bookEntity.BookCommentItem;
import com.dalnolia.exam.model.bookEntity.BookCommentList;
import com.dalnolia.exam.model.bookEntity.BookItemDetail;
import com.dalnolia.exam.model.bookEntity.BookSearchList;
import com.dalnolia.exam.model.bookEntity.BookVolume;
import com.dalnolia.exam.model.humorEntity.HumorList;
import com.dalnolia.exam.model.userEntity.UserValiCode;
import com.dalnolia.exam.postWebView.BbsPostPageJavaScriptInterface;
import com.dalnolia.exam.sax.PostItemDetailXML;
import com.dalnolia.exam.saxXml.BBSSaxXml;
import com.dalnolia.exam.saxXml.BookSaxXml;
import com.dalnolia.exam.stub.Host;
import com.dalnolia.exam.view.MyGallery;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The Robolectric runner supplies working Android classes such as Bundle, Bitmap, BitmapFactory
 * and SQLite on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * Encodes inline XML as GB2312 bytes, the form the stream-based parsers are given here;
	 * getBytes throws UnsupportedEncodingException if the runtime lacks that charset, which is why
	 * the helper declares Exception.
	 */
	static InputStream gb2312(String xml) throws Exception {
		return new ByteArrayInputStream(xml.getBytes("GB2312"));
	}

	@Test
	public void forumRepliesParse() throws Exception {
		// The two numbers are the forum ID and the page, as the malformed-reply test shows by
		// reading them back. The first thread is spread over indented lines, so whitespace between
		// elements must not disturb the numeric fields. The second thread lacks author and view
		// count yet is still counted.
		PostInForumList posts = new BBSSaxXml().getBBSPostInForumList(7, 2, gb2312(
				"<xml><Result>true</Result><BaseInfo><ForumGroupName>军事</ForumGroupName><ForumGroupID>3</ForumGroupID>"
				+ "<ForumName>论坛</ForumName><ForumID>7</ForumID><PageCount>5</PageCount></BaseInfo>\n<ListContent>\n"
				+ "<Thread>\n <ThreadID>11</ThreadID>\n <Title>第一帖</Title>\n <AuthorName>甲</AuthorName>\n <ViewCount>30</ViewCount>\n</Thread>\n"
				+ "<Thread><ThreadID>12</ThreadID><Title>第二帖</Title></Thread></ListContent></xml>"));
		assertEquals(2, posts.getCount());
		PostItemDetail first = (PostItemDetail) posts.getObject(0);
		assertEquals(11, first.getPostID());
		assertEquals("第一帖", first.getTitle());
		assertEquals("甲", first.getAuthorName());
		assertEquals(30, first.getViewCount());
		// Page count, group name and forum ID come from BaseInfo, not from the threads; the group
		// name becomes the block name of getBelongBlock.
		assertEquals(5, posts.getPageCount());
		assertEquals("军事", posts.getBelongBlock().getBlockName());
		assertEquals(7, posts.getBelongForum().getForumID());

		HomeEssencePostList essence = new BBSSaxXml().getHomeEssencePostList(1,
				gb2312("<xml><ListContent><Thread><ThreadID>5</ThreadID><Title>精华</Title></Thread></ListContent></xml>"));
		assertEquals("精华", ((PostItemDetail) essence.getObject(0)).getTitle());
		// The headline-image reply puts Thread directly under the root with no ListContent wrapper
		// and still yields one entry.
		assertEquals(1, new BBSSaxXml().getHomeHeadLineImageList(gb2312(
				"<xml><Thread><ThreadID>5</ThreadID><Title>图</Title><Pics>http://img/1.jpg</Pics></Thread></xml>")).getCount());
	}

	@Test
	public void malformedRepliesGiveEmptyEntities() throws Exception {
		// The reply stops mid-element; the parser returns an empty list rather than throwing, and
		// keeps the forum ID and page it was called with (7 and 3).
		PostInForumList posts = new BBSSaxXml().getBBSPostInForumList(7, 3,
				gb2312("<xml><Thread><ThreadID>11</ThreadID><Title>断"));
		assertEquals(0, posts.getCount());
		assertEquals(7, posts.getForumID());
		assertEquals(3, posts.getCurrentPage());
		// Text that is not XML at all behaves the same way for book search: no items, and the
		// keyword passed in is kept.
		BookSearchList books = new BookSaxXml().getBookSearchList("剑", 1, 2, gb2312("not xml"));
		assertEquals(0, books.getCount());
		assertEquals("剑", books.getKeyWord());
	}

	@Test
	public void bookRepliesParse() throws Exception {
		BookSearchList books = new BookSaxXml().getBookSearchList("剑", 1, 1, gb2312(
				"<xml><Result>true</Result><BookCount>2</BookCount><PageCount>3</PageCount><ListContent>"
				+ "<Book><BookID>9</BookID><BookName>剑来</BookName><AuthorName>乙</AuthorName><CommentNum>4</CommentNum></Book>"
				+ "<Book><BookID>10</BookID><BookName>剑道</BookName></Book></ListContent></xml>"));
		// Two Book elements give a count of 2; the second, with only ID and name, is still kept.
		assertEquals(2, books.getCount());
		assertEquals(3, books.getPageCount());
		BookItemDetail first = (BookItemDetail) books.getObject(0);
		assertEquals(9, first.getBookID());
		assertEquals("剑来", first.getBookName());
		assertEquals("乙", first.getAuthorName());
		assertEquals(4, first.getCommentNum());

		BookCommentList comments = new BookCommentList(9, 0, 1);
		// getBookCommentList fills the list passed in and returns only the outcome; this reply has
		// no Result element and is still treated as success.
		ResultWithMessage result = new BookSaxXml().getBookCommentList(comments, gb2312(
				"<xml><CommentCount>1</CommentCount><Comment><CommentID>3</CommentID><UserName>丙</UserName>"
				+ "<CommentContent>好书</CommentContent></Comment></xml>"));
		assertTrue(result.getResult());
		assertEquals(1, comments.getCount());
		assertEquals("好书", comments.getCommentItems().get(0).getCommentContent());
		// An explicit Result of false comes back as a failed outcome carrying the Message text.
		ResultWithMessage refused = new BookSaxXml().getBookCommentList(new BookCommentList(9, 0, 1),
				gb2312("<xml><Result>false</Result><Message>拒绝</Message></xml>"));
		assertFalse(refused.getResult());
		assertEquals("拒绝", refused.getMessage());
	}

	@Test
	public void postDetailParses() throws Exception {
		// parseComment takes the XML as a String. Txt and Img each become one entry of the content
		// list in document order, so the text is entry 0 and the image URL entry 1. Replie and
		// RelatedComment fill their own lists.
		PostItemDetail post = new PostItemDetailXML().parseComment("<xml><Comment><ThreadId>8</ThreadId><Title>标题</Title>"
				+ "<Writer>丁</Writer><Txt>正文</Txt><Img>http://img/2.jpg</Img>"
				+ "<Replie><RepliesName>戊</RepliesName><RepliesFloor>2</RepliesFloor><RepliesText>回复</RepliesText></Replie>"
				+ "<RelatedComment><RelatedThreadID>9</RelatedThreadID><RelatedTitle>相关</RelatedTitle></RelatedComment>"
				+ "</Comment></xml>");
		assertEquals(8, post.getPostID());
		assertEquals("丁", post.getAuthorName());
		assertEquals(2, post.getConList().size());
		assertEquals("正文", post.getConList().get(0).getTxt());
		assertEquals("http://img/2.jpg", post.getConList().get(1).getImage());
		assertEquals(2, post.getRepliesItemList().get(0).getRepliesItemFloor());
		assertEquals("相关", post.getRelatedRepliesList().get(0).getRelatedTitle());
		// Built with null for its first two arguments and an empty post; calling showImage twice
		// must not throw in that state.
		BbsPostPageJavaScriptInterface page = new BbsPostPageJavaScriptInterface(null, null, new PostItemDetail());
		page.showImage();
		page.showImage();
	}

	@Test
	public void jsonRepliesParseAndBadJsonIsReported() {
		ImageFlowList flow = new ImageFlowList();
		// Replies share an envelope of result, message and body, with result as the string "true";
		// the image-flow body sets the title, and its item carries the body's tid, 4, as its
		// thread ID.
		assertTrue(new BBSJsonParser().parserImageFlowJson(flow, "{\"result\":\"true\",\"message\":\"\",\"body\":{\"tid\":4,"
				+ "\"title\":\"组图\",\"items\":[{\"purl\":\"http://img/3.jpg\",\"ptext\":\"说明\"}]}}").getResult());
		assertEquals("组图", flow.getTitle());
		assertEquals(4, flow.getTopImagePostOfHomepageList().get(0).getImageThreadID());

		HumorList jokes = new HumorList();
		// htitle arrives percent-encoded and comes out decoded as UTF-8, so the three escaped
		// bytes become the single character asserted below; pagecount lands in the list's base
		// detail.
		assertTrue(new PengfuJsonparser().parserPengfuListJson(jokes, "{\"result\":\"true\",\"message\":\"\",\"body\":"
				+ "{\"pagecount\":3,\"items\":[{\"hid\":6,\"htitle\":\"%E7%AC%91\",\"author\":\"a\",\"intor\":\"b\",\"ptime\":\"t\"}]}}").getResult());
		assertEquals(3, jokes.getBaseListDetail().getPageCount());
		assertEquals("笑", jokes.getmHumorList().get(0).getTitle());

		UserValiCode code = new UserValiCode();
		assertTrue(new UserJsonParser().parserUserValiCodeJson(code,
				"{\"result\":\"true\",\"message\":\"\",\"body\":{\"guid\":\"g1\",\"imageurl\":\"http://img/c.png\"}}").getResult());
		assertEquals("g1", code.getGUID());

		// Text that is not JSON yields a failed result with a fixed message instead of an
		// exception.
		ResultWithMessage bad = new UserJsonParser().parserUserValiCodeJson(new UserValiCode(), "{broken");
		assertFalse(bad.getResult());
		assertEquals("解析json出错", bad.getMessage());
	}

	@Test
	public void imageIsFetchedThroughTheControllerAndCached() throws Exception {
		// The path is relative to the working directory, so the test must run from the module
		// root.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/grid_1.png"));
		// Port 0 lets the system choose a free port, read back below; a backlog of 0 means the
		// system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every request gets the whole PNG with status 200 and its exact length, then the exchange
		// is closed.
		server.createContext("/img.png", ex -> {
			ex.sendResponseHeaders(200, png.length);
			ex.getResponseBody().write(png);
			ex.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img.png";
			ImageLoadController controller = new ImageLoadController();
			Bundle[] reply = new Bundle[1];
			// Only replies with key 500103 are kept; any other key sets the slot back to null, so
			// the wait ends only on that answer.
			controller.setCommandListener((keyId, data) -> reply[0] = keyId == 500103 ? data : null);
			Bundle request = new Bundle();
			request.putString("url", url);
			request.putInt("operation", 4);
			// Key 500101 with operation 4 asks for the image; the answer arrives through the
			// listener, so the test polls for up to ten seconds.
			controller.sendRequest(500101, request, RuntimeEnvironment.getApplication());
			assertTrue(Host.waitFor(() -> reply[0] != null, 10000));
			// The reply echoes the operation code and carries the fetched bytes as a serializable
			// ImageEntity.
			assertEquals(4, reply[0].getInt("operation"));
			ImageEntity image = (ImageEntity) reply[0].getSerializable("image");
			assertNotNull(image);

			// The raw bytes are decoded here, and the bitmap is put in the cache under its URL.
			Bitmap bitmap = BitmapFactory.decodeByteArray(image.getImage(), 0, image.getImage().length);
			ImageCache cache = RemoteImageService.getInstance().getmImageCache();
			// RemoteImageService hands out the same ImageCache singleton, so what is put here is
			// what it sees.
			assertSame(ImageCache.getInstance(), cache);
			cache.putBitmap(url, bitmap);
			assertTrue(cache.isCached(url));
			// Both task classes must map one URL to one cache path; AsyncAdvImageTask takes the
			// context at construction, AsyncImageTask on each call.
			String cached = new AsyncAdvImageTask(RuntimeEnvironment.getApplication(), url).getCachePath();
			assertEquals(cached, new AsyncImageTask(null, url).getCachePath(RuntimeEnvironment.getApplication()));
			// A URL with no file extension: the two path rules must still agree, and no file
			// exists on disk for it.
			String bare = "http://127.0.0.1/photo";
			assertFalse(new AsyncAdvImageTask(RuntimeEnvironment.getApplication(), bare).isExistsFile());
			assertEquals(new AsyncAdvImageTask(RuntimeEnvironment.getApplication(), bare).getCachePath(),
					new AsyncImageTask(null, bare).getCachePath(RuntimeEnvironment.getApplication()));
			assertFalse(new File(new BbsPostPageJavaScriptInterface(null, null, new PostItemDetail()).getCacheFile(bare)).exists());
		} finally {
			// Inside finally, so the port is released even when an assertion fails; 0 stops it at
			// once.
			server.stop(0);
		}
	}

	@Test
	public void forumTreeIsSavedAndLoadedBack() throws Exception {
		// Each ForumGroup becomes one leaf of the tree holding its forums, here two.
		BlockTree tree = new BBSSaxXml().getBBSBlockTree(gb2312("<xml><ForumGroups><ForumGroup><ForumGroupName>军事</ForumGroupName>"
				+ "<ForumGroupID>3</ForumGroupID><Forums><Forum><ForumName>陆军</ForumName><ForumID>8</ForumID></Forum>"
				+ "<Forum><ForumName>海军</ForumName><ForumID>9</ForumID></Forum></Forums></ForumGroup></ForumGroups></xml>"));
		assertEquals(2, tree.getTrees().get(0).getForums().size());
		// The activity is only created, not set up; it serves as the Context for file storage.
		Activity owner = Robolectric.buildActivity(Activity.class).get();
		BBSTreeLocal saved = new BBSTreeLocal();
		saved.setTree(tree);
		// saveObject writes under the name the object reports; loadObject fills the passed object
		// in place instead of returning a new one.
		new LocalFileManager(owner).saveObject(saved, saved.getFileName());

		BBSTreeLocal loaded = new BBSTreeLocal();
		new LocalFileManager(owner).loadObject(loaded, saved.getFileName());
		assertEquals("军事", loaded.getTree().getTrees().get(0).getBlockName());
		assertEquals("海军", loaded.getTree().getTrees().get(0).getForums().get(1).getForumName());
		// Right after saving, isOneDay gives false.
		assertFalse(loaded.isOneDay());

		// clearAll must also remove files inside nested folders, shown with one file a level down.
		File folder = new File(owner.getCacheDir(), "saved");
		new File(folder, "sub").mkdirs();
		Files.write(new File(folder, "sub/a.txt").toPath(), new byte[] {1});
		new LocalFileManager(owner).clearAll(folder.getPath());
		assertFalse(new File(folder, "sub/a.txt").exists());
	}

	@Test
	public void entitiesHoldingItemsOrImagesSerialize() throws Exception {
		// Each entity holds nested lists or images; writeObject throws NotSerializableException if
		// any object in the graph is not Serializable, and that is the only check made.
		HeadBookList books = new HeadBookList();
		books.getItems().add(new HeadBookItem());
		BookCatalog catalog = new BookCatalog(9);
		catalog.getVolumes().add(new BookVolume());
		catalog.getVolumes().get(0).getChapterList().add(new BookChapter());
		BlockTree tree = new BlockTree();
		tree.getTrees().add(new BlockTreeLeaf());
		tree.getTrees().get(0).getForums().add(new BaseForumDetail());
		BookCommentList comments = new BookCommentList(9, 0, 1);
		comments.getCommentItems().add(new BookCommentItem());
		// Bitmap is Parcelable but not Serializable, so PostPost and QuotedReplyPost pass only if
		// setImage keeps it out of their serialized fields.
		Bitmap image = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		PostPost post = new PostPost("标题", "正文", 7, "token");
		post.setImage(image);
		QuotedReplyPost reply = new QuotedReplyPost(2, "回复", 8, "token");
		reply.setImage(image);
		for (Object entity : new Object[] {books, catalog, tree, comments, post, reply}) {
			new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(entity);
		}
	}

	@Test
	public void galleryKeepsTheGestureItsSelectedImageTakes() {
		Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
		MyGallery gallery = new MyGallery(owner);
		gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return 1;
			}

			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = new ImageView(owner);
				image.setClickable(true);
				return image;
			}
		});
		// Measuring and laying out at 200 by 200 places the single item view under the touch point
		// at (10, 10).
		gallery.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		gallery.layout(0, 0, 200, 200);
		// The down event lands on a clickable item, and the gallery must report it as handled.
		assertTrue(gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
	}

	@Test
	public void readHistoryAndJokeTimeDatabases() {
		Context context = RuntimeEnvironment.getApplication();
		PostItemDetail post = new PostItemDetail();
		post.setPostID(21);
		post.setTitle("热帖");
		post.setAuthorName("己");
		// What the set helper writes, the get helper reads back; the count of 1 needs the database
		// to start empty in this test.
		TiexueListSetDB.get(context).addHomeHotListItem(post);
		TiexueListSetDB.get(context).addReadItem();
		HomeEssencePostList hot = TiexueListGetFromDB.get(context).QueryGetHomeHotList(1, 20);
		assertEquals(1, hot.getCount());
		assertEquals("热帖", ((PostItemDetail) hot.getObject(0)).getTitle());
		// After one addReadItem on a fresh database, the read record is expected as exactly this
		// string.
		assertEquals("1111111", TiexueListGetFromDB.get(context).QueryFromRead());

		JokeTime joke = new JokeTime();
		joke.setJokeId(5);
		joke.setDataTime(1000L);
		OperateData jokes = new OperateData(context);
		// getmessage answers 1 the first time an ID is seen and 2 when it is seen again. find
		// still gives 1000, so the second call, with time 2000, does not replace the stored time.
		assertEquals(1, jokes.getmessage(joke));
		joke.setDataTime(2000L);
		assertEquals(2, jokes.getmessage(joke));
		assertEquals(Long.valueOf(1000L), jokes.find(5));
	}
}
