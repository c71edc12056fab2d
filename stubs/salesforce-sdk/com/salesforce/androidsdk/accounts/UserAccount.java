package com.salesforce.androidsdk.accounts;

/**
   Stand-in for the sign-in library (Mobile SDK): the signed-in account. Its login and instance
   server are both the server the setting names.
 */
public class UserAccount {
	private final String authToken;
	private final String server;
	private final String username;

	UserAccount(String authToken, String server, String username) {
		this.authToken = authToken;
		this.server = server;
		this.username = username;
	}

	public String getAuthToken() {
		return authToken;
	}

	public String getRefreshToken() {
		return null;
	}

	public String getClientId() {
		return null;
	}

	public String getInstanceServer() {
		return server;
	}

	public String getLoginServer() {
		return server;
	}

	public String getIdUrl() {
		return server + "/id";
	}

	public String getAccountName() {
		return username;
	}

	public String getUsername() {
		return username;
	}

	public String getUserId() {
		return null;
	}

	public String getOrgId() {
		return null;
	}

	public String getCommunityId() {
		return null;
	}

	public String getCommunityUrl() {
		return null;
	}
}
