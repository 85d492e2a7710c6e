package com.eltetix.sdk.model;

/**
 * The PPImage model relates to attributes of an image
 */
public class PPImage {
	/**
	 * height and width are ints that read 0 when unset; url may be null.
	 */
	public int height;
	public int width;
	public String guid;
	public String mimetype;
	public String url;
}
