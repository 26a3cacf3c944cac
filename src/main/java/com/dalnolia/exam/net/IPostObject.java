package com.dalnolia.exam.net;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * Something the app posts to a server as a form.
 */
public interface IPostObject {
	/** The form's fields. */
	List<NameValuePair> getParams();
}
