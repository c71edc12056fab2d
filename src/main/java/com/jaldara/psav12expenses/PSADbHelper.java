package com.jaldara.psav12expenses;

import Wrapper.Assignment;
import Wrapper.Attachment;
import Wrapper.Currency;
import Wrapper.Expense;
import Wrapper.Projects;
import Wrapper.Rateunit;
import Wrapper.Report;
import Wrapper.ReportsNotification;
import Wrapper.Type;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper over a prebuilt SQLite file copied from the app assets on first use, so tables are never
 * created in code. Every query method reassigns myDataBase from getReadableDatabase or
 * getWritableDatabase, so the field holds the connection used last.
 */
@SuppressWarnings("unused")
public class PSADbHelper extends SQLiteOpenHelper {
	/**
	 * checkdatabase, copydatabase and open all build the file path from DB_PATH and DB_NAME. The
	 * constructor sets it to the directory of the context's database file for DB_NAME, the file
	 * the helper opens, so the copied data is the data read.
	 */
	private static String DB_PATH;
	/**
	 * This is also the asset name copydatabase reads, so the asset and the database file share it.
	 */
	private static String DB_NAME = "PSA.sqlite";
	private SQLiteDatabase myDataBase;
	private final Context context;

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkdatabase() {

		boolean checkdb = false;

		try {
			String myPath = DB_PATH + DB_NAME;
			File dbfile = new File(myPath);
			// Only existence is checked. A file that exists but is empty or only partly copied
			// still counts, and no copy is attempted.
			checkdb = dbfile.exists();
		} catch (SQLiteException e) {

			System.out.println("Database doesn't exist");

		}

		return checkdb;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 */
	private void copydatabase() throws IOException {

		// Open your local db as the input stream
		InputStream myinput = context.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outfilename = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myoutput = new FileOutputStream(
				DB_PATH
						+ DB_NAME);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the asset. Each pass writes only the bytes just read, e.g.
		// a 2500-byte asset goes out as 1024, 1024 and 452.
		while ((length = myinput.read(buffer)) > 0) {
			myoutput.write(buffer, 0, length);
		}

		// Close the streams
		myoutput.flush();
		myoutput.close();
		myinput.close();

	}

	public void createdatabase() throws IOException {

		boolean dbexist = checkdatabase();

		if (dbexist) {

			// do nothing - database already exist

		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();
			try {
				copydatabase();
			} catch (IOException e) {
				// The IOException becomes an Error. The constructor's IOException catch therefore
				// does not stop a failed copy from propagating.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * This opens a second connection by path. The next query method replaces myDataBase with the
	 * helper's own connection.
	 */
	public void open() {

		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() {

		// myDataBase must already be set by open() or a query, or this throws
		// NullPointerException.
		myDataBase.close();

		super.close();

	}

	/**
	 * Tables come from the copied asset, so there is nothing to build here; the constructor passes
	 * version 1.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Intentionally Blank
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Intentionally Blank
	}

	public PSADbHelper(Context context) {

		super(context, DB_NAME, null, 1);
		// context is stored before the existence check because createdatabase reaches
		// copydatabase, which opens the asset through it. The check and copy run on the thread
		// that constructs the helper.
		this.context = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		boolean dbexist = checkdatabase();
		if (dbexist) {
		} else {
			System.out.println("Database doesn't exist");
			try {
				this.createdatabase();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}

	}

	/**
	 * This function is used to get LastSyncTime.
	 * 
	 * @return Current sync time
	 */
	public String getLastSyncTime() {
		myDataBase = this.getWritableDatabase();
		Cursor lastSyncTimeCursor = myDataBase.query("LastSyncTime",
				new String[] { "CurrentSyncTime" }, null, null, null, null,
				null);
		String lastSyncTime = null;
		// insertLastSyncTime keeps this table at one row, so the loop keeps the last value read.
		// The result is null when the table is empty.
		while (lastSyncTimeCursor.moveToNext()) {
			lastSyncTime = lastSyncTimeCursor.getString(0);
		}
		lastSyncTimeCursor.close();
		return lastSyncTime;
	}

	/**
	 * This function is used to get unique project IDs or assignments
	 * 
	 * @param tableName
	 *            - Name of the table from where unique project ids to be
	 *            fetched
	 * @return returns List of unique Ids
	 */

	public List<String> getAllProjectIDSFromTable(String tableName) {
		myDataBase = this.getWritableDatabase();
		Cursor projectCursor;
		List<String> projectIDS = new ArrayList<String>();

		// Any table name other than Assignments, in any case, reads Id from Projects. For
		// Assignments the ProjectId of each row is returned, so a project with several assignments
		// appears more than once.
		if (!tableName.equalsIgnoreCase("Assignments")) {
			projectCursor = myDataBase.query("Projects",
					new String[] { "Id" }, null, null, null, null,
					null);
		} else {
			projectCursor = myDataBase.query("Assignments",
					new String[] { "ProjectId" }, null, null, null, null,
					null);
		}

		while (projectCursor.moveToNext()) {
			projectIDS.add(projectCursor.getString(0));
		}
		projectCursor.close();
		return projectIDS;
	}

	/**
	 * This function is used to get deleted records Ids
	 * 
	 * @param tableName
	 *            - Name of the table from where deleted records IDs to be
	 *            fetched
	 * @return returns List of deleted record IDs
	 */
	public List<String> getDeletedRecordsFromTable(String tableName) {
		myDataBase = this.getWritableDatabase();

		Cursor deletedRecordsCursor;
		List<String> deletedRecords = new ArrayList<String>();

		String queryString;
		// Each table keeps its deletion flag in a differently named column: LocalStatus in
		// ToSyncReport, Repstatus in Sync and Status in any other table. tableName is pasted into
		// the SQL, so it must name an existing table with an Id column.
		if (tableName.equalsIgnoreCase("ToSyncReport")) {
			queryString = "select Id from " + tableName
					+ " where LocalStatus = 'Deleted'";
		} else if (tableName.equalsIgnoreCase("Sync")) {
			queryString = "select Id from " + tableName
					+ " where Repstatus = 'Deleted'";
		} else {
			queryString = "select Id from " + tableName
					+ " where Status = 'Deleted'";
		}

		deletedRecordsCursor = myDataBase.rawQuery(queryString, null);

		while (deletedRecordsCursor.moveToNext()) {
			deletedRecords.add(deletedRecordsCursor.getString(0));
		}
		deletedRecordsCursor.close();
		return deletedRecords;
	}

	/**
	 * This function is used to get all the attachments for a particular expense
	 * 
	 * @param tablename
	 *            - name of the Table where attachments is present. It is either
	 *            "Localattachment" or "Attachment" table
	 * @param expenseID
	 *            - Id of the expense whose attachments are fetched
	 * @param status
	 *            =- status of the attachment.
	 * @return returns List of attachments objects
	 */
	public List<Attachment> getAttachmentsForExpense(String tablename,
			String expenseID, String status) {
		myDataBase = this.getWritableDatabase();
		byte[] byteArray;
		String queryString;
		Cursor attachmnetsCursor;
		Attachment attachment;
		List<Attachment> attachmentsList = new ArrayList<Attachment>();

		// The indexes below assume the columns Data, Name, Type, Id, Externalid, Expid, Status in
		// that order. Attachment and Localattachment must both keep this layout.
		queryString = "Select * from " + tablename
				+ " where Expid = ? and Status = ?";

		attachmnetsCursor = myDataBase.rawQuery(queryString, new String[] {
				String.valueOf(expenseID), String.valueOf(status) });
		while (attachmnetsCursor.moveToNext()) {
			byteArray = attachmnetsCursor.getBlob(0);
			attachment = new Attachment();
			attachment.setData(byteArray);
			attachment.setName(attachmnetsCursor.getString(1));
			attachment.setType(attachmnetsCursor.getString(2));
			attachment.setId(attachmnetsCursor.getString(3));
			attachment.setExternalId(attachmnetsCursor.getString(4));
			attachment.setExpId(attachmnetsCursor.getString(5));
			attachment.setStatus(attachmnetsCursor.getString(6));
			attachmentsList.add(attachment);
		}
		attachmnetsCursor.close();
		return attachmentsList;
	}
	
	/**
	 * This function is used to get Externalid of all the attachments
	 * 
	 * @param expenseID
	 *            - Expid of expense for which writeBack to be done
	 * @param status
	 *            - status of the attachment
	 * @return List of Externalid's of all the lines of particular expense who's
	 *         status is "ToSync"
	 */
	public List<String> getAttachmentsExternalIdForExpense(String expenseID,
			String status) {
		myDataBase = this.getWritableDatabase();

		Cursor attachmnetsExternalIDCursor;
		List<String> attachmentsExternalIDList = new ArrayList<String>();

		// Arguments are bound in placeholder order, status first and then expenseID.
		String queryString = "Select Externalid from Localattachment where Status = ? and Expid = ?";

		attachmnetsExternalIDCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(status), String.valueOf(expenseID) });
		while (attachmnetsExternalIDCursor.moveToNext()) {
			String externalId = attachmnetsExternalIDCursor.getString(0);
			attachmentsExternalIDList.add(externalId);
		}
		attachmnetsExternalIDCursor.close();

		return attachmentsExternalIDList;
	}

	/**
	 * This function is used to get all the expense information from a
	 * particular table where status is "status", This is used by Main screen.
	 * 
	 * @param tableName
	 *            - name of the table from where expense to be fetched. It can
	 *            be from 2 tables. First is "Sync" table and second is "Expense
	 *            table".
	 * @param status
	 *            - status of the expense.
	 * @return List of Expense objects
	 */
	public List<Expense> getAllExpenseFromTableWhereStatus(String tableName,
			String status) {
		myDataBase = this.getWritableDatabase();

		Expense expenseline;
		List<Expense> expenseList = new ArrayList<Expense>();

		Cursor expenseLinesCursor;
		// Fields are read by position 0 to 26, so the table must have these 27 columns in this
		// order, in Sync and Expense alike. If LastModifiedDate is stored as text, newest-first
		// holds only when its format sorts chronologically, e.g. year first.
		String queryString = "select * from " + tableName
				+ " where Repstatus = ? order by LastModifiedDate desc";

		expenseLinesCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(status) });

		while (expenseLinesCursor.moveToNext()) {
			expenseline = new Expense();
			expenseline.setExternalid(expenseLinesCursor.getString(0));
			expenseline.setNumber(expenseLinesCursor.getString(1));
			expenseline.setId(expenseLinesCursor.getString(2));
			expenseline.setDate(expenseLinesCursor.getString(3));
			expenseline.setType(expenseLinesCursor.getString(4));
			expenseline.setAmount(expenseLinesCursor.getString(5));
			expenseline.setCurrency(expenseLinesCursor.getString(6));
			expenseline.setDescription(expenseLinesCursor.getString(7));
			expenseline.setDistance(expenseLinesCursor.getString(8));
			expenseline.setNotes(expenseLinesCursor.getString(9));
			expenseline.setRateunit(expenseLinesCursor.getString(10));
			expenseline.setExprepname(expenseLinesCursor.getString(11));
			expenseline.setExprepid(expenseLinesCursor.getString(12));
			expenseline.setAccount(expenseLinesCursor.getString(13));
			expenseline.setAccountid(expenseLinesCursor.getString(14));
			expenseline.setProjectid(expenseLinesCursor.getString(15));
			expenseline.setIsbillable(expenseLinesCursor.getString(16));
			expenseline.setIserror(expenseLinesCursor.getString(17));
			expenseline.setIsphoto(expenseLinesCursor.getString(18));
			expenseline.setError(expenseLinesCursor.getString(19));
			expenseline.setStatus(expenseLinesCursor.getString(20));
			expenseline.setRepstatus(expenseLinesCursor.getString(21));
			expenseline.setAssignmentID(expenseLinesCursor.getString(22));
			expenseline.setLastModifiedDate(expenseLinesCursor.getString(23));
			expenseline.setProjectName(expenseLinesCursor.getString(24));
			expenseline.setAssignmentName(expenseLinesCursor.getString(25));
			expenseline.setUserLocale(expenseLinesCursor.getString(26));
			expenseList.add(expenseline);
		}
		expenseLinesCursor.close();
		return expenseList;
	}

	/**
	 * This function is used to get all the expense information from a
	 * particular table For selected filters, This is used by Main screen.
	 * 
	 * @param queryString
	 *            - Full query string which includes filter
	 * @return List of Expense objects
	 */
	public List<Expense> getAllExpenseFromTableForSelectedFilters(
			String queryString) {
		myDataBase = this.getWritableDatabase();

		Expense expenseline;
		List<Expense> expenseList = new ArrayList<Expense>();

		Cursor expenseLinesCursor;
		// The caller's query runs unchanged with no bound arguments. It must return the same 27
		// columns in the same order as the Sync and Expense tables.
		expenseLinesCursor = myDataBase.rawQuery(queryString, null);

		while (expenseLinesCursor.moveToNext()) {
			expenseline = new Expense();
			expenseline.setExternalid(expenseLinesCursor.getString(0));
			expenseline.setNumber(expenseLinesCursor.getString(1));
			expenseline.setId(expenseLinesCursor.getString(2));
			expenseline.setDate(expenseLinesCursor.getString(3));
			expenseline.setType(expenseLinesCursor.getString(4));
			expenseline.setAmount(expenseLinesCursor.getString(5));
			expenseline.setCurrency(expenseLinesCursor.getString(6));
			expenseline.setDescription(expenseLinesCursor.getString(7));
			expenseline.setDistance(expenseLinesCursor.getString(8));
			expenseline.setNotes(expenseLinesCursor.getString(9));
			expenseline.setRateunit(expenseLinesCursor.getString(10));
			expenseline.setExprepname(expenseLinesCursor.getString(11));
			expenseline.setExprepid(expenseLinesCursor.getString(12));
			expenseline.setAccount(expenseLinesCursor.getString(13));
			expenseline.setAccountid(expenseLinesCursor.getString(14));
			expenseline.setProjectid(expenseLinesCursor.getString(15));
			expenseline.setIsbillable(expenseLinesCursor.getString(16));
			expenseline.setIserror(expenseLinesCursor.getString(17));
			expenseline.setIsphoto(expenseLinesCursor.getString(18));
			expenseline.setError(expenseLinesCursor.getString(19));
			expenseline.setStatus(expenseLinesCursor.getString(20));
			expenseline.setRepstatus(expenseLinesCursor.getString(21));
			expenseline.setAssignmentID(expenseLinesCursor.getString(22));
			expenseline.setLastModifiedDate(expenseLinesCursor.getString(23));
			expenseline.setProjectName(expenseLinesCursor.getString(24));
			expenseline.setAssignmentName(expenseLinesCursor.getString(25));
			expenseline.setUserLocale(expenseLinesCursor.getString(26));
			expenseList.add(expenseline);
		}
		expenseLinesCursor.close();
		return expenseList;
	}

	/**
	 * This function is used to get all the reports which are Draft ot
	 * saved/local (depends upon passed status). This function is used to get
	 * reports and display them in Reports tabs of PSA
	 * 
	 * @param tableName
	 *            - name of the table from where reports to be fetched. It can
	 *            be from 2 tables. First is "ToSyncReport" table and second is
	 *            "Report table".
	 * @param status
	 *            - status of the report i.e draft or saved
	 * @param sortBy
	 *            -Passed when sorting operation is performed on reports
	 * @param SelectedFilter
	 *            - Complete queryString will be framed according to filter
	 * @param id
	 *            - Id of the Projects or Assignments
	 * @return List of Report objects
	 */
	public List<Report> getAllReportsFromTableWhereStatus(String tableName,
			String status, String sortBy, int SelectedFilter, String id) {
		myDataBase = this.getWritableDatabase();
		String type = "COLLATE NOCASE DESC";
		String filter = "";
		// Codes 4 to 7 match a fixed Status value, and codes 8 and 9 match the given id. Any other
		// code adds no filter and returns every row with the given LocalStatus.
		switch (SelectedFilter) {
		case 4:
			filter = "AND Status = 'Draft'";
			break;
		case 5:
			filter = "AND Status = 'Submitted'";
			break;
		case 6:
			filter = "AND Status = 'Approved'";
			break;
		case 7:
			filter = "AND Status = 'Rejected'";
			break;
		case 8:
			// Cases 8 and 9 add a placeholder that is bound to id below. The base query ends with
			// "? ", so the status filters of cases 4 to 7 need no leading space.
			filter = " AND Projectid = ?";
			break;
		case 9:
			filter = " AND AssignmentId = ?";
			break;

		}
		Report reportLine;
		List<Report> reportList = new ArrayList<Report>();
		String queryString = "SELECT * from " + tableName
				+ " where LocalStatus = ? " + filter;
		// sortBy is pasted into the SQL, so it must be a column name of the table. The order is
		// always descending and case-insensitive, e.g. sortBy "Name" gives ORDER BY Name COLLATE
		// NOCASE DESC.
		queryString += " ORDER BY " + sortBy + " " + type;
		// The project/assignment filter adds a second bound parameter
		String[] selectionArgs = filter.contains("?") ? new String[] {
				String.valueOf(status), String.valueOf(id) }
				: new String[] { String.valueOf(status) };
		// Fields are read by position 0 to 24, so Report and ToSyncReport must both keep this
		// column order.
		Cursor reportLinesCursor = myDataBase.rawQuery(queryString, selectionArgs);
		while (reportLinesCursor.moveToNext()) {
			reportLine = new Report();
			reportLine.setName(reportLinesCursor.getString(0));
			reportLine.setId(reportLinesCursor.getString(1));
			reportLine.setAccountName(reportLinesCursor.getString(2));
			reportLine.setProjectid(reportLinesCursor.getString(3));
			reportLine.setAssignmentId(reportLinesCursor.getString(4));
			reportLine.setIsbillable(reportLinesCursor.getString(5));
			reportLine.setStatus(reportLinesCursor.getString(6));
			reportLine.setResourceName(reportLinesCursor.getString(7));
			reportLine.setMilestoneId(reportLinesCursor.getString(8));
			reportLine.setPhaseId(reportLinesCursor.getString(9));
			reportLine.setMethodologyId(reportLinesCursor.getString(10));
			reportLine.setReimbursementAmount(reportLinesCursor.getString(11));
			reportLine.setReimbursementCurrency(reportLinesCursor.getString(12));
			reportLine.setLastModifiedDate(reportLinesCursor.getString(13));
			reportLine.setTotalBillAmount(reportLinesCursor.getString(14));
			reportLine.setIsSubmitted(reportLinesCursor.getString(15));
			reportLine.setIsIncludeFinancials(reportLinesCursor.getString(16));
			reportLine.setIsApproved(reportLinesCursor.getString(17));
			reportLine.setDescription(reportLinesCursor.getString(18));
			reportLine.setCreatedDate(reportLinesCursor.getString(19));
			reportLine.setExternalId(reportLinesCursor.getString(20));
			reportLine.setError(reportLinesCursor.getString(21));
			reportLine.setIsError(reportLinesCursor.getString(22));
			reportLine.setLocalStatus(reportLinesCursor.getString(23));
			reportLine.setUserLocale(reportLinesCursor.getString(24));
			reportList.add(reportLine);
		}
		reportLinesCursor.close();
		return reportList;
	}

	/**
	 * This function is used to get all the reports irrespective of Projectid or
	 * AssignmentId, from particular table
	 * 
	 * @param tableName
	 *            - name of the table from where reports to be fetched. It can
	 *            be from 2 tables. First is "ToSyncReport" table and second is
	 *            "Report table".
	 * @param status
	 *            - status of the report i.e draft or saved
	 * @return List of Report objects
	 */
	public List<Report> getAllReportsFromTableWhereStatus(String tableName,
			String status) {
		myDataBase = this.getWritableDatabase();

		Report reportLine;
		List<Report> reportList = new ArrayList<Report>();
		String queryString;
		// Status is fixed at 'Draft' here; the status argument is bound to LocalStatus only.
		queryString = "select * from " + tableName
				+ " where Status = 'Draft' and LocalStatus = ?";

		Cursor reportLinesCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(status) });
		while (reportLinesCursor.moveToNext()) {
			reportLine = new Report();
			reportLine.setName(reportLinesCursor.getString(0));
			reportLine.setId(reportLinesCursor.getString(1));
			reportLine.setAccountName(reportLinesCursor.getString(2));
			reportLine.setProjectid(reportLinesCursor.getString(3));
			reportLine.setAssignmentId(reportLinesCursor.getString(4));
			reportLine.setIsbillable(reportLinesCursor.getString(5));
			reportLine.setStatus(reportLinesCursor.getString(6));
			reportLine.setResourceName(reportLinesCursor.getString(7));
			reportLine.setMilestoneId(reportLinesCursor.getString(8));
			reportLine.setPhaseId(reportLinesCursor.getString(9));
			reportLine.setMethodologyId(reportLinesCursor.getString(10));
			reportLine.setReimbursementAmount(reportLinesCursor.getString(11));
			reportLine.setReimbursementCurrency(reportLinesCursor.getString(12));
			reportLine.setLastModifiedDate(reportLinesCursor.getString(13));
			reportLine.setTotalBillAmount(reportLinesCursor.getString(14));
			reportLine.setIsSubmitted(reportLinesCursor.getString(15));
			reportLine.setIsIncludeFinancials(reportLinesCursor.getString(16));
			reportLine.setIsApproved(reportLinesCursor.getString(17));
			reportLine.setDescription(reportLinesCursor.getString(18));
			reportLine.setCreatedDate(reportLinesCursor.getString(19));
			reportLine.setExternalId(reportLinesCursor.getString(20));
			reportLine.setError(reportLinesCursor.getString(21));
			reportLine.setIsError(reportLinesCursor.getString(22));
			reportLine.setLocalStatus(reportLinesCursor.getString(23));
			reportLine.setUserLocale(reportLinesCursor.getString(24));
			reportList.add(reportLine);
		}
		reportLinesCursor.close();
		return reportList;
	}

	/**
	 * This function is used to get all the reports which are Draft ot
	 * saved/local (depends upon passed status). This function is used to
	 * populate all reports on recent section of the home screen
	 * 
	 * @return List of Report objects
	 */
	public List<Report> getAllHomeScreenRecentSectionReports() {
		myDataBase = this.getWritableDatabase();

		Report reportLine;
		List<Report> reportList = new ArrayList<Report>();
		// UNION needs Report and ToSyncReport to have the same number of columns, and it drops
		// rows that are identical in every column. ORDER BY sorts the combined result. Only Saved
		// rows come from Report, while every ToSyncReport row is included.
		String queryString = "select * from Report where LocalStatus = " + "'"
				+ "Saved" + "'" + " UNION select * from ToSyncReport";
		queryString = queryString + " ORDER BY LastModifiedDate DESC";
		Cursor reportLinesCursor = myDataBase.rawQuery(queryString, null);
		while (reportLinesCursor.moveToNext()) {
			reportLine = new Report();
			reportLine.setName(reportLinesCursor.getString(0));
			reportLine.setId(reportLinesCursor.getString(1));
			reportLine.setAccountName(reportLinesCursor.getString(2));
			reportLine.setProjectid(reportLinesCursor.getString(3));
			reportLine.setAssignmentId(reportLinesCursor.getString(4));
			reportLine.setIsbillable(reportLinesCursor.getString(5));
			reportLine.setStatus(reportLinesCursor.getString(6));
			reportLine.setResourceName(reportLinesCursor.getString(7));
			reportLine.setMilestoneId(reportLinesCursor.getString(8));
			reportLine.setPhaseId(reportLinesCursor.getString(9));
			reportLine.setMethodologyId(reportLinesCursor.getString(10));
			reportLine.setReimbursementAmount(reportLinesCursor.getString(11));
			reportLine.setReimbursementCurrency(reportLinesCursor.getString(12));
			reportLine.setLastModifiedDate(reportLinesCursor.getString(13));
			reportLine.setTotalBillAmount(reportLinesCursor.getString(14));
			reportLine.setIsSubmitted(reportLinesCursor.getString(15));
			reportLine.setIsIncludeFinancials(reportLinesCursor.getString(16));
			reportLine.setIsApproved(reportLinesCursor.getString(17));
			reportLine.setDescription(reportLinesCursor.getString(18));
			reportLine.setCreatedDate(reportLinesCursor.getString(19));
			reportLine.setExternalId(reportLinesCursor.getString(20));
			reportLine.setError(reportLinesCursor.getString(21));
			reportLine.setIsError(reportLinesCursor.getString(22));
			reportLine.setLocalStatus(reportLinesCursor.getString(23));
			reportLine.setUserLocale(reportLinesCursor.getString(24));
			reportList.add(reportLine);
		}
		reportLinesCursor.close();
		return reportList;
	}

	/**
	 * This function is used to get all the reports from a particular table for
	 * particular project/Assignment which are Draft ot saved/local (depends
	 * upon passed status). This function is used to to filter the report
	 * section.
	 * 
	 * @param tableName
	 *            - name of the table from where expense to be fetched. It can
	 *            be from 2 tables. First is "ToSyncReport" table and second is
	 *            "Report table".
	 * @param id
	 *            - id of project/assignment
	 * @param status
	 *            - status of the report i.e draft or saved
	 * @param isProject
	 *            - true if the id is of project otherwise false
	 * @return List of Report objects
	 */
	public List<Report> getAllReportsFromTableForProjectOrAssignmentIdWhereStatus(
			String tableName, String id, String status, boolean isProject) {
		myDataBase = this.getWritableDatabase();

		Report reportLine;
		List<Report> reportList = new ArrayList<Report>();
		String queryString;
		if (isProject) {
			queryString = "select * from " + tableName
					+ " where LocalStatus = ? and Projectid = ?";
		} else {
			queryString = "select * from " + tableName
					+ " where LocalStatus = ? and AssignmentId = ?";
		}

		Cursor reportLinesCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(status), String.valueOf(id) });
		while (reportLinesCursor.moveToNext()) {
			reportLine = new Report();
			reportLine.setName(reportLinesCursor.getString(0));
			reportLine.setId(reportLinesCursor.getString(1));
			reportLine.setAccountName(reportLinesCursor.getString(2));
			reportLine.setProjectid(reportLinesCursor.getString(3));
			reportLine.setAssignmentId(reportLinesCursor.getString(4));
			reportLine.setIsbillable(reportLinesCursor.getString(5));
			reportLine.setStatus(reportLinesCursor.getString(6));
			reportLine.setResourceName(reportLinesCursor.getString(7));
			reportLine.setMilestoneId(reportLinesCursor.getString(8));
			reportLine.setPhaseId(reportLinesCursor.getString(9));
			reportLine.setMethodologyId(reportLinesCursor.getString(10));
			reportLine.setReimbursementAmount(reportLinesCursor.getString(11));
			reportLine.setReimbursementCurrency(reportLinesCursor.getString(12));
			reportLine.setLastModifiedDate(reportLinesCursor.getString(13));
			reportLine.setTotalBillAmount(reportLinesCursor.getString(14));
			reportLine.setIsSubmitted(reportLinesCursor.getString(15));
			reportLine.setIsIncludeFinancials(reportLinesCursor.getString(16));
			reportLine.setIsApproved(reportLinesCursor.getString(17));
			reportLine.setDescription(reportLinesCursor.getString(18));
			reportLine.setCreatedDate(reportLinesCursor.getString(19));
			reportLine.setExternalId(reportLinesCursor.getString(20));
			reportLine.setError(reportLinesCursor.getString(21));
			reportLine.setIsError(reportLinesCursor.getString(22));
			reportLine.setLocalStatus(reportLinesCursor.getString(23));
			reportLine.setUserLocale(reportLinesCursor.getString(24));
			reportList.add(reportLine);
		}
		reportLinesCursor.close();
		return reportList;
	}

	/**
	 * This function is used to get all the expense types which are stored in
	 * "Type" table.
	 * 
	 * @return List of expenseTypes
	 */
	public List<String> getAllExpenseTypes() {
		myDataBase = this.getWritableDatabase();
		Cursor expenseTypeCursor;
		List<String> expenseTypeList = new ArrayList<String>();
		String queryString = "select * from Type";
		expenseTypeCursor = myDataBase.rawQuery(queryString, null);

		while (expenseTypeCursor.moveToNext()) {
			expenseTypeList.add(expenseTypeCursor.getString(0));
		}
		expenseTypeCursor.close();
		return expenseTypeList;
	}

	/**
	 * This function is used to get expense units of measure which are stored in
	 * "Rateunit" table.
	 * 
	 * @return List of expense units of measure
	 */
	public List<String> getAllExpenseUnitOfMeasure() {
		myDataBase = this.getWritableDatabase();

		Cursor expenseUnitOfMeasureListCursor;
		List<String> expenseUnitOfMeasureList = new ArrayList<String>();
		String queryString = "select * from Rateunit";
		expenseUnitOfMeasureListCursor = myDataBase.rawQuery(queryString, null);

		while (expenseUnitOfMeasureListCursor.moveToNext()) {
			expenseUnitOfMeasureList.add(expenseUnitOfMeasureListCursor
					.getString(0));
		}
		expenseUnitOfMeasureListCursor.close();
		return expenseUnitOfMeasureList;
	}

	/**
	 * This function is used to get Assignment Name or Project Name
	 * 
	 * @param tableName
	 *            - name of the table from where Assignment/project Name to be
	 *            fetched.
	 * @param id
	 *            - project/assignment id for which name is fetched
	 * @return map with the "Name" and "ProjectName" entries
	 */
	public Map<String, String> getAssignmentNameOrProjectNameForReport(
			String tableName, String id) {
		myDataBase = this.getWritableDatabase();

		Cursor assignmentOrProjectNameListCursor;
		String queryString;
		Map<String, String> assignmentOrProjectNameMap = new HashMap<String, String>();

		// For Assignments both names come from the row. For other tables Name is set to "" and the
		// table's Name column goes under ProjectName. With no matching row the map is empty; with
		// several, the last row wins.
		if (tableName.equalsIgnoreCase("Assignments")) {
			queryString = "select Name, ProjectName from " + tableName
					+ " where Id = ?";
		} else {
			queryString = "select Name from " + tableName + " where Id = ?";
		}

		assignmentOrProjectNameListCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(id) });

		while (assignmentOrProjectNameListCursor.moveToNext()) {
			if (tableName.equalsIgnoreCase("Assignments")) {
				assignmentOrProjectNameMap.put("Name",
						assignmentOrProjectNameListCursor.getString(0));
				assignmentOrProjectNameMap.put("ProjectName",
						assignmentOrProjectNameListCursor.getString(1));
			} else {
				assignmentOrProjectNameMap.put("Name", "");
				assignmentOrProjectNameMap.put("ProjectName",
						assignmentOrProjectNameListCursor.getString(0));
			}
		}
		assignmentOrProjectNameListCursor.close();
		return assignmentOrProjectNameMap;
	}

	/**
	 * This function is used to get all the attachments IDs of particular
	 * expense from server. ("Id")
	 * 
	 * @param expenseId
	 *            - expense id for which pictures to be deleted
	 * @return List of attachments for witch corresponding pictures to be
	 *         deleted from the server
	 */
	public List<String> getAttachIdsForExpense(String expenseId) {
		myDataBase = this.getWritableDatabase();
		String queryString = "select Id from Attachment WHERE Expid = ?";
		List<String> attachIds = new ArrayList<String>();

		Cursor attachmentIdCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(expenseId) });

		while (attachmentIdCursor.moveToNext()) {
			attachIds.add(attachmentIdCursor.getString(0));
		}
		attachmentIdCursor.close();
		return attachIds;
	}

	/**
	 * This function is used to get number of expense lines against particular
	 * reportId. If tableName is expense table then it will return number of
	 * saved expense lines and if tableName is Sync Table then returns all
	 * expense lines. If tableName is "Sync" table it will return all expense
	 * lines which also include fail line.
	 * 
	 * @param reportID
	 *            - reportID for which total expense lines to be calculated
	 * @param tableName
	 *            - name of the Table from where we need to calculate number of
	 *            expense lines.
	 * @return total number of expense lines
	 */
	public int getNumberOfExpenseCountForParticularReport(String tableName,
			String reportID) {
		myDataBase = this.getWritableDatabase();
		String queryString;

		// On Expense only Saved lines are counted. Any other table counts every line of the
		// report, including failed ones.
		if (tableName.equalsIgnoreCase("Expense")) {
			queryString = "select * from " + tableName
					+ " WHERE Repstatus = 'Saved' and Exprepid = ?";
		} else {
			queryString = "select * from " + tableName
					+ " WHERE Exprepid = ?";
		}
		Cursor numberOfExpenseCountForParticularReportCursor = myDataBase
				.rawQuery(queryString, new String[] { String.valueOf(reportID) });
		// getCount runs the query and counts all matching rows; with no match it is 0.
		int numberOfExpenseCountForParticularReportCount = numberOfExpenseCountForParticularReportCursor
				.getCount();
		numberOfExpenseCountForParticularReportCursor.close();
		return numberOfExpenseCountForParticularReportCount;
	}

	/**
	 * This function is used to get all the reports which are Approved/Rejected
	 * (depends upon passed status). This function is used to get reports and
	 * display them in notifications screen of PSA.
	 * 
	 * @param reportStatus
	 *            - status of the report i.e Approved or Rejected
	 * @return List of ReportsNotification objects
	 */
	public List<ReportsNotification> getAllNotificationReportsForStatus(
			String reportStatus) {
		myDataBase = this.getWritableDatabase();
		Cursor reportsNotificationCursor;
		ReportsNotification reportsNotificationLine;

		List<ReportsNotification> reportsNotificationList = new ArrayList<ReportsNotification>();
		// IsNotificationViewed is compared with the text 'false'. A row storing 0 or NULL there
		// does not match and is left out.
		String queryString = "select * from ReportsNotification where "
				+ "Status = ?"
				+ " and " + "IsNotificationViewed = " + "'" + "false" + "'";
		reportsNotificationCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(reportStatus) });

		while (reportsNotificationCursor.moveToNext()) {
			reportsNotificationLine = new ReportsNotification();
			reportsNotificationLine.setReportID(reportsNotificationCursor
					.getString(0));
			reportsNotificationLine.setReportName(reportsNotificationCursor
					.getString(1));
			reportsNotificationLine.setReportComments(reportsNotificationCursor
					.getString(2));
			reportsNotificationLine.setReportDate(reportsNotificationCursor
					.getString(3));
			reportsNotificationLine.setReportStatus(reportsNotificationCursor
					.getString(4));
			reportsNotificationLine
					.setIsNotificationViewed(reportsNotificationCursor
							.getString(5));
			reportsNotificationList.add(reportsNotificationLine);
		}
		reportsNotificationCursor.close();
		return reportsNotificationList;
	}

	// This function will return number of not yet viewed notifications present
	// in ReportsNotification table
	public int getApprovedOrRejectedReportsCountFromReportsNotification() {
		myDataBase = this.getWritableDatabase();
		Cursor reportsNotificationCountCursor;
		int approvedOrRejectedReportsCount = 0;

		// This uses the same 'false' text test as getAllNotificationReportsForStatus. Counting
		// rows one by one gives the same number as getCount().
		String queryString = "select * from ReportsNotification where "
				+ "IsNotificationViewed = " + "'" + "false" + "'";
		reportsNotificationCountCursor = myDataBase.rawQuery(queryString, null);

		while (reportsNotificationCountCursor.moveToNext()) {
			approvedOrRejectedReportsCount = approvedOrRejectedReportsCount + 1;
		}
		reportsNotificationCountCursor.close();

		return approvedOrRejectedReportsCount;
	}

	/**
	 * This function will return sum of Reibursement amount of all reports
	 * available corresponding to particular report status.
	 * 
	 * @param reportStatus
	 *            - status of the report i.e Approved or Rejected etc.
	 * @return Sum of all the reports Reibursement amount
	 */
	public double getTotalAmountOfReportForReportSectionWithReportStatus(
			String reportStatus) {
		myDataBase = this.getWritableDatabase();
		Cursor totalReimbursementAmountCursor;
		String queryString;

		// Rejected totals come from ToSyncReport, and all other statuses from Report. Each amount
		// is parsed as a double, so a NULL amount throws NullPointerException and non-numeric text
		// throws NumberFormatException. Rows "12.50" and "7.5" sum to 20.0, and no rows give 0.
		if (!reportStatus.equalsIgnoreCase("Rejected")) {
			queryString = "select ReimbursementAmount from Report where Status = ?";
		} else {
			queryString = "select ReimbursementAmount from ToSyncReport where Status = ?";
		}
		double totalReimbursementAmount = 0;

		totalReimbursementAmountCursor = myDataBase.rawQuery(queryString,
				new String[] { reportStatus });
		while (totalReimbursementAmountCursor.moveToNext()) {
			String reimbursementAmount;
			reimbursementAmount = totalReimbursementAmountCursor.getString(0);
			totalReimbursementAmount = totalReimbursementAmount
					+ Double.parseDouble(reimbursementAmount);
		}
		totalReimbursementAmountCursor.close();
		return totalReimbursementAmount;
	}

	// This function will return number Of Expenses present in a report
	public int getNumberOfExpenses(String reportId) {
		// Every Expense row of the report is counted, whatever its Repstatus.
		// getNumberOfExpenseCountForParticularReport, by contrast, counts only Saved ones.
		myDataBase = this.getReadableDatabase();
		int count = 0;
		Cursor cursor;
		String queryString;
		queryString = "select * from Expense WHERE Exprepid = ?";

		cursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(reportId) });
		if (cursor != null)
			count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * This function will return total count of unassigned expenses.
	 * 
	 * @return total Count Of Unassigned Expenses
	 */
	public String getCountOfExpenses(String TableName, String status) {
		myDataBase = this.getReadableDatabase();
		int count = 0;
		Cursor cursor;
		String queryString;
		// Unassigned means Exprepid is the empty string. A row whose Exprepid is NULL does not
		// match and is not counted. The count is returned as text, e.g. "3".
		queryString = "SELECT * FROM " + TableName
				+ " WHERE Exprepid = '' and Repstatus = ?";
		cursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(status) });
		if (cursor != null)
			count = cursor.getCount();
		cursor.close();
		return String.valueOf(count);
	}

	/**
	 * This function will return total count of all the reports available of
	 * particular report status
	 * 
	 * @param status
	 *            - status of the report
	 * @return total Count of reports for particular report status
	 */
	public String getCountOfReportsWithStatus(String status, String TableName, String localStatus) {
		myDataBase = this.getReadableDatabase();
		int count = 0;
		Cursor cursor;
		String queryString;
		queryString = "SELECT * FROM " + TableName + " WHERE Status = ? and LocalStatus = ?";
		cursor = myDataBase.rawQuery(queryString, new String[] {
				String.valueOf(status), String.valueOf(localStatus) });
		if (cursor != null)
			count = cursor.getCount();
		cursor.close();
		return String.valueOf(count);
	}
	
	/**
	 * This function will return total count of Error expenses.
	 * 
	 * @return total number of error expenses
	 */
	public String getErrorExpenseCount() {
		myDataBase = this.getReadableDatabase();
		int count = 0;
		Cursor cursor;
		String queryString;
		queryString = "SELECT * FROM Sync WHERE Repstatus = 'Error'";
		cursor = myDataBase.rawQuery(queryString, null);
		if (cursor != null)
			count = cursor.getCount();
		cursor.close();
		return String.valueOf(count);
	}

	// This function will return isRateAvailable variable value which indicates
	// if limitType is
	// available for particular expenseType
	public Boolean getExpenseLimitRateForTypeWhereProjectID(String projectID,
			String expenseType) {
		myDataBase = this.getWritableDatabase();
		// Boolean.valueOf gives true only for "true" in any case, so any other Rate text, such as
		// a number, yields false. With several matching rows the last one wins, and no row gives
		// false.
		Boolean isRateAvailable = false;
		Cursor expenseLimitRateCursor;
		String queryString = "select Rate from ExpenseLimitType where ProjectId = ?"
				+ " and "
				+ "Type = ?";
		expenseLimitRateCursor = myDataBase.rawQuery(queryString, new String[] {
				String.valueOf(projectID), String.valueOf(expenseType) });

		while (expenseLimitRateCursor.moveToNext()) {
			isRateAvailable = Boolean.valueOf(expenseLimitRateCursor
					.getString(0));
		}
		expenseLimitRateCursor.close();
		return isRateAvailable;
	}

	/**
	 * This function will return particular Expense is Billed or nonBilled
	 * 
	 * @param tableName
	 *            - name of the table from where expense is fetched. i.e It can
	 *            be from 2 tables either Sync table or Expense table
	 * @param id
	 *            - Id of the expense
	 * @return Is Expense Billable or nonBillable expense
	 */
	public String getExpenseIsBillableOrNonBillableFromTable(String tableName,
			String id) {
		myDataBase = this.getWritableDatabase();
		// The result is "" when no row matches, and the last row wins when several do.
		String isExpenseBillable = "";
		Cursor expenseBillableCursor;
		String queryString = "select Isbillable from " + tableName
				+ " where Id = ?";
		expenseBillableCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(id) });

		while (expenseBillableCursor.moveToNext()) {
			isExpenseBillable = expenseBillableCursor.getString(0);
		}
		expenseBillableCursor.close();
		return isExpenseBillable;
	}

	public List<String> getAllExpenseCurrency() {
		myDataBase = this.getWritableDatabase();
		Cursor expenseCurrencyTypeCursor;
		List<String> expenseCurrencyTypeList = new ArrayList<String>();
		String queryString = "select * from Currency";
		expenseCurrencyTypeCursor = myDataBase.rawQuery(queryString, null);

		while (expenseCurrencyTypeCursor.moveToNext()) {
			expenseCurrencyTypeList.add(expenseCurrencyTypeCursor.getString(0));
		}
		expenseCurrencyTypeCursor.close();
		return expenseCurrencyTypeList;
	}

	/**
	 * This function return all the projects available in "Projects" table
	 * 
	 * @return List of all project objects
	 */
	public List<Projects> getAllProjectsList() {
		myDataBase = this.getReadableDatabase();
		Cursor projectsListCursor;
		List<Projects> projectsList = new ArrayList<Projects>();
		String queryString = "select * from Projects";
		Projects projects;

		projectsListCursor = myDataBase.rawQuery(queryString, null);
		while (projectsListCursor.moveToNext()) {
			projects = new Projects();
			projects.setiD(projectsListCursor.getString(0));
			projects.setProjectName(projectsListCursor.getString(1));
			projects.setAccountName(projectsListCursor.getString(2));
			projects.setIsBillable(projectsListCursor.getString(3));
			projects.setResourceName(projectsListCursor.getString(4));
			projectsList.add(projects);
		}
		projectsListCursor.close();
		return projectsList;
	}

	/**
	 * This function return Projects details where projectID = projectID
	 * 
	 * @param projectID
	 *            - ID of the project
	 * @return project object
	 */
	public Projects getProjectWhereProjectID(String projectID) {
		myDataBase = this.getReadableDatabase();
		Cursor projectsCursor;
		// When no row matches, an empty Projects object comes back rather than null. With several
		// rows, the last one fills it.
		Projects project = new Projects();
		String queryString = "select * from Projects where Id = ?";

		projectsCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(projectID) });
		while (projectsCursor.moveToNext()) {
			project.setiD(projectsCursor.getString(0));
			project.setProjectName(projectsCursor.getString(1));
			project.setAccountName(projectsCursor.getString(2));
			project.setIsBillable(projectsCursor.getString(3));
			project.setResourceName(projectsCursor.getString(4));
		}
		projectsCursor.close();
		return project;
	}

	/**
	 * This function return all the assignments available in "Assignments" table
	 * 
	 * @return List of all assignments objects
	 */
	public List<Assignment> getAllAssignmentsList() {
		myDataBase = this.getReadableDatabase();
		Cursor assignmentsListCursor;
		List<Assignment> assignmentsList = new ArrayList<Assignment>();
		String queryString = "select * from Assignments";
		Assignment assignment;

		assignmentsListCursor = myDataBase.rawQuery(queryString, null);
		while (assignmentsListCursor.moveToNext()) {
			assignment = new Assignment();
			assignment.setAssignmentId(assignmentsListCursor.getString(0));
			assignment.setName(assignmentsListCursor.getString(1));
			assignment.setProjectid(assignmentsListCursor.getString(2));
			assignment.setIsbillable(assignmentsListCursor.getString(3));
			assignment.setProjectName(assignmentsListCursor.getString(4));
			assignment.setResourceName(assignmentsListCursor.getString(5));
			assignment.setAccountName(assignmentsListCursor.getString(6));
			assignmentsList.add(assignment);
		}
		assignmentsListCursor.close();
		return assignmentsList;
	}

	/**
	 * This function return Assignment details where assignmentID =
	 * assignmentID
	 * 
	 * @param assignmentID
	 *            - ID of the assignment
	 * @return assignment object
	 */
	public Assignment getAssignmentWhereAssignmentID(String assignmentID) {
		myDataBase = this.getReadableDatabase();

		Cursor assignmentsCursor;
		// When no row matches, an empty Assignment comes back rather than null. With several rows,
		// the last one fills it.
		Assignment assignment = new Assignment();
		String queryString = "select * from Assignments where Id = ?";

		assignmentsCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(assignmentID) });
		while (assignmentsCursor.moveToNext()) {
			assignment.setAssignmentId(assignmentsCursor.getString(0));
			assignment.setName(assignmentsCursor.getString(1));
			assignment.setProjectid(assignmentsCursor.getString(2));
			assignment.setIsbillable(assignmentsCursor.getString(3));
			assignment.setProjectName(assignmentsCursor.getString(4));
			assignment.setResourceName(assignmentsCursor.getString(5));
			assignment.setAccountName(assignmentsCursor.getString(6));
		}
		assignmentsCursor.close();
		return assignment;
	}

	/**
	 * This function return Project name or assignment name depending upon the
	 * boolean flag
	 * 
	 * @param tableName
	 *            - Name of the Table
	 * @param id
	 *            - Id of the project/assignment
	 * @param isFromProject
	 *            - true if id is of project id
	 * @return Project name or assignment name depending upon the boolean flag
	 */
	public String getProjectNameOrAssignmentNameFromTable(String tableName,
			String id, boolean isFromProject) {
		myDataBase = this.getReadableDatabase();

		String name = "";
		Cursor nameCursor;
		String queryString;

		// The flag picks the column: true reads Name, false reads ProjectName. The result is ""
		// when no row matches.
		if (isFromProject) {
			queryString = "select Name from " + tableName + " where Id = ?";
		} else {
			queryString = "select ProjectName from " + tableName
					+ " where Id = ?";
		}

		nameCursor = myDataBase.rawQuery(queryString,
				new String[] { String.valueOf(id) });
		while (nameCursor.moveToNext()) {
			name = nameCursor.getString(0);
		}
		nameCursor.close();
		return name;
	}

	// This function will return isLimitTypesRateAvailableForType value which
	// indicates if limitType is
	// available for particular expenseType
	public Boolean getExpenseLimitRateForProjectID(String projectID,
			String expenseType) {
		// Same rule as getExpenseLimitRateForTypeWhereProjectID: only a Rate of "true" in any case
		// gives true, and no matching row gives false.
		myDataBase = this.getReadableDatabase();
		boolean isLimitRateFortype = false;
		Cursor limitRateCursor;
		String queryString = "select Rate from ExpenseLimitType where ProjectId = ? and Type = ?";

		limitRateCursor = myDataBase.rawQuery(queryString, new String[] {
				String.valueOf(projectID), String.valueOf(expenseType) });

		while (limitRateCursor.moveToNext()) {
			isLimitRateFortype = Boolean.valueOf(limitRateCursor.getString(0));
		}
		limitRateCursor.close();
		return isLimitRateFortype;
	}

	/**
	 * The caller receives an open cursor over every column of Projects and closes it.
	 */
	public Cursor getProjectsInfoList() {
		myDataBase = this.getReadableDatabase();
		return myDataBase.rawQuery("select * from Projects", null);
	}

	/**
	 * The caller receives an open cursor over every column of Assignments and closes it.
	 */
	public Cursor getAssignmentInfoList() {
		myDataBase = this.getReadableDatabase();
		return myDataBase.rawQuery("select * from Assignments", null);
	}

	public String getMilestoneName(String MileId) {
		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(
				"select * from Milestones where Id=?",
				new String[] { String.valueOf(MileId) });
		// The result is null when no row matches or column 1 is NULL in every row. Otherwise it is
		// the last non-null name read.
		String MileName = null;
		if (cursor.moveToFirst()) {
			do {
				if (!cursor.isNull(1)) {
					MileName = cursor.getString(1);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return MileName;
	}

	/**
	 * The caller receives an open cursor and closes it when done.
	 */
	public Cursor getMilestoneList(String projid) {
		myDataBase = this.getReadableDatabase();
		String sql = "Select * FROM Milestones WHERE ProjectId=?";
		Cursor cur = myDataBase.rawQuery(sql,
				new String[] { String.valueOf(projid) });
		return cur;
	}

	public String getPhaseName(String PhaseId) {
		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(
				"select * from Phases where Id=?",
				new String[] { String.valueOf(PhaseId) });
		// Same rule as getMilestoneName: null unless some matching row has a non-null column 1.
		String PhaseName = null;
		if (cursor.moveToFirst()) {
			do {
				if (!cursor.isNull(1)) {
					PhaseName = cursor.getString(1);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return PhaseName;
	}

	public Cursor getPhaseList(String projid) {
		myDataBase = this.getReadableDatabase();
		String sql = "select * FROM Phases WHERE ProjectId=?";
		Cursor cur = myDataBase.rawQuery(sql,
				new String[] { String.valueOf(projid) });
		return cur;
	}

	public String getMethodology(String MethodId) {
		myDataBase = this.getReadableDatabase();
		// "Metholodiges" is the table insertMethodologies writes to, so both names must stay the
		// same.
		Cursor cursor = myDataBase.rawQuery(
				"select * from Metholodiges where Id=?",
				new String[] { String.valueOf(MethodId) });
		String MethodologyName = null;
		if (cursor.moveToFirst()) {
			do {
				if (!cursor.isNull(1)) {
					MethodologyName = cursor.getString(1);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return MethodologyName;
	}

	public Cursor getMethodologyList(String projid) {
		myDataBase = this.getReadableDatabase();
		String sql = "Select * FROM Metholodiges WHERE ProjectId=?";
		Cursor cur = myDataBase.rawQuery(sql,
				new String[] { String.valueOf(projid) });
		return cur;
	}

	public String getUserLocale() {
		String UserLocale = null;
		myDataBase = this.getReadableDatabase();
		Cursor cur = myDataBase.query("UserLocale", null, null, null, null,
				null, null);
		if (cur.moveToFirst()) {
			do {
				// The first column of every row is read and the last one kept; the result is null
				// when the table is empty.
				UserLocale = cur.getString(0);
			} while (cur.moveToNext());
		}
		cur.close();
		return UserLocale;
	}

	/**
	 * This function will update the report with the given Id in Report table,
	 * or insert it when no row was updated
	 * 
	 * @param reports
	 *            - report values, including its Id
	 */
	public void updateReport(ContentValues reports) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;
		String where = "Id=?";
		// The values must include Id, or get() returns null and toString throws. The insert runs
		// only when no row with this Id was updated, so a repeated call overwrites the row instead
		// of adding a second one.
		String whereArgs[] = { reports.get("Id").toString() };
		numberOfRowsUpdated = myDataBase
				.update("Report", reports, where, whereArgs);
		if (numberOfRowsUpdated <= 0) {
			myDataBase.insert("Report", null, reports);
		}
	}

	/**
	 * This function will update the status or LocalStatus of expense for the
	 * provided Id
	 * 
	 * @param tablename
	 *            - name of the table where status needs to be updated
	 * @param coloumnName
	 *            - column name to be updated
	 * @param value
	 *            - value to be updated
	 * @param id
	 *            - id of the expense
	 */
	public void updateStatus(String tablename, String coloumnName,
			String value, String id) {
		myDataBase = this.getWritableDatabase();
		String queryString;

		// tablename and coloumnName are pasted into the SQL and must be real names; only value and
		// id are bound. Every row with that Id gets the new value.
		queryString = "update " + tablename + " set " + coloumnName
				+ " = ? where Id = ?";

		myDataBase.execSQL(queryString,
				new Object[] { String.valueOf(value), String.valueOf(id) });
	}

	/**
	 * This function will update the status of an attachment
	 * 
	 * @param tablename
	 *            - name of the table
	 * @param coloumnName
	 *            - column name based on that condition will be applied
	 * @param value
	 *            - value of the column to which it has to be updated
	 * @param id
	 *            - id of the attachment
	 */
	public void updateAttachmentStatus(String tablename, String coloumnName,
			String value, String id) {
		myDataBase = this.getWritableDatabase();
		String queryString;

		// Status is always the column that is set. coloumnName names the column matched against
		// id, e.g. Id or Externalid.
		queryString = "update " + tablename + " set Status = ? where "
				+ coloumnName + " = ?";
		myDataBase.execSQL(queryString,
				new Object[] { String.valueOf(value), String.valueOf(id) });
	}

	// passed reportID. Will update the Exprepname and Exprepid to
	// "" in Sync table
	// whose Exprepid equals to reportID.
	public void updateExpenseReportWhenReportDeleted(String reportID) {
		myDataBase = this.getWritableDatabase();
		String queryString;
		// Both columns are cleared to the empty string, not NULL. That is the value
		// getCountOfExpenses matches with Exprepid = '' to count unassigned expenses. Only Sync
		// rows change; Expense rows keep their report.
		queryString = "update Sync set " + "Exprepname" + " = '" + "" + "'"
				+ ", " + "Exprepid" + " = '" + "" + "'" + " where " + "Exprepid"
				+ " = ?";
		myDataBase.execSQL(queryString,
				new Object[] { String.valueOf(reportID) });
	}

	/**
	 * This function will insert or update the current sync time to LastSyncTime
	 * table
	 * 
	 * @param syncTime
	 *            - sync time to be inserted/updated in database
	 */
	public void insertLastSyncTime(String syncTime) {
		myDataBase = this.getWritableDatabase();
		int numberOfRows;
		ContentValues contents = new ContentValues();
		contents.put("CurrentSyncTime", syncTime);

		// With no where clause the update rewrites every row, so once a row exists the table stays
		// at one row. The insert runs only while the table is empty. getLastSyncTime reads this
		// value back.
		numberOfRows = myDataBase.update("LastSyncTime", contents, null, null);

		if (numberOfRows <= 0) {
			myDataBase.insert("LastSyncTime", null, contents);
		}
	}

	/**
	 * This function will insert or update reports into database
	 * 
	 * @param reportsArray
	 *            - Array of reports which has to be inserted into database
	 */
	public void insertReport(ArrayList<ContentValues> reportsArray) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;
		for (ContentValues indivisualReportValues : reportsArray) {
			// Rows waiting to sync, failed on the server or deleted locally go to ToSyncReport
			// keyed on ExternalId. Every other row goes to Report keyed on Id. Each ContentValues
			// must hold LocalStatus and IsError, or get() returns null and equals throws. IsError
			// is compared with the String "true", so a Boolean true stored under that key does not
			// count as an error.
			if (indivisualReportValues.get("LocalStatus").equals("ToSync")
					|| indivisualReportValues.get("IsError").equals("true")
					|| indivisualReportValues.get("LocalStatus").equals(
							"Deleted")) {
				// An error replaces the local status with "Error", except that "Deleted" is kept.
				// getDeletedRecordsFromTable still finds such a row through LocalStatus =
				// 'Deleted'.
				if (indivisualReportValues.get("IsError").equals("true")
						&& !indivisualReportValues.get("LocalStatus").equals(
								"Deleted"))
					indivisualReportValues.put("LocalStatus", "Error");
				String where = "ExternalId=?";
				String whereArgs[] = { indivisualReportValues.get("ExternalId")
						.toString() };
				numberOfRowsUpdated = myDataBase.update("ToSyncReport",
						indivisualReportValues, where, whereArgs);
				if (numberOfRowsUpdated <= 0) {
					myDataBase.insert("ToSyncReport", null,
							indivisualReportValues);
				}
				// A report that already has a server Id also gets its Report row marked
				// "Modified". When no such row exists, updateReport inserts one holding only Id
				// and LocalStatus. The Id key must be present, even if empty, or get() returns
				// null and equals throws.
				if (!indivisualReportValues.get("Id").equals("")) {
					ContentValues value = new ContentValues();
					value.put("LocalStatus", "Modified");
					value.put("Id", indivisualReportValues.get("Id").toString());
					updateReport(value);
				}
			} else {
				String where = "Id=?";
				String whereArgs[] = { indivisualReportValues.get("Id")
						.toString() };
				numberOfRowsUpdated = myDataBase.update("Report",
						indivisualReportValues, where, whereArgs);
				if (numberOfRowsUpdated <= 0) {
					myDataBase.insert("Report", null, indivisualReportValues);
				}
			}
		}
	}

	/**
	 * This function will insert or update expenseLimitType information into
	 * database
	 * 
	 * @param expenseLimitsArray
	 */
	public void insertExpenseLimitRate(
			ArrayList<ContentValues> expenseLimitsArray) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;

		// Each entry overwrites the row with its Id, or is inserted when none matched. Every entry
		// must carry Id, or toString throws. insertAssignment, insertProject, insertMilestone,
		// insertPhases and insertMethodologies follow the same rule.
		for (ContentValues indivisualExpenseLimits : expenseLimitsArray) {
			String where = "Id=?";
			String whereArgs[] = { indivisualExpenseLimits.get("Id")
					.toString() };
			numberOfRowsUpdated = myDataBase.update("ExpenseLimitType",
					indivisualExpenseLimits, where, whereArgs);
			if (numberOfRowsUpdated <= 0) {
				myDataBase.insert("ExpenseLimitType", null,
						indivisualExpenseLimits);
			}
		}
	}

	/**
	 * This function will insert or update assignments information into database
	 * 
	 * @param assignmentsList
	 *            - assignments list which needs to be inserted into database
	 */
	public void insertAssignment(ArrayList<ContentValues> assignmentsList) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;

		for (ContentValues indivisualAssignment : assignmentsList) {
			String where = "Id=?";
			String whereArgs[] = { indivisualAssignment.get("Id").toString() };
			numberOfRowsUpdated = myDataBase.update("Assignments",
					indivisualAssignment, where, whereArgs);
			if (numberOfRowsUpdated <= 0) {
				myDataBase.insert("Assignments", null, indivisualAssignment);
			}
		}
	}

	/**
	 * This function will insert or update Project information into database
	 * 
	 * @param projectsList
	 *            - Project list which needs to be inserted into database
	 */
	public void insertProject(ArrayList<ContentValues> projectsList) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;

		for (ContentValues indivisualProject : projectsList) {
			String where = "Id=?";
			String whereArgs[] = { indivisualProject.get("Id").toString() };
			numberOfRowsUpdated = myDataBase.update("Projects",
					indivisualProject, where, whereArgs);
			if (numberOfRowsUpdated <= 0) {
				myDataBase.insert("Projects", null, indivisualProject);
			}
		}
	}

	/**
	 * This function will insert or update Milestone information into database
	 * 
	 * @param milestoneList
	 *            - milestone list which needs to be inserted into database
	 */
	public void insertMilestone(ArrayList<ContentValues> milestoneList) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;

		for (ContentValues indivisualMilestone : milestoneList) {
			String where = "Id=?";
			String whereArgs[] = { indivisualMilestone.get("Id").toString() };
			numberOfRowsUpdated = myDataBase.update("Milestones",
					indivisualMilestone, where, whereArgs);
			if (numberOfRowsUpdated <= 0) {
				myDataBase.insert("Milestones", null, indivisualMilestone);
			}
		}
	}

	/**
	 * This function will insert or update expense information into database
	 * 
	 * @param expensesArray
	 *            - expense list which needs to be inserted into database
	 * @param isFromServer
	 *            - tells whether expense has to be inserted into Expense or
	 *            Sync if true inserts to Expense else Sync
	 */
	public void insertExpense(ArrayList<ContentValues> expensesArray,
			boolean isFromServer) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;

		for (ContentValues indivisualExpense : expensesArray) {
			// parseBoolean is true only for "true" in any case, so any other Iserror text counts
			// as no error, and a missing Iserror key throws on toString. Only error-free rows
			// arriving with isFromServer go to Expense keyed on Id. Everything else goes to Sync
			// keyed on Externalid.
			if (!Boolean.parseBoolean(indivisualExpense.get("Iserror")
					.toString())
					&& isFromServer) {
				String where = "Id=?";
				String whereArgs[] = { indivisualExpense.get("Id").toString() };
				numberOfRowsUpdated = myDataBase.update("Expense",
						indivisualExpense, where, whereArgs);
				if (numberOfRowsUpdated <= 0) {
					myDataBase.insert("Expense", null, indivisualExpense);
				}
			}

			else {
				String where = "Externalid=?";
				String whereArgs[] = { indivisualExpense.get("Externalid")
						.toString() };
				numberOfRowsUpdated = myDataBase.update("Sync",
						indivisualExpense, where, whereArgs);
				if (numberOfRowsUpdated <= 0) {
					myDataBase.insert("Sync", null, indivisualExpense);
				}
			}
		}
	}

	/**
	 * This function will attachment into particular attachment table
	 * 
	 * @param attach
	 *            - particular attachment object which has to be inserted into
	 *            database
	 * @param tableName
	 *            - Name of the Database Table. it can be "Attachment" table or
	 *            "Localattachment" table
	 * @param status
	 *            - Status of the attachment
	 */
	public void insertAttachment(Attachment attach, String tableName,
			String status) {
		myDataBase = this.getWritableDatabase();
		int num = 0;

		ContentValues values = new ContentValues();
		values.put("Data", attach.getData());
		values.put("Name", attach.getName());
		values.put("Type", attach.getType());
		values.put("Id", attach.getId());
		values.put("Externalid", attach.getExternalId());
		values.put("Expid", attach.getExpId());
		values.put("Status", status);

		String where;
		String whereArgs[];

		// An attachment without a server Id, null or empty, is matched on Externalid. Once it has
		// an Id, that Id decides which row is overwritten.
		if (attach.getId() == null || attach.getId().equalsIgnoreCase("")) {
			where = "Externalid=?";
			whereArgs = new String[] { attach.getExternalId() };
		} else {
			where = "Id=?";
			whereArgs = new String[] { attach.getId() };
		}
		num = myDataBase.update(tableName, values, where, whereArgs);

		if (num <= 0) {
			myDataBase.insert(tableName, null, values);
		}

	}

	/**
	 * This function will insert or update phase information into database
	 * 
	 * @param phaseList
	 *            - Phase list which needs to be inserted into database
	 */
	public void insertPhases(ArrayList<ContentValues> phaseList) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;

		for (ContentValues indivisualPhase : phaseList) {
			String where = "Id=?";
			String whereArgs[] = { indivisualPhase.get("Id").toString() };
			numberOfRowsUpdated = myDataBase.update("Phases",
					indivisualPhase, where, whereArgs);
			if (numberOfRowsUpdated <= 0) {
				myDataBase.insert("Phases", null, indivisualPhase);
			}
		}
	}

	/**
	 * This function will insert or update methodology information into database
	 * 
	 * @param metholodgiesList
	 *            - Methodology list which needs to be inserted into database
	 */
	public void insertMethodologies(ArrayList<ContentValues> metholodgiesList) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;

		for (ContentValues indivisualMetholodogy : metholodgiesList) {
			String where = "Id=?";
			String whereArgs[] = { indivisualMetholodogy.get("Id").toString() };
			numberOfRowsUpdated = myDataBase.update("Metholodiges",
					indivisualMetholodogy, where, whereArgs);
			if (numberOfRowsUpdated <= 0) {
				myDataBase.insert("Metholodiges", null, indivisualMetholodogy);
			}
		}
	}

	// This function will insert passed Type string array into Type
	// Table
	public void insertType(String[] type) {
		// Each name is appended with a plain insert. Calling this twice stores every name twice
		// unless the table was cleared, e.g. with deletePicklist("Type").
		myDataBase = this.getWritableDatabase();
		int i = 0;
		for (i = 0; i < type.length; ++i) {
			Type typ = new Type();
			typ.setName(type[i]);
			ContentValues values = new ContentValues();
			values.put("Name", typ.getName());
			myDataBase.insert("Type", null, values);
		}
	}

	/**
	 * This function will insert rateunit information into database
	 * 
	 * @param rateunit
	 *            - Rateunit string array which has to be inserted into
	 *            database
	 */
	public void insertRateunit(String[] rateunit) {
		myDataBase = this.getWritableDatabase();
		int i = 0;

		// Plain appends, as in insertType; a repeated call duplicates every unit.
		for (i = 0; i < rateunit.length; ++i) {
			Rateunit rate = new Rateunit();
			rate.setName(rateunit[i]);
			ContentValues values = new ContentValues();
			values.put("Name", rate.getName());
			myDataBase.insert("Rateunit", null, values);
		}
	}

	/**
	 * This function will insert currency information into database
	 * 
	 * @param currency
	 *            - Currency string array which has to be inserted into database
	 */
	public void insertCurrency(String[] currency) {
		myDataBase = this.getWritableDatabase();
		int i = 0;

		// Plain appends, as in insertType; a repeated call duplicates every currency.
		for (i = 0; i < currency.length; ++i) {
			Currency cur = new Currency();
			cur.setName(currency[i]);
			ContentValues values = new ContentValues();
			values.put("Name", cur.getName());
			myDataBase.insert("Currency", null, values);
		}
	}

	/**
	 * This function will insert or update UserLocale information into database
	 * 
	 * @param userLocale
	 *            - user Locale which needs to be inserted into database
	 */
	public void insertUserLocale(String userLocale) {
		myDataBase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("Locale", userLocale);
		int numberOfRows = 0;
		// The same single-row rule as insertLastSyncTime applies here; getUserLocale reads the
		// first column back.
		numberOfRows = myDataBase.update("UserLocale", values, null, null);
		if (numberOfRows <= 0) {
			myDataBase.insert("UserLocale", null, values);
		}
	}

	/**
	 * This function will insert or update attachment information into database
	 * 
	 * @param newAttachment
	 *            - attachment which needs to be inserted into database
	 * @param isFromServer
	 *            - tells weather to insert attachment into Attachment table of
	 *            Localattachment table
	 */
	public void insertIntoAttachments(ContentValues newAttachment,
			boolean isFromServer) {
		myDataBase = this.getWritableDatabase();
		int numberOfRowsUpdated = 0;
		// Server attachments are matched on Id in Attachment, and local ones on Externalid in
		// Localattachment. The matching key must be in the values, or toString throws.
		if (isFromServer) {
			String where = "Id=?";
			String whereArgs[] = { newAttachment.get("Id").toString() };
			numberOfRowsUpdated = myDataBase.update("Attachment", newAttachment,
					where, whereArgs);
			if (numberOfRowsUpdated <= 0) {
				myDataBase.insert("Attachment", null, newAttachment);
			}
		} else {
			String where = "Externalid=?";
			String whereArgs[] = { newAttachment.get("Externalid").toString() };
			numberOfRowsUpdated = myDataBase.update("Localattachment",
					newAttachment, where, whereArgs);
			if (numberOfRowsUpdated <= 0) {
				myDataBase.insert("Localattachment", null, newAttachment);
			}
		}
	}

	/**
	 * This function will insert or update reportsNotification into database
	 * 
	 * @param newReportNotification
	 */
	public void insertIntoReportNotificationTable(
			ContentValues newReportNotification) {
		myDataBase = this.getWritableDatabase();
		int numberOfRows = 0;
		String where = "Id=?";
		String whereArgs[] = { newReportNotification.get("Id").toString() };
		numberOfRows = myDataBase.update("ReportsNotification",
				newReportNotification, where, whereArgs);
		if (numberOfRows <= 0) {
			myDataBase.insert("ReportsNotification", null, newReportNotification);
		}
	}

	/**
	 * This function will delete objects corresponding to recordsIDS from passed
	 * table
	 * 
	 * @param tableName
	 *            - Name of the table from which records has to be deleted
	 * @param recordsIDS
	 *            - Array of record IDs which has to be deleted
	 */
	public void deleteRecordsFromTableUsingID(String tableName,
			String[] recordsIDS) {
		myDataBase = this.getWritableDatabase();
		String where = "Id = ?";
		String[] whereArgs;

		// One delete runs per Id. An Id with no row deletes nothing, and an empty array leaves the
		// table unchanged.
		for (String recordId : recordsIDS) {
			whereArgs = new String[] { recordId };
			myDataBase.delete(tableName, where, whereArgs);
		}
	}

	/**
	 * This function will delete object corresponding to recordID from passed
	 * table
	 * 
	 * @param tableName
	 *            - Name of the table from which record has to be deleted
	 * @param recordsID
	 *            - recordsID Of the record which to be deleted from database
	 */
	public void deleteRecordsFromTableUsingExtID(String tableName,
			String recordsID) {
		myDataBase = this.getWritableDatabase();
		String where = "Externalid = ?";
		String[] whereArgs = { recordsID };
		myDataBase.delete(tableName, where, whereArgs);
	}

	/**
	 * This function will delete objects corresponding to passed parentId from
	 * passed table
	 * 
	 * @param tableName
	 *            - Name of the table from which object has to be deleted
	 * @param parentId
	 *            - parent Id for which all the objects to be deleted from
	 *            passed tableName
	 */
	public void deleteRecordsFromTableUsingParentId(String tableName,
			String parentId) {
		myDataBase = this.getWritableDatabase();
		// Rows are matched on Expid, so the table must have that column. Every row of the parent
		// expense is removed, e.g. all attachments of one expense.
		String where = "Expid = ?";
		String[] whereArgs = { parentId };
		myDataBase.delete(tableName, where, whereArgs);
	}

	// This function will delete all the Rows from passed DataBase table
	public void deletePicklist(String picklist) {
		myDataBase = this.getWritableDatabase();
		// A null where clause removes every row of the named table. insertType, insertRateunit and
		// insertCurrency only append, so clearing the table first keeps a reload from doubling the
		// list.
		myDataBase.delete(picklist, null, null);
	}
}
