/*
 * Subclasses read tmpToken inside characters to route text, and do their end-of-element work in
 * doEndElement.
 */
package com.dalnolia.exam.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The base of the token-driven handlers: tmpToken is the EntityXMLToken of the element being read
 * (-1 for one it doesn't know and between elements), contentStr the text of the current characters
 * call, and action is left to subclasses that read by section.
 */
public abstract class BaseSAXHandler extends DefaultHandler {
	protected int tmpToken = -1;
	protected String contentStr = "";
	protected int action;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		tmpToken = token(localName, qName);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// Set again here because a closed child has reset it to -1. For
		// <Thread><Title>x</Title></Thread>, the Thread end would otherwise see -1.
		tmpToken = token(localName, qName);
		doEndElement(uri, localName, qName);
		// Reset so that whitespace after a closing tag is not taken as that element's text.
		tmpToken = -1;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// Each call replaces the text, so text split over several calls keeps only its last piece
		// unless a subclass appends.
		contentStr = new String(ch, start, length);
	}

	/** Called at each element's end, with tmpToken naming that element. */
	public abstract void doEndElement(String uri, String localName, String qName);

	private static int token(String localName, String qName) {
		// A parser without namespace support passes an empty localName, so qName is used instead.
		Integer token = EntityXMLToken.tokens.get(localName == null || localName.length() == 0 ? qName : localName);
		return token == null ? -1 : token;
	}
}
