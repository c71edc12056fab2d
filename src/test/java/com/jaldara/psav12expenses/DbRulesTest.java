/*
 * Checks the database rules that incoming server data and the home screen depend on, using
 * PSADbHelper on the app's own database under Robolectric. Server objects are built by the line
 * and report helpers, turned into ContentValues by PSABackgroundSync's converters and stored
 * through the helper. Results are then read back with raw SQL through AppRun.query or through the
 * home screen's adapter. Several tests insert the same data twice to show that rows are upserted
 * rather than duplicated. One test round-trips a sync response through the SOAP binding to confirm
 * that every field survives.
 */
package com.jaldara.psav12expenses;

import static org.junit.Assert.assertEquals;

import Wrapper.Attachment;
import Wrapper.Expense;
import Wrapper.Report;

import android.content.ContentValues;
import android.view.View;

import com.sforce.soap.MobileExpenseOfflineAPI.ERRelatedListResponse;
import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment;
import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.InitSyncAllDataResponse_element;
import com.sforce.soap.MobileExpenseOfflineAPI.InitSyncResponse;
import com.sforce.soap.MobileExpenseOfflineAPI.Reports;
import com.sforce.ws.bind.TypeMapper;
import com.sforce.ws.parser.XmlInputStream;
import com.sforce.ws.parser.XmlOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.xml.namespace.QName;

/** The storage rules the sync and the home screen rest on, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class DbRulesTest {
	/**
	 * Shared by every test and rebuilt in setUp.
	 */
	private ExpensesApp app;
	private PSADbHelper db;
	private PSABackgroundSync sync;

	/**
	 * Stores a user locale before each test and gives the sync object the app as its context,
	 * because the converters are called directly rather than through a running sync.
	 */
	@Before
	public void setUp() {
		app = AppRun.app();
		db = new PSADbHelper(app);
		db.insertUserLocale("en_US");
		sync = new PSABackgroundSync();
		sync.context = app;
	}

	/** Expense lines from the server: without error in Expense by Id, with error in Sync by Externalid, the editor's own error onto the editor; receipts by Id. */
	@Test
	public void expenseLinesAreStoredByTheirError() {
		// Stage a local pending copy of e-1 with no server Id and status ToSync, so the later
		// server line with the same Externalid has a row to replace.
		ArrayList<ContentValues> pending = sync.convertServerExpensesToLocalExpensesType(new ExpenseDetailInfo[] { line("", "e-1", 5, null) });
		pending.get(0).put("Repstatus", "ToSync");
		db.insertExpense(pending, false);
		// Makes e-3 the expense currently open in the editor, so its error is expected on the
		// editor object rather than in a table.
		app.getExpenseObj().setExternalid("e-3");
		// Two passes with amounts 7.5, then 8, show that rows are updated, not duplicated: only
		// 8.00 remains, and X-2 appears once in Sync.
		for (double amount : new double[] { 7.5, 8 }) {
			db.insertExpense(sync.convertServerExpensesToLocalExpensesType(new ExpenseDetailInfo[] { line("X-1", "e-1", amount, null),
					line("X-2", "e-2", amount, "Over the limit"), line("X-3", "e-3", amount, "Missing receipt") }), true);
		}
		assertEquals("X-1|e-1|8.00|Saved|false", AppRun.query("select Id, Externalid, Amount, Repstatus, Iserror from Expense"));
		assertEquals("X-2|e-2|Error|true|Over the limit", AppRun.query("select Id, Externalid, Repstatus, Iserror, Error from Sync"));
		assertEquals("true|Missing receipt", app.getExpenseObj().getIserror() + "|" + app.getExpenseObj().getError());
		// The receipt id is "R-" plus the line id, and its body is the three-byte array from the
		// line helper, hence length 3.
		assertEquals("R-X-1|Saved|3", AppRun.query("select Id, Status, length(Data) from Attachment where Expid='X-1'"));
	}

	/** Reports from the server: without error in Report by Id, with error in ToSyncReport by ExternalId (its Report row Modified); notifications for approved and rejected. */
	@Test
	public void reportsAreStoredByTheirError() {
		// A local ToSync copy of REP-1 is stored first, and the server's REP-1 is expected to
		// replace it with LocalStatus Saved.
		ArrayList<ContentValues> pending = sync.convertServerReportsToLocalReportsType(new Reports[] { report("REP-1", "Draft", null) });
		pending.get(0).put("LocalStatus", "ToSync");
		db.insertReport(pending);
		// Inserted twice so the assertions also show that each report is stored and notified only
		// once.
		for (int i = 0; i < 2; i++) {
			db.insertReport(sync.convertServerReportsToLocalReportsType(new Reports[] { report("REP-1", "Draft", null), report("REP-2", "Approved", null),
					report("REP-3", "Rejected", "Remove the meals"), report("REP-4", "Submitted", "Missing receipts") }));
		}
		// Reports with an error keep their Report row, expected with a null Status and LocalStatus
		// Modified, while the server's status goes to ToSyncReport.
		assertEquals("REP-1|Draft|Saved|REP-2|Approved|Saved|REP-3|null|Modified|REP-4|null|Modified", AppRun.query("select Id, Status, LocalStatus from Report order by Id"));
		assertEquals("REP-3|Rejected|Error|REP-4|Submitted|Error", AppRun.query("select Id, Status, LocalStatus from ToSyncReport order by Id"));
		// Per the assertion, REP-4, submitted with an error, is notified as Rejected, just like
		// REP-3.
		assertEquals("REP-2|Approved|REP-3|Rejected|REP-4|Rejected", AppRun.query("select Id, Status from ReportsNotification order by Id"));
	}

	/** The home screen lists synced, pending and error rows once each and counts them by status. */
	@Test
	public void homeScreenListsAndCounts() {
		ArrayList<ContentValues> lines = sync.convertServerExpensesToLocalExpensesType(new ExpenseDetailInfo[] { line("X-1", "e-1", 1, null),
				line("X-2", "e-2", 2, null), line("X-3", "e-3", 3, "Refused"), line("X-4", "e-4", 4, null) });
		// Linking X-2 to REP-1 puts the expense under a report, which the counts below depend on.
		lines.get(1).put("Exprepid", "REP-1");
		db.insertExpense(lines, true);
		// X-4 is first marked Modified in Expense, then re-inserted as a pending ToSync copy; the
		// list is expected to show it once as ToSync.
		db.updateStatus("Expense", "Repstatus", "Modified", "X-4");
		lines.get(3).put("Repstatus", "ToSync");
		db.insertExpense(new ArrayList<>(lines.subList(3, 4)), false);
		db.insertReport(sync.convertServerReportsToLocalReportsType(new Reports[] { report("REP-1", "Draft", null), report("REP-4", "Submitted", null),
				report("REP-3", "Rejected", "Remove the meals") }));
		// Taking the network away keeps the home screen from starting a sync that would change the
		// rows being counted.
		AppRun.online(false);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Header row 0 holds the expense counts and row 1 the report counts; each status is
		// expected exactly once.
		assertEquals("1|1|1|1|1", count(home, 0, R.id.IncompleteCount) + "|" + count(home, 0, R.id.ReadyToSubmitCount) + "|" + count(home, 1, R.id.DraftCount)
				+ "|" + count(home, 1, R.id.SubmittedCount) + "|" + count(home, 1, R.id.RejectedCount));
		List<String> rows = new ArrayList<>();
		// Skips the first adapter entry and reads the rest as expenses or reports; the rows are
		// sorted so the assertion ignores display order.
		for (ListViewHeader row : home.listAdapter.reportList.subList(1, home.listAdapter.reportList.size())) {
			Object shown = ((RecentListAdapter.RecentSectionObject) row).customObject;
			rows.add(shown instanceof Expense ? ((Expense) shown).getId() + " " + ((Expense) shown).getRepstatus() : ((Report) shown).getId() + " " + ((Report) shown).getLocalStatus());
		}
		Collections.sort(rows);
		assertEquals("[REP-1 Saved, REP-3 Error, REP-4 Saved, X-1 Saved, X-2 Saved, X-3 Error, X-4 ToSync]", rows.toString());
	}

	/** Receipts kept on the device are upserted by Externalid while they have no Id, and by Id once they have one. */
	@Test
	public void receiptsAreUpsertedByIdOrExternalid() {
		// Two receipts without an Id share Externalid l-1, while the two with Id ATT-9 get
		// Externalids s-2 and s-3, so each pair collapses to its later row.
		String[] ids = { "", "", "ATT-9", "ATT-9" };
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			Attachment receipt = new Attachment();
			receipt.setId(id);
			receipt.setExternalId(id.isEmpty() ? "l-1" : "s-" + i);
			receipt.setExpId("X-1");
			receipt.setName("img-" + id);
			receipt.setType("image/jpeg");
			receipt.setData(new byte[] { 1 });
			db.insertAttachment(receipt, "Localattachment", id.isEmpty() ? "ToSync" : "Deleted");
		}
		// Only l-1 ToSync and s-3 Deleted remain, and ordering by Id lists the empty Id first.
		assertEquals("l-1 ToSync|s-3 Deleted", AppRun.query("select Externalid||' '||Status from Localattachment order by Id"));
		// Only the receipt marked Deleted that has an Id is reported.
		assertEquals(Arrays.asList("ATT-9"), db.getDeletedRecordsFromTable("Localattachment"));
	}

	/** Each sync's picklists replace the stored ones. */
	@Test
	public void picklistsAreReplaced() {
		// The second round's values must fully replace the first round's, because each picklist is
		// deleted before it is inserted.
		for (String[] values : new String[][] { { "Taxi", "Miles", "USD - U.S. Dollar" }, { "Phone", "Kilometers", "EUR - Euro" } }) {
			db.deletePicklist("Type");
			db.insertType(new String[] { values[0] });
			db.deletePicklist("Rateunit");
			db.insertRateunit(new String[] { values[1] });
			db.deletePicklist("Currency");
			db.insertCurrency(new String[] { values[2] });
		}
		assertEquals("[Phone]|[Kilometers]|[EUR - Euro]", db.getAllExpenseTypes() + "|" + db.getAllExpenseUnitOfMeasure() + "|" + db.getAllExpenseCurrency());
	}

	/** A sync response written by the binding reads back whole. */
	@Test
	public void syncResponseReadsBackWhole() throws Exception {
		ERRelatedListResponse lines = new ERRelatedListResponse();
		lines.setKey("Expense Lines");
		lines.setExpense_Lines(new ExpenseDetailInfo[] { line("X-1", "e-1", 12.5, "Refused") });
		lines.setDeletedRecords(new String[] { "X-9" });
		InitSyncResponse result = new InitSyncResponse();
		result.setCurrentSyncTime("42");
		result.setUserLocale("en_US");
		result.setERRelatedList(new ERRelatedListResponse[] { lines });
		InitSyncAllDataResponse_element element = new InitSyncAllDataResponse_element();
		element.setResult(result);
		// The namespace is bound as the default prefix before the element is written, so the
		// wrapper and its children are written under the API namespace.
		String ns = "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		XmlOutputStream out = new XmlOutputStream(bytes, false);
		out.startDocument();
		out.setPrefix("", ns);
		element.write(new QName(ns, "InitSyncAllDataResponse"), out, new TypeMapper());
		out.endDocument();
		out.close();
		// The bytes just written are parsed back as UTF-8 into a fresh element, so nothing carries
		// over except the XML.
		XmlInputStream in = new XmlInputStream();
		in.setInput(new ByteArrayInputStream(bytes.toByteArray()), "UTF-8");
		InitSyncAllDataResponse_element read = new InitSyncAllDataResponse_element();
		read.load(in, new TypeMapper());
		ERRelatedListResponse back = read.getResult().getERRelatedList()[0];
		ExpenseDetailInfo line = back.getExpense_Lines()[0];
		assertEquals("42|en_US|Expense Lines|[X-9]|X-1|e-1|12.5|true|Refused|true|R-X-1|3", read.getResult().getCurrentSyncTime() + "|"
				+ read.getResult().getUserLocale() + "|" + back.getKey() + "|" + Arrays.toString(back.getDeletedRecords()) + "|" + line.getExpenseId()
				+ "|" + line.getExternalId() + "|" + line.getExpenseAmount() + "|" + line.getIsError() + "|" + line.getError() + "|"
				+ (line.getExpenseDate() != null) + "|" + line.getList_attach()[0].getAttachId() + "|" + line.getList_attach()[0].getBody().length);
		// The calendar helper is deterministic, so a freshly built line gives the expected instant
		// for the last-modified date.
		assertEquals(line("X-1", "e-1", 12.5, "Refused").getLastModifiedDate().getTimeInMillis(), line.getLastModifiedDate().getTimeInMillis());
	}

	/**
	 * Builds one server expense line whose error flag is true exactly when an error text is given;
	 * the description truncates the amount, so 7.5 gives "Taxi 7". Each line carries one receipt
	 * with id "R-" plus the line id and a three-byte body.
	 */
	private ExpenseDetailInfo line(String id, String externalId, double amount, String error) {
		ExpenseDetailInfo line = new ExpenseDetailInfo();
		line.setExpenseId(id);
		line.setExternalId(externalId);
		line.setExpenseNumber("E-" + id);
		line.setExpenseType("Taxi");
		line.setExpenseAmount(amount);
		line.setDescription("Taxi " + (int) amount);
		line.setCurrencyIsoCode("USD");
		line.setDistance(0.0);
		line.setProjectId("PRJ-1");
		line.setExpStatus("Draft");
		line.setIsError(error != null);
		line.setError(error);
		line.setExpenseDate(calendar(2026, 12, 16));
		line.setLastModifiedDate(calendar(2026, 12, 16));
		ExpenseAttachment receipt = new ExpenseAttachment();
		receipt.setAttachId("R-" + id);
		receipt.setParentId(id);
		receipt.setBody(new byte[] { 1, 2, 3 });
		line.setList_attach(new ExpenseAttachment[] { receipt });
		return line;
	}

	/**
	 * Builds one server report with Externalid "x" plus its id, for example xREP-1, and an error
	 * flag that is true exactly when an error text is given.
	 */
	private Reports report(String id, String status, String error) {
		Reports report = new Reports();
		report.setRep_Id(id);
		report.setExternalId("x" + id);
		report.setReportName(id);
		report.setProjId("PRJ-1");
		report.setStatus(status);
		report.setReimbursement_Amount(0.0);
		report.setIsError(error != null);
		report.setError(error);
		report.setCreatedDate(calendar(2026, 12, 1));
		report.setLastModifiedDate(calendar(2026, 12, 15));
		return report;
	}

	private Calendar calendar(int year, int month, int day) {
		// Fixing GMT and clearing every field makes the instant independent of the default zone
		// and the current time, so equal arguments give equal milliseconds.
		Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
		calendar.clear();
		// Calendar months count from zero, so 12 is stored as 11.
		calendar.set(year, month - 1, day);
		return calendar;
	}

	/**
	 * A header view that is not visible stands for a count of zero; otherwise its text is trimmed
	 * and used as the count.
	 */
	private String count(MainActivity home, int header, int id) {
		View view = AppRun.header(home, header, id);
		return view.getVisibility() == View.VISIBLE ? AppRun.text(view).trim() : "0";
	}
}
