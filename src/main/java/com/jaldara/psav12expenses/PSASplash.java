package com.jaldara.psav12expenses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.salesforce.androidsdk.app.SalesforceSDKManager;

/**
 * 
 * This is the splash screen of the application 
 *
 */

public class PSASplash extends Activity {

	PSADbHelper dbHelper;
	String url ;
	String _UserId = null;
	Intent  i;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.psasplash);
		if(isNetworkAvailable()){
			// A fresh auth token is requested only when a network is active; the splash continues
			// either way.
			SalesforceSDKManager.getInstance().getNewAuthToken(this,false);
		}
		// start a new thread to process job
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// Splash screen pause time
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// This runs from finally, so MainActivity starts even if the wait is
					// interrupted.
					finish();
					// Go to next Activity            
					Intent in =new Intent();
					in.setClass(getApplicationContext(), MainActivity.class);
					startActivity(in);
					
				}
			}
		};
		splashThread.start();

	}
/**
 * This method checks the availability of the network
 * @return result to specify whether network is available or not available
 */
	public boolean isNetworkAvailable() {

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		Log.v("Network availibility =========== ", activeNetworkInfo + "");
		// A null result means there is no default network.
		return activeNetworkInfo != null;
	}
	@Override
	public void onResume()
	{
		super.onResume();
	}


}
