/*
 * Keeps the local expense database in step with the MobileExpenseOfflineAPI SOAP service on the
 * user's org, and runs single server calls that delete an expense or a report or download
 * receipts. Each public entry method opens a PSADbHelper and builds a RestClient from the stored
 * account. It then points a SoapConnection at the org's endpoint with the session token, and
 * starts one AsyncTask only when the app's sync status is 0 and a network is reported. A full sync
 * is InitSyncAllData, which pulls changes since the stored last sync time and, on success, starts
 * SaveAllRecords to push pending local reports, expenses and deletions. The tasks share this
 * object's fields: the helper, the connection, the progress dialog, the error text and the target
 * expense or report id.
 */
package com.jaldara.psav12expenses;

import Wrapper.Attachment;
import Wrapper.Expense;
import Wrapper.Report;
import Wrapper.ReportsNotification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.auth.HttpAccess;
import com.salesforce.androidsdk.rest.ClientManager;
import com.salesforce.androidsdk.rest.RestClient;
import com.sforce.soap.MobileExpenseOfflineAPI.AssignmentInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.AttachRequest;
import com.sforce.soap.MobileExpenseOfflineAPI.AttachResponse;
import com.sforce.soap.MobileExpenseOfflineAPI.ERRelatedListResponse;
import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment;
import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetail;
import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.ExpenseLimit;
import com.sforce.soap.MobileExpenseOfflineAPI.InitSyncRequest;
import com.sforce.soap.MobileExpenseOfflineAPI.InitSyncResponse;
import com.sforce.soap.MobileExpenseOfflineAPI.MethodologyInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.MilestoneInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.PhaseInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.Picklist;
import com.sforce.soap.MobileExpenseOfflineAPI.ProjectInfo;
import com.sforce.soap.MobileExpenseOfflineAPI.Reports;
import com.sforce.soap.MobileExpenseOfflineAPI.SoapConnection;
import com.sforce.ws.ConnectionException;
import com.sforce.ws.ConnectorConfig;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.Deflater;

public class PSABackgroundSync
{
	/**
	 * Opened by each entry method and closed by the task when it finishes; the four converter
	 * methods assign a new helper of their own to this field, open it and close it before
	 * returning.
	 */
	PSADbHelper dbHelper;
	/**
	 * The application object, reached by casting the context; its sync status is 1 while a task of
	 * this class runs and 0 otherwise, and it holds the report and the expense open in the editors
	 * that the converters compare against.
	 */
	public ExpensesApp appData;
	Context context;
	RestClient client;
	public String accessToken;
	/**
	 * Built anew by each entry call against serverUrl plus the service path; every task sends its
	 * request through it, with the RestClient access token as the SOAP session id.
	 */
	public SoapConnection soapConnection;
	private Activity asyncActivity;
	/**
	 * Spinner created in a task's onPreExecute only when asyncActivity is set; SaveAllRecords has
	 * no onPreExecute and dismisses the one InitSyncAllData opened, since it is started from that
	 * task's onPostExecute.
	 */
	private ProgressDialog pDialog;
	/**
	 * Readable text of the last failure, set in doInBackground and shown in the alert built by
	 * onPostExecute; the branches there test it with contains to decide what happens after the
	 * user taps OK.
	 */
	String error;
	public Boolean isExpenseError=false;
	public String serverUrl;
	public Boolean isFromTimer=false;
	public ExpenseDetail expenseDetail;
	public List<ExpenseDetail> expenseDetails;
	Boolean isNew=false;  //not used but declared
	/**
	 * Targets of the delete and attachment tasks; each entry method sets its id before execute,
	 * and the background thread reads it, so a second call on the same object changes the id a
	 * later task uses.
	 */
	String expenseID="";
	String reportID="";

	public Dialog dialog;

	/**
	 * Entry point for a full sync. cont is cast to ExpensesApp, so it has to be the application
	 * object. When getClient returns null nothing happens; when the sync status is not 0 or no
	 * active network is reported, the connection is prepared but no task starts, so a call made
	 * while another task runs is ignored.
	 */
	public void initiateSync(Context cont,Activity mActivity)
	{
		 this.context=cont;
		 this.asyncActivity=mActivity;
		 dbHelper=new PSADbHelper(context);
		 dbHelper.open();

		 client=getClient();
		 if(client!=null)
		 {
			 RestClient.ClientInfo ci = client.getClientInfo();
			 serverUrl =ci.instanceUrl.toString();
		     accessToken=client.getAuthToken();

		     // The endpoint is the org's instance URL followed by the SOAP class path; gzip is
		     // requested and compression enabled, and connecting gives up after 20 * 1000 ms, that
		     // is 20 seconds.
		     ConnectorConfig con= new ConnectorConfig();
		     con.setServiceEndpoint(serverUrl+"/services/Soap/class/pse/MobileExpenseOfflineAPI");
		     con.setRequestHeader("Accept-Encoding", "gzip");
		     con.setCompression(true);
		     con.setConnectionTimeout(20 * 1000);

		     try {
				soapConnection=new SoapConnection(con);
			} catch (ConnectionException e) {
				e.printStackTrace();
			}
		     // When the server rejects this token as an invalid session, InitSyncAllData's
		     // onPostExecute asks the SDK for a new one instead of showing an alert.
		     soapConnection.setSessionHeader(accessToken);
		     Log.v("psa", "old session id set");

		     appData=((ExpensesApp)context);

		     // onPreExecute of the started task sets the status to 1 during execute, before this
		     // method returns, so a second entry call right after finds it busy.
		     if(appData.getSyncStatus()==0 && isNetworkAvailable())
		      {
		    	  new InitSyncAllData().execute();
		      }
		 }
	}

	/* A failed sync ends a pull to refresh on the list screens, whose recreate ends it after a successful one */
	void endPullToRefresh()
	{
		// Matched with instanceof, so subclasses of these two screens are recreated too, unlike
		// the simple class-name tests used after a successful sync.
		if(appData.getCurrentActivity() instanceof PSAExpenseList || appData.getCurrentActivity() instanceof ReportList)
		{
			appData.getCurrentActivity().recreate();
		}
	}

	/**
	 * Same connection setup as initiateSync, followed by GetAttachmentsForId for expID. The id is
	 * kept in expenseID because getMoreAttachments, which may follow from the dialog of the first
	 * task, reads it again.
	 */
	public void downloadAttachmentsForExpense(Context cont,Activity mActivity,String expID)
	{
		 this.context=cont;
		 this.asyncActivity=mActivity;


		 dbHelper=new PSADbHelper(context);
		 dbHelper.open();


		 this.expenseID=expID;

		 client=getClient();
		 if(client!=null)
		 {
			 RestClient.ClientInfo ci = client.getClientInfo();
			 serverUrl =ci.instanceUrl.toString();
		     accessToken=client.getAuthToken();

		     ConnectorConfig con= new ConnectorConfig();
		     con.setServiceEndpoint(serverUrl+"/services/Soap/class/pse/MobileExpenseOfflineAPI");
		     con.setRequestHeader("Accept-Encoding", "gzip");
		     con.setCompression(true);
		     con.setConnectionTimeout(20 * 1000);


		     try {
				soapConnection=new SoapConnection(con);
			} catch (ConnectionException e) {
				e.printStackTrace();
			}
		     soapConnection.setSessionHeader(accessToken);
		     Log.v("psa", "old session id set");

		     appData=((ExpensesApp)context);

		     if(appData.getSyncStatus()==0 && isNetworkAvailable())
		      {
		    	  new GetAttachmentsForId().execute();
		      }
		 }
	}

	/**
	 * Deletes one expense on the server through DeleteExpense; the local rows go only after the
	 * server returns the deleted id, so an offline or failed call leaves the local expense
	 * untouched.
	 */
	public void deleteParticularExpense(Context cont,Activity mActivity,String expenseID)
	{
		 this.context=cont;
		 this.asyncActivity=mActivity;
		 dbHelper=new PSADbHelper(context);
		 dbHelper.open();

		 this.expenseID=expenseID;

		 client=getClient();
		 if(client!=null)
		 {
			 RestClient.ClientInfo ci = client.getClientInfo();
			 serverUrl =ci.instanceUrl.toString();
		     accessToken=client.getAuthToken();

		     ConnectorConfig con= new ConnectorConfig();
		     con.setServiceEndpoint(serverUrl+"/services/Soap/class/pse/MobileExpenseOfflineAPI");
		     con.setRequestHeader("Accept-Encoding", "gzip");
		     con.setCompression(true);
		     con.setConnectionTimeout(20 * 1000);


		     try {
				soapConnection=new SoapConnection(con);
			} catch (ConnectionException e) {
				e.printStackTrace();
			}
		     soapConnection.setSessionHeader(accessToken);
		     Log.v("psa", "old session id set");

		     appData=((ExpensesApp)context);

		     if(appData.getSyncStatus()==0 && isNetworkAvailable())
		      {
		    	  new DeleteExpense().execute();
		      }
		 }
	}

	/**
	 * Deletes one report on the server through DeleteReport; as with expenses, the Report and
	 * ToSyncReport rows are removed only after the server returns the deleted id.
	 */
	public void deleteParticularReport(Context cont,Activity mActivity,String reportID)
	{
		 this.context=cont;
		 this.asyncActivity=mActivity;
		 dbHelper=new PSADbHelper(context);
		 dbHelper.open();

		 this.reportID=reportID;

		 client=getClient();
		 if(client!=null)
		 {
			 RestClient.ClientInfo ci = client.getClientInfo();
			 serverUrl =ci.instanceUrl.toString();
		     accessToken=client.getAuthToken();

		     ConnectorConfig con= new ConnectorConfig();
		     con.setServiceEndpoint(serverUrl+"/services/Soap/class/pse/MobileExpenseOfflineAPI");
		     con.setRequestHeader("Accept-Encoding", "gzip");
		     con.setCompression(true);
		     con.setConnectionTimeout(20 * 1000);


		     try {
				soapConnection=new SoapConnection(con);
			} catch (ConnectionException e) {
				e.printStackTrace();
			}
		     soapConnection.setSessionHeader(accessToken);
		     Log.v("psa", "old session id set");

		     appData=((ExpensesApp)context);

		     if(appData.getSyncStatus()==0 && isNetworkAvailable())
		      {
		    	  new DeleteReport().execute();
		      }
		 }
	}

	/**
	 * True whenever the system reports an active network, even one still connecting;
	 * InitSyncAllData checks isConnected again before calling the server and reports no connection
	 * otherwise.
	 */
	public boolean isNetworkAvailable()
	{
	    ConnectivityManager connectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    Log.v("Network availibility =========== ",""+activeNetworkInfo);
	    return activeNetworkInfo != null;
	}

	/**
	 * Rebuilds a RestClient from the account the Salesforce SDK has stored: the account's access
	 * and refresh tokens feed an AccMgrAuthTokenProvider, and its server URIs, ids and community
	 * fields fill the ClientInfo. Any exception while building it, such as a malformed URI, is
	 * printed and null is returned, which makes every entry method return without starting a task.
	 */
	public RestClient getClient() {
		ClientManager clientManager = new ClientManager(SalesforceSDKManager.getInstance().getAppContext(), SalesforceSDKManager.getInstance().getAccountType(),SalesforceSDKManager.getInstance().getLoginOptions(),true);
		UserAccount useraccount= UserAccountManager.getInstance().buildUserAccount(clientManager.getAccount());

		RestClient client=null;

		if (clientManager != null) {
			try {
				Log.v("psa", "inside try client");
				ClientManager.AccMgrAuthTokenProvider auth=new ClientManager.AccMgrAuthTokenProvider(clientManager,useraccount.getAuthToken(),useraccount.getRefreshToken());
				RestClient.ClientInfo cinfo =new RestClient.ClientInfo(useraccount.getClientId(),new URI(useraccount.getInstanceServer()),new URI(useraccount.getLoginServer()),new URI(useraccount.getIdUrl()),
						useraccount.getAccountName(), useraccount.getUsername(),useraccount.getUserId(),useraccount.getOrgId(),useraccount.getCommunityId(),useraccount.getCommunityUrl());
				client=new RestClient(cinfo,useraccount.getAuthToken(), HttpAccess.DEFAULT,auth);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return client;
	}

	/*
	 * Converts reports received from the server into local report rows.
	 */
	public ArrayList<ContentValues> convertServerReportsToLocalReportsType(Reports  reportsList[])
	{
		ArrayList<ContentValues> reportsArray=new ArrayList<ContentValues>();
		// Needs context already set by an entry method; the report open in the editor is read from
		// the application object for every server report below.
		appData=((ExpensesApp)context);
		dbHelper=new PSADbHelper(context);
		dbHelper.open();
		
		// Null entries are skipped; each other report either marks an error on the editor's report
		// or becomes one row in the Report table's column names.
		for(Reports reports : reportsList)
		{
			if(reports!=null)
			{
				//An error on the report currently being edited is copied onto it instead of storing the row
				boolean haveAnyReportError = reports.getIsError()!=null?reports.getIsError():false;
				// The comparison ignores case; when the editor's report has no external id it is
				// compared with an empty string, so only a server report whose external id is
				// empty would match.
				boolean isSameReport = reports.getExternalId()!=null?reports.getExternalId().equalsIgnoreCase(appData.getReportObj().getExternalId()!=null?appData.getReportObj().getExternalId():""):false;
				if(haveAnyReportError && isSameReport)
				{
					// The error is copied onto the editor's report object and nothing is stored:
					// no row is returned and its ToSyncReport row is not removed, so the report
					// stays in the pending table.
					appData.getReportObj().setIsError(reports.getIsError()!=null?reports.getIsError().toString():"false");
					appData.getReportObj().setError(reports.getError()!=null?reports.getError().toString():"");
				}
				else
				{
					Report newReport=new Report();
					newReport.setName(reports.getReportName()!=null?reports.getReportName().toString():"");
					newReport.setId(reports.getRep_Id()!=null?reports.getRep_Id().toString():"");
					newReport.setAccountName(reports.getAccountName()!=null?reports.getAccountName().toString():"");
					newReport.setProjectid(reports.getProjId()!=null?reports.getProjId().toString():"");
					newReport.setAssignmentId(reports.getAssignmentId()!=null?reports.getAssignmentId().toString():"");
					newReport.setIsbillable(reports.getIsBillable()!=null?reports.getIsBillable().toString():"false");
					newReport.setStatus(reports.getStatus()!=null?reports.getStatus().toString():"");
					newReport.setResourceName(reports.getResourceName()!=null?reports.getResourceName().toString():"");
					newReport.setMilestoneId(reports.getMilestone_Id()!=null?reports.getMilestone_Id().toString():"");
					newReport.setPhaseId(reports.getProj_Phase_Id()!=null?reports.getProj_Phase_Id().toString():"");
					newReport.setMethodologyId(reports.getProj_Methodology_Id()!=null?reports.getProj_Methodology_Id().toString():"");
					newReport.setReimbursementAmount(reports.getReimbursement_Amount()!=null?reports.getReimbursement_Amount().toString():"");
					newReport.setReimbursementCurrency(reports.getReimbursement_Currency()!=null?reports.getReimbursement_Currency().toString():"");
					newReport.setTotalBillAmount(reports.getTotal_Bill_Amount()!=null?reports.getTotal_Bill_Amount().toString():"");
					newReport.setIsSubmitted(reports.getSubmitted()!=null?reports.getSubmitted().toString():"false");
					newReport.setIsIncludeFinancials(reports.getIncludeFinancials()!=null?reports.getIncludeFinancials().toString():"false");
				    newReport.setIsApproved(reports.getApproved()!=null?reports.getApproved().toString():"false");
				    newReport.setDescription(reports.getDescription()!=null?reports.getDescription().toString():"");

					// A server report without an external id gets a random UUID, so that report
					// receives a different local key each time it is converted.
					newReport.setExternalId(reports.getExternalId()!=null?reports.getExternalId().toString():UUID.randomUUID().toString());
					newReport.setError(reports.getError()!=null?reports.getError().toString():"");
					newReport.setIsError(reports.getIsError()!=null?reports.getIsError().toString():"false");


				    newReport.setLocalStatus("Saved");

				    
				    // The locale stored from the last InitSyncAllData response formats both dates
				    // and is saved in the row; convertLocalReportsTypeToServerReports parses the
				    // dates back with this locale and the same SHORT date-time style, so the two
				    // places have to use matching formats.
				    String userlocaleString = dbHelper.getUserLocale();
				    newReport.setUserLocale(userlocaleString);
				    
				    Locale userLocale = new Locale(userlocaleString);
				  
				    
					Date lastModificationdate=reports.getLastModifiedDate().getTime();

					DateFormat lastModificationdateDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,userLocale);
				    String lastModificationDate=lastModificationdateDateFormat.format(lastModificationdate);
				    newReport.setLastModifiedDate(lastModificationDate);

				    Date createddate=reports.getCreatedDate().getTime();

				    DateFormat createdDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,userLocale);
				    String createdDate=createdDateFormat.format(createddate);
					newReport.setCreatedDate(createdDate);
					
					
					//Replace the report being edited with the fresh server copy when the external ids match
					if(appData.getReportObj().getExternalId()!=null&&reports.getExternalId()!=null&&reports.getExternalId().equalsIgnoreCase(appData.getReportObj().getExternalId()))
					{
						appData.setReportObj(newReport);
					}

					// Keys are the column names insertReport writes; every value is a string, with
					// booleans kept as the text true or false.
					ContentValues values=new ContentValues();
					values.put("Name", newReport.getName());
					values.put("Id", newReport.getId());
					values.put("AccountName", newReport.getAccountName());
					values.put("Projectid", newReport.getProjectid());
					values.put("AssignmentId", newReport.getAssignmentId());
					values.put("Isbillable", newReport.getIsbillable());
					values.put("Status", newReport.getStatus());
					values.put("ResourceName", newReport.getResourceName());
					values.put("MilestoneId", newReport.getMilestoneId());
					values.put("PhaseId", newReport.getPhaseId());
					values.put("MethodologyId", newReport.getMethodologyId());
					values.put("ReimbursementAmount", newReport.getReimbursementAmount());
					values.put("ReimbursementCurrency", newReport.getReimbursementCurrency());
					values.put("LastModifiedDate", newReport.getLastModifiedDate());
					values.put("TotalBillAmount", newReport.getTotalBillAmount());
					values.put("IsSubmitted", newReport.getIsSubmitted());
					values.put("IsIncludeFinancials", newReport.getIsIncludeFinancials());
					values.put("IsApproved", newReport.getIsApproved());
					values.put("Description", newReport.getDescription());

					values.put("CreatedDate", newReport.getCreatedDate());

					values.put("ExternalId", newReport.getExternalId());
					values.put("Error", newReport.getError());
					values.put("IsError", newReport.getIsError());


					values.put("LocalStatus",newReport.getLocalStatus());
					values.put("UserLocale", newReport.getUserLocale());

					// && binds tighter than ||, so the IsError test applies only to Submitted.
					// Example: status Submitted with IsError true stores a notification whose
					// status is Rejected; Submitted with IsError false stores none; Approved or
					// Rejected stores one whatever IsError holds.
					if(newReport.getStatus().equalsIgnoreCase("Approved") ||
						newReport.getStatus().equalsIgnoreCase("Rejected") ||
						Boolean.valueOf(newReport.getIsError()) && newReport.getStatus().equalsIgnoreCase("Submitted"))
					{
						String reportStatus = newReport.getStatus();
						if(Boolean.valueOf(newReport.getIsError()) && newReport.getStatus().equalsIgnoreCase("Submitted"))
							reportStatus = "Rejected";
						ReportsNotification newReportNotificationData = new ReportsNotification();
						newReportNotificationData.setReportID(newReport.getId());
						newReportNotificationData.setReportName(newReport.getName());
						// The report's error text is what goes into the notification's Comments
						// column, and the last modified date, already formatted in the user
						// locale, into Date.
						newReportNotificationData.setReportComments(newReport.getError());
						newReportNotificationData.setReportDate(newReport.getLastModifiedDate());
						newReportNotificationData.setReportStatus(reportStatus);
						newReportNotificationData.setIsNotificationViewed("false");

						ContentValues reportNotificationContentValues=new ContentValues();
						reportNotificationContentValues.put("Id", newReportNotificationData.getReportID());
						reportNotificationContentValues.put("ReportName", newReportNotificationData.getReportName());
						reportNotificationContentValues.put("Comments", newReportNotificationData.getReportComments());
						reportNotificationContentValues.put("Date", newReportNotificationData.getReportDate());
						reportNotificationContentValues.put("Status", newReportNotificationData.getReportStatus());
						reportNotificationContentValues.put("IsNotificationViewed", newReportNotificationData.getIsNotificationViewed());

						dbHelper.insertIntoReportNotificationTable(reportNotificationContentValues);
					}

					// The row is returned to the caller, which inserts it; only the notification
					// is written here.
					reportsArray.add(values);

					dbHelper.deleteRecordsFromTableUsingExtID("ToSyncReport",newReport.getExternalId()); //the synced report is no longer pending
				}
			 }
		}
		dbHelper.close();
		return reportsArray;
	}

	/*
	 * Converts expense lines received from the server into local expense rows and stores their attachments.
	 */
	public ArrayList<ContentValues> convertServerExpensesToLocalExpensesType(ExpenseDetailInfo expensesList[])
	{
		ArrayList<ContentValues> expensesArray=new ArrayList<ContentValues>();
		appData=((ExpensesApp)context);
		dbHelper=new PSADbHelper(context);
		dbHelper.open();

		// Each server line first refreshes the approval selection, then either copies an error
		// onto the editor's expense or becomes a row whose attachments are replaced.
		for(ExpenseDetailInfo expenseLines : expensesList)
		{
			//keep the report of expenses selected for approval in step with the server
			List<Expense> submitForApprovalExpenseList=appData.getSelectedExpenseForSubmitApproval();
			// Only the first selected expense whose id equals the line's id, ignoring case, takes
			// the line's report id and name; the loop breaks there. This runs before the error
			// test, so an errored line still updates the selection.
			for(int i=0;i<submitForApprovalExpenseList.size();i++)
			{
				Expense selectedExpenseForApproval=submitForApprovalExpenseList.get(i);
				String expenseID=expenseLines.getExpenseId();
				if(selectedExpenseForApproval.getId().equalsIgnoreCase(expenseID))
				{
					selectedExpenseForApproval.setExprepid(expenseLines.getExpenseReport()!=null?expenseLines.getExpenseReport().toString():"");
					selectedExpenseForApproval.setExprepname(expenseLines.getExpRepName()!=null?expenseLines.getExpRepName().toString():"");
					break;
				}
			}

			// An error for the expense open in the editor, matched by external id, is copied onto
			// that object and no row is built for it; the null check comes first because
			// getIsError is unboxed.
			if(expenseLines.getIsError()!=null && expenseLines.getIsError() && expenseLines.getExternalId()!=null && expenseLines.getExternalId().equalsIgnoreCase(appData.getExpenseObj().getExternalid()))
			{
				appData.getExpenseObj().setIserror(expenseLines.getIsError()!=null?expenseLines.getIsError().toString():"false");
				appData.getExpenseObj().setError(expenseLines.getError());
			}
			else
			{
				Expense newExpense=new Expense();
				// A line without an external id gets a random UUID as its local key.
				newExpense.setExternalid(expenseLines.getExternalId()!=null?expenseLines.getExternalId().toString():UUID.randomUUID().toString());
				newExpense.setNumber(expenseLines.getExpenseNumber()!=null?expenseLines.getExpenseNumber().toString():"");
				newExpense.setId(expenseLines.getExpenseId()!=null?expenseLines.getExpenseId().toString():"");
				newExpense.setType(expenseLines.getExpenseType()!=null?expenseLines.getExpenseType().toString():"");
				newExpense.setAmount(expenseLines.getExpenseAmount()!=null?expenseLines.getExpenseAmount().toString():"");
				newExpense.setCurrency(expenseLines.getCurrencyIsoCode()!=null?expenseLines.getCurrencyIsoCode().toString():"");
				newExpense.setDescription(expenseLines.getDescription()!=null?expenseLines.getDescription().toString():"");
				newExpense.setDistance(expenseLines.getDistance()!=null?expenseLines.getDistance().toString():"");
				newExpense.setNotes(expenseLines.getNotes()!=null?expenseLines.getNotes().toString():"");
				newExpense.setRateunit(expenseLines.getRateUnit()!=null?expenseLines.getRateUnit().toString():"");
				newExpense.setExprepname(expenseLines.getExpRepName()!=null?expenseLines.getExpRepName().toString():"");
				newExpense.setExprepid(expenseLines.getExpenseReport()!=null?expenseLines.getExpenseReport().toString():"");
				newExpense.setAccount(expenseLines.getAccount()!=null?expenseLines.getAccount().toString():"");
				newExpense.setAccountid(expenseLines.getAccountId()!=null?expenseLines.getAccountId().toString():"");
				newExpense.setProjectid(expenseLines.getProjectId()!=null?expenseLines.getProjectId().toString():"");
				newExpense.setIsbillable(expenseLines.getIsBillable()!=null?expenseLines.getIsBillable().toString():"false");
				newExpense.setIserror(expenseLines.getIsError()!=null?expenseLines.getIsError().toString():"false");
				newExpense.setIsphoto(expenseLines.getIsPhotoAttached()!=null?expenseLines.getIsPhotoAttached().toString():"false");
				newExpense.setError(expenseLines.getError()!=null?expenseLines.getError().toString():"");
				newExpense.setStatus(expenseLines.getExpStatus()!=null?expenseLines.getExpStatus().toString():"");
				newExpense.setAssignmentID(expenseLines.getAssignmentId()!=null?expenseLines.getAssignmentId().toString():"");
				newExpense.setProjectName(expenseLines.getProjectName()!=null?expenseLines.getProjectName().toString():"");
				newExpense.setAssignmentName(expenseLines.getAssignmentName()!=null?expenseLines.getAssignmentName().toString():"");

				// Repstatus is Saved unless the line is flagged in error or its status is
				// Rejected. Example: IsError false with status Approved gives Saved; IsError false
				// with status Rejected gives Error; IsError true gives Error whatever the status.
				if(!Boolean.parseBoolean(newExpense.getIserror()) && !newExpense.getStatus().equalsIgnoreCase("Rejected"))
				{
					newExpense.setRepstatus("Saved");
				}
				else
				{
					newExpense.setRepstatus("Error");
				}

				//pad the amount to two decimal places
				String expenseAmount=newExpense.getAmount();
				// Examples: 12.5 becomes 12.50 and 12 becomes 12.00; 3.456 keeps its three
				// decimals, because only a decimal part shorter than two digits is padded.
				int indexOfDecimalPoint=expenseAmount.indexOf(".");
				if(indexOfDecimalPoint!=-1)
				{
					String decimalAmount=expenseAmount.substring(indexOfDecimalPoint+1);
					String wholeAmount=expenseAmount.substring(0,indexOfDecimalPoint);
					if(decimalAmount.length()<2)
					{
						expenseAmount=wholeAmount+"."+decimalAmount+"0";
					}
				}
				else
				{
					expenseAmount=expenseAmount+".00";
				}
				newExpense.setAmount(expenseAmount);

				// The expense date uses the SHORT date style and the last modified date the SHORT
				// date-time style, both in the stored user locale;
				// convertLocalExpensesTypeToServerExpenses parses them back with the same two
				// styles, so these strings must stay in those formats.
				String locale=dbHelper.getUserLocale();
				newExpense.setUserLocale(locale);
				Locale userLocale = new Locale(locale);

				Date createddate=expenseLines.getExpenseDate().getTime();
				String createdDate=DateFormat.getDateInstance(DateFormat.SHORT,userLocale).format(createddate);
				newExpense.setDate(createdDate);

				Date lastModificationdate=expenseLines.getLastModifiedDate().getTime();
				DateFormat lastModificationdateDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,userLocale);
				String lastModificationDate=lastModificationdateDateFormat.format(lastModificationdate);
				newExpense.setLastModifiedDate(lastModificationDate);

				// Keys are the expense column names insertExpense writes; all values are strings.
				ContentValues values=new ContentValues();
				values.put("Externalid", newExpense.getExternalid());
				values.put("Number", newExpense.getNumber());
				values.put("Id", newExpense.getId());
				values.put("Date", newExpense.getDate());
				values.put("Type", newExpense.getType());
				values.put("Amount", newExpense.getAmount());
				values.put("Currency", newExpense.getCurrency());
				values.put("Description", newExpense.getDescription());
				values.put("Distance", newExpense.getDistance());
				values.put("Notes", newExpense.getNotes());
				values.put("Rateunit", newExpense.getRateunit());
				values.put("Exprepname", newExpense.getExprepname());
				values.put("Exprepid", newExpense.getExprepid());
				values.put("Account", newExpense.getAccount());
				values.put("Accountid", newExpense.getAccountid());
				values.put("Projectid", newExpense.getProjectid());
				values.put("Isbillable", newExpense.getIsbillable());
				values.put("Iserror", newExpense.getIserror());
				values.put("Isphoto", newExpense.getIsphoto());
				values.put("Error", newExpense.getError());
				values.put("Status", newExpense.getStatus());
				values.put("Repstatus", newExpense.getRepstatus());
				values.put("AssignmentID", newExpense.getAssignmentID());
				values.put("LastModifiedDate", newExpense.getLastModifiedDate());
				values.put("ProjectName", newExpense.getProjectName());
				values.put("AssignmentName", newExpense.getAssignmentName());
				values.put("UserLocale", newExpense.getUserLocale());

				expensesArray.add(values);

				// Local attachments are removed by both external id and server id, because their
				// Expid may hold either. A new expense has no server id yet, and the lookup in
				// convertLocalExpensesTypeToServerExpenses falls back to the external id. Receipts
				// deleted on the server also lose their Attachment rows.
				dbHelper.deleteRecordsFromTableUsingExtID("Sync",newExpense.getExternalid());
				// The Attachment rows whose local copies are marked Deleted are looked up before
				// the Localattachment rows are cleared, because that lookup reads those very rows.
				for(Attachment deletedAttachment : dbHelper.getAttachmentsForExpense("Localattachment",newExpense.getId(),"Deleted"))
				{
					dbHelper.deleteRecordsFromTableUsingID("Attachment",new String[]{deletedAttachment.getId()});
				}
				dbHelper.deleteRecordsFromTableUsingParentId("Localattachment",newExpense.getExternalid());
				dbHelper.deleteRecordsFromTableUsingParentId("Localattachment",newExpense.getId());

				// Receipts sent with the line are stored as Saved Attachment rows, each with a new
				// random external id and the server's parent id; a missing body is stored as a
				// zero-filled 512-byte array, and missing names or ids as empty strings.
				ExpenseAttachment attachments[]=expenseLines.getList_attach();
				for(ExpenseAttachment attachment : attachments)
				{
					if(attachment!=null)
					{
						Attachment attach=new Attachment();
						attach.setData(attachment.getBody()!=null?attachment.getBody():new byte[512]);
						attach.setExpId(attachment.getParentId()!=null?attachment.getParentId():"");
						attach.setExternalId(UUID.randomUUID().toString());
						attach.setId(attachment.getAttachId()!=null?attachment.getAttachId():"");
						attach.setName(attachment.getFileName()!=null?attachment.getFileName():"");
						attach.setType(attachment.getContentType()!=null?attachment.getContentType():"");
						attach.setStatus("Saved");
						dbHelper.insertAttachment(attach,"Attachment","Saved");
						dbHelper.deleteRecordsFromTableUsingParentId("Localattachment",newExpense.getId());
						dbHelper.deleteRecordsFromTableUsingParentId("Localattachment",newExpense.getExternalid());
					}
				}
			}
		}
		dbHelper.close();
		return expensesArray;
	}
	
	/**
	 * Pushes local changes in one saveAllRecords call: deleted report and expense ids, pending
	 * expenses and reports, and expenses waiting for report generation. It then stores the reports
	 * and expense lines the server returns and the new sync time. InitSyncAllData starts it after
	 * a successful pull, and it uses the helper, connection and progress dialog that task set up.
	 */
	public class SaveAllRecords extends AsyncTask<Void, Integer, InitSyncResponse>
	{
		protected InitSyncResponse doInBackground(Void... params)
		{
			InitSyncResponse saveAllRecordsResponse=null;
			InitSyncRequest saveAllRecordsRequests= new InitSyncRequest();
			// Every field starts null; the arrays built below replace the deletions and the three
			// record lists, while LastSyncTime and ProjIdsForMilestones stay null for this call.
			saveAllRecordsRequests.setLastSyncTime(null);  //value will be null
			saveAllRecordsRequests.setProjIdsForMilestones(null); //value will be null

			saveAllRecordsRequests.setDeletedExpenses(null);
			saveAllRecordsRequests.setDeletedReports(null);
			saveAllRecordsRequests.setExpenses(null);
			saveAllRecordsRequests.setReports(null);
			saveAllRecordsRequests.setGenerateERExpenses(null);

			// Deleted ids come from rows flagged deleted in the two pending tables; they are sent
			// as string arrays, of length 0 when nothing was deleted.
			List<String> locallyDeletedReports=dbHelper.getDeletedRecordsFromTable("ToSyncReport");
			 List<String> locallyDeletedExpense=dbHelper.getDeletedRecordsFromTable("Sync");

			 String deletedReportsIDS[]=new String[locallyDeletedReports.size()];
			 deletedReportsIDS=locallyDeletedReports.toArray(deletedReportsIDS);

			 String deletedExpenseIDS[]=new String[locallyDeletedExpense.size()];
			 deletedExpenseIDS=locallyDeletedExpense.toArray(deletedExpenseIDS);

			 // Pending expenses are the Sync rows with status ToSync.
			 List<Expense> expenseList=dbHelper.getAllExpenseFromTableWhereStatus("Sync","ToSync");
			//include the expense that was just saved in the editor
			if(appData.getIsExpenseSaveButtonClicked())
			{
				// The flag is cleared before the editor's expense is added, so that expense is
				// sent in this one save only; it is added even if a ToSync row for it is in the
				// list as well.
				appData.setIsExpenseSaveButtonClicked(false);
					expenseList.add(appData.getExpenseObj());
			}
			 // Both local-to-server converters assign a new helper to dbHelper, open it and close
			 // it before returning.
			 List<ExpenseDetailInfo> expenseDetailslist = convertLocalExpensesTypeToServerExpenses(expenseList);
			 ExpenseDetailInfo[] serverTypeExpenseDetailsArray = new ExpenseDetailInfo[expenseDetailslist.size()];
			 serverTypeExpenseDetailsArray = expenseDetailslist.toArray(serverTypeExpenseDetailsArray);


			 // Reports pending in ToSyncReport with status ToSync; the editor's report is added
			 // once, with its flag cleared, the same way as the expense above.
			 List<Report> reportList=dbHelper.getAllReportsFromTableWhereStatus("ToSyncReport","ToSync","LastModifiedDate",0,null);
			 if(appData.getIsReportSaveButtonClicked())
			 {
				 appData.setIsReportSaveButtonClicked(false);
					reportList.add(appData.getReportObj());
			 }
			 List<Reports> serverTypeReportsList = convertLocalReportsTypeToServerReports(reportList);
			 Reports[] serverTypeReportDetailsArray = new Reports[serverTypeReportsList.size()];
			 serverTypeReportDetailsArray = serverTypeReportsList.toArray(serverTypeReportDetailsArray);


			 // Sync rows with status GenerateReports go in a separate array, sent as the
			 // generate-report expenses rather than with the ordinary ones.
			 List<Expense> generateReportList=dbHelper.getAllExpenseFromTableWhereStatus("Sync","GenerateReports");
			 List<ExpenseDetailInfo> generateReportExpenseDetailslist = convertLocalExpensesTypeToServerExpenses(generateReportList);
			 ExpenseDetailInfo[] serverTypeGenerateReportExpenseDetailsArray = new ExpenseDetailInfo[generateReportExpenseDetailslist.size()];
			 serverTypeGenerateReportExpenseDetailsArray = generateReportExpenseDetailslist.toArray(serverTypeGenerateReportExpenseDetailsArray);

			 
			 saveAllRecordsRequests.setDeletedExpenses(deletedExpenseIDS);
			 saveAllRecordsRequests.setDeletedReports(deletedReportsIDS);
			 saveAllRecordsRequests.setExpenses(serverTypeExpenseDetailsArray);
			 saveAllRecordsRequests.setReports(serverTypeReportDetailsArray); 
			 saveAllRecordsRequests.setGenerateERExpenses(serverTypeGenerateReportExpenseDetailsArray); 

			 try {
				 saveAllRecordsResponse=soapConnection.saveAllRecords(saveAllRecordsRequests);
					Log.v("psa", saveAllRecordsResponse+"");

					// Sections of the response are told apart by key: indexOf gives 0 for Reports
					// and 1 for Expense Lines, so the two case constants must equal those
					// positions; any other key gives -1.
					List<String> erReleatedResponseKeysList= new ArrayList<String>();
					erReleatedResponseKeysList.add("Reports");
					erReleatedResponseKeysList.add("Expense Lines");

					ERRelatedListResponse saveErRelatedList[]=saveAllRecordsResponse.getERRelatedList();
					for(int i=0;i<saveErRelatedList.length;i++)
					{
						if(saveErRelatedList[i]!=null)
						{
							switch (erReleatedResponseKeysList.indexOf(saveErRelatedList[i].getKey()))
							{
							case PSAGlobalsConstants.SAVE_ALL_RECORDS_RESPONSE_KEYS_REPORTS:
								Reports  rl[]=saveErRelatedList[i].getExpense_Reports();
								// Same handling as in InitSyncAllData: convert, insert, then drop
								// the ids the server deleted from both the main table and the
								// pending table.
								ArrayList<ContentValues> rArray=convertServerReportsToLocalReportsType(rl);
								dbHelper.insertReport(rArray);
								Log.v("psa", "inside saved loop==="+rArray);
								String deletedReportsList[]=saveErRelatedList[i].getDeletedRecords();
								if(deletedReportsList.length>0)
								{
									dbHelper.deleteRecordsFromTableUsingID("Report",deletedReportsList);
									dbHelper.deleteRecordsFromTableUsingID("ToSyncReport",deletedReportsList);
								}
								break;
							case PSAGlobalsConstants.SAVE_ALL_RECORDS_RESPONSE_KEYS_EXPENSELINES:
								ExpenseDetailInfo el[] =saveErRelatedList[i].getExpense_Lines();
								ArrayList<ContentValues> eArray=convertServerExpensesToLocalExpensesType(el);
								dbHelper.insertExpense(eArray,true);
								String deletedExpenseList[]=saveErRelatedList[i].getDeletedRecords();
								if(deletedExpenseList.length>0)
								{
									dbHelper.deleteRecordsFromTableUsingID("Expense",deletedExpenseList);
									dbHelper.deleteRecordsFromTableUsingID("Sync",deletedExpenseList);
								}
								break;
							}
						}
					}

					// The server's current sync time is stored only after every section has been
					// applied, because an exception earlier jumps to the catch; the next
					// InitSyncAllData sends it back as LastSyncTime.
					dbHelper.deletePicklist("LastSyncTime");
					dbHelper.insertLastSyncTime(saveAllRecordsResponse.getCurrentSyncTime().toString());
				} catch (Exception e) {
					e.printStackTrace();
					Log.v("psa", "Message ********* "+e.getMessage());

					String message=e.getMessage();
					if(message.contains("(pse)"))
					{
						error=message.substring(message.indexOf(":")+1, message.indexOf("(pse)"));
					}
					else if(message.contains("Class"))
					{
						error=message.substring(message.indexOf(":")+1, message.indexOf("Class"));
					}
					else
					{
						error = e.getMessage();
					}
					saveAllRecordsResponse=null;
				}
			return saveAllRecordsResponse;
		}
		/**
		 * On failure the sync status returns to 0, any pull to refresh ends and an alert shows
		 * error; on success the status returns to 0 and the listed screens are recreated so they
		 * read the new data.
		 */
		protected void onPostExecute(InitSyncResponse response)
		{
			if(response==null)
			{
				dbHelper.close();
				appData.setSyncStatus(0);
				endPullToRefresh();
				if(appData.getCurrentActivity()!=null)
				{
					// pDialog was created only when asyncActivity was set.
					if(asyncActivity!=null)
						pDialog.dismiss();
					AlertDialog.Builder builder1 = new AlertDialog.Builder(appData.getCurrentActivity());
					builder1.setTitle("Sync Error Occurred");
					builder1.setMessage(error).setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							// After OK, these resource errors end the process with System.exit
							// only on MainActivity; on any other screen the alert just closes. The
							// exact server texts are matched with contains, including a variant
							// with two spaces.
							if(error.contains("Your Salesforce user account is associated with a contact record that is not an active resource. Contact your manager for assistance.") || error.contains("No Resource record found for your Salesforce user.") || error.contains("Your Salesforce user account is associated  with a contact record that is not an active resource. Contact your manager for assistance."))
							{
								dialog.cancel();
								if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("MainActivity"))
								{
									System.exit(0);
								}
							}
							else
							{
								dialog.cancel();
							}
						}
					});
					AlertDialog delalert = builder1.create();
					delalert.show();
				}
			}
			else
			{
				appData.setSyncStatus(0);
				dbHelper.close();
				if(asyncActivity!=null)
				{
					if(pDialog!=null)
					pDialog.dismiss();
				}
				Log.v("psa", "current activity"+appData.getCurrentActivity().getClass().getSimpleName());
				// Screens are matched by simple class name, so renaming one of these activities
				// drops it from the refresh without any compile error.
				if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("MainActivity") 
						|| appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("ReportDetail")
						|| appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("PSAExpenseDetails")
						|| appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("PSASubmitForApproval")
						|| appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("ReportList")
						|| appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("PSAExpenseList")
						)
				{
					Log.v("psa", "current activity"+appData.getCurrentActivity().getClass().getSimpleName());
					appData.getCurrentActivity().recreate();
				}
			}
		}
	}

	/**
	 * Deletes expenseID on the server; the id the server returns is removed locally from Expense
	 * and Sync.
	 */
	private class DeleteExpense extends AsyncTask<Void, Void, String>
	{
		@Override
		protected void onPreExecute()
		{
			// Status 1 makes the entry methods start no new task until onPostExecute sets it back
			// to 0.
			appData.setSyncStatus(1);
			if(asyncActivity!=null)
			{
					Log.v("psa", String.valueOf(appData.getSyncStatus()));
					pDialog = new ProgressDialog(asyncActivity);
					pDialog.setIndeterminate(false);
					pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					pDialog.setCanceledOnTouchOutside(false);
					pDialog.show();
			}
		}

		@Override
		protected String doInBackground(Void... params)
		{
			 String expenseDeletedID=null;
			 try
			 {
				expenseDeletedID=soapConnection.deleteExpense(expenseID);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.v("psa", e.getMessage());
				// Same message trimming as the sync tasks: the text between the first colon and
				// (pse), or between the first colon and Class, or the whole message.
				String message=e.getMessage();
				if(message.contains("(pse)"))
				{
					error=message.substring(message.indexOf(":")+1, message.indexOf("(pse)"));
				}
				else if(message.contains("Class"))
				{
					error=message.substring(message.indexOf(":")+1, message.indexOf("Class"));
				}
				else
				{
					error = e.getMessage();
				}
				expenseDeletedID=null;
			}
			return expenseDeletedID;
		}

		protected void onPostExecute(String result)
		{
			appData.setSyncStatus(0);
			pDialog.dismiss();

			if(result!=null)
			{
				// Local removal uses the id the server returned, not expenseID.
				String expIDS[]={result};
				dbHelper.deleteRecordsFromTableUsingID("Expense",expIDS);
				dbHelper.deleteRecordsFromTableUsingID("Sync",expIDS);
				// Only the expense list, the main screen and the report detail screen reload;
				// other screens keep showing the removed expense until they reload themselves.
				if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("PSAExpenseList"))
				{
					appData.getCurrentActivity().recreate();
				}
				else if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("MainActivity"))
				{
					appData.getCurrentActivity().recreate();
				}
				else if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("ReportDetail"))
				{
					appData.getCurrentActivity().recreate();
				}
			}
			else
			{
				if(appData.getCurrentActivity()!=null)
				{
					AlertDialog.Builder builder1 = new AlertDialog.Builder(appData.getCurrentActivity());
					builder1.setTitle("Sync Error Occurred");
					builder1.setMessage(error).setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});
					AlertDialog delalert = builder1.create();
					delalert.show();
				}
			}
			dbHelper.close();
		}
	}

	/**
	 * Deletes reportID on the server; the returned id is removed locally from Report and
	 * ToSyncReport.
	 */
	private class DeleteReport extends AsyncTask<Void, Void, String>
	{
		@Override
		protected void onPreExecute()
		{
			appData.setSyncStatus(1);
			if(asyncActivity!=null)
			{
					Log.v("psa", String.valueOf(appData.getSyncStatus()));
					pDialog = new ProgressDialog(asyncActivity);
					pDialog.setIndeterminate(false);
					pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					pDialog.setCanceledOnTouchOutside(false);
					pDialog.show();
			}
		}

		@Override
		protected String doInBackground(Void... params)
		{
			 String reportDeletedID=null;
			 try
			 {
				reportDeletedID=soapConnection.deleteExpenseReport(reportID);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.v("psa", e.getMessage());
				String message=e.getMessage();
				// A validation failure keeps only its readable sentence. Example:
				// FIELD_CUSTOM_VALIDATION_EXCEPTION, Cannot delete report. : [] starts two
				// characters after the first comma, giving Cannot delete report. : [], and is cut
				// at the first period, giving Cannot delete report.
				if(message.contains("FIELD_CUSTOM_VALIDATION_EXCEPTION,"))
				{
					int index = message.indexOf(",");
					String subString = message.substring(index+2, message.length());
					error=subString.substring(0,subString.indexOf("."));
				}
				else if(message.contains("(pse)"))
				{
					error=message.substring(message.indexOf(":")+1, message.indexOf("(pse)"));
				}
				else if(message.contains("Class"))
				{
					error=message.substring(message.indexOf(":")+1, message.indexOf("Class"));
				}
				else
				{
					error = e.getMessage();
				}
				reportDeletedID=null;
			}
			return reportDeletedID;
		}

		protected void onPostExecute(String result)
		{
			appData.setSyncStatus(0);
			pDialog.dismiss();

			if(result!=null)
			{
				// Local removal uses the id the server returned; only the report list and the main
				// screen reload.
				String repIDS[]={result};
				dbHelper.deleteRecordsFromTableUsingID("Report",repIDS);
				dbHelper.deleteRecordsFromTableUsingID("ToSyncReport",repIDS);
				if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("ReportList"))
				{
					appData.getCurrentActivity().recreate();
				}
				else if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("MainActivity"))
				{
					appData.getCurrentActivity().recreate();
				}
			}
			else
			{
				if(appData.getCurrentActivity()!=null)
				{
					AlertDialog.Builder builder1 = new AlertDialog.Builder(appData.getCurrentActivity());
					builder1.setTitle("Sync Error Occurred");
					builder1.setMessage(error).setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});
					AlertDialog delalert = builder1.create();
					delalert.show();
				}
			}
			dbHelper.close();
		}
	}

	/**
	 * Pulls server data changed since the last sync and writes each section into its table. On
	 * success it starts SaveAllRecords, so a full sync pulls before it pushes.
	 */
	public class InitSyncAllData extends AsyncTask<Void, Integer, InitSyncResponse>
	{
	    protected void onPreExecute()
	    {

			appData.setSyncStatus(1);
			if(asyncActivity!=null)
			{
					Log.v("psa", String.valueOf(appData.getSyncStatus()));
					pDialog = new ProgressDialog(asyncActivity);
					pDialog.setIndeterminate(false);
					pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					pDialog.setCanceledOnTouchOutside(false);
					pDialog.show();
			}
	    }

	    protected InitSyncResponse doInBackground(Void... params)
	    {
	    	InitSyncResponse initialSyncResponse = null;
	    	ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    	NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
	    	// The network must be connected, not just active; otherwise no request is made and the
	    	// alert shows a no-connection message.
	    	if (netInfo != null && netInfo.isConnected()) {

				try
				{
					InitSyncRequest initialSyncRequest=new  InitSyncRequest();

					
					initialSyncRequest.setDeletedExpenses(null);
					initialSyncRequest.setDeletedReports(null);
					initialSyncRequest.setExpenses(null);
					initialSyncRequest.setGenerateERExpenses(null);

					initialSyncRequest.setLastSyncTime(null);
					initialSyncRequest.setProjIdsForMilestones(null);
					initialSyncRequest.setReports(null);

					// With no stored time, or an empty one, LastSyncTime stays null.
					String lastSyncTime=dbHelper.getLastSyncTime();
					if(lastSyncTime!=null&&!lastSyncTime.isEmpty()){
					initialSyncRequest.setLastSyncTime(lastSyncTime);
					}else
					{
					initialSyncRequest.setLastSyncTime(null);
					}
					List<String> projectIDS=dbHelper.getAllProjectIDSFromTable("Projects");
					List<String> assignmentProjectIDS=dbHelper.getAllProjectIDSFromTable("Assignments");

					// Project ids from both Projects and Assignments are sent as
					// ProjIdsForMilestones; duplicates are kept, and with no ids the field stays
					// null.
					projectIDS.addAll(assignmentProjectIDS);
					String[] projectIdsArray = new String[projectIDS.size()];
					projectIdsArray=projectIDS.toArray(projectIdsArray);

					if(projectIdsArray.length>0)
					{
						initialSyncRequest.setProjIdsForMilestones(projectIdsArray);
					}

					initialSyncResponse=soapConnection.InitSyncAllData(initialSyncRequest);
					Log.v("psa", initialSyncResponse+"");

					ERRelatedListResponse  erReleatedResponse[] = initialSyncResponse.getERRelatedList();
						// The user locale is stored before any section is processed, because the
						// report and expense converters read it through getUserLocale to format
						// their dates.
						dbHelper.insertUserLocale(initialSyncResponse.getUserLocale());
					/*
						Below is the indexing for the ER related list key strings
					 */
					List<String> erReleatedResponseKeysList= new ArrayList<String>();
					// Positions 0 to 8 in this list must equal the RESPONSE_KEYS constants used as
					// case labels; a key not listed gives -1.
					erReleatedResponseKeysList.add("Projects");
					erReleatedResponseKeysList.add("Assignments");
					erReleatedResponseKeysList.add("Reports");
					erReleatedResponseKeysList.add("Expense Lines");
					erReleatedResponseKeysList.add("Expense Limits");
					erReleatedResponseKeysList.add("Milestones");
					erReleatedResponseKeysList.add("Phases");
					erReleatedResponseKeysList.add("Methodologies");
					erReleatedResponseKeysList.add("Picklists");

					// Positions 0 to 2 must equal the RESPONSE_PICKLISTS_KEYS constants below.
					List<String> erReleatedResponsePickKeysList= new ArrayList<String>();
					erReleatedResponsePickKeysList.add("Expense Type");
					erReleatedResponsePickKeysList.add("Rate Unit");
					erReleatedResponsePickKeysList.add("Currency Code");

					// Each section is turned into rows and inserted, then the ids the server
					// reports as deleted are removed from the matching table.
					for(int i=0;i<erReleatedResponse.length;i++)
					{
						switch (erReleatedResponseKeysList.indexOf(erReleatedResponse[i].getKey()))
						{
						case PSAGlobalsConstants.RESPONSE_KEYS_PROJECTS:
							ProjectInfo pl[]=erReleatedResponse[i].getProjects();
							ArrayList<ContentValues> pArray=new ArrayList<ContentValues>();
							for(ProjectInfo project : pl)
							{
								ContentValues  cval=new ContentValues();
								// Missing ids and names become empty strings and missing billable
								// flags false, so every column receives a value.
								cval.put("Id", project.getProject_Id()!=null?project.getProject_Id().toString():"");
								cval.put("Name", project.getProject_Name()!=null?project.getProject_Name().toString():"");
								cval.put("AccountName", project.getAccount_Name()!=null?project.getAccount_Name().toString():"");
								cval.put("IsBillable",project.getIsBillable()!=null?project.getIsBillable().toString():"false");
								cval.put("ResourceName", project.getResource_Name()!=null?project.getResource_Name().toString():"");
								pArray.add(cval);
							}
							dbHelper.insertProject(pArray);
							String deleted_projectslist[]=erReleatedResponse[i].getDeletedRecords();
							if(deleted_projectslist.length>0)
							{
								dbHelper.deleteRecordsFromTableUsingID("Projects",deleted_projectslist);
							}
							break;
						case PSAGlobalsConstants.RESPONSE_KEYS_ASSIGNMENTS:
							AssignmentInfo al[]=erReleatedResponse[i].getAssignments();
							ArrayList<ContentValues> aArray=new ArrayList<ContentValues>();
							for(AssignmentInfo assignment : al)
							{
								ContentValues cval=new ContentValues();
								cval.put("Id",assignment.getAssign_Id()!=null?assignment.getAssign_Id().toString():"");
								cval.put("Name", assignment.getNick_Name()!=null?assignment.getNick_Name().toString():"");
								cval.put("ProjectId", assignment.getProject_Id()!=null?assignment.getProject_Id().toString():"");
								cval.put("IsBillable", assignment.getIsBillable()!=null?assignment.getIsBillable().toString():"false");
								cval.put("ProjectName", assignment.getProject_Name()!=null?assignment.getProject_Name().toString():"");
								cval.put("ResourceName", assignment.getResource_Name()!=null?assignment.getResource_Name().toString():"");
								cval.put("AccountName", assignment.getAccount_Name()!=null?assignment.getAccount_Name().toString():"");
								aArray.add(cval);
							}
							dbHelper.insertAssignment(aArray);
							String deletedAssignmentsList[]=erReleatedResponse[i].getDeletedRecords();
							if(deletedAssignmentsList.length>0)
							{
								dbHelper.deleteRecordsFromTableUsingID("Assignments",deletedAssignmentsList);
							}
							break;
						case PSAGlobalsConstants.RESPONSE_KEYS_REPORTS:
							Reports  rl[]=erReleatedResponse[i].getExpense_Reports();
							ArrayList<ContentValues> rArray=convertServerReportsToLocalReportsType(rl);
							dbHelper.insertReport(rArray);
							String deletedReportsList[]=erReleatedResponse[i].getDeletedRecords();
							if(deletedReportsList.length>0)
							{
								dbHelper.deleteRecordsFromTableUsingID("Report",deletedReportsList);
								dbHelper.deleteRecordsFromTableUsingID("ToSyncReport",deletedReportsList);
							}
							break;
						case PSAGlobalsConstants.RESPONSE_KEYS_EXPENSELINES:
							ExpenseDetailInfo el[] =erReleatedResponse[i].getExpense_Lines();
							ArrayList<ContentValues> eArray=convertServerExpensesToLocalExpensesType(el);
							dbHelper.insertExpense(eArray,true);
							String deletedExpenseList[]=erReleatedResponse[i].getDeletedRecords();
							if(deletedExpenseList.length>0)
							{
								dbHelper.deleteRecordsFromTableUsingID("Expense",deletedExpenseList);
								dbHelper.deleteRecordsFromTableUsingID("Sync",deletedExpenseList);
							}
							break;
						case PSAGlobalsConstants.RESPONSE_KEYS_EXPENSELIMITS:
							ExpenseLimit limit[]=erReleatedResponse[i].getExpenseLimits();
							ArrayList<ContentValues> limitArray=new ArrayList<ContentValues>();
							for(ExpenseLimit l : limit)
							{
								ContentValues cval=new ContentValues();
								cval.put("Id",l.getExpLimId()!=null?l.getExpLimId().toString():"");
								cval.put("ProjectId", l.getProjectId()!=null?l.getProjectId().toString():"");
								cval.put("Type", l.getExpType()!=null?l.getExpType().toString():"");
								cval.put("Rate", l.getRate()!=null?l.getRate().toString():"false");
								limitArray.add(cval);
							}
							dbHelper.insertExpenseLimitRate(limitArray);
							String deletedExpenseLimitsList[]=erReleatedResponse[i].getDeletedRecords();
							if(deletedExpenseLimitsList.length>0)
							{
								dbHelper.deleteRecordsFromTableUsingID("ExpenseLimitType",deletedExpenseLimitsList);
							}
							break;
						case PSAGlobalsConstants.RESPONSE_KEYS_MILESTONES:
							MilestoneInfo ml[]=erReleatedResponse[i].getMilestones();
							ArrayList<ContentValues> mArray=new ArrayList<ContentValues>();
							for(MilestoneInfo m : ml)
							{
								// Milestone entries are null-checked before reading; the other
								// plain sections read each entry directly.
								if(m!=null)
								{
									ContentValues cval=new ContentValues();
									cval.put("Id",m.getMilestoneId()!=null?m.getMilestoneId().toString():"");
									cval.put("Name",m.getMilestoneName()!=null?m.getMilestoneName().toString():"");
									cval.put("ProjectId", m.getProj_Id()!=null?m.getProj_Id().toString():"");
									mArray.add(cval);
								}
							}
							dbHelper.insertMilestone(mArray);
							String deletedMilestoneList[]=erReleatedResponse[i].getDeletedRecords();
							if(deletedMilestoneList.length>0)
							{
								dbHelper.deleteRecordsFromTableUsingID("Milestones",deletedMilestoneList);
							}
							break;
						case PSAGlobalsConstants.RESPONSE_KEYS_PHASES:
							PhaseInfo phl[]=erReleatedResponse[i].getProjects_Phase();
							ArrayList<ContentValues> phArray=new ArrayList<ContentValues>();
							for(PhaseInfo ph : phl)
							{
								ContentValues cval=new ContentValues();
								cval.put("Id",ph.getPhaseId()!=null?ph.getPhaseId().toString():"");
								cval.put("Name",ph.getPhaseName()!=null?ph.getPhaseName().toString():"");
								cval.put("ProjectId",ph.getProj_Id()!=null?ph.getProj_Id().toString():"");
								phArray.add(cval);
							}
							dbHelper.insertPhases(phArray);
							String deletedPhasesList[]=erReleatedResponse[i].getDeletedRecords();
							if(deletedPhasesList.length>0)
							{
								dbHelper.deleteRecordsFromTableUsingID("Phases",deletedPhasesList);
							}
							break;
						case PSAGlobalsConstants.RESPONSE_KEYS_METHOLODOGIES:
							MethodologyInfo metl[]=erReleatedResponse[i].getProjects_Methodologies();
							ArrayList<ContentValues> metArray=new ArrayList<ContentValues>();
							for(MethodologyInfo met : metl)
							{
								ContentValues cval=new ContentValues();
								cval.put("Id",met.getMethodologyId()!=null?met.getMethodologyId().toString():"");
								cval.put("Name",met.getMethodologyName()!=null?met.getMethodologyName().toString():"");
								cval.put("ProjectId",met.getProj_Id()!=null?met.getProj_Id().toString():"");
								metArray.add(cval);
							}
							dbHelper.insertMethodologies(metArray);
							String deletedMethodologiesList[]=erReleatedResponse[i].getDeletedRecords();
							if(deletedMethodologiesList.length>0)
							{
								dbHelper.deleteRecordsFromTableUsingID("Metholodiges",deletedMethodologiesList);
							}
							break;
						case PSAGlobalsConstants.RESPONSE_KEYS_PICKLISTS:
							Picklist pckl[]=erReleatedResponse[i].getPickLists();


							for(Picklist picklist: pckl)
							{
								// Each listed picklist replaces its stored values: the old Type,
								// Rateunit or Currency values are deleted before the new ones are
								// inserted; other keys give -1.
								switch(erReleatedResponsePickKeysList.indexOf(picklist.getKey()))
								{
								case PSAGlobalsConstants.RESPONSE_PICKLISTS_KEYS_EXPENSETYPE:
									dbHelper.deletePicklist("Type");
					  				dbHelper.insertType(picklist.getValues());
									break;
								case PSAGlobalsConstants.RESPONSE_PICKLISTS_KEYS_RATEUNIT:
									dbHelper.deletePicklist("Rateunit");
									dbHelper.insertRateunit(picklist.getValues());
									break;
								case PSAGlobalsConstants.RESPONSE_PICKLISTS_KEYS_CURRENCYCODE:
									dbHelper.deletePicklist("Currency");
					  				dbHelper.insertCurrency(picklist.getValues());
									break;
								}
							}

							break;
						}
					}
				}
			    catch (Exception e)
			    {
			    	e.printStackTrace();
			    	Log.v("psa", "Message ********* "+e.getMessage());
					//for more clear error
					String message=e.getMessage();
					// Same message trimming as in SaveAllRecords, so error holds readable text for
					// the alert and for the contains tests in onPostExecute.
					if(message.contains("(pse)"))
					{
							error=message.substring(message.indexOf(":")+1, message.indexOf("(pse)"));
					}
					else if(message.contains("Class"))
					{
						error=message.substring(message.indexOf(":")+1, message.indexOf("Class"));
					}
					else
					{
						error = e.getMessage();
					}

			    	initialSyncResponse=null;
				}
	    }else{
	    	initialSyncResponse = null;
	    	error = "No internet connection available. Try again later.";
	    	}
			return initialSyncResponse;
	    }

	    protected void onPostExecute(InitSyncResponse response)
	    {
	    	// On failure the sync status returns to 0 here; on success it stays 1, because
	    	// SaveAllRecords runs next and resets it when it finishes.
	    	if(response==null)
	    	{
	    		appData.setSyncStatus(0);
	    		dbHelper.close();
	    		endPullToRefresh();
	    		if(pDialog!=null)
	    		{
	    			pDialog.dismiss();

	    		}
				// An invalid or unusable session asks the SDK for a new auth token for
				// asyncActivity, and no alert is shown.
				if(error.contains("Invalid Session ID found in SessionHeader") || error.contains("INSUFFICIENT_ACCESS: This session is not valid for use with the API"))
				{

					SalesforceSDKManager.getInstance().getNewAuthToken(asyncActivity,false);

				}

				else if(error.contains("No service available for class 'pse.MobileExpenseOfflineAPI'") || error.contains("No service available for class 'MobileExpenseOfflineAPI'") || error.contains("Your Salesforce user account is associated with a contact record that is not an active resource. Contact your manager for assistance.") || error.contains("No Resource record found for your Salesforce user."))
				{
					AlertDialog.Builder builder1 = new AlertDialog.Builder(appData.getCurrentActivity());
					builder1.setTitle("Sync Error Occurred");
					builder1.setMessage(error).setCancelable(false)
		    		.setPositiveButton("OK", new DialogInterface.OnClickListener()
		    		{
		    			public void onClick(DialogInterface dialog, int id)
		    			{
		    				dialog.cancel();
		    				if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("MainActivity"))
		    				{
		    					appData.getCurrentActivity().getApplicationContext().deleteDatabase("PSA.sqlite");
								SalesforceSDKManager.getInstance().logout(appData.getCurrentActivity());
		    				}
		    			}
		    		});
					AlertDialog delalert = builder1.create();
					delalert.show();
				}
				else
				{
					AlertDialog.Builder builder1 = new AlertDialog.Builder(appData.getCurrentActivity());
					builder1.setTitle("Sync Error Occurred");
					builder1.setMessage(error).setCancelable(false)
		    		.setPositiveButton("OK", new DialogInterface.OnClickListener()
		    		{
		    			public void onClick(DialogInterface dialog, int id)
		    			{
		    				// A passing failure (no connection, a timeout) keeps the local data and
		    				// the sign-in; the next sync tries again.
		    				dialog.cancel();
		    			}
		    		});
					AlertDialog delalert = builder1.create();
					delalert.show();
				}
	    	}
	    	else
	    	{
	    		// Starts the push step, which reuses this task's dbHelper, soapConnection and
	    		// progress dialog.
	    		new SaveAllRecords().execute();
	    	}

	    }
	}
	
	/**
	 * Builds one ExpenseDetailInfo per local expense: empty strings become null, flags are parsed
	 * from their text, dates are parsed back from the locale strings, amounts depend on whether a
	 * limit rate exists for the type, and pending receipts go along as attachments.
	 */
	public List<ExpenseDetailInfo> convertLocalExpensesTypeToServerExpenses(List<Expense> expenseList)
	{
		List<ExpenseDetailInfo> expenseDetailList =new ArrayList<>();
		dbHelper=new PSADbHelper(context);
		dbHelper.open();
		for(Expense expenseLine : expenseList)
		{
			ExpenseDetailInfo expenseDetails = new ExpenseDetailInfo();
			// isEmpty is called on each string field, so every field of the local expense must be
			// non-null.
			expenseDetails.setExternalId(expenseLine.getExternalid().isEmpty()?null:expenseLine.getExternalid());
			expenseDetails.setExpenseNumber(expenseLine.getNumber().isEmpty()?null:expenseLine.getNumber());
			expenseDetails.setExpenseId(expenseLine.getId().isEmpty()?null:expenseLine.getId());
			expenseDetails.setExpenseType(expenseLine.getType().isEmpty()?null:expenseLine.getType());
			expenseDetails.setCurrencyIsoCode(expenseLine.getCurrency().isEmpty()?null:expenseLine.getCurrency());
			expenseDetails.setDescription(expenseLine.getDescription().isEmpty()?null:expenseLine.getDescription());
			expenseDetails.setNotes(expenseLine.getNotes().isEmpty()?null:expenseLine.getNotes());
			expenseDetails.setExpRepName(expenseLine.getExprepname().isEmpty()?null:expenseLine.getExprepname());
			expenseDetails.setExpenseReport(expenseLine.getExprepid().isEmpty()?null:expenseLine.getExprepid());
			expenseDetails.setAccount(expenseLine.getAccount().isEmpty()?null:expenseLine.getAccount());
			expenseDetails.setAccountId(expenseLine.getAccountid().isEmpty()?null:expenseLine.getAccountid());
			expenseDetails.setProjectId(expenseLine.getProjectid().isEmpty()?null:expenseLine.getProjectid());
			// Boolean.valueOf gives true only for the text true in any letter case; any other
			// text, including an empty string, gives false.
			expenseDetails.setIsBillable(Boolean.valueOf(expenseLine.getIsbillable()));
			expenseDetails.setIsError(Boolean.valueOf(expenseLine.getIserror()));
			expenseDetails.setIsPhotoAttached(Boolean.valueOf(expenseLine.getIsphoto()));
			expenseDetails.setError(expenseLine.getError().isEmpty()?null:expenseLine.getError());
			expenseDetails.setExpStatus(expenseLine.getStatus().isEmpty()?null:expenseLine.getStatus());
			expenseDetails.setAssignmentId(expenseLine.getAssignmentID().isEmpty()?null:expenseLine.getAssignmentID());
			expenseDetails.setProjectName(expenseLine.getProjectName().isEmpty()?null:expenseLine.getProjectName());
			expenseDetails.setAssignmentName(expenseLine.getAssignmentName().isEmpty()?null:expenseLine.getAssignmentName());
			
			
			 // The expense's own stored locale is used, with the SHORT date style for the date and
			 // SHORT date-time for last modified, mirroring how
			 // convertServerExpensesToLocalExpensesType formatted them.
			 Locale userLocale = new Locale(expenseLine.getUserLocale());
			 String lastModificationdate=expenseLine.getLastModifiedDate();
			 String expenseDate=expenseLine.getDate();
			 Date expenseCreatedDate=null;
			 DateFormat expenseCreatedDateformatter = DateFormat.getDateInstance(DateFormat.SHORT,userLocale);
			 try {
				expenseCreatedDate=expenseCreatedDateformatter.parse(expenseDate);
			} catch (ParseException e1) {
				
				e1.printStackTrace();
			}
			 
			 DateFormat lastModificationdateformatter = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,userLocale);  
			 Date lastModificationDate=null;
	         try {
				lastModificationDate=lastModificationdateformatter.parse(lastModificationdate);
			} catch (ParseException e) {
				
				e.printStackTrace();
			}  
			 
	         GregorianCalendar createdDateCalender = new GregorianCalendar();
	         createdDateCalender.setTime(expenseCreatedDate);
	         GregorianCalendar lastModificationCalander = new GregorianCalendar();
	         lastModificationCalander.setTime(lastModificationDate);
	         expenseDetails.setExpenseDate(createdDateCalender);
			 expenseDetails.setLastModifiedDate(lastModificationCalander);
			 
			// When the helper finds a limit rate for this project and type, the line goes as auto
			// mileage: amount 0, the parsed distance and the rate unit or null. Otherwise the
			// parsed amount goes with distance 0 and no rate unit. Example: distance 42.5 with a
			// rate found sends amount 0.0 and distance 42.5.
			if(dbHelper.getExpenseLimitRateForTypeWhereProjectID(expenseLine.getProjectid(),expenseLine.getType()))
			{
				//Expense is automileage
				expenseDetails.setExpenseAmount(Double.parseDouble("0.00"));
				expenseDetails.setDistance(Double.parseDouble(expenseLine.getDistance()));
				if(!expenseLine.getRateunit().isEmpty())
				{
					expenseDetails.setRateUnit(expenseLine.getRateunit());
				}
				else
				{
					expenseDetails.setRateUnit(null);
				}
				expenseDetails.setIsAutoMileage(true);
			}
			else
			{
				expenseDetails.setExpenseAmount(Double.parseDouble(expenseLine.getAmount()));
				expenseDetails.setDistance(Double.parseDouble("0.00"));
				expenseDetails.setRateUnit(null);
				expenseDetails.setIsAutoMileage(false);
			}
			expenseDetails.setList_attach(null);
			expenseDetails.setDeletedAttachs(null);
			// The query is not filtered by expense, so the same list of every locally deleted
			// attachment is sent with each expense in the batch.
			List<String> locallyDeletedAttachments=dbHelper.getDeletedRecordsFromTable("Localattachment");
			String deletedAttachmentIDS[]=new String[locallyDeletedAttachments.size()];
			deletedAttachmentIDS=locallyDeletedAttachments.toArray(deletedAttachmentIDS);

			if(deletedAttachmentIDS.length>0)
			{
				expenseDetails.setDeletedAttachs(deletedAttachmentIDS);
			}

			//expenses without a server id are looked up by their external id
			String expenseID=expenseLine.getId();
			if(expenseID.isEmpty())
			{
				expenseID=expenseLine.getExternalid();
			}

			// Only Localattachment rows with status ToSync for this id are sent; an attachment
			// without a server id goes with a null attach id, and the parent id is left null.
			List<Attachment> attachments=dbHelper.getAttachmentsForExpense("Localattachment",expenseID,"ToSync");
			List<ExpenseAttachment> attachmentsList =new ArrayList<>();
			for(Attachment attachment : attachments)
			{
				ExpenseAttachment expenseAttachment = new ExpenseAttachment();
				expenseAttachment.setAttachId(attachment.getId().isEmpty()?null:attachment.getId());
				expenseAttachment.setBody(attachment.getData());
				expenseAttachment.setContentType(attachment.getType().isEmpty()?null:attachment.getType());
				expenseAttachment.setFileName(attachment.getName().isEmpty()?null:attachment.getName());
				expenseAttachment.setParentId(null);
				attachmentsList.add(expenseAttachment);
			}
			
			ExpenseAttachment[] expenseAttachmentsArray = new ExpenseAttachment[attachmentsList.size()];
			expenseAttachmentsArray = attachmentsList.toArray(expenseAttachmentsArray);

			expenseDetails.setList_attach(expenseAttachmentsArray);

			expenseDetailList.add(expenseDetails);
		}
		dbHelper.close();
		return expenseDetailList;
	}
	
	/**
	 * Turns local reports into server records: empty strings become null, billable and submitted
	 * flags are parsed, and both dates are parsed with the SHORT date-time style in the report's
	 * own locale. Amounts, account name and approval flags are not copied. If either date fails to
	 * parse, neither is set and the report is still sent.
	 */
	public List<Reports> convertLocalReportsTypeToServerReports(List<Report> reportList)
	{
		List<Reports> serverTypeReportsList =new ArrayList<>();

		dbHelper=new PSADbHelper(context);
		dbHelper.open();
		for(Report reportDetails : reportList)
		{
			Reports serverReportDetails = new Reports();
			serverReportDetails.setReportName(reportDetails.getName().isEmpty()?null:reportDetails.getName());
			serverReportDetails.setProjId(reportDetails.getProjectid().isEmpty()?null:reportDetails.getProjectid());
			serverReportDetails.setExternalId(reportDetails.getExternalId().isEmpty()?null:reportDetails.getExternalId());
			serverReportDetails.setStatus(reportDetails.getStatus().isEmpty()?null:reportDetails.getStatus());
			serverReportDetails.setRep_Id((reportDetails.getId().isEmpty()?null:reportDetails.getId()));
			serverReportDetails.setAssignmentId((reportDetails.getAssignmentId().isEmpty()?null:reportDetails.getAssignmentId()));
			serverReportDetails.setProj_Phase_Id((reportDetails.getPhaseId().isEmpty()?null:reportDetails.getPhaseId()));
			serverReportDetails.setMilestone_Id((reportDetails.getMilestoneId().isEmpty()?null:reportDetails.getMilestoneId()));
			serverReportDetails.setProj_Methodology_Id((reportDetails.getMethodologyId().isEmpty() ? null : reportDetails.getMethodologyId()));
			serverReportDetails.setResourceName((reportDetails.getResourceName().isEmpty()?null:reportDetails.getResourceName()));
			serverReportDetails.setDescription((reportDetails.getDescription().isEmpty()?null:reportDetails.getDescription()));
			serverReportDetails.setIsBillable(Boolean.parseBoolean(reportDetails.getIsbillable()));
			serverReportDetails.setSubmitted(Boolean.parseBoolean(reportDetails.getIsSubmitted()));
			
			String lastModificationdate=reportDetails.getLastModifiedDate();
			String reportDate=reportDetails.getCreatedDate();
			String userLocaleString=reportDetails.getUserLocale();
			Locale userLocale = new Locale(userLocaleString);
			DateFormat dateformatter = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,userLocale); 
	       try {
				Date reportCreatedDate =dateformatter.parse(reportDate);
				Date lastModificationDate =dateformatter.parse(lastModificationdate);
				GregorianCalendar createdDateCalender = new GregorianCalendar();
		         createdDateCalender.setTime(reportCreatedDate);
		         GregorianCalendar lastModificationCalander = new GregorianCalendar();
		         lastModificationCalander.setTime(lastModificationDate);
		         serverReportDetails.setCreatedDate(createdDateCalender);
				 serverReportDetails.setLastModifiedDate(lastModificationCalander);
				 
			} catch (ParseException e) {
				
				e.printStackTrace();
			}  
			
			serverTypeReportsList.add(serverReportDetails);
		}
		dbHelper.close();
		return serverTypeReportsList;
	}
	
		/**
		 * Downloads receipts for expenseID and stores each as a Saved Attachment row. When the
		 * response flags IsError, the user is asked whether to fetch the larger receipts with
		 * getMoreAttachments; otherwise the expense details screen is recreated to show the new
		 * rows.
		 */
		public class GetAttachmentsForId extends AsyncTask<Void, Void, AttachResponse>
		{
			protected void onPreExecute()
			{
					appData.setSyncStatus(1);
					if(asyncActivity!=null)
					{
							Log.v("psa", String.valueOf(appData.getSyncStatus()));
							pDialog = new ProgressDialog(asyncActivity);
							pDialog.setIndeterminate(false);
							pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							pDialog.setCanceledOnTouchOutside(false);
							pDialog.show();
					}
			}

			protected AttachResponse doInBackground(Void... params)
			{

				AttachResponse attachmentResponseResult=null;
				AttachRequest attachRequest= new AttachRequest();
				attachRequest.setAttachIds(null);
				attachRequest.setExpId(null);

				dbHelper.open();
				// The request carries the expense id and the attachment ids the helper returns for
				// it.
				List<String> attachmentIDforExpense=dbHelper.getAttachIdsForExpense(expenseID);
				String attachmentIDS[]=new String[attachmentIDforExpense.size()];
				attachmentIDS=attachmentIDforExpense.toArray(attachmentIDS);

				attachRequest.setAttachIds(attachmentIDS);
				attachRequest.setExpId(expenseID);

				try
				{
					attachmentResponseResult=soapConnection.getAttachments(attachRequest);
					Log.v("psa", "response -------- "+attachmentResponseResult);

					for(ExpenseAttachment expAttach : attachmentResponseResult.getAttachs())
					{

						Attachment attachment=new Attachment();
						attachment.setData(expAttach.getBody());
						attachment.setExpId(expAttach.getParentId());
						attachment.setId(expAttach.getAttachId());
						attachment.setName(expAttach.getFileName());
						attachment.setType(expAttach.getContentType());
						attachment.setExternalId(UUID.randomUUID().toString());
						attachment.setStatus("Saved");

						// Externalid gets a new random UUID; Expid is the parent id the server
						// returned.
						ContentValues cv=new ContentValues();
						cv.put("Data",attachment.getData());
						cv.put("Name", attachment.getName());
						cv.put("Type", attachment.getType());
						cv.put("Id",attachment.getId());
						cv.put("Externalid", attachment.getExternalId());
						cv.put("Expid", attachment.getExpId());
						cv.put("Status", attachment.getStatus());

						dbHelper.insertIntoAttachments(cv,true);
					}
					// Success closes the helper and the spinner inside the background method, so
					// onPostExecute only resets the sync status and chooses what to show.
					dbHelper.close();
					pDialog.dismiss();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					attachmentResponseResult=null;
					// A failed download closes its progress dialog, and the next recreate is no
					// longer taken for a download.
					pDialog.dismiss();
					appData.setIsFromDownloadAttachment(false);
					dbHelper.close();
				}
				return attachmentResponseResult;
			}

			protected void onPostExecute(AttachResponse attachmentResponseResult)
			{
				// The sync status returns to 0 whether or not the download worked; after a failure
				// nothing more is shown.
				appData.setSyncStatus(0);
				if(attachmentResponseResult!=null)
				{
					// No size is measured here; the dialog appears whenever the response's IsError
					// is true, and the 150 KB figure exists only in its text.
					if(attachmentResponseResult.getIsError()!=null && (attachmentResponseResult.getIsError()))
					{
						AlertDialog.Builder attacherror = new AlertDialog.Builder(asyncActivity);
						attacherror.setTitle("Additional Receipts Found");
						attacherror.setMessage("This expense contains one or more additional receipts of over 150 KB. These could take a few minutes to download.").setCancelable(false)
						.setPositiveButton("Download", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,int id)
							{
								// getMoreAttachments reuses expenseID and the same connection, and
								// opens its own spinner.
								new getMoreAttachments().execute();
								dialog.cancel();
							}
						})
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
						{
							// Nothing more is downloaded, so the next recreate is no download.
							public void onClick(DialogInterface dialog,int id)
							{
								appData.setIsFromDownloadAttachment(false);
							}
						});
						AlertDialog delalert = attacherror.create();
						delalert.show();
					}
					else if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("PSAExpenseDetails"))
					{
						appData.getCurrentActivity().recreate();
					}
				}
			}
		}
		
		/**
		 * Second pass for larger receipts: the same request as GetAttachmentsForId, sent to
		 * getMoreAttachments; results are stored the same way, and the expense details screen is
		 * recreated afterwards.
		 */
		public class getMoreAttachments extends AsyncTask<Void, Void, AttachResponse>
		{
			protected void onPreExecute()
			{
				appData.setSyncStatus(1);
				if(asyncActivity!=null)
				{
						Log.v("psa", String.valueOf(appData.getSyncStatus()));
						pDialog = new ProgressDialog(asyncActivity);
						pDialog.setIndeterminate(false);
						pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						pDialog.setCanceledOnTouchOutside(false);
						pDialog.show();
				}
			}

			protected AttachResponse doInBackground(Void... params)
			{
				AttachResponse attachmentResponseResult=null;
				AttachRequest attachRequest= new AttachRequest();
				attachRequest.setAttachIds(null);
				attachRequest.setExpId(null);

				dbHelper.open();
				List<String> attachmentIDforExpense=dbHelper.getAttachIdsForExpense(expenseID);
				String attachmentIDS[]=new String[attachmentIDforExpense.size()];
				attachmentIDS=attachmentIDforExpense.toArray(attachmentIDS);

				attachRequest.setAttachIds(attachmentIDS);
				attachRequest.setExpId(expenseID);

				try
				{
					attachmentResponseResult=soapConnection.getMoreAttachments(attachRequest);
					Log.v("psa", "response -------- "+attachmentResponseResult);

					for(ExpenseAttachment expAttach : attachmentResponseResult.getAttachs())
					{
						//Testing compressed byte array
						Deflater compressDeflater = new Deflater();
						// The deflated copy is used only to log sizes; the stored Data is the
						// original body. Both sizes are divided by 1024 with integer division, so
						// a 300,000-byte body logs as 292KB.
						compressDeflater.setInput(expAttach.getBody());
						ByteArrayOutputStream bos = new ByteArrayOutputStream(expAttach.getBody().length);
						compressDeflater.finish();
						byte[] buffer = new byte[1024];
						// After finish, deflate is called into the 1024-byte buffer until finished
						// reports all output written; each pass appends only the count bytes it
						// produced.
						while (!compressDeflater.finished())
						{
							int count = compressDeflater.deflate(buffer);
							bos.write(buffer, 0, count);
						}
						bos.close();
						byte[] output = bos.toByteArray();
						Log.v("psa","ORIGINAL SIZE OF THE IMAGE IS         "+(expAttach.getBody().length/1024)+"KB");
						Log.v("psa","COMPRESS SIZE OF THE IMAGE IS         "+(output.length)/1024+"KB");

						Attachment attachment=new Attachment();
						attachment.setData(expAttach.getBody());
						attachment.setExpId(expAttach.getParentId());
						attachment.setId(expAttach.getAttachId());
						attachment.setName(expAttach.getFileName());
						attachment.setType(expAttach.getContentType());
						attachment.setExternalId(UUID.randomUUID().toString());
						attachment.setStatus("Saved");

						ContentValues cv=new ContentValues();
						cv.put("Data",attachment.getData());
						cv.put("Name", attachment.getName());
						cv.put("Type", attachment.getType());
						cv.put("Id",attachment.getId());
						cv.put("Externalid", attachment.getExternalId());
						cv.put("Expid", attachment.getExpId());
						cv.put("Status", attachment.getStatus());

						dbHelper.insertIntoAttachments(cv,true);
					}
					dbHelper.close();
					pDialog.dismiss();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					attachmentResponseResult=null;
					// A failed download closes its progress dialog, and the next recreate is no
					// longer taken for a download.
					pDialog.dismiss();
					appData.setIsFromDownloadAttachment(false);
					dbHelper.close();
				}
				return attachmentResponseResult;
			}

			protected void onPostExecute(AttachResponse result)
			{
				appData.setSyncStatus(0);
				// The expense details screen is recreated whether or not the download succeeded;
				// other screens are left unchanged.
				if(appData.getCurrentActivity().getClass().getSimpleName().equalsIgnoreCase("PSAExpenseDetails"))
				{
					appData.getCurrentActivity().recreate();
				}
			}
		}
	}
