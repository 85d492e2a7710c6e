package com.eltetix.sdk.model;

/**
 * The Login model class holds the user token and the
 * instance details.
 */
public class Login {
	/**
	 * Holds ppToken together with the instance url and code; all three start null.
	 */
	public String ppToken;
	public String instanceUrl;
    public String instanceCode;
}
