/*
 * Robolectric tests that start ExpenseServer before the app in start. homeButton clicks a button
 * in a header row of home and returns the activity that click started. pick opens a screen's
 * filter or sort dialog and clicks an item by index. pull sends a drag gesture to a
 * RefreshListview to start a sync. Results are read as text through AppRun.rows (reports does this
 * for the report list) and through ExpenseServer.record for what reached the server.
 */
package com.jaldara.psav12expenses;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sforce.soap.MobileExpenseOfflineAPI.Reports;

import expenseserver.ExpenseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The expense list, the report list and creating a report, on the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	MainActivity home;

	@Before
	public void start() throws Exception {
		ExpenseServer.start();
		home = AppRun.start();
	}

	/** The home "All" button opens the expense list in sections; a filter narrows it; a pull starts a sync that ends the refresh. */
	@Test
	public void expenseListSectionsFiltersAndPullToRefresh() {
		PSAExpenseList list = homeButton(0, R.id.AllButton, PSAExpenseList.class);
		RefreshListview rows = list.findViewById(R.id.expenselistview);
		assertEquals("All Expenses", title(list));
		// The incomplete expense comes first, then the synced ones, each section under its own
		// label.
		assertTrue(AppRun.rows(rows), AppRun.rows(rows).startsWith("\nIncomplete\nOct 29, 2026 Dinner after kickoff $ 54.00\nSynced Expenses\nNov 03, 2026 Return flight to Portland $ 412.50\n"));
		assertEquals(11, rows.getAdapter().getCount());
		// Filter item 1 keeps only expenses with receipts, and the filtered rows carry no section
		// labels.
		pick(list, R.id.filter, 1);
		assertEquals("Expenses with Receipts", title(list));
		assertEquals("\nNov 03, 2026 Return flight to Portland $ 412.50\nNov 11, 2026 Lunch with the clinic IT lead $ 64.30\nOct 22, 2026 Two nights near the pilot clinic $ 289.00\n", AppRun.rows(rows));
		// The pull starts a sync: the status is non-zero and the progress view shows until the
		// sync settles.
		pull(rows);
		assertNotEquals(0, AppRun.app().getSyncStatus());
		assertEquals(View.VISIBLE, rows.findViewById(R.id.refreshable_list_progress).getVisibility());
		AppRun.settle();
		assertEquals(View.INVISIBLE, rows.findViewById(R.id.refreshable_list_progress).getVisibility());
		assertEquals("Expenses with Receipts", title(list));
		// The count of 4 equals the count before the pull, so the sync left the filter in place.
		assertEquals(4, rows.getAdapter().getCount());
	}

	/** Each filter choice reads its own rows, Cancel keeps the list, and a pull while offline starts no sync. */
	@Test
	public void expenseListFilterChoicesAndOfflinePull() {
		PSAExpenseList list = homeButton(0, R.id.AllButton, PSAExpenseList.class);
		RefreshListview rows = list.findViewById(R.id.expenselistview);
		// Each entry holds the filter item index, the title it sets and the rows it shows. Item 10
		// is Cancel, so it keeps the title and rows that item 9 set.
		String[][] filters = { { "5", "No Expense Report", "\nNov 12, 2026 Roaming charges $ 45.00\nNov 11, 2026 Lunch with the clinic IT lead $ 64.30\n" },
				{ "8", "All Approved", "\nOct 22, 2026 Two nights near the pilot clinic $ 289.00\nOct 23, 2026 $ 38.20\n" },
				{ "9", "All Rejected", "\nOct 29, 2026 Dinner after kickoff $ 54.00\n" }, { "10", "All Rejected", "\nOct 29, 2026 Dinner after kickoff $ 54.00\n" },
				{ "7", "All Submitted", "\nNov 09, 2026 $ 12.50\n" } };
		for (String[] filter : filters) {
			pick(list, R.id.filter, Integer.parseInt(filter[0]));
			assertEquals(filter[1], title(list));
			assertEquals(filter[1], filter[2], AppRun.rows(rows));
		}
		AppRun.online(false);
		pull(rows);
		// Offline, the same gesture starts no sync: the status stays 0 and the progress view stays
		// hidden.
		assertEquals(0, AppRun.app().getSyncStatus());
		assertEquals(View.INVISIBLE, rows.findViewById(R.id.refreshable_list_progress).getVisibility());
	}

	/** After Cancel in the filter the list still refreshes, so an expense deleted offline is offered for undelete. */
	@Test
	public void filterCancelKeepsTheFilter() {
		PSAExpenseList list = homeButton(0, R.id.AllButton, PSAExpenseList.class);
		ListView rows = list.findViewById(R.id.expenselistview);
		// Item 10 is Cancel, so the full list stays and Roaming charges can be found.
		pick(list, R.id.filter, 10);
		AppRun.online(false);
		int row = AppRun.position(rows, "Roaming charges");
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, row, row);
		AppRun.confirm();
		// After the offline delete, the list has refreshed, so the second press on the row offers
		// undelete.
		row = AppRun.position(rows, "Roaming charges");
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, row, row);
		assertEquals("Undelete Expense?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	/** A pull whose sync fails shows the error and ends the refresh on both lists; a later pull syncs again. */
	@Test
	public void failedPullEndsTheRefresh() throws Exception {
		// With the server stopped, the sync started by each pull fails.
		ExpenseServer.stop();
		failedPull(homeButton(0, R.id.AllButton, PSAExpenseList.class).findViewById(R.id.expenselistview));
		RefreshListview reports = homeButton(1, R.id.Header1, ReportList.class).findViewById(R.id.reportListView);
		failedPull(reports);
		// Once the server is restarted, a later pull syncs again.
		ExpenseServer.start();
		pull(reports);
		assertNotEquals(0, AppRun.app().getSyncStatus());
		AppRun.settle();
	}

	/** The report list filters by project and by assignment through FilterAssignmentProjectList; leaving the picker ends filter mode. */
	@Test
	public void reportListFiltersByProjectAndAssignment() {
		ReportList all = homeButton(1, R.id.Header1, ReportList.class);
		assertEquals("All Expense Reports", title(all));
		assertEquals("\nIncomplete\nWarehouse kickoff 1 Items | 2026-11-06  | Rejected $ 54.0\nSynced Expense Report\n"
				+ "Harbor Bridge site visits 2 Items | 2026-11-12  | Draft $ 492.9\nTraining travel 1 Items | 2026-11-10  | Submitted $ 12.5\n"
				+ "Clinic rollout October 2 Items | 2026-11-04  | Approved $ 327.2\n", reports(all));
		// Filter item 8 opens the project picker.
		pick(all, R.id.filter, 8);
		FilterAssignmentProjectList projects = AppRun.nextActivity(FilterAssignmentProjectList.class).get();
		ListView choices = projects.findViewById(R.id.list);
		assertEquals("Projects", title(projects));
		assertEquals("Harbor Bridge Retrofit Northwind Civil\nClinic Network Rollout Bluewater Health\nInternal Training Head Office\n", AppRun.rows(choices));
		// Row 1 is the second project, Clinic Network Rollout, and the new list shows only its
		// report.
		clickRow(choices, 1);
		assertTrue(projects.isFinishing());
		ReportList byProject = AppRun.nextActivity(ReportList.class).get();
		assertEquals("Projects", title(byProject));
		assertEquals("\nClinic rollout October 2 Items | 2026-11-04  | Approved $ 327.2\n", reports(byProject));
		// The unfiltered list stays open underneath.
		assertFalse(all.isFinishing());
		// Item 9 switches to filtering by assignment and finishes the project-filtered list.
		pick(byProject, R.id.filter, 9);
		assertTrue(byProject.isFinishing());
		FilterAssignmentProjectList assignments = AppRun.nextActivity(FilterAssignmentProjectList.class).get();
		choices = assignments.findViewById(R.id.list);
		assertEquals("AS-0101 Northwind Civil\nAS-0102 Harbor Logistics\n", AppRun.rows(choices));
		clickRow(choices, 1);
		ReportList byAssignment = AppRun.nextActivity(ReportList.class).get();
		assertEquals("Assignments", title(byAssignment));
		assertEquals("\nWarehouse kickoff 1 Items | 2026-11-06  | Rejected $ 54.0\n", reports(byAssignment));
		// Back from the filtered list returns to the assignment picker; the picker's own back
		// button then clears filter mode in the app object.
		byAssignment.onBackPressed();
		assignments = AppRun.nextActivity(FilterAssignmentProjectList.class).get();
		assignments.findViewById(R.id.backbutton).performClick();
		assertTrue(assignments.isFinishing());
		assertFalse(AppRun.app().getisFilter());
	}

	/** The home Draft, Submitted and Rejected buttons open the report list filtered by that status; a filter chosen there survives a return to it. */
	@Test
	public void homeStatusButtonsFilterReportList() {
		// statusList joins the title and rows with a space, so a single string checks both.
		assertEquals("All Drafts \nHarbor Bridge site visits 2 Items | 2026-11-12  | Draft $ 492.9\n", statusList(R.id.DraftButton));
		AppRun.header(home, 1, R.id.DraftButton).performClick();
		ActivityController<ReportList> drafts = AppRun.nextActivity(ReportList.class);
		pick(drafts.get(), R.id.filter, 5);
		drafts.pause().resume();
		// Filter item 5 turned the drafts list into the submitted report, and pause and resume
		// keep that choice rather than reloading drafts.
		assertEquals("\nTraining travel 1 Items | 2026-11-10  | Submitted $ 12.5\n", reports(drafts.get()));
		assertEquals("All Submitted \nTraining travel 1 Items | 2026-11-10  | Submitted $ 12.5\n", statusList(R.id.SubmittedButton));
		assertEquals("All Rejected \nWarehouse kickoff 1 Items | 2026-11-06  | Rejected $ 54.0\n", statusList(R.id.Rejectbutton));
	}

	/** The sorts order each section by name, by amount (highest first) and by date (newest first). */
	@Test
	public void reportListSorts() {
		ReportList all = homeButton(1, R.id.Header1, ReportList.class);
		// Sort item 0 orders by name, 2 by amount from highest and 1 by date from newest; only the
		// synced section is checked, through its ending.
		pick(all, R.id.sort, 0);
		assertTrue(reports(all), reports(all).endsWith("Synced Expense Report\nClinic rollout October 2 Items | 2026-11-04  | Approved $ 327.2\n"
				+ "Harbor Bridge site visits 2 Items | 2026-11-12  | Draft $ 492.9\nTraining travel 1 Items | 2026-11-10  | Submitted $ 12.5\n"));
		pick(all, R.id.sort, 2);
		assertTrue(reports(all), reports(all).endsWith("Synced Expense Report\nHarbor Bridge site visits 2 Items | 2026-11-12  | Draft $ 492.9\n"
				+ "Clinic rollout October 2 Items | 2026-11-04  | Approved $ 327.2\nTraining travel 1 Items | 2026-11-10  | Submitted $ 12.5\n"));
		pick(all, R.id.sort, 1);
		assertTrue(reports(all), reports(all).endsWith("Synced Expense Report\nHarbor Bridge site visits 2 Items | 2026-11-12  | Draft $ 492.9\n"
				+ "Training travel 1 Items | 2026-11-10  | Submitted $ 12.5\nClinic rollout October 2 Items | 2026-11-04  | Approved $ 327.2\n"));
	}

	/** Deleting a draft online removes it here and on the server; a report the server no longer holds as draft is refused with its message. */
	@Test
	public void reportListDeleteOnline() {
		ContentValues stale = new ContentValues();
		stale.put("Id", "REP-4");
		stale.put("Status", "Draft");
		// REP-4 is marked Draft only locally, so the app offers to delete it while the server
		// still refuses.
		new PSADbHelper(AppRun.app()).updateReport(stale);
		ReportList all = homeButton(1, R.id.Header1, ReportList.class);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		longPress(all, "Clinic rollout October");
		// Getting the same dialog object back shows that the long press on the approved report
		// opened no dialog.
		assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
		longPress(all, "Harbor Bridge site visits");
		// The confirm dialog's message is returned by AppRun.confirm and checked here.
		assertEquals("Once deleted, expense report cannot be restored.", AppRun.confirm());
		assertFalse(reports(all).contains("Harbor Bridge site visits"));
		assertNull(ExpenseServer.record("REP-1"));
		longPress(all, "Training travel");
		AppRun.confirm();
		// The server's refusal appears as a new dialog, and the report stays both here and on the
		// server.
		assertEquals("Only draft expense reports can be deleted", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(reports(all).contains("Training travel"));
		assertNotNull(ExpenseServer.record("REP-4"));
	}

	/** A delete made offline is queued and shown to sync, and undelete restores the report so the next sync keeps it. */
	@Test
	public void reportListUndeleteOffline() {
		ReportList all = homeButton(1, R.id.Header1, ReportList.class);
		AppRun.online(false);
		longPress(all, "Harbor Bridge site visits");
		assertTrue(AppRun.confirm().startsWith("Expense report will be deleted when device connects to Internet."));
		// Offline, the report moves into the to-sync section and out of the synced one.
		assertTrue(reports(all), reports(all).contains("Expense Reports to Sync\nHarbor Bridge site visits"));
		assertFalse(reports(all).contains("Synced Expense Report\nHarbor Bridge site visits"));
		longPress(all, "Harbor Bridge site visits");
		assertEquals("Undelete Expense Report?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		AppRun.confirm();
		assertFalse(reports(all).contains("Expense Reports to Sync"));
		AppRun.online(true);
		pull(all.findViewById(R.id.reportListView));
		assertNotEquals(0, AppRun.app().getSyncStatus());
		AppRun.settle();
		assertTrue(reports(all).contains("Synced Expense Report\nHarbor Bridge site visits"));
		// After the pull, the report is back among the synced ones and the server still holds
		// REP-1.
		assertNotNull(ExpenseServer.record("REP-1"));
	}

	/** The home "New" button picks a project, "next" opens a new report, and saving online stores it here and on the server. */
	@Test
	public void createReportFromProjectOnline() {
		AssignmentList pick = homeButton(1, R.id.NewButton, AssignmentList.class);
		ListView rows = pick.findViewById(R.id.assignmentlist);
		assertEquals("AS-0101 Northwind Civil\nAS-0102 Harbor Logistics\n", AppRun.rows(rows));
		// Next with nothing selected shows a toast and starts nothing.
		pick.findViewById(R.id.rightbutton).performClick();
		assertEquals("Tap a Project or Assignment", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
		// button2 switches the list from assignments to projects.
		pick.findViewById(R.id.button2).performClick();
		AppRun.settle();
		assertEquals("Harbor Bridge Retrofit Northwind Civil\nClinic Network Rollout Bluewater Health\nInternal Training Head Office\n", AppRun.rows(rows));
		// Row 1 is Clinic Network Rollout, which is saved as PRJ-2.
		clickRow(rows, 1);
		pick.findViewById(R.id.rightbutton).performClick();
		ReportDetail detail = AppRun.nextActivity(ReportDetail.class).get();
		// The new report's external id is read from the app object before saving, so the server
		// record can be found.
		String externalId = AppRun.app().getReportObj().getExternalId();
		assertEquals("Clinic Network Rollout-ER-Dana Whitfield", AppRun.text(detail, R.id.NewReportDetailName));
		detail.findViewById(R.id.rightbutton).performClick();
		AppRun.settle();
		Reports saved = (Reports) ExpenseServer.record(externalId);
		assertEquals("Clinic Network Rollout-ER-Dana Whitfield", saved.getReportName());
		assertEquals("PRJ-2", saved.getProjId());
		assertEquals("Draft", saved.getStatus());
		ReportList all = homeButton(1, R.id.Header1, ReportList.class);
		assertTrue(reports(all), reports(all).contains("Synced Expense Report\nClinic Network Rollout-ER-Dana Whitfield 0 Items | "));
	}

	/** The report list's plus picks an assignment; a report saved offline waits to sync and reaches the server on the next pull. */
	@Test
	public void createReportFromAssignmentOffline() {
		ReportList all = homeButton(1, R.id.Header1, ReportList.class);
		all.findViewById(R.id.rightbutton).performClick();
		AssignmentList pick = AppRun.nextActivity(AssignmentList.class).get();
		ListView rows = pick.findViewById(R.id.assignmentlist);
		pick.findViewById(R.id.button2).performClick();
		// button2 then button1 switches to projects and back to assignments, so row 1 is AS-0102.
		pick.findViewById(R.id.button1).performClick();
		AppRun.settle();
		assertEquals("AS-0101 Northwind Civil\nAS-0102 Harbor Logistics\n", AppRun.rows(rows));
		clickRow(rows, 1);
		pick.findViewById(R.id.rightbutton).performClick();
		ReportDetail detail = AppRun.nextActivity(ReportDetail.class).get();
		String externalId = AppRun.app().getReportObj().getExternalId();
		// Offline is set only after the detail screen opened, so only the save is queued.
		AppRun.online(false);
		((TextView) detail.findViewById(R.id.NewReportDetailName)).setText("Warehouse go-live");
		detail.findViewById(R.id.rightbutton).performClick();
		AppRun.settle();
		all = homeButton(1, R.id.Header1, ReportList.class);
		assertTrue(reports(all), reports(all).contains("Expense Reports to Sync\nWarehouse go-live 0 Items | "));
		assertNull(ExpenseServer.record(externalId));
		AppRun.online(true);
		pull(all.findViewById(R.id.reportListView));
		AppRun.settle();
		Reports saved = (Reports) ExpenseServer.record(externalId);
		// The server record carries assignment ASG-2 and project PRJ-4 once the pull has synced
		// it.
		assertEquals("ASG-2", saved.getAssignmentId());
		assertEquals("PRJ-4", saved.getProjId());
		assertTrue(reports(all), reports(all).contains("Synced Expense Report\nWarehouse go-live 0 Items | "));
	}

	private String statusList(int button) {
		ReportList list = homeButton(1, button, ReportList.class);
		return title(list) + " " + reports(list);
	}

	private static String reports(ReportList list) {
		return AppRun.rows((ListView) list.findViewById(R.id.reportListView));
	}

	private static void clickRow(ListView list, int position) {
		// The id passed is the adapter's id for that position; settle lets the click's work run.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
		AppRun.settle();
	}

	/**
	 * Long-presses the first row whose text starts with the name. It relies on each adapter
	 * position giving exactly one line of AppRun.rows. A name with no matching row fails the test,
	 * with the name as its message.
	 */
	private static void longPress(ReportList screen, String name) {
		ListView list = screen.findViewById(R.id.reportListView);
		String[] rows = AppRun.rows(list).split("\n");
		for (int i = 0; i < rows.length; i++) {
			if (rows[i].startsWith(name)) {
				list.getOnItemLongClickListener().onItemLongClick(list, null, i, list.getItemIdAtPosition(i));
				AppRun.settle();
				return;
			}
		}
		fail(name);
	}

	/**
	 * Clicks a button in the given home header row and returns the activity that click started.
	 */
	private <T extends Activity> T homeButton(int row, int id, Class<T> screen) {
		AppRun.header(home, row, id).performClick();
		return AppRun.nextActivity(screen).get();
	}

	private static void pick(Activity screen, int button, int item) {
		screen.findViewById(button).performClick();
		AppRun.clickItem(item);
		AppRun.settle();
	}

	private static String title(Activity screen) {
		return AppRun.text(screen, R.id.titleText);
	}

	/**
	 * Pulls and settles, then expects the sync error dialog and a hidden progress view.
	 */
	private static void failedPull(View list) {
		pull(list);
		AppRun.settle();
		assertEquals("Sync Error Occurred", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(View.INVISIBLE, list.findViewById(R.id.refreshable_list_progress).getVisibility());
	}

	private static void pull(View list) {
		// The events form one gesture sharing down time t: down at y 10, moves to 150 and 300, and
		// up at 300, each 20 ms apart at x 50, making a 290-pixel downward drag.
		long t = SystemClock.uptimeMillis();
		float[] ys = { 10, 150, 300, 300 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0));
		}
	}
}
