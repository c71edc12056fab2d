package com.salesforce.androidsdk.rest;

import android.accounts.Account;
import android.content.Context;

import com.salesforce.androidsdk.accounts.UserAccountManager;

/**
   Stand-in for the sign-in library (Mobile SDK): finds the signed-in account.
 */
public class ClientManager {
	public ClientManager(Context context, String accountType, LoginOptions loginOptions, boolean revokedTokenShouldLogout) {
	}

	/** The signed-in account, or null when nobody is. */
	public Account getAccount() {
		return UserAccountManager.getInstance().getAccount();
	}

	public static class LoginOptions {
	}

	public static class AccMgrAuthTokenProvider {
		public AccMgrAuthTokenProvider(ClientManager clientManager, String authToken, String refreshToken) {
		}
	}
}
