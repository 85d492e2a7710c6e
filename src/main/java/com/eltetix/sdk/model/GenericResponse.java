package com.eltetix.sdk.model;

/**
 * The GenericResponse model class is used to create a generic
 * response which is returned during the success or error of
 * an API call.
 */
public class GenericResponse {
	/**
	 * Holds only the status text of a reply.
	 */
	public String status;
}
