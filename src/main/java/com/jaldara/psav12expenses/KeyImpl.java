/*
 * getKey hashes the name plus one fixed suffix, salted with the name plus another, and returns the
 * result; nothing else feeds the key, so it depends only on the name.
 */
package com.jaldara.psav12expenses;

import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.security.Encryptor;

/**
   Supplies keys derived by hashing the given name
 */
public class KeyImpl implements SalesforceSDKManager.KeyInterface {
	public String getKey(String name) {
		String keyval = null;
		String newKey = name + "KEY_SUFFIX_PLACEHOLDER";
		String newVal = name + "SALT_SUFFIX_PLACEHOLDER";
		keyval = Encryptor.hash(newKey, newVal);
		return keyval;
	}
}
