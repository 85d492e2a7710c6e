package com.eltetix.sdk.model;

/**
 * The Error model class is used to mirror the API
 * errors returned from a HTTP call.
 */
public class Error {
	public int statusCode;
	public String message;
	public Data data;
	
	/**
	 * This is an inner, non-static class, so each instance belongs to an enclosing Error.
	 */
	public class Data {

		public String code;
		public String campaignUuid;
		
	}
}
