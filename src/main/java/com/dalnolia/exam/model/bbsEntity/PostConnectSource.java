/*
 * Decodes the source of a post from a bit-flag integer. Each constant is one or more bits, and
 * isFrom tests whether any of them are set.
 */
package com.dalnolia.exam.model.bbsEntity;

/*********************************
 * 帖子来源
 *********************************/
public class PostConnectSource {
	/* 论坛 */
	public static final int BBS = 255;
	/* 博客 */
	public static final int BLOG = 32;
	/* 群组 */
	public static final int GROUP = 16;
	/* 书籍 */
	public static final int BOOK = 4;
	/* 图片 */
	public static final int PIC = 1;

	// 帖子来源
	private int postSource;

	/****************************************************
	 * 帖子来源
	 * @param source
	 ****************************************************/
	public PostConnectSource(int source) {
		// Any int is accepted and kept as given. No check is made against the known constants.
		postSource = source;
	}

	/*****************************************************
	 * 是否是特定来源的帖子
	 * @param where
	 * @return
	 *****************************************************/
	public boolean isFrom(int where) {
		// Example: source 36 (32 + 4): isFrom(BOOK) gives 36 & 4 = 4, so true; isFrom(PIC) gives
		// 36 & 1 = 0, so false. BBS is 255, which covers every other flag, so isFrom(BBS) is true
		// whenever any of the low eight bits is set.
		return ((postSource & where) > 0);
	}

	/****************************************************
	 * 获取帖子来源
	 * @return
	 ****************************************************/
	public int getPostSource() {
		return postSource;
	}
}
