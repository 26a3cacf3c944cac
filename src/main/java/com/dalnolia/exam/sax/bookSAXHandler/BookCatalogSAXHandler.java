/*
 * Builds a BookCatalog of volumes and their chapters during a SAX parse. startElement opens a new
 * volume or chapter when the current token matches, characters fills whichever one is open, and
 * doEndElement attaches a finished chapter to its volume and a finished volume to the catalog. The
 * volume and chapter fields hold the objects still being built, and endDocument clears them.
 */
package com.dalnolia.exam.sax.bookSAXHandler;

import com.dalnolia.exam.model.bookEntity.BookCatalog;
import com.dalnolia.exam.model.bookEntity.BookChapter;
import com.dalnolia.exam.model.bookEntity.BookVolume;
import com.dalnolia.exam.sax.BaseSAXHandler;
import com.dalnolia.exam.sax.EntityXMLToken;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BookCatalogSAXHandler extends BaseSAXHandler {

	private BookCatalog catalog = null;
	private BookChapter chapter = null;
	private BookVolume volume = null;
	
	public BookCatalogSAXHandler(int viewBookID) {
		catalog = new BookCatalog(viewBookID);
	}
	public BookCatalog getCatalog(){
		return catalog;
	}
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		switch (tmpToken) {
		case EntityXMLToken.VOLUME:
			volume = new BookVolume();
			break;
		case EntityXMLToken.CHAPTER:
			chapter = new BookChapter();
			break;
		default:
			break;
		}
	}

	@Override
	public void doEndElement(String uri, String localName, String qName) {
		switch (tmpToken) {
		case EntityXMLToken.VOLUME:
			// The volume is added and then cleared, so later volume-level text is ignored until
			// the next volume opens.
			catalog.getVolumes().add(volume);
			volume = null;
			break;
		case EntityXMLToken.CHAPTER:
			// A chapter is attached only inside an open volume; outside one it is neither added
			// nor cleared.
			if(volume!=null){
				volume.getChapterList().add(chapter);
				chapter = null;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// Text outside a volume is ignored. Inside one, any token other than the two volume fields
		// goes to the chapter filler, which does nothing when no chapter is open.
		if (volume != null) {
			switch (tmpToken) {
			case EntityXMLToken.VOLUMEID:
				// Replaced rather than appended, so a volume ID split over two chunks keeps only
				// the later part, or throws if that part is not a plain integer.
				volume.setVolumeID(Integer.parseInt(contentStr));
				break;
			case EntityXMLToken.VOLUMENAME:
				volume.setVolumeName(volume.getVolumeName()+contentStr);
				break;
			default:
				BookEntitySAXUtil.fillBookChapter(chapter, tmpToken, contentStr);
				break;
			}
		}
	}
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		chapter = null;
		volume = null;
	}
	
	
}
