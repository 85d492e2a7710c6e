package com.eltetix.sdk.model;

/**
 * The BalanceResponse model is used to mirror the response data
 * when making a request to fetch the balance of the user.
 */
public class BalanceResponse {
	/**
	 * Wraps the Balance in data alongside the reply's status text.
	 */
	public Balance data;
	public String status;
}
