package com.salesforce.androidsdk.auth;

/**
   Stand-in for the sign-in library (Mobile SDK): the HTTP access a RestClient is given.
 */
public class HttpAccess {
	public static final HttpAccess DEFAULT = new HttpAccess();
}
