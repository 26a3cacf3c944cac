/*
 * Holds the result flag of a JSON reply as a string and turns it into a boolean only when it is
 * read.
 */
package com.dalnolia.exam.model.baseEntity;

/**************************************
 * 返回值为单个Result的Json
 **************************************/
public class ResultSingle {
	/** Result */
	private String result = "TRUE";

	/*****************************************************
	 * Result
	 * 
	 * @param result
	 *****************************************************/
	public void setResult(String result) {
		// A null argument makes new String throw a NullPointerException, so result never becomes
		// null through this setter.
		this.result = new String(result);
	}

	/**
	 * Lowercases and compares with "true": "TRUE" or "True" gives true, while "yes" or "1" gives
	 * false. The default "TRUE" makes an unset object read as true.
	 */
	public boolean getResult() {
		return result.toLowerCase().equals("true");
	}
}
