/*
 * Turns an XML response string into a PostItemDetail holding the post's fields, its text and image
 * entries, its replies and its related posts. A single pull-parser pass creates an object when a
 * container tag opens, fills it from the text of child tags, and appends finished replies and
 * related posts at their end tags. The objects under construction live in instance fields, so a
 * later call starts from whatever the previous call left in them.
 */
package com.dalnolia.exam.sax;

import com.dalnolia.exam.model.bbsEntity.PostItemDetail;
import com.dalnolia.exam.model.bbsEntity.PostsContentEntity;
import com.dalnolia.exam.model.bbsEntity.RelatedReplies;
import com.dalnolia.exam.model.bbsEntity.RepliesItemEntity;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PostItemDetailXML {
	PostItemDetail postItemEntity;
	PostsContentEntity postsContentEntity;
	RepliesItemEntity repliesItemEntity;
	RelatedReplies relatedReplies;

	/**
	 * Returns the object built for the last Comment element. If none appears, it returns whatever
	 * the field already held, which is null on a fresh instance.
	 */
	public PostItemDetail parseComment(String backString) throws Exception {

		XmlPullParserFactory pullParserFactory = XmlPullParserFactory
				.newInstance();
		XmlPullParser commentModelXmlPullParser = pullParserFactory
				.newPullParser();
		ByteArrayInputStream inputStream = new ByteArrayInputStream(
				backString.getBytes());
		commentModelXmlPullParser.setInput(inputStream, "UTF-8");
		int commentModelEventType = commentModelXmlPullParser.getEventType();
		while (commentModelEventType != XmlPullParser.END_DOCUMENT) {
			switch (commentModelEventType) {
			case XmlPullParser.START_TAG:
				String commentModelTagName = commentModelXmlPullParser
						.getName();
				// Comment must open before any post, content, reply or related field, because
				// those setters go through postItemEntity.
				if ("Comment".equals(commentModelTagName)) {
					postItemEntity = new PostItemDetail();
				}
				if ("ThreadId".equals(commentModelTagName)) {
					// parseInt throws NumberFormatException on empty or non-numeric text, which
					// ends the whole parse; the same holds for every numeric field below.
					postItemEntity.setPostID(Integer
							.parseInt(commentModelXmlPullParser.nextText()));
				} else if ("Title".equals(commentModelTagName)) {
					postItemEntity.setTitle(commentModelXmlPullParser
							.nextText());
				} else if ("PublishTime".equals(commentModelTagName)) {
					postItemEntity.setPublishDate(commentModelXmlPullParser
							.nextText());
				} else if ("Writer".equals(commentModelTagName)) {
					postItemEntity.setAuthorName(commentModelXmlPullParser
							.nextText());
				} else if ("ReplyDigNum".equals(commentModelTagName)) {
					postItemEntity
							.setPostRepliesItemNum(Integer
									.parseInt(commentModelXmlPullParser
											.nextText()));
				}

				// 解析内容
				if ("Img".equals(commentModelTagName)) {
					// Each Img or Txt is appended at once, so the list keeps document order.
					// ImageDownTask sends an entry's index in this list as arg1.
					postsContentEntity = new PostsContentEntity();
					postsContentEntity.setImage(commentModelXmlPullParser
							.nextText());
					postItemEntity.getConList().add(postsContentEntity);
					postsContentEntity = null;
				}
				if ("Txt".equals(commentModelTagName)) {
					postsContentEntity = new PostsContentEntity();
					postsContentEntity.setTxt(commentModelXmlPullParser
							.nextText());
					postItemEntity.getConList().add(postsContentEntity);
					postsContentEntity = null;
				}
				// 解析评论
				if ("Replie".equals(commentModelTagName)) {
					// A reply is added to the list only at its end tag. PostID and UserId are read
					// into the current reply, so they must sit inside a Replie element.
					repliesItemEntity = new RepliesItemEntity();
				}
				if ("RepliesName".equals(commentModelTagName)) {
					repliesItemEntity.setRepliesItemName(commentModelXmlPullParser
							.nextText());
				} else if ("RepliesTime".equals(commentModelTagName)) {
					repliesItemEntity.setRepliesItemTime(commentModelXmlPullParser
							.nextText());
				} else if ("RepliesText".equals(commentModelTagName)) {
					repliesItemEntity.setRepliesItemContent(commentModelXmlPullParser
							.nextText());
				} else if ("RepliesFloor".equals(commentModelTagName)) {
					repliesItemEntity.setRepliesItemFloor(Integer.parseInt(commentModelXmlPullParser
							.nextText()));
				} else if ("PostID".equals(commentModelTagName)) {
					repliesItemEntity.setRepliesItemId(Integer.parseInt(commentModelXmlPullParser
							.nextText()));
				} else if ("UserId".equals(commentModelTagName)) {
					repliesItemEntity.setUserId(Integer
							.parseInt(commentModelXmlPullParser
									.nextText()));
				} else if ("DigNum".equals(commentModelTagName)) {
					repliesItemEntity.setRepliesItemNum(Integer
							.parseInt(commentModelXmlPullParser
									.nextText()));
				}

				// 相关帖子
				if ("RelatedComment".equals(commentModelTagName)) {
					relatedReplies = new RelatedReplies();
				}

				if ("RelatedThreadID".equals(commentModelTagName)) {
					relatedReplies.setRelatedThreadID(Integer
							.parseInt(commentModelXmlPullParser.nextText()));
				} else if ("RelatedTitle".equals(commentModelTagName)) {
					relatedReplies.setRelatedTitle(commentModelXmlPullParser
							.nextText());
				}
				break;

			case XmlPullParser.END_TAG:
				// The end tag is matched ignoring case while the start tag needs exact case. The
				// null check skips an end tag that has no open reply.
				if (commentModelXmlPullParser.getName().equalsIgnoreCase(
						"Replie")) {
					if (repliesItemEntity != null) {
						postItemEntity.getRepliesItemList().add(
								repliesItemEntity);
						repliesItemEntity = null;
					}
				}
				if (commentModelXmlPullParser.getName().equalsIgnoreCase(
						"RelatedComment")) {
					if (relatedReplies != null) {
						postItemEntity.getRelatedRepliesList().add(
								relatedReplies);
						relatedReplies = null;
					}
				}
				break;
			default:
				break;
			}
			// nextText leaves the parser on the field's end tag, so this next() steps past it and
			// those end tags never reach the switch.
			commentModelEventType = commentModelXmlPullParser.next();
		}

		return postItemEntity;

	}

}
