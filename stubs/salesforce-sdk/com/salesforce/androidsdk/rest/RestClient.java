/*
 * Holds only an instance URL and access token; unlike the SDK's RestClient, it ignores the HTTP
 * access, the token provider and the other ClientInfo arguments.
 */
package com.salesforce.androidsdk.rest;

import com.salesforce.androidsdk.auth.HttpAccess;

import java.net.URI;

/**
   Stand-in for the sign-in library (Mobile SDK): the account's server and access token.
 */
public class RestClient {
	private final ClientInfo clientInfo;
	private final String authToken;

	public RestClient(ClientInfo clientInfo, String authToken, HttpAccess httpAccessor,
			ClientManager.AccMgrAuthTokenProvider authTokenProvider) {
		this.clientInfo = clientInfo;
		this.authToken = authToken;
	}

	public ClientInfo getClientInfo() {
		return clientInfo;
	}

	public String getAuthToken() {
		return authToken;
	}

	public static class ClientInfo {
		public final URI instanceUrl;

		public ClientInfo(String clientId, URI instanceUrl, URI loginUrl, URI identityUrl, String accountName,
				String username, String userId, String orgId, String communityId, String communityUrl) {
			this.instanceUrl = instanceUrl;
		}
	}
}
