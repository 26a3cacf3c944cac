/*
 * Parses forum groups and their forums into a BlockTree. A FORUMGROUP start opens a BlockTreeLeaf
 * and a FORUM start opens a BaseForumDetail, and characters fill whichever of them is open. A
 * FORUM end adds the forum to the open group, and a FORUMGROUP end appends the group to the tree.
 * Everything outside an open group is ignored.
 */
package com.dalnolia.exam.sax.bbsSAXHandler;

import com.dalnolia.exam.model.bbsEntity.BaseForumDetail;
import com.dalnolia.exam.model.bbsEntity.BlockTree;
import com.dalnolia.exam.model.bbsEntity.BlockTreeLeaf;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BlockTreeSAXHandler extends BaseSAXHandler {

	private BlockTreeLeaf tree = null;
	private BlockTree trees = null;
	private BaseForumDetail fDetail = null;
	
	public BlockTreeSAXHandler() {
		trees = new BlockTree();
	}
	
	public BlockTree getBlockTree() {
		return trees;
	}
	
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		// Drops any group or forum still open when the document ends, so it is not carried into a
		// later parse.
		tree = null;
		fDetail = null;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		switch(tmpToken) {
		case EntityXMLToken.FORUMGROUP:
			tree = new BlockTreeLeaf();
			break;
		case EntityXMLToken.FORUM:
			fDetail = new BaseForumDetail();
			break;
		}
	}
	
	@Override
	public void doEndElement(String uri, String localName, String qName) {
		if (tree == null) {
			return;
		}
		
		switch(tmpToken) {
		case EntityXMLToken.FORUMGROUP:
			trees.getTrees().add(tree);
			tree = null;
			break;
		case EntityXMLToken.FORUM:
			if (fDetail != null) {
				// forum 67 is left out of the tree
				if (fDetail.getForumID() != 67) {
					tree.getForums().add(fDetail);	
				}
				
				fDetail = null;
			}
			break;
		}
		
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		
		if(tree == null) {
			return;			
		}
				
		// Both helpers see every chunk, but each acts only on its own tokens, so a forum's name
		// never lands in the group.
		BBSEntitySAXUtil.fillBaseBlockDetail(tree, tmpToken, contentStr);
		if(fDetail != null) {
			BBSEntitySAXUtil.fillBaseForumDetail(fDetail, tmpToken, contentStr);
		}
	}
}
