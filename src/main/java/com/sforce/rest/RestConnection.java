/*
 * Declares the client calls a REST connection offers: global and per-object describes, layouts,
 * search, recent items, queries, and create, get, update and delete of SObject subtypes. Every
 * call may fail with an IOException or a RestApiException.
 */
package com.sforce.rest;

import com.sforce.rest.pojo.SObject;

import java.io.IOException;

public interface RestConnection {
	DescribeGlobal describeGlobal() throws IOException, RestApiException;

	SearchResult search(String sosl) throws IOException, RestApiException;

	SearchResult recent() throws IOException, RestApiException;

	QueryResult query(String soql) throws IOException, RestApiException;

	DescribeSobject describeSobject(String sobjectName)
			throws IOException, RestApiException;

	DescribeLayout describeLayout(String sobjectName)
			throws IOException, RestApiException;

	SObjectResult update(SObject sobject, String id)
			throws IOException, RestApiException;

	/**
	 * Delete names the record by its SObject subclass and id rather than by an instance, unlike
	 * update and create.
	 */
	SObjectResult delete(Class<? extends SObject> sobjectType, String id)
			throws IOException, RestApiException;

	<T extends SObject> T get(Class<T> sobjectType, String id)
			throws IOException, RestApiException;

	SObjectResult create(SObject sobject)
			throws IOException, RestApiException;
}
