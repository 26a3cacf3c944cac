package com.dalnolia.exam.image;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last modification time, oldest first.
 */
class FileLastModifSort implements Comparator<File> {

	@Override
	public int compare(File lhs, File rhs) {
		// Timestamps are compared explicitly, because subtracting two longs cannot be returned as
		// an int.
		return lhs.lastModified() > rhs.lastModified() ? 1 : (lhs.lastModified() == rhs.lastModified() ? 0 : -1);
	}
}
