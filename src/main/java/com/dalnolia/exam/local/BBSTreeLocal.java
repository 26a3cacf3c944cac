/*
 * Saves a forum block tree as text, one line per block, and rebuilds it from those lines. When
 * item 0 is written, the current time goes first on a line of its own, so a saved file holds the
 * save time and then the block lines. While loading, stringToItem treats any line that does not
 * match the block pattern as that time. isOneDay then checks whether more than a day has passed
 * since the last save or load. mTree must be set before saving, but loading creates it if needed.
 */
package com.dalnolia.exam.local;

import android.app.Activity;
import android.util.Log;

import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.model.bbsEntity.BaseForumDetail;
import com.dalnolia.exam.model.bbsEntity.BlockTree;
import com.dalnolia.exam.model.bbsEntity.BlockTreeLeaf;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//论坛版块树本地化
public class BBSTreeLocal implements ILocalObject
{
	/**
	 * One day in milliseconds: 1000*60*60*24 = 86,400,000.
	 */
	private static final long MILLIS=1000*60*60*24;
	private long mTime;
	
	//是否已经过了一天
	public boolean isOneDay()
	{
	    long tmp=System.currentTimeMillis();
	    // The test is strictly greater, so exactly one day returns false; with mTime still 0
	    // (nothing saved or loaded yet) it returns true.
	    return (tmp-mTime)>MILLIS;
	}
	
	private BlockTree mTree=null;
	public String getFileName()
	{
		return mConstants.FILE_TREE;
	}
	public BlockTree getTree() {
		return mTree;
	}

	public void setTree(BlockTree tree) {
		this.mTree = tree;
	}

	@Override
	public String itemToString(int index)
	{		
		String tmps="";
		if(index==0)
		{
		    // Only index 0 refreshes mTime and emits it with its own newline, so the time becomes
		    // a separate line before the first block.
		    mTime=System.currentTimeMillis();
		    tmps+=String.valueOf(mTime)+"\n";
		}
		BlockTreeLeaf leaf=mTree.getTrees().get(index);
		// For example, block "A" with id 3 and one forum ("x", 5) gives
		// "<T[[A]]T><A[[3]]A>[!!]x[!!]5".
		String result=tmps+"<T[["+leaf.getBlockName()+"]]T>"+"<A[["+leaf.getBlockID()+"]]A>";
		int len=leaf.getForums().size();
		for(int i=0;i<len;i++)
		{
			BaseForumDetail tmp=leaf.getForums().get(i);
			result+="[!!]"+tmp.getForumName()+"[!!]"+tmp.getForumID();
		}
		return result;
	}

	@Override
	public int getCount() {
		return mTree.getTrees().size();
	}

	@Override
	public void stringToItem(String value)
	{
		if(mTree==null)
		{
			mTree=new BlockTree();
		}
		Log.v("localstore",value);
		BlockTreeLeaf leaf=new BlockTreeLeaf();
		// Group 1 is the block name and group 2 the block id; both groups are greedy.
		Pattern pattern = Pattern.compile("<T\\[\\[(.*)\\]\\]T><A\\[\\[(.*)\\]\\]A>");//版块名，版块id
		Matcher matcher = pattern.matcher(value);
		if(matcher.find())
		{
			//加载感兴趣的下标记
			MatchResult mr = matcher.toMatchResult(); 
			leaf.setBlockName(mr.group(1));
			leaf.setBlockID(Integer.valueOf(mr.group(2)));
			
			// Splitting "<T[[A]]T><A[[3]]A>[!!]x[!!]5" gives ["<T[[A]]T><A[[3]]A>", "x", "5"], so
			// names sit at odd indexes and their ids follow.
			String[] cons=Pattern.compile("\\[!!\\]").split(value);
			int len=cons.length;
			for(int i=1;i<len;i+=2)
			{
				BaseForumDetail tmp=new BaseForumDetail();
				tmp.setForumName(cons[i]);
				// Forums whose id is 67 are not added to the leaf.
				if(Integer.valueOf(cons[i+1])!=67)
				{
					tmp.setForumID(Integer.valueOf(cons[i+1]));
					leaf.getForums().add(tmp);
				}
			}
			
			mTree.getTrees().add(leaf);
		}
		else
		{
		    // A line that does not match is read as the saved time; a non-numeric line throws
		    // NumberFormatException.
		    mTime=Long.valueOf(value);
		}
	}
	@Override
	public void deleteItem(int index) {	}
	@Override
	public boolean hasImage() {	return false; }
	@Override
	public String imgFileName(int index) { return null; }
	@Override
	public void saveImg(OutputStream os, int index) { }
	@Override
	public void loadImg(InputStream is, int index) { }
	@Override
	public String getTip(Activity owner) { return null; }
	
	
}
