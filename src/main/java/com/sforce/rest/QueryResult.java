/*
 * Carries a query response: the total size, a done flag and records typed as SearchResult, all
 * read-only.
 */
package com.sforce.rest;

import java.util.List;

public class QueryResult {
	private Integer totalSize;
	private Boolean done;
	private List<SearchResult> records;

	public Integer getTotalSize() {
		return totalSize;
	}

	public Boolean getDone() {
		return done;
	}

	public List<SearchResult> getRecords() {
		return records;
	}
}
