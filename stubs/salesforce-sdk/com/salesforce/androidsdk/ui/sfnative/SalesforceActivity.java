package com.salesforce.androidsdk.ui.sfnative;

import android.app.Activity;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.auth.HttpAccess;
import com.salesforce.androidsdk.rest.RestClient;

import java.net.URI;

/**
   Stand-in for the sign-in library (Mobile SDK): an activity that signs in when nobody is and
   hands the app a RestClient for the account.
 */
public abstract class SalesforceActivity extends Activity {
	/** Called on the UI thread once the client for the signed-in account is ready. */
	public abstract void onResume(RestClient client);

	@Override
	public void onResume() {
		super.onResume();
		UserAccountManager accounts = UserAccountManager.getInstance();
		if (accounts.getAccount() == null) {
			accounts.signIn();
		}
		UserAccount account = accounts.buildUserAccount(accounts.getAccount());
		RestClient.ClientInfo clientInfo = new RestClient.ClientInfo(account.getClientId(),
				URI.create(account.getInstanceServer()), URI.create(account.getLoginServer()),
				URI.create(account.getIdUrl()), account.getAccountName(), account.getUsername(),
				account.getUserId(), account.getOrgId(), account.getCommunityId(), account.getCommunityUrl());
		onResume(new RestClient(clientInfo, account.getAuthToken(), HttpAccess.DEFAULT, null));
	}
}
