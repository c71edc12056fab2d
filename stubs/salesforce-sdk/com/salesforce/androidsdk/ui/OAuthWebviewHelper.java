package com.salesforce.androidsdk.ui;

/**
   Stand-in for the sign-in library (Mobile SDK): login screen options, unused here.
 */
public class OAuthWebviewHelper {
	public static class AccountOptions {
	}
}
