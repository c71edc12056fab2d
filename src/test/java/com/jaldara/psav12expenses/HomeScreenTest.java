/*
 * Robolectric tests of the home screen, MainActivity, after AppRun.start has signed in and run a
 * first sync against ExpenseServer. The list field holds the home ListView, whose first two
 * positions are the header rows with the count buttons. The row helper builds a position's view
 * from the adapter, both to read its text and to click it. Tests cover the counts, recent rows,
 * the online icon on the logout button (read by background), navigation from headers, rows and
 * search, and log out. The resume helper pauses and resumes home so it reloads.
 */
package com.jaldara.psav12expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import com.salesforce.androidsdk.accounts.UserAccountManager;

import expenseserver.ExpenseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private MainActivity home;
	private ListView list;

	@Before
	public void start() throws Exception {
		ExpenseServer.start();
		home = AppRun.start();
		// Looked up once; tests that swap the adapter, such as search, keep reading this same
		// ListView.
		list = home.findViewById(R.id.listView);
	}

	/** The launcher leads to the signed-in home screen with both header rows, and the first sync fills the database. */
	@Test
	public void startAndSignIn() {
		assertNotNull(UserAccountManager.getInstance().getAccount());
		assertNotNull(row(0).findViewById(R.id.IncompleteCount));
		assertNotNull(row(1).findViewById(R.id.DraftCount));
		PSADbHelper db = new PSADbHelper(home);
		// A last sync time exists only if the sync run during start completed; the counts below
		// come from the server's data.
		assertNotNull(db.getLastSyncTime());
		assertEquals(3, db.getAllProjectsList().size());
		assertEquals(2, db.getAllAssignmentsList().size());
		// getCountOfExpenses returns text, hence the string "2".
		assertEquals("2", db.getCountOfExpenses("Expense", "Saved"));
	}

	/** Counts, the ten newest rows, the badge and the plug; an expense added offline comes first and counts as incomplete. */
	@Test
	public void homeScreen() {
		assertEquals("Expenses All Add Incomplete 1 Ready to Submit 2", AppRun.text(row(0)).trim());
		assertEquals("Expense Reports All New Draft 1 Submitted 1 Rejected 1", AppRun.text(row(1)).trim());
		String[] rows = AppRun.rows(list).split("\n");
		// 13 rows: two header rows, the "Recent" label and ten recent rows, which puts the label
		// at index 2.
		assertEquals(13, rows.length);
		assertEquals("Recent", rows[2]);
		assertEquals("2", AppRun.text(home, R.id.notificationCount));
		assertEquals(View.VISIBLE, home.findViewById(R.id.notificationbadge).getVisibility());
		assertEquals(R.drawable.plug, background());

		AppRun.online(false);
		// The icon is checked after a connectivity broadcast reporting no network, which the home
		// screen receives.
		home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		AppRun.settle();
		assertEquals(R.drawable.unplug, background());
		row(0).findViewById(R.id.AddButton).performClick();
		// Item 2 of the Add menu gives a new expense with no project.
		AppRun.clickItem(2);
		PSAExpenseDetails details = AppRun.nextActivity(PSAExpenseDetails.class).get();
		((EditText) details.findViewById(R.id.expenseDetailDescreptionValue)).setText("Parking at the depot");
		AppRun.amount(details, "17.25");
		details.findViewById(R.id.rightbutton).performClick();
		assertTrue(details.isFinishing());
		resume();
		assertEquals(R.drawable.unplug, background());
		rows = AppRun.rows(list).split("\n");
		assertEquals(13, rows.length);
		// Still 13 rows: the new expense is the first recent row at index 3, and lacking a project
		// it raises Incomplete from 1 to 2.
		assertTrue(rows[3], rows[3].contains("Parking at the depot") && rows[3].contains("17.25"));
		assertEquals("Expenses All Add Incomplete 2 Ready to Submit 2", AppRun.text(row(0)).trim());

		AppRun.online(true);
		// Back online, the icon returns to plug on resume without any broadcast.
		resume();
		assertEquals(R.drawable.plug, background());
	}

	/** The header buttons open the lists their counts describe, and recent rows open their expense or report. */
	@Test
	public void headerButtonsAndRecentRows() {
		row(0).findViewById(R.id.imageView2).performClick();
		assertEquals(PSAIncompleteExpenseList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		row(1).findViewById(R.id.Rejectbutton).performClick();
		// The Rejected button passes its status as the "type" extra of the ReportList intent.
		Intent rejected = shadowOf(home).getNextStartedActivity();
		assertEquals(ReportList.class.getName(), rejected.getComponent().getClassName());
		assertEquals("Rejected", rejected.getStringExtra("type"));
		int position = AppRun.position(list, "Return flight to Portland");
		// row(position) supplies the clicked view; the expense opens in a details screen titled
		// with its number.
		list.performItemClick(row(position), position, position);
		assertEquals("E-0001", AppRun.text(AppRun.nextActivity(PSAExpenseDetails.class).get(), R.id.titleText));
		position = AppRun.position(list, "Harbor Bridge site visits");
		list.performItemClick(row(position), position, position);
		assertTrue(AppRun.text(AppRun.nextActivity(ReportDetail.class).get().findViewById(android.R.id.content)).contains("Harbor Bridge site visits"));
	}

	/** Deleting the only draft report from the recent list hides the draft count and its badge and drops its row. */
	@Test
	public void draftCountHiddenAtZero() {
		int position = AppRun.position(list, "Harbor Bridge site visits");
		list.getOnItemLongClickListener().onItemLongClick(list, row(position), position, position);
		AppRun.confirm();
		assertEquals(View.GONE, row(1).findViewById(R.id.DraftCount).getVisibility());
		assertEquals(View.GONE, row(1).findViewById(R.id.draftbadge).getVisibility());
		// Only the draft count and badge hide at zero; the rejected badge stays.
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.rejectedbadge).getVisibility());
		assertFalse(AppRun.rows(list).contains("Harbor Bridge site visits"));
		assertNull(ExpenseServer.record("REP-1"));
	}

	/** A search lists the matching expenses and reports, a result opens its screen, and closing restores the recent list. */
	@Test
	public void search() {
		SearchView search = home.findViewById(R.id.mainActivitySearch);
		search.setIconified(false);
		// "12.5" matches the amount 412.50 and the report Training travel, whose total is 12.5,
		// for three results in all.
		search.setQuery("12.5", true);
		String rows = AppRun.rows(list);
		assertEquals(rows, 3, list.getAdapter().getCount());
		assertTrue(rows, rows.contains("412.50") && rows.contains("Training travel"));
		search.setQuery("E-0007", true);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("E-0007", AppRun.text(AppRun.nextActivity(PSAExpenseDetails.class).get(), R.id.titleText));
		// Lower-case "warehouse" finds the report Warehouse kickoff, so matching ignores case.
		search.setQuery("warehouse", true);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertTrue(AppRun.text(AppRun.nextActivity(ReportDetail.class).get().findViewById(android.R.id.content)).contains("Warehouse kickoff"));
		search.setQuery("", false);
		search.setIconified(true);
		// Clearing the query and closing the view bring back the 13-row recent list and its
		// RecentListAdapter.
		assertEquals(13, list.getAdapter().getCount());
		assertTrue(list.getAdapter() instanceof RecentListAdapter);
	}

	/** Every result of a longer search opens its screen, the third one included. */
	@Test
	public void everySearchResultOpens() {
		SearchView search = home.findViewById(R.id.mainActivitySearch);
		search.setIconified(false);
		search.setQuery("E-000", true);
		assertEquals(8, list.getAdapter().getCount());
		// getNextStartedActivity removes the intent it returns, so each pass checks the activity
		// started by its own click.
		for (int i = 0; i < 8; i++) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			assertNotNull("result " + i, shadowOf(home).getNextStartedActivity());
		}
	}

	/** Cancel keeps everything; Log Out deletes the database, drops the account and starts the main activity again. */
	@Test
	public void logOut() {
		home.findViewById(R.id.logout_button).performClick();
		// Item 1 of the logout dialog is Cancel: nothing starts and the database file stays.
		AppRun.clickItem(1);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(home.getDatabasePath("PSA.sqlite").exists());
		home.findViewById(R.id.logout_button).performClick();
		// Item 0 is Log Out, which asks once more before acting.
		AppRun.clickItem(0);
		AppRun.confirm();
		assertFalse(home.getDatabasePath("PSA.sqlite").exists());
		assertNull(UserAccountManager.getInstance().getAccount());
		assertTrue(home.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	private View row(int position) {
		// A fresh view from the current adapter, with no recycled view.
		return list.getAdapter().getView(position, null, list);
	}

	private int background() {
		// Resource id that the logout button's background was created from; tests compare it with
		// plug and unplug.
		return shadowOf(home.findViewById(R.id.logout_button).getBackground()).getCreatedFromResId();
	}

	private void resume() {
		// Home has no ActivityController here, so lifecycle calls go through the instrumentation;
		// settle lets work started on resume run.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
		AppRun.settle();
	}
}
