package com.eltetix.sdk.model;

import java.util.HashMap;

/**
 * The Instance model class is used to mirror the
 * instances returned by the API.
 */
public class Instance {
	public String key;
	public String name;
    public String code;
	/**
	 * Panels are keyed by String; the map is null until it is assigned.
	 */
	public HashMap<String, Panel> panels;
}
