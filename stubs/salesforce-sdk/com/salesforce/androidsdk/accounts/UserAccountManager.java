package com.salesforce.androidsdk.accounts;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.salesforce.androidsdk.app.SalesforceSDKManager;

import java.util.UUID;

/**
   Stand-in for the sign-in library (Mobile SDK): keeps the one account in the app's preferences.
   Signing in needs no login screen: the server is the first one in res/xml/servers.xml and the
   access token is random.
 */
public class UserAccountManager {
	private static final UserAccountManager INSTANCE = new UserAccountManager();
	private static final String USERNAME = "user";

	public static UserAccountManager getInstance() {
		return INSTANCE;
	}

	/** The signed-in account, or null when nobody is. */
	public Account getAccount() {
		String name = prefs().getString("name", null);
		return name == null ? null : new Account(name, SalesforceSDKManager.getInstance().getAccountType());
	}

	public UserAccount buildUserAccount(Account account) {
		if (account == null) {
			return null;
		}
		SharedPreferences prefs = prefs();
		return new UserAccount(prefs.getString("token", null), prefs.getString("server", null), account.name);
	}

	/** Signs in, or gives the signed-in account a fresh token. */
	public void signIn() {
		prefs().edit().putString("name", USERNAME).putString("server", server())
				.putString("token", UUID.randomUUID().toString()).apply();
	}

	public void signOut() {
		prefs().edit().clear().apply();
	}

	private SharedPreferences prefs() {
		return SalesforceSDKManager.getInstance().getAppContext().getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	/** The url of the first server in res/xml/servers.xml. */
	private String server() {
		Context context = SalesforceSDKManager.getInstance().getAppContext();
		Resources res = context.getResources();
		XmlResourceParser xml = res.getXml(res.getIdentifier("servers", "xml", context.getPackageName()));
		try {
			while (xml.next() != XmlResourceParser.END_DOCUMENT) {
				if ("server".equals(xml.getName())) {
					return xml.getAttributeValue(null, "url");
				}
			}
			return null;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			xml.close();
		}
	}
}
