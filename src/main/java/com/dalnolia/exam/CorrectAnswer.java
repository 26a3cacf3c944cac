/*
 * Fills a public map from option numbers 1 to 4 with the letters a to d when constructed; the
 * context parameter is never read.
 */
package com.dalnolia.exam;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The single-choice keys 1 to 4 (options A to D) and the answer letters they stand for, in the
 * lower-case form the questions use.
 */
public class CorrectAnswer {
	public Map<Integer, String> map = new HashMap<Integer, String>();

	public CorrectAnswer(Context context) {
		map.put(1, "a");
		map.put(2, "b");
		map.put(3, "c");
		map.put(4, "d");
	}
}
