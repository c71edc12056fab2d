/*
 * Robolectric tests for the report screens, submit for approval and the notification list, run
 * against a fresh ExpenseServer and home screen. Each test clicks through the UI, then compares
 * the server's records from ExpenseServer.record, or the text of rows and dialogs, with expected
 * strings. openReport finds a home row by its leading text. pick stands in for the selection
 * screen: it builds that screen from the requested intent, clicks a row and feeds the result back.
 * click idles the main looper after every tap so work posted by the tap is done before the next
 * assert. AppRun.online switches offline mode; AppRun.sync pushes what was queued.
 */
package com.jaldara.psav12expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.Reports;

import expenseserver.ExpenseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
	/**
	 * Name of the draft report that the server stores as REP-1; tests compare it to that record's
	 * name.
	 */
	static final String REP1 = "Harbor Bridge site visits";
	MainActivity home;

	@Before
	public void start() throws Exception {
		ExpenseServer.start();
		home = AppRun.start();
	}

	/** A draft report is edited, milestone, phase and methodology are picked from the project's lists, and the save reaches the server. */
	@Test
	public void editPickAndSaveReport() {
		ReportDetail detail = openReport(REP1).get();
		// The screen's text is read as one string, so labels and values must appear in this order.
		assertTrue(AppRun.text(detail.findViewById(android.R.id.content)).contains(REP1 + " Submit Name " + REP1
				+ " Description Bearing inspection visits Milestone Design Review Phase Execution Methodology Agile"));
		assertEquals(2, ((ListView) detail.findViewById(R.id.expenseLinesListView)).getAdapter().getCount());
		// The first tap on the right button enters edit mode; the second one, after the changes,
		// saves.
		click(detail, R.id.rightbutton);
		((EditText) detail.findViewById(R.id.NewReportDetailName)).setText("Bridge visits Q4");
		((EditText) detail.findViewById(R.id.ReportDetailDescreption)).setText("Bearings and cables");
		// pick returns the list it offered; row 1 of the milestones is "Load Testing", which the
		// next-but-two assert reads back from the field.
		assertEquals("Design Review\nLoad Testing\n", pick(detail, R.id.ReportMileRelative, 1));
		assertEquals("Planning\nExecution\n", pick(detail, R.id.ReportPhaseRelative, 0));
		assertEquals("Agile\n", pick(detail, R.id.ReportMethRelative, 0));
		assertEquals("Load Testing", AppRun.text(detail.findViewById(R.id.ReportDetailMilestone)).trim());
		click(detail, R.id.rightbutton);
		AppRun.settle();
		Reports server = (Reports) ExpenseServer.record("REP-1");
		// The picks map to ids by position: milestone row 1 gives MS-2, phase row 0 gives PH-1 and
		// methodology row 0 gives MT-1; the status stays Draft.
		assertEquals("Bridge visits Q4|Bearings and cables|MS-2|PH-1|MT-1|Draft", server.getReportName() + "|" + server.getDescription() + "|"
				+ server.getMilestone_Id() + "|" + server.getProj_Phase_Id() + "|" + server.getProj_Methodology_Id() + "|" + server.getStatus());
		assertTrue(detail.isFinishing());
	}

	/** Only a named draft report is saved; other reports are read-only and take no new expenses. */
	@Test
	public void onlyNamedDraftReportsChange() {
		ReportDetail detail = openReport(REP1).get();
		click(detail, R.id.rightbutton);
		((EditText) detail.findViewById(R.id.NewReportDetailName)).setText("");
		// Saving with an empty name only shows a toast: the server keeps the old name and the
		// screen stays open.
		click(detail, R.id.rightbutton);
		assertEquals("Enter a name for your Expense Report then tap Save.", ShadowToast.getTextOfLatestToast());
		assertEquals(REP1, ((Reports) ExpenseServer.record("REP-1")).getReportName());
		assertFalse(detail.isFinishing());
		ReportDetail submitted = openReport("Training travel").get();
		assertFalse(submitted.findViewById(R.id.rightbutton).isEnabled());
		assertEquals(View.GONE, submitted.findViewById(R.id.submit).getVisibility());
		// The latest dialog is kept so the plus tap can be shown to open none: it must still be
		// the same object.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(submitted, R.id.expenseListPlusButton);
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
	}

	/** An offline edit is kept for the next sync and undo drops it, so the server keeps the old report. */
	@Test
	public void undoOfflineEdit() {
		// Offline, the save finishes the screen but queues the edit; home.recreate reloads the
		// list so the report shows under its new name.
		AppRun.online(false);
		ReportDetail detail = openReport(REP1).get();
		click(detail, R.id.rightbutton);
		((EditText) detail.findViewById(R.id.NewReportDetailName)).setText("Offline name");
		click(detail, R.id.rightbutton);
		assertTrue(detail.isFinishing());
		home.recreate();
		detail = openReport("Offline name").get();
		// The undo button is shown only while an edit is waiting to sync; after undo, the old name
		// is back and the button is gone.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.undoButton).getVisibility());
		click(detail, R.id.undoButton);
		assertTrue(detail.isFinishing());
		home.recreate();
		detail = openReport(REP1).get();
		assertEquals(View.GONE, detail.findViewById(R.id.undoButton).getVisibility());
		AppRun.online(true);
		// Sync after the undo must send nothing for this report, so the server still has the
		// original name.
		AppRun.sync();
		assertEquals(REP1, ((Reports) ExpenseServer.record("REP-1")).getReportName());
	}

	/** The plus button adds an expense to the report, with or without a photo. */
	@Test
	public void addExpenseToReport() {
		ActivityController<ReportDetail> controller = openReport(REP1);
		ReportDetail detail = controller.get();
		click(detail, R.id.expenseListPlusButton);
		// Item 0 takes a photo: the camera result starts the next screen with the background flag
		// set and stores the photo as a ToSync attachment of the app's current expense.
		AppRun.clickItem(0);
		Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, photo);
		Intent started = shadowOf(detail).getNextStartedActivity();
		assertTrue(started.getBooleanExtra("IsApplicationEnteredBackgroundFromCameraOrGallery", false));
		String photoExpense = AppRun.app().getExpenseObj().getExternalid();
		assertEquals(1, new PSADbHelper(AppRun.app()).getAttachmentsExternalIdForExpense(photoExpense, "ToSync").size());
		click(detail, R.id.expenseListPlusButton);
		// Item 2 opens an empty expense; its external id is read before the save so the server
		// record can be fetched by it.
		AppRun.clickItem(2);
		PSAExpenseDetails expense = AppRun.nextActivity(PSAExpenseDetails.class).get();
		String id = AppRun.app().getExpenseObj().getExternalid();
		AppRun.amount(expense, "25");
		click(expense, R.id.rightbutton);
		AppRun.settle();
		ExpenseDetailInfo server = (ExpenseDetailInfo) ExpenseServer.record(id);
		// The new expense takes the report, project and assignment from REP-1, and the amount "25"
		// arrives as 25.0.
		assertEquals("REP-1|PRJ-1|ASG-1|25.0", server.getExpenseReport() + "|" + server.getProjectId() + "|" + server.getAssignmentId() + "|" + server.getExpenseAmount());
		// Resume reloads the lines; the list held 2 rows when the report was opened.
		controller.pause().resume();
		assertEquals(3, ((ListView) detail.findViewById(R.id.expenseLinesListView)).getAdapter().getCount());
	}

	/** Submit online makes the server's report Submitted. */
	@Test
	public void submitReportOnline() {
		ReportDetail detail = openReport(REP1).get();
		click(detail, R.id.submit);
		AppRun.settle();
		assertEquals("Submitted", ((Reports) ExpenseServer.record("REP-1")).getStatus());
		assertEquals("Submitted", ((ExpenseDetailInfo) ExpenseServer.record("EXP-2")).getExpStatus());
	}

	/** A report submitted offline is sent for approval with the next sync. */
	@Test
	public void submitReportOffline() {
		AppRun.online(false);
		ReportDetail detail = openReport(REP1).get();
		// Offline, submit closes the screen at once while the server report stays Draft until the
		// next sync.
		click(detail, R.id.submit);
		assertTrue(detail.isFinishing());
		assertEquals("Draft", ((Reports) ExpenseServer.record("REP-1")).getStatus());
		AppRun.online(true);
		AppRun.sync();
		assertEquals("Submitted", ((Reports) ExpenseServer.record("REP-1")).getStatus());
		assertEquals("Submitted", ((ExpenseDetailInfo) ExpenseServer.record("EXP-1")).getExpStatus());
	}

	/** Checked expenses are submitted, the server generates a report per project and the confirmation counts them. */
	@Test
	public void submitExpensesForApproval() {
		PSASubmitForApproval submit = openReadyToSubmit();
		ListView list = submit.findViewById(R.id.submitForApprovalListView);
		// AppRun.rows joins each row's text with a newline; these two expenses are listed newest
		// first.
		assertEquals("Nov 12, 2026 Roaming charges  $ 45.00\nNov 11, 2026 Lunch with the clinic IT lead  $ 64.30\n", AppRun.rows(list));
		check(list, 0);
		check(list, 1);
		click(submit, R.id.rightbutton);
		AppRun.settle();
		assertEquals("Success 2 New expense report(s) were generated and submitted for approval. OK", confirmation());
		for (String id : new String[] {"EXP-7", "EXP-8"}) {
			ExpenseDetailInfo expense = (ExpenseDetailInfo) ExpenseServer.record(id);
			assertEquals("Submitted", expense.getExpStatus());
			assertEquals("Submitted", ((Reports) ExpenseServer.record(expense.getExpenseReport())).getStatus());
		}
		home.recreate();
		// After recreate the home list is rebuilt, and the Ready to Submit count must have dropped
		// to 0.
		assertTrue(AppRun.rows(home.findViewById(R.id.listView)).contains("Ready to Submit 0"));
	}

	/** Nothing checked asks for a choice; an expense without a project or assignment fails and is counted apart. */
	@Test
	public void expenseWithoutProjectFails() {
		// EXP-8's project is emptied in the local Expense table before the screen opens, so it
		// goes out without one.
		new PSADbHelper(AppRun.app()).updateStatus("Expense", "Projectid", "", "EXP-8");
		PSASubmitForApproval submit = openReadyToSubmit();
		// Nothing is checked yet, so the first tap only shows the alert asking for a choice.
		click(submit, R.id.rightbutton);
		assertEquals("Tap Some Expenses to Submit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ListView list = submit.findViewById(R.id.submitForApprovalListView);
		check(list, 0);
		check(list, 1);
		click(submit, R.id.rightbutton);
		AppRun.settle();
		// One expense made a report and one failed; the failed EXP-8 has no report on the server.
		assertEquals("Partial Success 1 Expense report(s) generated and submitted for approval. 1 Expense(s) could not be submitted. Moved to Error list. OK", confirmation());
		assertNull(((ExpenseDetailInfo) ExpenseServer.record("EXP-8")).getExpenseReport());
		assertEquals("Submitted", ((ExpenseDetailInfo) ExpenseServer.record("EXP-7")).getExpStatus());
		home.recreate();
		assertTrue(AppRun.rows(home.findViewById(R.id.listView)).contains("Incomplete 2 Ready to Submit 0"));
	}

	/** Offline the checked expenses wait (an unchecked one is left out) and reports are generated on the next sync. */
	@Test
	public void submitExpensesOffline() {
		AppRun.online(false);
		PSASubmitForApproval submit = openReadyToSubmit();
		ListView list = submit.findViewById(R.id.submitForApprovalListView);
		check(list, 0);
		check(list, 1);
		// Checking row 0 a second time unchecks it, so one expense is sent; the asserts show it is
		// EXP-7 while EXP-8 gets no report.
		check(list, 0);
		click(submit, R.id.rightbutton);
		assertEquals("No Wi-Fi Available 1 Expense report(s) will be created when the app is next online. OK", confirmation());
		AppRun.online(true);
		AppRun.sync();
		assertNull(((ExpenseDetailInfo) ExpenseServer.record("EXP-8")).getExpenseReport());
		assertEquals("Submitted", ((ExpenseDetailInfo) ExpenseServer.record("EXP-7")).getExpStatus());
	}

	/** The bell lists the rejected and approved reports; once viewed the badge goes and the bell opens nothing. */
	@Test
	public void notificationsOfApprovedAndRejectedReports() {
		// The badge counts the two reports listed below: one rejected, one approved.
		assertEquals("2", AppRun.text(home.findViewById(R.id.notificationCount)).trim());
		click(home, R.id.notification_button);
		PSANotificationList notifications = AppRun.nextActivity(PSANotificationList.class).get();
		String rows = AppRun.rows(notifications.findViewById(R.id.expenseSelectionList));
		// Each section header is followed by the name of its report; the row text after the name
		// is not checked.
		assertTrue(rows, rows.matches("Rejected Reports\nWarehouse kickoff.*\nApproved Reports\nClinic rollout October.*\n"));
		click(notifications, R.id.backbutton);
		assertTrue(notifications.isFinishing());
		home.recreate();
		assertEquals(View.GONE, home.findViewById(R.id.notificationCount).getVisibility());
		click(home, R.id.notification_button);
		// Once the notifications have been viewed, the bell starts no screen, so no intent is
		// recorded.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	private ActivityController<ReportDetail> openReport(String name) {
		ListView list = home.findViewById(R.id.listView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Matching on the name plus a space means the row text must have a separator after the
			// name; only the first match is clicked.
			if (AppRun.text(row).startsWith(name + " ")) {
				list.performItemClick(row, i, i);
				break;
			}
		}
		return AppRun.nextActivity(ReportDetail.class);
	}

	private PSASubmitForApproval openReadyToSubmit() {
		click(home, R.id.imageView1);
		return AppRun.nextActivity(PSASubmitForApproval.class).get();
	}

	private String pick(ReportDetail detail, int field, int row) {
		click(detail, field);
		Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
		// Robolectric only records started activities, so the selection screen is built from the
		// request here, and its result code and intent are handed back to the report.
		PSASelectionList selection = Robolectric.buildActivity(PSASelectionList.class, request).setup().get();
		ListView list = selection.findViewById(R.id.selectionListView);
		// The rows are read before the click, while the list still shows every choice.
		String rows = AppRun.rows(list);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		shadowOf(detail).receiveResult(request, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
		return rows;
	}

	private static void check(ListView list, int row) {
		// Each call builds a fresh row view and taps its checkbox; a second tap on the same row
		// undoes the first, as submitExpensesOffline relies on.
		list.getAdapter().getView(row, null, list).findViewById(R.id.submitForApprovalCheckBox).performClick();
	}

	private static String confirmation() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's title, message and button text come back as one trimmed string, in that
		// order.
		return AppRun.text(dialog.getWindow().getDecorView()).trim();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs anything the click posted to the main looper before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
