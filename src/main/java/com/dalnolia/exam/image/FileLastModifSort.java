package com.dalnolia.exam.image;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last modification time, oldest first.
 */
class FileLastModifSort implements Comparator<File> {

	@Override
	public int compare(File arg0, File arg1) {
		// Timestamps are compared explicitly, because subtracting two longs cannot be returned as
		// an int.
		return arg0.lastModified() > arg1.lastModified() ? 1 : (arg0.lastModified() == arg1.lastModified() ? 0 : -1);
	}
}
