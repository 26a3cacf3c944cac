/*
 * Part of the Android host stand-in: Android's platform SAX parser processes namespaces unless
 * told not to, so handlers get each element's localName; the JVM's does not. Surefire names this
 * factory in javax.xml.parsers.SAXParserFactory so the app's parsers see what they see on Android.
 */
package com.dalnolia.exam.stub;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Hands parsing to the JDK's default factory, and only namespace awareness, validation and
 * features reach it, so a schema or XInclude setting made on this factory is dropped, unlike a
 * standard factory.
 */
public class AndroidSAXParserFactory extends SAXParserFactory {
	private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

	public AndroidSAXParserFactory() {
		setNamespaceAware(true);
	}

	@Override
	public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		jvm.setNamespaceAware(isNamespaceAware());
		jvm.setValidating(isValidating());
		return jvm.newSAXParser();
	}

	@Override
	public void setFeature(String name, boolean value)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		jvm.setFeature(name, value);
	}

	@Override
	public boolean getFeature(String name)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		return jvm.getFeature(name);
	}
}
