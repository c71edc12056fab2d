/*
 * Shows the user's expense reports as one list built from three local database queries: error
 * reports, reports waiting to sync (pending deletions included) and synced reports. The user can
 * sort, filter, open, delete and undelete them. onResume resets the lists and adapter, reads any
 * filter passed in the intent, then calls the overridden recreate, which reloads the lists for
 * SelectedFilter and rebuilds reportList through addReportLinesAndHeadersToReportlist; sort,
 * filter, delete and undelete all rerun that path. reportList and mSeparatorsSet are shared with
 * the adapter, and mSeparatorsSet holds the reportList index of each section header. Filters 8 and
 * 9 hand off to FilterAssignmentProjectList, coordinated through the application's filter flag.
 */
package com.jaldara.psav12expenses;

import Wrapper.Report;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.psav12expenses.ReportListAdpt.ReportItem;
import com.salesforce.androidsdk.rest.RestClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class ReportList extends Activity {
	/**
	 * The three source lists are reassigned from the database on each reload, and the sort dialog
	 * re-sorts them in place before the rows are rebuilt from them.
	 */
	List<Report>		synchedReports	= new ArrayList<Report>();
	List<Report>		toSyncReports	= new ArrayList<Report>();
	List<Report>		errorReports	= new ArrayList<Report>();

	ReportListAdpt				reportAdapter;
	/**
	 * Rows handed to the adapter: ReportItem rows mixed with section headers, in display order.
	 */
	ArrayList<ListViewHeader>	reportList		= new ArrayList<ListViewHeader>();
	/**
	 * Indexes into reportList of the header rows; the item click handler uses it to skip taps on
	 * headers, so it must be cleared whenever reportList is.
	 */
	TreeSet<Integer>			mSeparatorsSet	= new TreeSet<Integer>();
	/**
	 * One of "Name", "LastModifiedDate" or "ReimbursementAmount"; it picks the CustomComparator
	 * branch and is also passed to every database query.
	 */
	String						SelectedSort	= "LastModifiedDate";
	/**
	 * 0 to 9, matching the order of the filter dialog's choices; it is passed to the database
	 * queries and also decides whether section headers are shown.
	 */
	int							SelectedFilter	= 0;

	PSADbHelper dbHelper;
	TextView	title;

	ExpensesApp	delegate;

	RestClient				client;
	ProgressDialog			dialog;
	String					ReportId;
	/**
	 * Project or assignment id taken from the intent when the screen is opened from the filter
	 * picker with filter 8 or 9.
	 */
	String 					SelectedId	= null;
	private RefreshListview				listView;
	private MainActivity.NetworkBroadcastReceiver 	networkBroadcastReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reportlist);
		delegate = (ExpensesApp) getApplicationContext();
		client = delegate.getClient();
		
		title = (TextView) findViewById(R.id.titleText);
		title.setText("All Expense Reports");
		SelectedFilter = 0;

		// Any extras bundle sets the title to "Projects" or "Assignments": a missing or other
		// "type" value falls to "Assignments". recreate later overwrites the title according to
		// SelectedFilter.
		Bundle b = getIntent().getExtras();
		if (b != null) {

			String type = b.getString("type");
			if (type != null && type.equals("Projects")) {
				title.setText("Projects");
			} else {
				title.setText("Assignments");
			}

		}

		ImageView back = (ImageView) findViewById(R.id.backbutton);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
					
					// With a project or assignment filter active, the picker is reopened before
					// this screen closes, so going back returns the user to the selection list.
					if (delegate.getisFilter()) {
						if (SelectedFilter == 8) {
							onClickProjectAssignment("Projects");
						} else if (SelectedFilter == 9) {
							onClickProjectAssignment("Assignments");
						}
					 }
					finish();	
			}
		});

		ImageView rightButton = (ImageView) findViewById(R.id.rightbutton);
		rightButton.setImageResource(R.drawable.plus);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The plus button starts a new report by first choosing an assignment, with the
				// flag telling AssignmentList that the request did not come from the home screen.
				Intent i = new Intent();

				i.putExtra("NewReport_From_HomeScreen", false);

				i.setClass(getApplicationContext(), AssignmentList.class);
				startActivity(i);
			}
		});
		
		dbHelper = new PSADbHelper(getApplicationContext());
		setTitle("Report List");
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.filterRelativeLayout);
		rl.setBackgroundColor(Color.LTGRAY);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		delegate.setCurrentActivity(this);
		
		// An app status of 1 marks a return to the app. The screen then starts a sync if a network
		// is up, resets the status to 0, restarts the timer and makes sure the network receiver is
		// registered exactly once.
		if (1 == delegate.getAppStatus())
		{
			if(delegate.isNetworkAvailable())
			{
				PSABackgroundSync sync = new PSABackgroundSync();
				sync.initiateSync(getApplicationContext(), null);
			}
			
			delegate.setAppStatus(0);
			TimerSync.startTimer(getApplicationContext());
			
			if(!delegate.getIsNetworkBroadCastReceiverRegister())
			{
				if(networkBroadcastReceiver == null)
				{
					// NetworkBroadcastReceiver is an inner class of MainActivity, so Java needs an
					// enclosing MainActivity instance to construct it; that instance is made here
					// only for that purpose.
					MainActivity mainActivityObject = new MainActivity();
					networkBroadcastReceiver 		= mainActivityObject.new NetworkBroadcastReceiver();
					delegate.setNetworkBroadcastReceiver(networkBroadcastReceiver);
				}
				
				delegate.registerBroadcastReceiver();
				
				delegate.setIsNetworkBroadCastReceiverRegister(true);
			}
		}
		

		// Everything is reset and a fresh adapter is bound to the same reportList and
		// mSeparatorsSet objects, because recreate and addItem fill those shared collections.
		errorReports.clear();
		toSyncReports.clear();
		synchedReports.clear();
		
		reportList.clear();
		mSeparatorsSet.clear();
		// Reset our list
		reportAdapter = new ReportListAdpt(ReportList.this, reportList,
				mSeparatorsSet);
		
		Bundle b = getIntent().getExtras();
		
		RelativeLayout filter = (RelativeLayout) findViewById(R.id.filterRelativeLayout);
		filter.setVisibility(View.VISIBLE);
	 	
		// Filter extras are read on the first resume only, while listView is still unassigned, so a
		// filter chosen later on this screen survives a return to it.
		if(b != null && listView == null)
	 	{
			if(b.getBoolean("isFromFilter"))
			{
				if(b.getString("type").equalsIgnoreCase("Projects")){
					SelectedFilter = 8;
					SelectedId = b.getString("SelectedId");
				}else if(b.getString("type").equalsIgnoreCase("Assignments")){
					SelectedFilter = 9;
					SelectedId = b.getString("SelectedId");
				}else{
					SelectedFilter = b.getInt("FilterType");
				}
			
			}
	 	}
		
		// On the first resume listView is still null at this point, which is why recreate checks
		// listView before finishing a pull-to-refresh.
		recreate();
		
		listView = (RefreshListview) findViewById(R.id.reportListView);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		listView.setLongClickable(true);
		// Pull-to-refresh only starts a background sync; the refreshing state is ended in recreate
		// once the list is reloaded.
		listView.setOnRefreshListener(new RefreshListview.OnRefreshListener() {

			@Override
			public void onRefresh(RefreshListview listView) {
				
				if(isNetworkAvailable())
				{
					PSABackgroundSync sync = new PSABackgroundSync();
					sync.initiateSync(getApplicationContext(), null);
				}
				
			}
		});
		
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// List positions are one higher than reportList indexes, so one is subtracted;
					// a tap at position 3 reads reportList index 2, and the check on the next line
					// drops taps on section headers.
					int position = arg2 - 1;
					if(!mSeparatorsSet.contains(position))
					{
						
						ListViewHeader item = reportList.get(position);
						ReportItem rep = (ReportItem) item;
						// The tapped row is copied field by field into the application's shared
						// Report object, which ReportDetail then works on.
						Report newReport = delegate.getReportObj();

						newReport.setName(rep.Name);
						newReport.setId(rep.Id);
						newReport.setAccountName(rep.AccountName);
						newReport.setProjectid(rep.Projectid);
						newReport.setAssignmentId(rep.AssignmentId);
						newReport.setIsbillable(rep.Isbillable);
						newReport.setStatus(rep.Status);
						newReport.setResourceName(rep.ResourceName);
						newReport.setMilestoneId(rep.MilestoneId);
						newReport.setPhaseId(rep.PhaseId);
						newReport.setMethodologyId(rep.MethodologyId);
						newReport.setReimbursementAmount(rep.ReimbursementAmount);
						newReport.setReimbursementCurrency(rep.ReimbursementCurrency);
						newReport.setLastModifiedDate(rep.LastModifiedDate);
						newReport.setTotalBillAmount(rep.TotalBillAmount);
						newReport.setIsSubmitted(rep.IsSubmitted);
						newReport.setIsIncludeFinancials(rep.IsIncludeFinancials);
						newReport.setIsApproved(rep.IsApproved);
						newReport.setDescription(rep.Description);
						newReport.setCreatedDate(rep.CreatedDate);
						newReport.setExternalId(rep.ExternalId);
						newReport.setError(rep.Error);
						newReport.setIsError(rep.IsError);
						newReport.setLocalStatus(rep.LocalStatus);
						newReport.setUserLocale(rep.UserLocale);
						
						Intent i = new Intent();
						i.putExtra("Is New", false);
						i.putExtra("FilterIsSelectedInReportList", true);
						i.setClass(getApplicationContext(), ReportDetail.class);
						startActivity(i);
						
					}
					
				}
			});
		
			listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					
					
					// Uses the same one-off shift as the click handler. Reports whose LocalStatus
					// is "Deleted" can be restored, "Draft" reports can be deleted, and long
					// presses on any other report do nothing.
					final ListViewHeader selecteditem = reportAdapter.getItem(position-1);
					
					if (!selecteditem.isSection())
					{
						final ReportItem rep = (ReportItem) selecteditem;
				
						if(rep.LocalStatus.equals("Deleted"))
						{
							undoDeleteReport(rep);
						}
						else if(rep.Status.equals("Draft"))
						{
							deleteReport(rep);
						}
					}
					// Returning true consumes the long press, so no ordinary click is delivered
					// for the same gesture.
					return true;
				}
			});
			
		
		reportAdapter.notifyDataSetChanged();
		listView.setAdapter(reportAdapter);
		
	}

	/**
	 * Overrides Activity.recreate without calling super, so the activity is not restarted; it only
	 * reloads the report lists for the current filter and rebuilds the rows in place.
	 */
	@Override
	public void recreate() {

		errorReports.clear();
		toSyncReports.clear();
		synchedReports.clear();

		reportList.clear();
		mSeparatorsSet.clear();

		// Filter 1 loads only synced reports, 2 only those waiting to sync and 3 only error
		// reports. Every other filter loads all three and leaves the narrowing to the database
		// queries, which receive SelectedFilter and SelectedId.
		switch (SelectedFilter) {
		case 0:
			getErrorReports();
			getToSyncReports();
			getReportsFromDB();
			title.setText("All Expense Reports");

			break;
		case 1:
			getReportsFromDB();
			title.setText("All Synced");
			break;
		case 2:
			getToSyncReports();
			title.setText("All Ready to Sync");
			break;
		case 3:
			getErrorReports();
			title.setText("All Incomplete");
			break;
		case 4:
			getErrorReports();
			getToSyncReports();
			getReportsFromDB();
			title.setText("All Drafts");
			break;
		case 5:
			getErrorReports();
			getToSyncReports();
			getReportsFromDB();
			title.setText("All Submitted");
			break;
		case 6:
			getErrorReports();
			getToSyncReports();
			getReportsFromDB();
			title.setText("All Approved");
			break;
		case 7:
			getErrorReports();
			getToSyncReports();
			getReportsFromDB();
			title.setText("All Rejected");
			break;
		case 8:
			getErrorReports();
			getToSyncReports();
			getReportsFromDB();
			title.setText("Projects");
			// A project or assignment filter only applies while the application's filter flag is
			// set; without it the screen closes.
			if(!delegate.getisFilter()){
				finish();	
			}
			break;
		case 9:
			getErrorReports();
			getToSyncReports();
			getReportsFromDB();
			title.setText("Assignments");
			if(!delegate.getisFilter()){
				finish();	
			}
			break;

		}
		// When all three lists are empty no rows are added, and the cleared list shows as empty.
		if (errorReports.size() > 0 || toSyncReports.size() > 0
				|| synchedReports.size() > 0) {
			addReportLinesAndHeadersToReportlist();
		}

		reportAdapter.notifyDataSetChanged();

		// Ends a pull-to-refresh started from the list, if one is running.
		if (listView != null && listView.isRefreshing) {
			listView.completeRefreshing();
		}
	}

	@Override
	public void onBackPressed() {
		if (delegate.getisFilter()) {
			if (SelectedFilter == 8) {
				onClickProjectAssignment("Projects");
			} else if (SelectedFilter == 9) {
				onClickProjectAssignment("Assignments");
			}
		} 
			finish();	
	}

	/**
	 * Synced reports come from the "Report" table with status "Saved", and are then sorted again
	 * in memory with the current comparator.
	 */
	public void getReportsFromDB() {
		synchedReports = dbHelper.getAllReportsFromTableWhereStatus(
				"Report", "Saved", SelectedSort, SelectedFilter, SelectedId);
		Collections.sort(synchedReports, new CustomComparator());
	}

	public void getToSyncReports() {
		toSyncReports = dbHelper.getAllReportsFromTableWhereStatus(
				"ToSyncReport", "ToSync", SelectedSort, SelectedFilter, SelectedId);
		// Pending deletions are also rows in the ToSyncReport table, with status "Deleted", so
		// they are appended to the to-sync list and sorted together with it.
		List<Report> toDeleteReports = dbHelper
				.getAllReportsFromTableWhereStatus("ToSyncReport", "Deleted",
						SelectedSort, SelectedFilter, SelectedId);

		if (toDeleteReports.size() > 0) {
			toSyncReports.addAll(toDeleteReports);
		}

		Collections.sort(toSyncReports, new CustomComparator());
	}

	
	public void getErrorReports() {
		errorReports = dbHelper.getAllReportsFromTableWhereStatus(
				"ToSyncReport", "Error", SelectedSort, SelectedFilter, SelectedId);
		Collections.sort(errorReports, new CustomComparator());
	}


	public void addReportLinesAndHeadersToReportlist()
	{
	    // Any filter other than 0 merges all three lists into one sorted run with no section
	    // headers; an error report and a synced report are then ordered only by the chosen sort
	    // key.
	    if (SelectedFilter > 0) 
	    {
	    	List<Report> filterReportsList = new ArrayList<Report>();
	    	for (Report reportObject : errorReports)
	    	{
	    		filterReportsList.add(reportObject);
	    	}
	    	for (Report reportObject : toSyncReports)
	    	{
	    		filterReportsList.add(reportObject);
	    	}
	    	for (Report reportObject : synchedReports)
	    	{
	    		filterReportsList.add(reportObject);
	    	}
	 		Collections.sort(filterReportsList, new CustomComparator());
	    	
	    	for (Report report : filterReportsList) 
			{
				addItem(new ReportItem(report.getName(),
						report.getId(), report.getAccountName(), report
								.getProjectid(), report.getAssignmentId(),
						report.getIsbillable(), report.getStatus(), report
								.getResourceName(), report.getMilestoneId(),
						report.getPhaseId(), report.getMethodologyId(),
						report.getReimbursementAmount(), report
								.getReimbursementCurrency(), report
								.getLastModifiedDate(), report
								.getTotalBillAmount(), report.getIsSubmitted(),
						report.getIsIncludeFinancials(), report
								.getIsApproved(), report.getDescription(),
						report.getCreatedDate(), report.getExternalId(),
						report.getError(), report.getIsError(), report
								.getLocalStatus(), report.getUserLocale()));
			}
	    	return;
	    }
	    // With filter 0 each non-empty group gets its own header just before its rows, giving the
	    // order Incomplete, Expense Reports to Sync, then Synced Expense Report.
	    if (errorReports.size() > 0 && SelectedFilter == 0) 
	    {
			addSeparatorItem(new ListViewSectionHeader("Incomplete"));
	    }

		  for (Report report : errorReports) 
		  {
				addItem(new ReportItem(report.getName(), report.getId(),report.getAccountName(), report.getProjectid(), report.getAssignmentId(),
						report.getIsbillable(), report.getStatus(), report.getResourceName(), report.getMilestoneId(), report.getPhaseId(),
						report.getMethodologyId(), report.getReimbursementAmount(), report.getReimbursementCurrency(), report.getLastModifiedDate(),
						report.getTotalBillAmount(), report.getIsSubmitted(), report.getIsIncludeFinancials(), report.getIsApproved(), 
						report.getDescription(), report.getCreatedDate(), report.getExternalId(), report.getError(), report.getIsError(),
						report.getLocalStatus(), report.getUserLocale()));
	 	 }
	    
	    if (toSyncReports.size() > 0 && SelectedFilter == 0) 
	    {
				addSeparatorItem(new ListViewSectionHeader(
						"Expense Reports to Sync"));
		}
		
	    for (Report report : toSyncReports) 
	  	{
				addItem(new ReportItem(report.getName(), report.getId(),report.getAccountName(), report.getProjectid(), report.getAssignmentId(),
						report.getIsbillable(), report.getStatus(), report.getResourceName(), report.getMilestoneId(), report.getPhaseId(),
						report.getMethodologyId(), report.getReimbursementAmount(), report.getReimbursementCurrency(),  report.getLastModifiedDate(),
						report.getTotalBillAmount(), report.getIsSubmitted(), report.getIsIncludeFinancials(), report.getIsApproved(), 
						report.getDescription(), report.getCreatedDate(), report.getExternalId(), report.getError(), report.getIsError(), 
						report.getLocalStatus(), report.getUserLocale()));
	    }

	    if (synchedReports.size() > 0 && SelectedFilter == 0) 
	    {
	        addSeparatorItem(new ListViewSectionHeader("Synced Expense Report"));
	    }

	    for (Report report : synchedReports)
		{
				addItem(new ReportItem(report.getName(), report.getId(),report.getAccountName(), report.getProjectid(), report.getAssignmentId(),
						report.getIsbillable(), report.getStatus(), report.getResourceName(), report.getMilestoneId(), report.getPhaseId(),
						report.getMethodologyId(), report.getReimbursementAmount(),report.getReimbursementCurrency(), report.getLastModifiedDate(),
						report.getTotalBillAmount(), report.getIsSubmitted(), report.getIsIncludeFinancials(), report.getIsApproved(), 
						report.getDescription(), report.getCreatedDate(), report.getExternalId(), report.getError(), report.getIsError(), 
						report.getLocalStatus(), report.getUserLocale()));
	    }
		
	}


	public void onClickSort(View v) {
		// Choices map by index to SelectedSort; "Cancel" (index 3) leaves the sort unchanged, but
		// the rows are still rebuilt below.
		final CharSequence[] items = { "Report Name", "Last Modified Date","Amount", "Cancel" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch (item) {
				case 0:
					SelectedSort = "Name";
					break;
				case 1:
					SelectedSort = "LastModifiedDate";
					break;
				case 2:
					SelectedSort = "ReimbursementAmount";
					break;
				}
				// Re-sorts the lists already loaded rather than querying the database again, so
				// only the in-memory order changes.
				reportList.clear();

				if (errorReports.size() > 0) {
					Collections.sort(errorReports, new CustomComparator());
				}

				if (toSyncReports.size() > 0) {
					Collections.sort(toSyncReports, new CustomComparator());
				}

				if (synchedReports.size() > 0) {
					Collections.sort(synchedReports, new CustomComparator());
				}

				if (errorReports.size() > 0 || toSyncReports.size() > 0
						|| synchedReports.size() > 0) {
					addReportLinesAndHeadersToReportlist();
				}

				reportAdapter.notifyDataSetChanged();
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public class CustomComparator implements Comparator<Report> 
	{
		/**
		 * Name sorts A to Z ignoring case; amount sorts highest first; anything else sorts by
		 * last-modified date, newest first.
		 */
		public int compare(Report report1, Report report2)
		{
		      int retStatus=0;
		      if(SelectedSort.equalsIgnoreCase("name"))
		      {
		    	  retStatus=report1.getName().compareToIgnoreCase(report2.getName());
		      }
		      else if(SelectedSort.equalsIgnoreCase("ReimbursementAmount"))
		      {
		    	  // Comparing report2 to report1 reverses the order: for amounts 50 and 20, 20
		    	  // compared to 50 is negative, so the 50 report comes first.
		    	  retStatus = Double.valueOf(report2.getReimbursementAmount()).compareTo(Double.valueOf(report1.getReimbursementAmount()));
		      }
		      else
		      {
		    	  // Each date is parsed with the short date-time format of its own report's stored
		    	  // locale, since reports can carry different locales.
		    	  DateFormat dateformatterReport1 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT, new Locale(report1.getUserLocale()));
		  		  DateFormat dateformatterReport2 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT, new Locale(report2.getUserLocale()));
		  		  
		  		  
		  		  try 
		  		  {
		  			  Date reportLastModifiedDate1=dateformatterReport1.parse(report1.getLastModifiedDate());
		  			  retStatus 					= dateformatterReport2.parse(report2.getLastModifiedDate()).compareTo(reportLastModifiedDate1);
		  		  } 
		  		  catch (ParseException e) 
		  		  {
		  			  // If either date cannot be parsed, retStatus stays 0 and the pair counts as
		  			  // equal.
		  			  e.printStackTrace();
		  		  }
		      }
		      			  
			  return retStatus;
		}

	}

	public void onClickFilter(View v) {
		final CharSequence[] items = { "Show All", "Synced", "Ready To Sync",
				"Incomplete", "Draft", "Submitted", "Approved", "Rejected",
				"Projects", "Assignment", "Cancel" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Index 10 is "Cancel"; any other index becomes SelectedFilter directly, with 8
				// and 9 opening the project or assignment picker instead of reloading here.
				if (item != 10) {
					SelectedFilter = item;
					if(item == 8){
						onClickProjectAssignment("Projects");
					}else if(item == 9){
						onClickProjectAssignment("Assignments");
					}else{
						recreate();
					}
					
				}

				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Opens the picker for the given type. The first time, it only sets the application's filter
	 * flag and this screen stays; if the flag is already set, this screen is finished.
	 */
	public void onClickProjectAssignment(String type) 
	{

		Intent i = new Intent();
		i.putExtra("type", type);
		i.setClass(this, FilterAssignmentProjectList.class);
		startActivity(i);
		if(!delegate.getisFilter()){
			delegate.setisFilter(true);
		}else{
			finish();
		}
	}
	
	public void undoDeleteReport(ReportItem rep)
	{

		final ReportItem report = rep;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Undelete Expense Report?")
		.setMessage("The expense report will be restored.")
		.setCancelable(false)
		.setPositiveButton("Undelete", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				// Restoring sets the main report row back to "Saved" and removes its pending entry
				// from ToSyncReport, so the report leaves the to-sync group on reload.
				ContentValues val = new ContentValues();
				val.put("Id", report.Id);
				val.put("LocalStatus", "Saved");
				dbHelper.updateReport(val);

				String DeleteIds[] = { report.Id };
				dbHelper.deleteRecordsFromTableUsingID("ToSyncReport", DeleteIds);
				recreate();
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	public void deleteReport(ReportItem rep) 
	{
		final ReportItem report = rep;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		// The warning depends on whether a network is up now. Offline, a report that already has a
		// server Id is queued for deletion and can be recovered; one without an Id is removed at
		// once.
		if(isNetworkAvailable())
		{
			builder.setMessage("Once deleted, expense report cannot be restored.");
		}
		else
		{
			if(rep.Id != null && !rep.Id.equals(""))
			{
				builder.setMessage("Expense report will be deleted when device connects to Internet. Until then, you can recover it from Expense Reports to Sync.");
			}
			else
			{
				builder.setMessage("Once deleted, expense report cannot be restored.");
			}
		}
		
		builder.setTitle("Delete Expense Report?")
		.setCancelable(false)
		.setPositiveButton("Delete", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
				// A non-empty Id means the report exists on the server. Offline, the main row is
				// marked "Modified", and a full copy with LocalStatus "Deleted" is inserted so the
				// deletion can be sent and undone later.
				if(report.Id!= null && !report.Id.isEmpty())
				{
					ReportId = report.Id;
					if(delegate.isNetworkAvailable())
					{
						PSABackgroundSync backgroundSync = new PSABackgroundSync();
						backgroundSync.deleteParticularReport(ReportList.this.getApplicationContext(), ReportList.this, ReportId);
					}
					else
					{
						ContentValues val = new ContentValues();
						val.put("Id", report.Id);
						val.put("LocalStatus", "Modified");
						dbHelper.updateReport(val);

						ArrayList<ContentValues> valList = new ArrayList<ContentValues>();
						ContentValues values = new ContentValues();

						values.put("Name", report.Name);
						values.put("Id", report.Id);
						values.put("AccountName", report.AccountName);
						values.put("Projectid", report.Projectid);
						values.put("AssignmentId", report.AssignmentId);
						values.put("Isbillable", report.Isbillable);
						values.put("Status", report.Status);
						values.put("ResourceName", report.ResourceName);
						values.put("MilestoneId", report.MilestoneId);
						values.put("PhaseId", report.PhaseId);
						values.put("MethodologyId", report.MethodologyId);
						values.put("ReimbursementAmount", report.ReimbursementAmount);
						values.put("ReimbursementCurrency", report.ReimbursementCurrency);
						values.put("LastModifiedDate", report.LastModifiedDate);
						values.put("TotalBillAmount", report.TotalBillAmount);
						values.put("IsSubmitted", report.IsSubmitted);
						values.put("IsIncludeFinancials", report.IsIncludeFinancials);
						values.put("IsApproved", report.IsApproved);
						values.put("Description", report.Description);
						values.put("CreatedDate", report.CreatedDate);
						values.put("ExternalId", report.ExternalId);
						values.put("Error", report.Error);
						values.put("IsError", report.IsError);
						values.put("LocalStatus", "Deleted");
						values.put("UserLocale", report.UserLocale);

						valList.add(values);
						dbHelper.insertReport(valList);
						recreate();
					}
				}
				else
				{
					// A report without an Id is deleted locally: its ToSyncReport row is removed
					// by external id, and the expense records tied to it are updated.
					dbHelper.deleteRecordsFromTableUsingExtID("ToSyncReport", report.ExternalId);
					dbHelper.updateExpenseReportWhenReportDeleted(report.ExternalId);
					recreate();
				}
			}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Each addition notifies the adapter; addSeparatorItem does the same and records the header's
	 * index.
	 */
	public void addItem(ListViewHeader report) {
		reportList.add(report);
		reportAdapter.notifyDataSetChanged();
	}

	public void addSeparatorItem(ListViewHeader item) {
		reportList.add(item);
		// The index is taken after adding, so the header's own position is stored: adding a header
		// to a list of 4 rows records 4.
		mSeparatorsSet.add(reportList.size() - 1);
		reportAdapter.notifyDataSetChanged();
	}
	
		
	public void	onBackClicked()
	{
		finish();		
	}
	
	public boolean isNetworkAvailable() 
	{
		ConnectivityManager connectivityManager 
			= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Reports true whenever an active network exists; it does not check whether that network
		// is connected.
		return activeNetworkInfo != null;
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	 @Override
	 protected void onUserLeaveHint()
	 {
		 super.onUserLeaveHint();
		 	
		 // Waits one second and then asks the application which package is in front. If it is not
		 // this app, the sync timer is stopped and the network receiver is unregistered, with the
		 // flag cleared so onResume can register it again.
		 Handler handler = new Handler();
		 handler.postDelayed(new Runnable() {
		 @Override
		 public void run()
		 {
			 String packageName =  delegate.checkAppStauts();
			 Log.v("psa", "user leave hint"+packageName);
			 if(!packageName.equalsIgnoreCase("com.jaldara.psav12expenses"))
			 {
				 TimerSync.stopTimer("MainActivity");
				 delegate.unRegisterBroadcastReceiver();
				 delegate.setIsNetworkBroadCastReceiverRegister(false);
			 }
		 }}, 1000);
	 }
}
