/*
 * Pairs an image's bytes with its name; getImage returns the stored array itself, so edits to that
 * array change the entity.
 */
package com.dalnolia.exam.model.baseEntity;

import java.io.Serializable;

/**
 * An image's bytes and its name, small enough to hand on in a Bundle.
 */
public class ImageEntity implements Serializable {
	private byte[] image;
	private String name;

	public ImageEntity(byte[] image, String name) {
		this.image = image;
		this.name = name;
	}

	public byte[] getImage() {
		return image;
	}
}
