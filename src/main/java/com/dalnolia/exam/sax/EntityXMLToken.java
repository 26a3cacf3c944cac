/*
 * Gives each XML element name used in server responses a fixed int code, and publishes a read-only
 * map from name to code so a parser can switch on numbers instead of strings. The map is built
 * once, in the static initialiser, when the class loads, and never changes afterwards. Element
 * codes run from 0 to 99 and each is used once. CDATA sits apart at 1024, and BOOKLISTCONTENT at
 * 90 has no element name, so neither can come back from a lookup.
 */
package com.dalnolia.exam.sax;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * XML标签的定义
 */
public class EntityXMLToken {
	/** XML根 */
	public final static int XML = 0;	
	/** 响应结果 */
	public final static int RESULT = 1;
	/** 响应消息 */
	public final static int MESSAGE = 2;
	/** 收藏结果 */
	public final static int FAVORITRESULT = 3;
	/** 帖子总数 */
	public final static int THREADCOUNT = 4;
	/** 分页大小 */
	public final static int PAGESIZE = 5;
	/** 分页数量 */
	public final static int PAGECOUNT = 6;
	/** 分页下标 */
	public final static int PAGEINDEX = 7;
	/** 帖子ID */
	public final static int THREADID = 8;	
	/** 标题 */
	public final static int TITLE = 9;	
	/** 作者名 */
	public final static int AUTHORNAME = 10;
	/** 作者ID */
	public final static int AUTHORID = 11;
	/** 发布日期 */
	public final static int PUBDATE = 12;	
	/** 浏览数 */
	public final static int VIEWCOUNT = 13;	
	/** 回复数 */
	public final static int POSTCOUNT = 14;	
	/** 是否有附件 */
	public final static int ISATTACHMENT = 15;	
	/** 是否锁定 */
	public final static int ISLOCKED = 16;	
	/** 是否置顶 */
	public final static int ISSTICKY = 17;	
	/** 是否有价值 */
	public final static int ISVALUED = 18;	
	/** 价值级别 */
	public final static int VALUABLELEVEL = 19;	
	/** 是否原创 */
	public final static int ISORIGIN = 20;	
	/** 图片 */
	public final static int IMAGE = 21;
	/** 链接URL*/
	public final static int LINKURL = 22;
	/** 论坛分类名 */
	public final static int FORUMGROUPNAME = 23;
	/** 论坛分类ID */
	public final static int FORUMGROUPID = 24;
	/** 是否热帖 */
	public final static int ISHOT = 25;
	/** 是否新帖 */
	public final static int ISNEW = 26;
	/** 是否有价值 */
	public final static int ISVALUE = 27;
	/** 论坛版块名 */
	public final static int FORUMNAME = 28;
	/** 论坛版块ID */
	public final static int FORUMID = 29;
	/** 论坛版块描述*/
	public final static int DESCRIPTION = 30;
	
	

	

	/** 基本信息 */
	public final static int BASEINFO = 31;
	/** 列表内容 */
	public final static int LISTCONTENT = 32;
	/** 帖子 */
	public final static int THREAD = 33;
	/** 排行榜帖子列表 */
	public final static int TOPLISTCONTENT = 34;
	/** 论坛分类 */
	public final static int FORUMGROUPS = 35;
	/** ForumGroup */
	public final static int FORUMGROUP = 36;
	/** 论坛版块 Forums*/
	public final static int FORUMS = 37;
	/** Forum*/
	public final static int FORUM = 38;
	/** ForumGroupInfo */
	public final static int FORUMGROUPINFO = 39;
	/** 总数 BookCount*/
	public final static int BOOKCOUNT = 40;
	/** 图书 Book*/
	public final static int BOOK = 41;
	/** 图书ID BookID*/
	public final static int BOOKID = 42;
	/** 图书名 BookName*/
	public final static int BOOKNAME = 43;
	/** 作者名 UserName*/
	public final static int USERNAME = 44;
	/** 作者ID UserID*/
	public final static int USERID = 45;
	/** 评论数 CommentNum*/
	public final static int COMMENTNUM = 46;
	/** 收藏数 CollectNum*/
	public final static int COLLECTNUM = 47;
	/** 分数 Score*/
	public final static int SCORE = 48;
	/** 封面图片 BookCover*/
	public final static int BOOKCOVER = 49;
	/** 发布日期 CreateDate*/
	public final static int CREATEDATE = 50;
	/** 标签结果 MarkResult*/
	public final static int MARKRESULT = 51;
	/** 原因 Reason*/
	public final static int REASON = 52;
	/** 标签数量 MarkCount*/
	public final static int MARKCOUNT = 53;
	/** 标签 Mark*/
	public final static int MARK = 54;
	/** 标签ID MarkID*/
	public final static int MARKID = 55;
	/** 标签名 MarkTitle*/
	public final static int MARKTITLE = 56;
	/** MarkURL*/
	public final static int MARKURL = 57;
	/** BookIntro*/
	public final static int BOOKINTRO = 58;
	/** Volumes*/
	public final static int VOLUMES = 59;
	/** Volume*/
	public final static int VOLUME = 60;
	/** VolumeInfo*/
	public final static int VOLUMEINFO = 61;
	/** VolumeID*/
	public final static int VOLUMEID = 62;
	/** VolumeName*/
	public final static int VOLUMENAME = 63;
	/** Chapters*/
	public final static int CHAPTERS = 64;
	/** Chapter*/
	public final static int CHAPTER = 65;
	/** ChapterID*/
	public final static int CHAPTERID = 66;
	/** ChapterTitle*/
	public final static int CHAPTERTITLE = 67;
	/** VIPType*/
	public final static int VIPTYPE = 68;
	/** ChapterContent*/
	public final static int CHAPTERCONTENT = 69;
	/** PreContentID*/
	public final static int PRECONTENTID = 70;
	/** NextContentID*/
	public final static int NEXTCONTENTID = 71;
	/** ResultType*/
	public final static int RESULTTYPE = 72;
	/** Content*/
	public final static int CONTENT = 73;
	/** UserGold*/
	public final static int USERGOLD = 74;
	/** NovelGold*/
	public final static int NOVELGOLD = 75;
	/** ContentGold*/
	public final static int CONTENTGOLD = 76;
	/** CollectResult*/
	public final static int COLLECTRESULT = 77;
	/** CommentResult*/
	public final static int COMMENTRESULT = 78;
	/** CommentCount*/
	public final static int COMMENTCOUNT = 79;
	/** Comment*/
	public final static int COMMENT = 80;
	/** CommentID*/
	public final static int COMMENTID = 81;
	/** CommentContent*/
	public final static int COMMENTCONTENT = 82;
	/** UserToken*/
	public final static int USERTOKEN = 83;
	/** IsLogin*/
	public final static int ISLOGIN = 84;
	/** CanReg*/
	public final static int CANREG = 85;
	/** LogOutResult*/
	public final static int LOGOUTRESULT = 86;
	/** PostID*/
	public final static int POSTID = 87;
	/** Pics*/
	public final static int PICS = 88;
	/** Url*/
	public final static int URL = 89;
	/** BookList**/
	public final static int BOOKLISTCONTENT = 90;
	
	/**等级排行**/
	public final static int GoldRank = 91;
	
	/**收入排行**/
	public final static int SalaryRank = 92;
	/**收入排行性别**/
	public final static int Sex = 93;
	
	/**等级排行等级**/
	public final static int Rank = 94;
	
	/**收入排行金额**/
	public final static int Salary = 95;
	
	/**等级排行金额**/
	public final static int Gold = 96;
	
	/**等级排行头像**/
	public final static int face = 97;
	
	/**收入排行职业**/
	public final static int Working = 98;
	
	/**收入排行等级**/
	public final static int RankName = 99;
	// 括号中的字符
	/*** CDATA */
	public final static int CDATA = 1024;
	

	/** 
	 * 令牌 
	 */
	public static final Map<String,Integer> tokens;  
	
	static{  
	    // The map is filled privately and wrapped only at the end, so the public field is assigned
	    // exactly once and is never seen half built.
	    Map<String,Integer> aMap = new HashMap<String,Integer>();  
	    // Keys are case-sensitive and must match the element name exactly: the root is lowercase
	    // xml while every other name is mixed case. A name not listed here gives null from get, so
	    // a caller must check before unboxing it to an int.
	    aMap.put("xml", 				XML);
	    // The order of the puts does not matter, but putting the same key twice keeps only the
	    // later code, so each element name must appear once.
	    aMap.put("ForumGroupName", 		FORUMGROUPNAME);
	    aMap.put("ForumGroupID", 		FORUMGROUPID);
	    aMap.put("ForumName", 			FORUMNAME);
	    aMap.put("ForumID", 			FORUMID);
	    aMap.put("IsHot", 				ISHOT);
	    aMap.put("IsNew", 				ISNEW);
	    // IsValue and IsValued are different keys with codes 27 and 18; one letter in the response
	    // name decides which code a parser sees.
	    aMap.put("IsValue", 			ISVALUE);
	    
	    
	    // Codes follow the order the constants are declared, not the nesting of elements: Thread
	    // is 33 while the fields listed with it take 1 to 20.
	    aMap.put("Result", 				RESULT);
	    aMap.put("Message", 			MESSAGE);
	    aMap.put("FavoritResult", 		FAVORITRESULT);
	    aMap.put("Thread", 				THREAD);
	    aMap.put("ThreadID", 			THREADID);
	    aMap.put("Title", 				TITLE);
	    aMap.put("AuthorName", 			AUTHORNAME);
	    aMap.put("AuthorID", 			AUTHORID);
	    aMap.put("PubDate", 			PUBDATE);
	    aMap.put("ViewCount", 			VIEWCOUNT);
	    aMap.put("PostCount", 			POSTCOUNT);
	    aMap.put("IsAttachment", 		ISATTACHMENT);
	    aMap.put("IsLocked", 			ISLOCKED);
	    aMap.put("IsSticky", 			ISSTICKY);
	    aMap.put("IsValued", 			ISVALUED);
	    aMap.put("ValuableLevel", 		VALUABLELEVEL);
	    aMap.put("IsOrigin", 			ISORIGIN);
	    
	    // ThreadCount, PageSize, PageCount and PageIndex map to 4 through 7, though they are
	    // listed beside the codes 31 and 32.
	    aMap.put("BaseInfo", 			BASEINFO);
	    aMap.put("ListContent", 		LISTCONTENT);
	    aMap.put("ThreadCount", 		THREADCOUNT);
	    aMap.put("PageSize",			PAGESIZE);
	    aMap.put("PageCount",			PAGECOUNT);
	    aMap.put("PageIndex",			PAGEINDEX);
	    
	    // ForumGroup and ForumGroups, like Forum and Forums, differ only by a trailing s and have
	    // separate codes.
	    aMap.put("ForumGroup",			FORUMGROUP);
	    aMap.put("ForumGroups",			FORUMGROUPS);
	    aMap.put("ForumGroupInfo",		FORUMGROUPINFO);
	    aMap.put("Forums", 				FORUMS);
	    aMap.put("Forum", 				FORUM);	    
	    aMap.put("Description", 		DESCRIPTION);
	    aMap.put("Image", 				IMAGE);
	    aMap.put("LinkUrl", 			LINKURL);
	    
	    aMap.put("TopListContent", 		TOPLISTCONTENT);
	    
	    
	    // The book, volume, chapter and comment elements take consecutive codes 40 to 89. A new
	    // element needs an unused code, such as 100, to stay clear of the existing ones.
	    aMap.put("BookCount", 			BOOKCOUNT);
	    aMap.put("Book", 				BOOK);
	    aMap.put("BookID", 				BOOKID);
	    aMap.put("BookName", 			BOOKNAME);
	    aMap.put("UserName", 			USERNAME);
	    aMap.put("UserID", 				USERID);
	    aMap.put("CommentNum", 			COMMENTNUM);
	    aMap.put("CollectNum", 			COLLECTNUM);
	    aMap.put("Score", 				SCORE);
	    
	    aMap.put("BookCover", 			BOOKCOVER);
	    aMap.put("CreateDate", 			CREATEDATE);
	    aMap.put("MarkResult", 			MARKRESULT);
	    aMap.put("Reason", 				REASON);
	    aMap.put("MarkCount", 			MARKCOUNT);
	    aMap.put("Mark", 				MARK);
	    aMap.put("MarkID",				MARKID);
	    aMap.put("MarkTitle",			MARKTITLE);
	    aMap.put("MarkURL",				MARKURL);
	    aMap.put("BookIntro",			BOOKINTRO);
	    aMap.put("Volumes",				VOLUMES);
	    aMap.put("Volume",				VOLUME);
	    aMap.put("VolumeInfo",			VOLUMEINFO);
	    aMap.put("VolumeID",			VOLUMEID);
	    aMap.put("VolumeName",			VOLUMENAME);
	    aMap.put("Chapters",			CHAPTERS);
	    aMap.put("Chapter",				CHAPTER);
	    aMap.put("ChapterID",			CHAPTERID);
	    aMap.put("ChapterTitle",		CHAPTERTITLE);
	    aMap.put("VIPType",				VIPTYPE);
	    aMap.put("ChapterContent",		CHAPTERCONTENT);
	    aMap.put("PreContentID",		PRECONTENTID);
	    aMap.put("NextContentID",		NEXTCONTENTID);
	    aMap.put("ResultType",			RESULTTYPE);
	    aMap.put("Content",				CONTENT);
	    aMap.put("UserGold",			USERGOLD);
	    aMap.put("NovelGold",			NOVELGOLD);
	    aMap.put("ContentGold",			CONTENTGOLD);
	    aMap.put("CollectResult",		COLLECTRESULT);
	    aMap.put("CommentResult",		COMMENTRESULT);
	    aMap.put("CommentCount",		COMMENTCOUNT);
	    
	    // PostItemDetailXML compares element names as strings and does not consult this map, so
	    // changing a code here has no effect there.
	    aMap.put("Comment",				COMMENT);
	    aMap.put("CommentID",			COMMENTID);
	    aMap.put("CommentContent",		COMMENTCONTENT);
	    aMap.put("UserToken",			USERTOKEN);
	    aMap.put("IsLogin",				ISLOGIN);
	    aMap.put("CanReg",				CANREG);
	    aMap.put("LogOutResult",		LOGOUTRESULT);
	    aMap.put("PostID",				POSTID);
	    aMap.put("Pics",				PICS);
	    // URL here is this class's int constant 89, not java.net.URL, because the simple name
	    // resolves to the field inside this class.
	    aMap.put("Url",					URL);
	    
	    // These ranking constants use mixed-case names such as GoldRank and Salary, but they are
	    // ordinary codes, 91 to 99, like the rest.
	    aMap.put("GoldRank",			GoldRank);
	    aMap.put("SalaryRank",			SalaryRank);
	    
	    aMap.put("Sex",					Sex);
	    aMap.put("Rank",				Rank);
	    aMap.put("Salary",				Salary);
	    aMap.put("Gold",				Gold);
	    // The key is Face with a capital F while the constant is lowercase face; lookups must use
	    // the capitalised name.
	    aMap.put("Face",				face);	
	    aMap.put("Working",				Working);
	    aMap.put("RankName",			RankName);
	    
	    // The wrapper rejects any later put or remove with UnsupportedOperationException, and aMap
	    // is local, so nothing else holds a reference that could change it.
	    tokens = Collections.unmodifiableMap(aMap);  
	} 

}
