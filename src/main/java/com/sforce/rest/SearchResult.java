/*
 * Pairs a record id with its list of result attributes, read-only.
 */
package com.sforce.rest;

import java.util.List;

public class SearchResult {
	private List<ResultInfo> attributes;

	private String id;

	public String getId() {
		return id;
	}

	public List<ResultInfo> getAttributes() {
		return attributes;
	}
}
