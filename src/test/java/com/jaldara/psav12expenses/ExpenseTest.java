/*
 * Robolectric tests that drive the expense screens end to end against ExpenseServer. Each test
 * checks results in three places: the details screen, the server record from ExpenseServer.record,
 * and rows read back with AppRun.query from the Expense, Sync and Localattachment tables. Tests
 * reach PSAExpenseDetails in one of three ways: add clicks the home Add menu and answers any
 * camera or gallery request, open clicks a row of the home list, and incomplete opens the
 * incomplete list. The choose, item and save helpers fill fields and save. AppRun.online decides
 * whether a save reaches the server or is queued as a Sync row for a later AppRun.sync.
 */
package com.jaldara.psav12expenses;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo;

import expenseserver.ExpenseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ExpenseTest {
	/**
	 * Home screen returned by AppRun.start; the helpers click its header buttons and list rows, so
	 * each test relies on setUp having run.
	 */
	MainActivity home;

	@Before
	public void setUp() throws Exception {
		// The server is started before the app because the start runs the first sync, and expenses
		// such as EXP-8, "Roaming charges", come from that sync.
		ExpenseServer.start();
		home = AppRun.start();
	}

	/** Add > Take Photo opens a new expense holding the photo; saved online it comes back with an Id and the receipt is on the server. */
	@Test
	public void createWithPhoto() throws Exception {
		// The camera result carries an 8 by 8 bitmap under the "data" extra, the form
		// ACTION_IMAGE_CAPTURE uses for a thumbnail when no output file is given.
		ActivityController<PSAExpenseDetails> screen = add(0, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		PSAExpenseDetails details = screen.get();
		assertEquals("Add Expenses", AppRun.text(details, R.id.titleText));
		assertEquals(1, details.attachments.size());
		// The external id is read before saving because it is the key shared by the new local row
		// and the server record; the server Id exists only after the save.
		String externalId = details.expenseDetails.getExternalid();
		// A project is picked first because a save without one is kept as incomplete and never
		// sent (see saveWithoutProject).
		choose(screen, R.id.expenseProjectsValue, "Harbor Bridge Retrofit");
		save(details);
		ExpenseDetailInfo saved = (ExpenseDetailInfo) ExpenseServer.record(externalId);
		assertEquals(1, saved.getList_attach().length);
		assertEquals("PRJ-1", saved.getProjectId());
		// The local row with this external id must now hold the server's Id and Repstatus Saved,
		// which links the two stores.
		assertEquals(saved.getExpenseId(), AppRun.query("select Id from Expense where Externalid=? and Repstatus='Saved'", externalId));
		assertEquals(PSAExpenseList.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
	}

	/** Add > No Receipt opens a new expense without receipt; Select a Photo stores the picked image as its receipt, one that cannot be read opens nothing; Cancel opens nothing. */
	@Test
	public void createFromGalleryOrWithoutReceipt() throws Exception {
		PSAExpenseDetails details = add(2, null).get();
		assertEquals("Add Expenses", AppRun.text(details, R.id.titleText));
		assertEquals(0, details.attachments.size());
		assertEquals("Airfare", AppRun.text(details, R.id.expenseTypeValue));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The picked image is a real PNG registered as the content stream of the picked Uri, so
		// the app can read it back through its ContentResolver.
		shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
		details = add(1, new Intent().setData(picked)).get();
		assertEquals(1, details.attachments.size());
		assertEquals(details.expenseDetails.getExternalid(), details.attachments.get(0).getExpId());
		AppRun.header(home, 0, R.id.AddButton).performClick();
		AppRun.clickItem(1);
		// The gallery result points at a file that does not exist, so reading it fails and no
		// details screen follows.
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("gone.jpg"))));
		assertNull(shadowOf(home).getNextStartedActivity());
		AppRun.header(home, 0, R.id.AddButton).performClick();
		AppRun.clickItem(3);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/** An expense edited online is saved through the server; the amount is rounded to cents. */
	@Test
	public void editOnline() throws Exception {
		PSAExpenseDetails details = open("Roaming charges").get();
		// Rounding example: 52.345 is saved as 52.35, both as the server's double and as the local
		// text value.
		AppRun.amount(details, "52.345");
		save(details);
		assertEquals(52.35, ((ExpenseDetailInfo) ExpenseServer.record("EXP-8")).getExpenseAmount(), 0.001);
		assertEquals("52.35", AppRun.query("select Amount from Expense where Id='EXP-8' and Repstatus='Saved'"));
	}

	/** Offline, a save is queued in Sync as ToSync and the original is marked Modified; the next sync sends it. */
	@Test
	public void editOffline() throws Exception {
		// Offline from the start, so the save below cannot reach the server and goes to the Sync
		// table instead.
		AppRun.online(false);
		PSAExpenseDetails details = open("Roaming charges").get();
		AppRun.amount(details, "7");
		// Clicked directly rather than through save(): an offline save finishes the screen at
		// once, with no waiting.
		details.findViewById(R.id.rightbutton).performClick();
		assertTrue(details.isFinishing());
		// The queued copy holds the amount with two decimals ("7" becomes "7.00"), while the
		// original Expense row is only marked Modified.
		assertEquals("7.00", AppRun.query("select Amount from Sync where Id='EXP-8' and Repstatus='ToSync'"));
		assertEquals("Modified", AppRun.query("select Repstatus from Expense where Id='EXP-8'"));
		AppRun.online(true);
		// AppRun.sync pushes the queued row; afterwards the server holds 7.0 and no Sync row is
		// left for EXP-8.
		AppRun.sync();
		assertEquals(7.0, ((ExpenseDetailInfo) ExpenseServer.record("EXP-8")).getExpenseAmount(), 0.001);
		assertNull(AppRun.query("select Id from Sync where Id='EXP-8'"));
	}

	/** A save without a project is kept as incomplete (Sync Error), not sent, and listed on the incomplete screen. */
	@Test
	public void saveWithoutProject() throws Exception {
		PSAExpenseDetails details = add(2, null).get();
		// Add item 2 sets no project, assignment or report, so the save is stored as an Error row
		// carrying the message that asks for one of them.
		String externalId = details.expenseDetails.getExternalid();
		((EditText) details.findViewById(R.id.expenseDetailDescreptionValue)).setText("Parking at depot");
		details.findViewById(R.id.rightbutton).performClick();
		AppRun.settle();
		assertEquals("Select an expense report, project or assignment", AppRun.query("select Error from Sync where Externalid=? and Repstatus='Error'", externalId));
		assertNull(ExpenseServer.record(externalId));
		assertTrue(AppRun.rows(incomplete().get().findViewById(R.id.incompleteExpenseListView)).contains("Parking at depot"));
	}

	/** The incomplete list shows the Sync Error rows; a row opens with its error, and back returns to the list. */
	@Test
	public void incompleteList() throws Exception {
		PSAIncompleteExpenseList list = incomplete().get();
		ListView rows = list.findViewById(R.id.incompleteExpenseListView);
		// The synced data holds a single Sync Error row, so the incomplete list starts with
		// exactly one entry.
		assertEquals(1, rows.getAdapter().getCount());
		assertTrue(AppRun.rows(rows).contains("Dinner after kickoff"));
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		PSAExpenseDetails details = AppRun.nextActivity(PSAExpenseDetails.class).get();
		assertEquals("Personal meals are not reimbursable.", AppRun.text(details, 999));
		details.findViewById(R.id.backbutton).performClick();
		// Back from a details screen opened from this list returns to the incomplete list.
		assertEquals(PSAIncompleteExpenseList.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
	}

	/** Project, type (rate-based: distance and unit), unit, currency, date, assignment and report are picked and saved with the expense. */
	@Test
	public void pickFields() throws Exception {
		ActivityController<PSAExpenseDetails> screen = add(2, null);
		PSAExpenseDetails details = screen.get();
		choose(screen, R.id.expenseProjectsValue, "Harbor Bridge Retrofit");
		// Picking the project fills the account from it and locks the assignment field.
		assertEquals("Northwind Civil", AppRun.text(details, R.id.expenseAccountValue));
		assertFalse(details.findViewById(R.id.expenseAssignmentsValue).isClickable());
		details.findViewById(R.id.expenseTypeValue).performClick();
		// Auto Mileage is rate-based: the amount field turns into a distance and the unit row
		// appears.
		item("Auto Mileage");
		assertEquals("Distance", AppRun.text(details, R.id.expenseAmountLabel));
		assertEquals(View.VISIBLE, details.findViewById(R.id.expenseUnitMeasureRelativeLayout).getVisibility());
		details.findViewById(R.id.expenseUnitOfMeasureLabelValue).performClick();
		item("Kilometers");
		assertEquals("Kilometers", AppRun.text(details, R.id.expenseUnitOfMeasureLabelValue));
		details.findViewById(R.id.expenseIncurredInValue).performClick();
		// The picker lists code and name, but the field shows only the ISO code, which is also the
		// value that is saved.
		item("EUR - Euro");
		assertEquals("EUR", AppRun.text(details, R.id.expenseIncurredInValue));
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -3);
		details.findViewById(R.id.expenseDateValue).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		// The field text is read before the positive button is clicked, so the inequality below
		// proves that confirming changed it.
		String today = AppRun.text(details, R.id.expenseDateValue);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.settle();
		assertNotEquals(today, AppRun.text(details, R.id.expenseDateValue));
		choose(screen, R.id.expenseAssignmentsValue, "AS-0101");
		choose(screen, R.id.expenseReportsValue, "Harbor Bridge site visits");
		// Once a report is chosen, the project field is locked as well.
		assertFalse(details.findViewById(R.id.expenseProjectsValue).isClickable());
		AppRun.amount(details, "10");
		String externalId = details.expenseDetails.getExternalid();
		save(details);
		ExpenseDetailInfo saved = (ExpenseDetailInfo) ExpenseServer.record(externalId);
		assertEquals("REP-1", saved.getExpenseReport());
		assertEquals("ASG-1", saved.getAssignmentId());
		assertEquals("Auto Mileage", saved.getExpenseType());
		assertEquals("Kilometers", saved.getRateUnit());
		assertEquals("EUR", saved.getCurrencyIsoCode());
		// The saved amount is 6.7 although 10 was typed as a distance, so the amount sent is not
		// the typed value.
		assertEquals(6.7, saved.getExpenseAmount(), 0.001);
		// Only the day of month is compared, so the check does not depend on the time of day
		// stored with the date.
		assertEquals(day.get(Calendar.DAY_OF_MONTH), saved.getExpenseDate().get(Calendar.DAY_OF_MONTH));
	}

	/** A typed amount is kept when a picker redraws the screen (currency, type) or it returns (resume), and is saved. */
	@Test
	public void typedAmountSurvivesPickers() throws Exception {
		ActivityController<PSAExpenseDetails> screen = open("Roaming charges");
		PSAExpenseDetails details = screen.get();
		AppRun.amount(details, "55");
		details.findViewById(R.id.expenseIncurredInValue).performClick();
		item("EUR - Euro");
		// The currency dialog redraws the screen; the typed 55 must survive it and show as 55.00.
		assertEquals("55.00", AppRun.text(details, R.id.expenseAmountValue));
		AppRun.amount(details, "56");
		details.findViewById(R.id.expenseTypeValue).performClick();
		item("Taxi");
		assertEquals("56.00", AppRun.text(details, R.id.expenseAmountValue));
		AppRun.amount(details, "57");
		// Pause and resume must not reload the stored 45.00; the save then sends the typed 57.
		screen.pause().resume();
		save(details);
		assertEquals(57.0, ((ExpenseDetailInfo) ExpenseServer.record("EXP-8")).getExpenseAmount(), 0.001);
	}

	/** Online, a long press on a draft expense of the home list deletes it on the server and locally. */
	@Test
	public void deleteOnline() throws Exception {
		ListView list = home.findViewById(R.id.listView);
		int row = AppRun.position(list, "Roaming charges");
		// The listener is called directly with a null view, and the same number is passed as
		// position and id.
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
		AppRun.confirm();
		AppRun.settle();
		assertNull(ExpenseServer.record("EXP-8"));
		assertNull(AppRun.query("select Id from Expense where Id='EXP-8'"));
		// Position -1 means that no row of the home list holds the text any more.
		assertEquals(-1, AppRun.position(list, "Roaming charges"));
	}

	/** Offline, delete from the expense list queues it as Deleted; undelete restores it; a submitted expense offers neither. */
	@Test
	public void deleteAndUndeleteOffline() throws Exception {
		AppRun.online(false);
		// This delete goes through the full expense list opened by the All button, not through the
		// home list as in deleteOnline.
		AppRun.header(home, 0, R.id.AllButton).performClick();
		PSAExpenseList expenses = AppRun.nextActivity(PSAExpenseList.class).get();
		ListView list = expenses.findViewById(R.id.expenselistview);
		int row = AppRun.position(list, "Roaming charges");
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
		AppRun.confirm();
		// An offline delete writes a Deleted row to Sync and marks the Expense row Modified, so
		// the row stays listed and can be undeleted.
		assertEquals("Deleted", AppRun.query("select Repstatus from Sync where Id='EXP-8'"));
		assertEquals("Modified", AppRun.query("select Repstatus from Expense where Id='EXP-8'"));
		row = AppRun.position(list, "Roaming charges");
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
		// A second long press on the same row finds the pending delete and offers undelete
		// instead.
		assertEquals("Undelete Expense?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		AppRun.confirm();
		assertNull(AppRun.query("select Id from Sync where Id='EXP-8'"));
		assertEquals("Saved", AppRun.query("select Repstatus from Expense where Id='EXP-8'"));
		// The latest dialog is kept so the press on the submitted expense can be shown to open no
		// new one.
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		row = AppRun.position(list, "Nov 09, 2026");
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Back: unchanged leaves at once; changed (a lone decimal point counts as 0) asks first, and YES on a new expense drops its receipt. */
	@Test
	public void backWithChanges() throws Exception {
		PSAExpenseDetails details = open("Roaming charges").get();
		details.onBackPressed();
		assertTrue(details.isFinishing());
		details = open("Roaming charges").get();
		// A lone "." counts as 0, which differs from the stored 45.00, so leaving asks first.
		AppRun.amount(details, ".");
		details.onBackPressed();
		assertEquals("Continue without saving changes?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		details = add(0, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))).get();
		AppRun.amount(details, "3");
		details.onBackPressed();
		// The screen stays open while the question is shown; only YES finishes it.
		assertFalse(details.isFinishing());
		assertEquals("Continue without saving changes?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		AppRun.confirm();
		assertTrue(details.isFinishing());
		// No Localattachment row is left with this expense's external id, so the photo of the
		// abandoned expense is dropped.
		assertNull(AppRun.query("select Id from Localattachment where Expid=?", details.expenseDetails.getExternalid()));
	}

	/** Cancel pending changes on an expense edited offline drops the queued copy and restores the synced one; submitted expenses cannot be saved. */
	@Test
	public void cancelPendingAndReadOnly() throws Exception {
		AppRun.online(false);
		PSAExpenseDetails details = open("Roaming charges").get();
		AppRun.amount(details, "9");
		details.findViewById(R.id.rightbutton).performClick();
		// Reopened after the offline save, the screen shows the cancel-pending row because a Sync
		// copy exists.
		details = open("Roaming charges").get();
		assertEquals(View.VISIBLE, details.findViewById(R.id.cancelPendingChangesRelativelayout).getVisibility());
		details.findViewById(R.id.cancelPendingChangesButton).performClick();
		assertNull(AppRun.query("select Id from Sync where Id='EXP-8'"));
		// The synced 45.00 is back in place of the queued 9.
		assertEquals("45.00", AppRun.query("select Amount from Expense where Id='EXP-8' and Repstatus='Saved'"));
		assertFalse(open("Nov 09, 2026").get().findViewById(R.id.rightbutton).isEnabled());
	}

	/**
	 * Clicks the home Add menu and the given choice. When a result is passed, it checks that the
	 * request is a camera capture for choice 0 and a pick for any other, then answers with
	 * RESULT_OK. Choices that start nothing must therefore pass null.
	 */
	private ActivityController<PSAExpenseDetails> add(int choice, Intent result) {
		AppRun.header(home, 0, R.id.AddButton).performClick();
		AppRun.clickItem(choice);
		if (result != null) {
			Intent request = shadowOf(home).getNextStartedActivity();
			assertEquals(choice == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, request.getAction());
			shadowOf(home).receiveResult(request, Activity.RESULT_OK, result);
		}
		// Returns the controller of the details screen that home started, so callers can drive its
		// lifecycle.
		return AppRun.nextActivity(PSAExpenseDetails.class);
	}

	private ActivityController<PSAExpenseDetails> open(String text) {
		// Home is recreated first, so its list is rebuilt before the row is looked up by text;
		// tests that reopen the same expense rely on this.
		home.recreate();
		ListView list = home.findViewById(R.id.listView);
		int row = AppRun.position(list, text);
		// performItemClick needs a row view, built here from the adapter with no recycled view;
		// position and id are both the row index.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return AppRun.nextActivity(PSAExpenseDetails.class);
	}

	private ActivityController<PSAIncompleteExpenseList> incomplete() {
		AppRun.header(home, 0, R.id.imageView2).performClick();
		return AppRun.nextActivity(PSAIncompleteExpenseList.class);
	}

	/**
	 * Picks a value through PSAExpenseSelectionList. The details screen is paused as it would be
	 * when covered, and the row is clicked by its text. The selection screen must then finish, and
	 * resuming the details screen lets it show the choice.
	 */
	private void choose(ActivityController<PSAExpenseDetails> screen, int field, String name) {
		screen.get().findViewById(field).performClick();
		screen.pause();
		ActivityController<PSAExpenseSelectionList> selection = AppRun.nextActivity(PSAExpenseSelectionList.class);
		ListView list = selection.get().findViewById(R.id.expenseSelectionList);
		int row = AppRun.position(list, name);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		assertTrue(selection.get().isFinishing());
		screen.resume();
	}

	private void item(String name) {
		// Clicks the entry of the latest dialog's list whose text matches, by its position in that
		// list.
		AppRun.clickItem(AppRun.position(ShadowAlertDialog.getLatestAlertDialog().getListView(), name));
	}

	private void save(PSAExpenseDetails details) {
		// Settles after the click so that the server and database reflect the save before the
		// caller reads them.
		details.findViewById(R.id.rightbutton).performClick();
		AppRun.settle();
	}
}
