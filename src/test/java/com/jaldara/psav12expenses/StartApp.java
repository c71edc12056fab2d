package com.jaldara.psav12expenses;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (README): runs the app from its launcher and prints the home screen. Asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		expenseserver.ExpenseServer.start();
		MainActivity home = AppRun.start();
		System.out.println("===== Home screen =====");
		System.out.println(AppRun.text(home.findViewById(android.R.id.content)).trim());
		System.out.print(AppRun.rows((ListView) home.findViewById(R.id.listView)));
		System.out.println("=======================");
	}
}
