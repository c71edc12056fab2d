package com.jaldara.psav12expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Wrapper.Expense;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo;

import expenseserver.ExpenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Sync with the server and the download of an expense's receipts, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	private ExpensesApp app;
	private MainActivity home;

	@Before
	public void setUp() throws Exception {
		ExpenseServer.start();
		app = AppRun.app();
		home = AppRun.start();
	}

	@After
	public void tearDown() {
		ExpenseServer.stop();
	}

	/** The first sync fills projects, assignments, picklists, reports, expense lines and the notifications. */
	@Test
	public void firstSyncFillsTheDevice() {
		assertEquals("3|2|17|2|6|2|7|1|2", AppRun.query("select (select count(*) from Projects), (select count(*) from Assignments),"
				+ " (select count(*) from Type), (select count(*) from Rateunit), (select count(*) from Currency),"
				+ " (select count(*) from Metholodiges), (select count(*) from Expense), (select count(*) from Sync),"
				+ " (select count(*) from ReportsNotification)"));
		assertEquals("REP-1 Draft|REP-2 Approved|REP-4 Submitted", AppRun.query("select Id||' '||Status from Report where LocalStatus='Saved' order by Id"));
		assertEquals("Approved|Rejected", AppRun.query("select Status from ReportsNotification order by Status"));
		assertTrue(AppRun.rows((ListView) home.findViewById(R.id.listView)).contains("Return flight to Portland"));
	}

	/** An expense saved offline is sent by the sync started when the network returns and comes back with an Id and a number. */
	@Test
	public void offlineExpenseIsSentWhenTheNetworkReturns() {
		AppRun.online(false);
		home.createNewExpenseLine(null);
		AppRun.clickItem(2);
		Expense expense = app.getExpenseObj();
		expense.setType("Taxi");
		expense.setProjectid("PRJ-2");
		expense.setStatus("Draft");
		save(AppRun.nextActivity(PSAExpenseDetails.class).get(), "23.4");
		assertEquals("|ToSync", AppRun.query("select Id, Repstatus from Sync where Externalid='" + expense.getExternalid() + "'"));
		AppRun.online(true);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, MainActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
		AppRun.settle();
		assertEquals("EXP-1001|E-1001|23.40|Saved|1", AppRun.query("select Id, Number, Amount, Repstatus, (select count(*) from Sync) from Expense where Externalid='" + expense.getExternalid() + "'"));
	}

	/** A later sync asks only for changes, so a mileage line edited offline keeps its edit, is sent on resume and comes back priced from its distance. */
	@Test
	public void offlineEditIsSentOnResume() {
		AppRun.online(false);
		save(open("EXP-2"), "100");
		AppRun.online(true);
		app.setAppStatus(1);
		home.onResume();
		AppRun.settle();
		assertEquals("100.0|67.00|Saved|1|17", AppRun.query("select Distance, Amount, Repstatus, (select count(*) from Sync), (select count(*) from Type) from Expense where Id='EXP-2'"));
		assertEquals(67.0, ((ExpenseDetailInfo) ExpenseServer.record("EXP-2")).getExpenseAmount(), 0);
	}

	/** The download button fetches an expense's receipts; the large one after the "Additional Receipts Found" prompt. */
	@Test
	public void receiptsAreDownloaded() {
		PSAExpenseDetails details = open("EXP-1");
		details.findViewById(R.id.downloadAttachment).performClick();
		AppRun.settle();
		assertEquals("ATT-1", AppRun.query("select Id from Attachment where Expid='EXP-1'"));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Additional Receipts Found", shadowOf(prompt).getTitle());
		AppRun.confirm();
		assertEquals("ATT-1 Saved 586|ATT-2 Saved 160000", AppRun.query("select Id||' '||Status||' '||length(Data) from Attachment where Expid='EXP-1' order by Id"));
		assertEquals(2, ((AdapterView<?>) details.findViewById(R.id.receiptCoverFlow)).getAdapter().getCount());
	}

	/** A failed download closes its progress dialog; after Cancel on the large-receipt prompt, a save leaves the screen as usual. */
	@Test
	public void downloadFailsOrIsCancelled() throws Exception {
		PSAExpenseDetails details = open("EXP-1");
		ExpenseServer.stop();
		details.findViewById(R.id.downloadAttachment).performClick();
		AppRun.settle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ExpenseServer.start();
		details.findViewById(R.id.downloadAttachment).performClick();
		AppRun.settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		save(details, "400");
		AppRun.settle();
		assertTrue(details.isFinishing());
	}

	/** A sync refused for an expired session shows no error and gets a new token, with which the next sync sends what was pending. */
	@Test
	public void expiredSessionGetsANewToken() {
		AppRun.online(false);
		save(open("EXP-8"), "50");
		AppRun.online(true);
		app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("token", "").commit();
		AppRun.sync();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNotEquals("", app.getSharedPreferences("account", Context.MODE_PRIVATE).getString("token", ""));
		assertEquals("ToSync", AppRun.query("select Repstatus from Sync where Id='EXP-8'"));
		AppRun.sync();
		assertEquals("1|50.00", AppRun.query("select count(*), (select Amount from Expense where Id='EXP-8') from Sync"));
		assertEquals(50.0, ((ExpenseDetailInfo) ExpenseServer.record("EXP-8")).getExpenseAmount(), 0);
	}

	/** A sync that fails on the home screen (server unreachable) shows its error; OK keeps the local data and the sign-in. */
	@Test
	public void failedSyncKeepsTheData() {
		ExpenseServer.stop();
		AppRun.sync();
		assertEquals("Sync Error Occurred", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		AppRun.confirm();
		assertFalse(home.isFinishing());
		assertEquals("7", AppRun.query("select count(*) from Expense"));
	}

	/** A save the server refuses shows "Sync Error Occurred" with its message, and the change stays pending for the next sync. */
	@Test
	public void refusedSaveShowsSyncError() {
		new PSADbHelper(app).getWritableDatabase().execSQL("update Expense set Status='Draft' where Id='EXP-6'");
		home.recreate();
		AppRun.online(false);
		save(open("EXP-6"), "20");
		AppRun.online(true);
		AppRun.sync();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sync Error Occurred", shadowOf(dialog).getTitle());
		assertEquals("FIELD_CUSTOM_VALIDATION_EXCEPTION, Submitted or approved expenses cannot be changed.", shadowOf(dialog).getMessage());
		assertEquals("ToSync", AppRun.query("select Repstatus from Sync where Id='EXP-6'"));
		assertEquals(12.5, ((ExpenseDetailInfo) ExpenseServer.record("EXP-6")).getExpenseAmount(), 0);
	}

	/** A line the server sends back with an error is listed as incomplete and shows its error on the expense screen. */
	@Test
	public void errorLineShowsItsError() {
		assertEquals("1", AppRun.text(AppRun.header(home, 0, R.id.IncompleteCount)).trim());
		AppRun.header(home, 0, R.id.imageView2).performClick();
		PSAIncompleteExpenseList incomplete = AppRun.nextActivity(PSAIncompleteExpenseList.class).get();
		ListView lines = incomplete.findViewById(R.id.incompleteExpenseListView);
		lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
		PSAExpenseDetails details = AppRun.nextActivity(PSAExpenseDetails.class).get();
		assertEquals("Personal meals are not reimbursable.", AppRun.text(details.findViewById(R.id.expenseErrorRelativelayout)).trim());
	}

	private void save(PSAExpenseDetails details, String amount) {
		AppRun.amount(details, amount);
		details.findViewById(R.id.rightbutton).performClick();
	}

	private PSAExpenseDetails open(String id) {
		ListView list = home.findViewById(R.id.listView);
		for (int i = 2; i < list.getAdapter().getCount(); i++) {
			Object row = home.listAdapter.getItem(i - 2);
			if (row instanceof RecentListAdapter.RecentSectionObject && ((RecentListAdapter.RecentSectionObject) row).customObject instanceof Expense
					&& id.equals(((Expense) ((RecentListAdapter.RecentSectionObject) row).customObject).getId())) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			}
		}
		return AppRun.nextActivity(PSAExpenseDetails.class).get();
	}
}
