/*
 * Runs a repeating Timer that, 15 minutes (900000 ms) after startTimer and every 15 minutes after
 * that, starts a PSABackgroundSync whenever the application reports a network. The context passed
 * in must be the ExpensesApp instance, because it is cast to that class. State sits in static
 * fields, so stopTimer cancels the timer most recently started.
 */
package com.jaldara.psav12expenses;

import android.content.Context;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimerSync {
	 private final static long syncIntervals = (15*60*1000);
	 private static Timer scheduleSyncTimer;
		public static Context context;
		 static ExpensesApp delegate; 
	public static void startTimer(Context con) {
		
		//Run a background sync every given interval
		context = con;
		delegate = (ExpensesApp)context;
		scheduleSyncTimer = new Timer();
		scheduleSyncTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (delegate.isNetworkAvailable()) {
					Log.v("psa","--------------- INSIDE TIMER CLASS And Executing BackGroundSync For 15 MINUTES -------------");
					PSABackgroundSync sync = new PSABackgroundSync();
					sync.initiateSync(context.getApplicationContext(), null);
				}
			}
		}, syncIntervals, syncIntervals);
	
	}


	
	public static void stopTimer(String className) {
		if (scheduleSyncTimer != null) {
			scheduleSyncTimer.cancel();
		}
	}

}
