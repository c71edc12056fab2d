package com.salesforce.androidsdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.rest.ClientManager;

/**
   Stand-in for the sign-in library (Mobile SDK): holds the app's context and main activity,
   refreshes the token and logs out.
 */
public class SalesforceSDKManager {
	/** Supplies the SDK's keys; the stand-in encrypts nothing, so it keeps none. */
	public interface KeyInterface {
		String getKey(String name);
	}

	private static SalesforceSDKManager instance;
	private final Context context;
	private final Class<? extends Activity> mainActivity;

	private SalesforceSDKManager(Context context, Class<? extends Activity> mainActivity) {
		this.context = context;
		this.mainActivity = mainActivity;
	}

	public static void initNative(Context context, KeyInterface keyImpl, Class<? extends Activity> mainActivity) {
		instance = new SalesforceSDKManager(context, mainActivity);
	}

	public static SalesforceSDKManager getInstance() {
		return instance;
	}

	public Context getAppContext() {
		return context;
	}

	public String getAccountType() {
		return context.getPackageName();
	}

	public ClientManager.LoginOptions getLoginOptions() {
		return new ClientManager.LoginOptions();
	}

	/** Gives the signed-in account a fresh token; does nothing when nobody is signed in. */
	public void getNewAuthToken(Activity activity, boolean showLoginPage) {
		UserAccountManager accounts = UserAccountManager.getInstance();
		if (accounts.getAccount() != null) {
			accounts.signIn();
		}
	}

	/** Drops the account, finishes the activity and starts the main activity again. */
	public void logout(Activity activity) {
		UserAccountManager.getInstance().signOut();
		activity.finish();
		activity.startActivity(new Intent(activity, mainActivity));
	}
}
