/*
 * Application subclass that starts the Salesforce mobile SDK at launch and then holds state shared
 * between screens. That state covers the expense, report, attachment and approval selection being
 * edited, the save and filter flags, and the current activity. The getters for the expense, report
 * and approval list create an empty object on first use, so callers get a non-null value unless
 * null was set. It also wraps a few platform services: registering a connectivity receiver handed
 * in earlier through setNetworkBroadcastReceiver, checking which package owns the top task,
 * testing for an active network, and building a REST client from the stored Salesforce account.
 */
package com.jaldara.psav12expenses;

import Wrapper.Attachment;
import Wrapper.Expense;
import Wrapper.Report;

import android.accounts.Account;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.auth.HttpAccess;
import com.salesforce.androidsdk.rest.ClientManager;
import com.salesforce.androidsdk.rest.RestClient;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
   Common code used acreoss the application
 */

public class ExpensesApp extends Application {
	/** Expense filter */
	private Boolean isFilter = false;
	/**
	 * Static, so one value is shared by every instance; checkAppStauts writes 0 when this app's
	 * package owns the top task and 1 otherwise.
	 */
	private static int mAppStatus = 0;
	/**
	 * Also static; this class only stores and returns it, and the meaning of each value is decided
	 * by callers.
	 */
	private static int mSyncStatus = 0;
	private Activity mCurrentActivity;
	private String projectName;
	private String assignmentName;
	/**
	 * Created empty by getExpenseObj when nothing is set, so setExpenseObj(null) makes the next
	 * get produce a fresh Expense.
	 */
	private Expense ExpenseObj;
	/**
	 * Lazily created by getReportObj in the same way.
	 */
	private Report ReportObj;
	/** Check for a "Save" button click-in Expenses tab */
	private Boolean isExpenseSaveButtonClicked = false;
	private Boolean isFromDownloadAttachment = false;
	/** Check for a "Save" button click-in Reports tab */
	private Boolean isReportSaveButtonClicked = false;
	/** Whether the network broadcast receiver is registered */
	private Boolean isNetworkBroadCastReceiverRegister = false;
	/**
	 * Created by its getter on first use; the setter stores the caller's list itself, so both
	 * sides then work on one list.
	 */
	private List<Expense> selectedExpenseForSubmitApproval;
	private String expenseID;
	/**
	 * Must be supplied through setNetworkBroadcastReceiver before registerBroadcastReceiver or
	 * unRegisterBroadcastReceiver runs.
	 */
	private com.jaldara.psav12expenses.MainActivity.NetworkBroadcastReceiver networkBroadcastReceiver;
	private Attachment attachment;

	/* onCreate() - Application level initial call sequence */
	@Override
	public void onCreate() {
		// The superclass call comes first; initNative then sets up the Salesforce SDK with KeyImpl
		// as its key source and MainActivity as the SDK's main activity.
		super.onCreate();
		SalesforceSDKManager.initNative(getApplicationContext(), new KeyImpl(),
				MainActivity.class);
	}

	/* getSelectedExpenseForSubmitApproval - User Selected Expense for SubmitForApproval */
	public List<Expense> getSelectedExpenseForSubmitApproval() {
		// Creating the list on first request lets callers add to the result without a null check.
		if (selectedExpenseForSubmitApproval == null) {
			selectedExpenseForSubmitApproval = new ArrayList<Expense>();
		}
		return selectedExpenseForSubmitApproval;
	}

	/* setSelectedExpenseForSubmitApproval - Set Selected Expense for SubmitForApproval List */
	public void setSelectedExpenseForSubmitApproval(List<Expense> selectedExpenseForSubmitApproval) {
		this.selectedExpenseForSubmitApproval = selectedExpenseForSubmitApproval;
	}

	/* getIsFromDownloadAttachment */
	public Boolean getIsFromDownloadAttachment() {
		return isFromDownloadAttachment;
	}

	/* setIsFromDownloadAttachment */
	public void setIsFromDownloadAttachment(Boolean isFromDownloadAttachment) {
		this.isFromDownloadAttachment = isFromDownloadAttachment;
	}

	/* setIsExpenseSaveButtonClicked */
	public void setIsExpenseSaveButtonClicked(Boolean isExpenseSaveButtonClicked) {
		this.isExpenseSaveButtonClicked = isExpenseSaveButtonClicked;
	}

	public Attachment getAttachment() {
		return attachment;
	}

	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	/* getIsExpenseSaveButtonClicked */
	public Boolean getIsExpenseSaveButtonClicked() {
		return isExpenseSaveButtonClicked;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setAssignmentName(String assignmentName) {
		this.assignmentName = assignmentName;
	}

	public String getAssignmentName() {
		return assignmentName;
	}

	public void setExpenseID(String expenseID) {
		this.expenseID = expenseID;
	}

	public String getExpenseID() {
		return expenseID;
	}

	/** Gets the current activity */
	public Activity getCurrentActivity() {
		return mCurrentActivity;
	}

	/* Sets the current activity */
	public void setCurrentActivity(Activity mCurrentActivity) {
		this.mCurrentActivity = mCurrentActivity;
	}

	/* get Application Status */
	public int getAppStatus() {
		return mAppStatus;
	}

	/* Sets the application status */
	public void setAppStatus(int appStatus) {
		mAppStatus = appStatus;
	}

	/* get Sync Status */
	public int getSyncStatus() {
		return mSyncStatus;
	}

	/* Sets the sync status */
	public void setSyncStatus(int synStatus) {
		mSyncStatus = synStatus;
	}

	/* getReportObj-get report filed data */
	public Report getReportObj() {
		if (ReportObj == null) {
			ReportObj = new Report();
		}
		return ReportObj;
	}

	public void setReportObj(Report reportObj) {
		this.ReportObj = reportObj;
	}

	public Expense getExpenseObj() {
		
		if(ExpenseObj == null){
			ExpenseObj = new Expense();
		}
		return ExpenseObj;
	}

	public void setExpenseObj(Expense ExpenseObj) {
		this.ExpenseObj = ExpenseObj;
	}

	/* getIsReportSaveButtonClicked */
	public Boolean getIsReportSaveButtonClicked() {
		return isReportSaveButtonClicked;
	}

	public void setIsReportSaveButtonClicked(Boolean isReportSaveButtonClicked) {
		this.isReportSaveButtonClicked = isReportSaveButtonClicked;
	}

	/* getisFilter */
	public Boolean getisFilter() {
		return isFilter;
	}

	/* setisFilter */
	public void setisFilter(Boolean isFilter) {
		this.isFilter = isFilter;
	}

	/**
	 * @return the isNetworkBroadCastReceiverRegister
	 */
	public Boolean getIsNetworkBroadCastReceiverRegister() {
		return isNetworkBroadCastReceiverRegister;
	}

	/**
	 * @param isNetworkBroadCastReceiverRegister
	 *            the isNetworkBroadCastReceiverRegister to set
	 */
	public void setIsNetworkBroadCastReceiverRegister(
			Boolean isNetworkBroadCastReceiverRegister) {
		this.isNetworkBroadCastReceiverRegister = isNetworkBroadCastReceiverRegister;
	}

	/**
	 * @param networkBroadcastReceiver
	 *            the networkBroadcastReceiver to set
	 */
	public void setNetworkBroadcastReceiver(
			com.jaldara.psav12expenses.MainActivity.NetworkBroadcastReceiver networkBroadcastReceiver) {
		this.networkBroadcastReceiver = networkBroadcastReceiver;
	}

	/** Registers the broadcast receiver */
	public void registerBroadcastReceiver() {
		// Listens for CONNECTIVITY_ACTION broadcasts; the isNetworkBroadCastReceiverRegister flag
		// is not updated here, so callers set it themselves.
		registerReceiver(networkBroadcastReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/** Un-register the broadcast receiver */
	public void unRegisterBroadcastReceiver() {
		// Android throws IllegalArgumentException when the receiver is not currently registered;
		// the registration flag is maintained by callers.
		unregisterReceiver(networkBroadcastReceiver);
	}

	/** Check the foreground App status */
	public String checkAppStauts() {
		ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		// Asks for at most one task, the one in front; if the list is empty, the method returns
		// null and leaves the app status as it was.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		String LaunchedApp = null;
		if (taskInfo.size() > 0) {
			ActivityManager.RunningTaskInfo componentInfo = taskInfo.get(0);
			// Prefix match, so any package whose name starts with this app's package counts as the
			// app. A top activity from com.jaldara.psav12expenses sets status 0, one from another
			// app sets 1, and both branches return that package name.
			if (componentInfo.topActivity.getPackageName().startsWith(
					"com.jaldara.psav12expenses")) {
				setAppStatus(0);
				LaunchedApp = (componentInfo.topActivity.getPackageName().toString());
			}
			else
			{
				setAppStatus(1);
				LaunchedApp = (componentInfo.topActivity.getPackageName().toString());			}
		}
		return LaunchedApp;
	}

	public RestClient getClient()
	{
		// A new ClientManager is built on each call from the SDK's context, account type and login
		// options.
		ClientManager mClientManager = new ClientManager(
				SalesforceSDKManager.getInstance().getAppContext(),
				SalesforceSDKManager.getInstance().getAccountType(),
				SalesforceSDKManager.getInstance().getLoginOptions(),
				true);
		UserAccountManager accountmanager = UserAccountManager.getInstance();
		// The Android account becomes a UserAccount, whose stored tokens, ids and URLs feed the
		// client built below.
		Account account = mClientManager.getAccount();
		UserAccount useraccount = accountmanager.buildUserAccount(account);
		RestClient client = null;
		if (mClientManager != null) {
			try {

				Log.v("psa", "inside try client");

				// The provider starts from the stored access and refresh tokens and gives the
				// RestClient a way to get new tokens through the ClientManager.
				ClientManager.AccMgrAuthTokenProvider authTokenProvider = new ClientManager.AccMgrAuthTokenProvider(
						mClientManager, useraccount.getAuthToken(),useraccount.getRefreshToken());

				// Instance, login and identity URLs are parsed into URIs; a malformed one throws
				// URISyntaxException, caught below.
				RestClient.ClientInfo clientInfo = new RestClient.ClientInfo(useraccount.getClientId(), 
																	new URI(useraccount.getInstanceServer()),
						  											new URI(useraccount.getLoginServer()),
						  											new URI(useraccount.getIdUrl()), 
						  											useraccount.getAccountName(),
						  											useraccount.getUsername(),
						  											useraccount.getUserId(),
						  											useraccount.getOrgId(),
						  											useraccount.getCommunityId(),
						  											useraccount.getCommunityUrl());


				client = new RestClient(clientInfo, useraccount.getAuthToken(),HttpAccess.DEFAULT, authTokenProvider);
			} catch (Exception e) {
				// Any failure while building the client is printed and the method returns null, so
				// callers have to handle a null client.
				e.printStackTrace();
			}
			
		}
		return client;
		
	}

	/* isNetworkAvaliable() */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Any non-null active network counts as available; its connection state is not examined.
		return activeNetworkInfo != null;
	}
}
