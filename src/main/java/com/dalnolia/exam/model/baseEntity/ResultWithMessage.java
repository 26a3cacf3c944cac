/*
 * setMessage replaces the whole text, so appending is left to the caller, as the SAX handlers do
 * with getMessage() plus each new piece.
 */
package com.dalnolia.exam.model.baseEntity;

import java.io.Serializable;

/**
 * A reply's result, as ResultSingle reads it, and its message. The message starts empty, so
 * parsers can append the text of one element arriving in several pieces.
 */
public class ResultWithMessage extends ResultSingle implements Serializable {
	private String message = "";

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
