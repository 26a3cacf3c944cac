/*
 * Plain serializable holder. Unlike most entities, its fields start null, so each getter reads
 * null until its matching setter runs.
 */
package com.dalnolia.exam.model.userEntity;

import java.io.Serializable;

/**
 * A verification code: the GUID that names it and the URL of its image.
 */
public class UserValiCode implements Serializable {
	private String GUID;
	private String valiCode;

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String GUID) {
		this.GUID = GUID;
	}

	public String getValiCode() {
		return valiCode;
	}

	public void setValiCode(String valiCode) {
		this.valiCode = valiCode;
	}
}
