/*
 * Holds the global describe response: an encoding, a maximum batch size and a list of per-object
 * describe entries, exposed through getters only.
 */
package com.sforce.rest;

import java.util.List;

public class DescribeGlobal {
	private String encoding;
	private Integer maxBatchSize;
	private List<DescribeSobject.SobjectDescribe> sobjects;

	public String getEncoding() {
		return encoding;
	}

	public Integer getMaxBatchSize() {
		return maxBatchSize;
	}

	public List<DescribeSobject.SobjectDescribe> getSobjects() {
		return sobjects;
	}
}
