package com.eltetix.sdk.model;

/**
 * The PanelResponse model is used to mirror the response data
 * when making a request to select a panel.
 */
public class PanelResponse {
	/**
	 * Wraps the selected Panel in data alongside the reply's status text.
	 */
	public Panel data;
	public String status;
}
