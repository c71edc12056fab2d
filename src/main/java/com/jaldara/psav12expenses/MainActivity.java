/*
 * Runs the home screen of an offline-capable expense app. It shows the ten most recently modified
 * expenses and reports from the local database, lets the user open, delete, undelete or search
 * them, and starts new expenses from the camera, the gallery or with no receipt. onCreate wires up
 * the database helper, the network receiver and the sync timer, and onResume rebuilds the list
 * each time the screen returns. The selected Expense or Report travels to detail screens through
 * the shared application object, appData. newUUIDForNewExpense links photo attachments saved in
 * onActivityResult to the blank expense built in navigateToNewExpense. Deletes call
 * PSABackgroundSync when online, or write local status rows for a later sync when offline.
 */
package com.jaldara.psav12expenses;

import Wrapper.Attachment;
import Wrapper.Expense;
import Wrapper.Report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.rest.RestClient;
import com.salesforce.androidsdk.ui.OAuthWebviewHelper;
import com.salesforce.androidsdk.ui.sfnative.SalesforceActivity;
import com.sforce.soap.MobileExpenseOfflineAPI.SoapConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

public class MainActivity extends SalesforceActivity {
	
	String serverurl;
	String accessToken;
	 
	SoapConnection sc;
	/**
	 * Home-screen adapter, recreated on every onResume. Its mSeparatorsSet holds the adapter
	 * indices of section headers, which the click listeners skip.
	 */
	RecentListAdapter listAdapter;
	ListView listView;
	PSADbHelper dbHelper;
	
	/**
	 * The application object, cast in onCreate. It carries the selected expense or report to
	 * detail screens and holds the app status flag, network state and receiver registration state.
	 */
	protected ExpensesApp appData;
	
	/**
	 * Static so the NetworkBroadcastReceiver can switch its plug or unplug background as
	 * connectivity changes.
	 */
	static Button logOut;
	
	/**
	 * Set true in onCreate and cleared after the first sync in onResume(RestClient). The network
	 * receiver only syncs while it is false, so the launch sync is not repeated by an early
	 * connectivity broadcast.
	 */
	static Boolean isFromHome;
	
	
	/**
	 * Request codes passed to startActivityForResult; onActivityResult uses them to tell the
	 * camera result from the gallery result.
	 */
	private static final int TAKE_PHOTO = 0;
	private static final int PHOTO_LIBRARY= 1;
	/**
	 * Regenerated on every onResume. The same value becomes the Expid of any attachment saved from
	 * the camera or gallery and the Externalid of the expense built in navigateToNewExpense, which
	 * ties the photo to that expense.
	 */
	String newUUIDForNewExpense = null;
	private SearchView searchView;
	
	/**
	 * Snapshot of all searchable expenses and reports, loaded when the search view opens and set
	 * to null when it closes.
	 */
	List<Object> entireApplicationDataListForSearch;
	PSASearchListAdapter  searchListAdapter;
	/**
	 * Current search hits. Their indices match the positions of searchListAdapter, so a tapped
	 * position indexes this list directly.
	 */
	List<Object> filteredApplicationObjectList = null;
	
	OAuthWebviewHelper.AccountOptions accountOptions;
	
	private NetworkBroadcastReceiver networkBroadcastReceiver;
	
	/**
	 * Set true just before a photo-backed expense opens. It is passed to the detail screen and
	 * then reset in navigateToNewExpense, so a later no-receipt expense is not flagged.
	 */
	boolean isApplicationEnteredBackgroundFromCameraOrGallery = false;

	/**
	 * Overrides Activity.recreate so that, instead of restarting the activity, it reloads the
	 * recent list and the notification badge in place. The report delete and undelete handlers
	 * call it after changing the database.
	 */
	@Override
	public void recreate() {
		// getRecentSectionData method query the db and get fresh contents and reload list view.
		getRecentSectionData();
		showNotification();
		listView.refreshDrawableState();
	}

	/**
	 * dbHelper and appData must be set before anything else here uses them. The receiver is handed
	 * to the application object, which registers it, and the periodic background sync timer is
	 * started once at creation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		dbHelper = new PSADbHelper(getApplicationContext());
		appData = (ExpensesApp) getApplicationContext();
		isFromHome = true;
		
		networkBroadcastReceiver = new NetworkBroadcastReceiver();
		appData.setNetworkBroadcastReceiver(networkBroadcastReceiver);
		appData.registerBroadcastReceiver();
		
		TimerSync.startTimer(getApplicationContext());
	}
	
	/**
	 * Rebuilds the home screen on every return. It restarts sync and the receiver when the app
	 * comes back to the foreground, then makes a fresh adapter and click, long-click and search
	 * listeners, and restores whichever adapter the list showed before.
	 */
	@Override
	public void onResume()
	{
		appData.setCurrentActivity(this);
		
		// An app status of 1 marks a return from the background; resetting it to 0 below makes
		// this block run once per return. The receiver is registered again here because
		// onUserLeaveHint unregisters it when another app takes the foreground.
		if(1 == appData.getAppStatus())
		{
			// sync with the server when the app returns to the foreground
			if(appData.isNetworkAvailable())
			{
			PSABackgroundSync sync = new PSABackgroundSync();
			sync.initiateSync(getApplicationContext(), null);
			}
			 appData.setAppStatus(0);
			 
			 TimerSync.startTimer(getApplicationContext());
			 if(!appData.getIsNetworkBroadCastReceiverRegister())
			 {
				 if(networkBroadcastReceiver == null)
				 {
					  networkBroadcastReceiver = new NetworkBroadcastReceiver();
					  appData.setNetworkBroadcastReceiver(networkBroadcastReceiver);
				 }
					 appData.registerBroadcastReceiver();
					 appData.setIsNetworkBroadCastReceiverRegister(true);
			 }
			 
			  
		}
		
		showNotification();
		// A new id each time the screen resumes, so expenses started on different visits never
		// share attachments.
		newUUIDForNewExpense = UUID.randomUUID().toString();
		
		listView = (ListView) findViewById(R.id.listView);
		// A new adapter means the old separator set and rows are dropped; getRecentSectionData
		// then fills it from the database.
		listAdapter = new RecentListAdapter(this);
		
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setHeaderDividersEnabled(false);
        
        // retrieving data for Recent Section
        getRecentSectionData();
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Recent-list positions are offset by 2 from adapter indices. For example, list
			// position 5 reads adapter item 3, and a header stored at adapter index 0 sits at list
			// position 2 and is ignored. Search results use the position unchanged.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//position to take to prevent Section Header Click Event; search results have no headers
				if(!listAdapter.mSeparatorsSet.contains(position-2) || listView.getAdapter().getClass().getSimpleName().equalsIgnoreCase("PSASearchListAdapter"))
				{
					// The active adapter is told apart by its class simple name, and that decides
					// whether the tapped row comes from listAdapter or from
					// filteredApplicationObjectList.
					if(listView.getAdapter().getClass().getSimpleName().equalsIgnoreCase("RecentListAdapter"))
					{
						// application came from main screen
						
						//not to take Section Header Click Event
						ListViewHeader selectedLine = listAdapter.getItem(position-2);
						RecentListAdapter.RecentSectionObject objectValue = (RecentListAdapter.RecentSectionObject) selectedLine;
						if(objectValue.customObject instanceof Expense)
						{
							//Take Expense Details
							Expense expenseLineData = (Expense) objectValue.customObject;
							// The selected expense is stored on appData, where PSAExpenseDetails
							// reads it. The extras below tell that screen which entry path was
							// taken.
							appData.setExpenseObj(null);
							appData.getExpenseObj();
							appData.setExpenseObj(expenseLineData);
							//Navigate to Expense details
							Intent newExpnese = new Intent();
							newExpnese.putExtra("IsNewExpense", false);
							newExpnese.putExtra("IsNewExpenseFromReportDetails",false);
							newExpnese.putExtra("IsExpenseDetailsFromHomeScreen",true);
							newExpnese.putExtra("IsExpenseDetailsFromHomeScreenSearch",false);
							newExpnese.putExtra("IsNewExpenseFromIncompleteExpenseList", false);
							newExpnese.putExtra("IsApplicationCameFromBackground", false);
						    newExpnese.setClass(getApplicationContext(), PSAExpenseDetails.class);
							startActivity(newExpnese);
						}
						else if(objectValue.customObject instanceof Report)
						{
							//Take Report Details
							Report reportLineData = (Report) objectValue.customObject;
							appData.setReportObj(null);
							appData.getReportObj();
							appData.setReportObj(reportLineData);
							//Navigate Report Details
							Intent newReport = new Intent();
							newReport.putExtra("Is New", false);
							newReport.putExtra("isReport_From_HomeScreen_Search",true);
							newReport.setClass(getApplicationContext(), ReportDetail.class);
							startActivity(newReport);
							
						}
						
					}
					else if(listView.getAdapter().getClass().getSimpleName().equalsIgnoreCase("PSASearchListAdapter"))
					{
					   // application came from search
						
						Object selectedObject = filteredApplicationObjectList.get(position);
						if(selectedObject instanceof Expense)
						{
							//Take Expense Details
							Expense expenseLineData = (Expense) selectedObject;
							appData.setExpenseObj(null);
							appData.getExpenseObj();
							appData.setExpenseObj(expenseLineData);
							//Navigate to Expense details
							Intent newExpnese = new Intent();
							newExpnese.putExtra("IsNewExpense", false);
							newExpnese.putExtra("IsNewExpenseFromReportDetails",false);
							newExpnese.putExtra("IsExpenseDetailsFromHomeScreen",false);
							newExpnese.putExtra("IsExpenseDetailsFromHomeScreenSearch",true);
							newExpnese.putExtra("IsNewExpenseFromIncompleteExpenseList", false);
							newExpnese.putExtra("IsApplicationCameFromBackground", false);
						    newExpnese.setClass(getApplicationContext(), PSAExpenseDetails.class);
							startActivity(newExpnese);
						}
						else if(selectedObject instanceof Report)
						{
							//Take Report Details
							Report reportLineData = (Report) selectedObject;
							appData.setReportObj(null);
							appData.getReportObj();
							appData.setReportObj(reportLineData);
							//Navigate Report Details
							Intent newReport = new Intent();
							newReport.putExtra("Is New", false);
							newReport.putExtra("isReport_From_HomeScreen_Search",true);
							newReport.setClass(getApplicationContext(), ReportDetail.class);
							startActivity(newReport);
						}
					 }
					
				}
			}
        	
		});
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			// Only works on the recent list, never on search results. Expenses with status Draft
			// or an empty status can be deleted or undeleted. Reports with LocalStatus Deleted are
			// offered undelete, and other reports can be deleted only with status Draft. Every
			// other row is ignored. Returning true consumes the press so no item click follows.
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				//not to take Section Header Click Event
				if(!listAdapter.mSeparatorsSet.contains(position-2) && listView.getAdapter().getClass().getSimpleName().equalsIgnoreCase("RecentListAdapter"))
				{
					ListViewHeader selectedLine = listAdapter.getItem(position-2);
					RecentListAdapter.RecentSectionObject objectValue = (RecentListAdapter.RecentSectionObject) selectedLine;

					if(objectValue.customObject instanceof Expense)
					{
						Expense particularExpenseSelectedForDelete = (Expense) objectValue.customObject;
						if(particularExpenseSelectedForDelete.getStatus().equalsIgnoreCase("Draft") || (particularExpenseSelectedForDelete.getStatus().isEmpty()))
						{
							deleteOrUnDeleteExpense(particularExpenseSelectedForDelete);
						}
						
					}
					else if(objectValue.customObject instanceof Report)
					{
						Report report = (Report) objectValue.customObject;

							// deleted reports can be undeleted, draft reports deleted
							if(report.getLocalStatus().equals("Deleted"))
							{
							  undoDeleteReport(report);
							}
							else
							{
							  if (report.getStatus().equals("Draft")){
								deleteReport(report);
							  }
							}
					 }
				}
				return true;
			}// on long click
		});
        
        searchView = (SearchView) findViewById(R.id.mainActivitySearch);
        // Opening the search view loads a fresh snapshot of all data, so the search sees database
        // changes made since the last search.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				entireApplicationDataListForSearch = new ArrayList<Object>();
				getAllSearchData();
				 
			}
		});
        
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			
			// Submit and text change both filter the snapshot. Empty text brings back the
			// recent-list adapter, and returning false keeps the SearchView's default handling.
			@Override
			public boolean onQueryTextSubmit(String query) {
				searchView.clearFocus();
				if(!query.isEmpty())
				{
					searchEntireApplicationForUserEnteredText(query);
				}
				else
				{
					listView.setAdapter(listAdapter);
				}
				
				return false;
			}
			
			@Override
			public boolean onQueryTextChange(String newText) {
				if(!newText.isEmpty())
				{
					searchEntireApplicationForUserEnteredText(newText);
				}
				else
				{
					listView.setAdapter(listAdapter);
				}
			
				return false;
			}
		});
        
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			
			// Both lists are emptied and set to null, so the next search must reload through the
			// open click before filtering can run again.
			@Override
			public boolean onClose() {
				entireApplicationDataListForSearch.clear();
				if(filteredApplicationObjectList != null)
				{
					filteredApplicationObjectList.clear();
				}
				entireApplicationDataListForSearch = null;
				filteredApplicationObjectList = null;
				listView.setAdapter(listAdapter);
				return false;
			}
		});
        
		// The log-out button doubles as the connectivity indicator: plug when online, unplug when
		// offline.
		logOut =   (Button) findViewById(R.id.logout_button);
		
		//to set Log out button image when application comes from the background also
		if(appData.isNetworkAvailable())
		{
			logOut.setBackgroundResource(R.drawable.plug);	
		}
		else
		{
			logOut.setBackgroundResource(R.drawable.unplug);
		}
		
		
		// findViewById returns the same ListView on every resume, so it may still hold an adapter
		// from the last visit. A recent-list adapter there is the old instance and is swapped for
		// the new listAdapter, while an open search keeps its searchListAdapter.
		if(listView.getAdapter() != null)
		{
		   if(listView.getAdapter().getClass().getSimpleName().equalsIgnoreCase("RecentListAdapter"))
		   {
		       listView.setAdapter(listAdapter);
		   }
		   else if(listView.getAdapter().getClass().getSimpleName().equalsIgnoreCase("PSASearchListAdapter"))
		   {
			   listView.setAdapter(searchListAdapter);
		   }
		}
		else
		{
			listView.setAdapter(listAdapter);
		}
			
			
		super.onResume();
	}
	
	/**
	 * Callback with the REST client. When online, it starts one sync on the first pass after
	 * onCreate and passes this activity to the sync. Clearing isFromHome stops later resumes from
	 * repeating it.
	 */
	@Override
	public void onResume(RestClient client) {
		
		if(appData.isNetworkAvailable() && isFromHome)
		{
			isFromHome = false;
		   PSABackgroundSync sync = new PSABackgroundSync();
		   sync.initiateSync(getApplicationContext(), this);
		}
	}
	
	/*
	 * Method which works as model to populate Recent Section on Home Screen
	 */
	public void getRecentSectionData()
	{
		 // Rebuilds the recent section. Expense rows come from the query below, reports from
		 // dbHelper, and the two are merged, sorted newest first and capped at ten. For example, 7
		 // expenses and 6 reports make 13 rows and only the newest 10 are shown. A "Recent" header
		 // is added only when there is at least one row. It is called after every local delete or
		 // undelete so the list matches the database.
		 listAdapter.reportList.clear();
		 String queryStringForExpenseTable = "";
		 
		 // Combines saved rows from the Expense table with every row of the Sync table. An expense
		 // marked Modified or Deleted in Expense drops out, while its queued copy in Sync still
		 // shows.
		 queryStringForExpenseTable = "select * from Expense where Repstatus = 'Saved' UNION select * from Sync ORDER BY LastModifiedDate DESC";
		 
		 List<Expense> allExpenseLines = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
		 List<Report> allReportLines = dbHelper.getAllHomeScreenRecentSectionReports();
		 List<Object> recentSectionDataLines = new ArrayList<Object>();

		 for(Expense expense : allExpenseLines)
		 {
			 recentSectionDataLines.add(expense);
		 }

		 for(Report report : allReportLines)
		 {
			 recentSectionDataLines.add(report);
		 }

		 /*
		  * Sort by last modified date, newest first
		  */
		 Collections.sort(recentSectionDataLines, new CustomHomeScreenComparator());

		 // subList is a view of the sorted list; with fewer than ten rows the whole list is kept.
		 if(recentSectionDataLines.size() >= 10)
		 {
			 recentSectionDataLines = recentSectionDataLines.subList(0, 10);
		 }
		 else
		 {
			 recentSectionDataLines = recentSectionDataLines.subList(0, recentSectionDataLines.size());
		 }

		 if(recentSectionDataLines.size() > 0)
		 {
			 //creating obj for section header
			 listAdapter.addSeparatorItem(new ListViewSectionHeader("Recent"));
		 }

		 for(Object customObject : recentSectionDataLines)
		 {
			 listAdapter.addItem(new RecentListAdapter.RecentSectionObject(customObject));
		 }

		 // The adapter redraws only after all rows are in place.
		 listAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Item 0 of the chooser goes on to the confirming log-out dialog, and any other item just
	 * closes the chooser. Touching outside does not dismiss it.
	 */
	public void onLogoutClick(View v) {
		final CharSequence[] items = { "Log Out", "Cancel" };
		AlertDialog.Builder logoutAlert = new AlertDialog.Builder(this);
		logoutAlert.setTitle("Expenses");
		logoutAlert.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					performLogoutFromExpenseApp();
				} else {
					dialog.dismiss();
				}
			}
		});
		AlertDialog delalert = logoutAlert.create();
		delalert.setCanceledOnTouchOutside(false);
		delalert.show();
	}
	
	public void newReportClicked(View v){ 
		Intent i = new Intent();
		i.putExtra("NewReport_From_HomeScreen", true);
		i.setClass(getApplicationContext(), AssignmentList.class);
		startActivity(i);
	}
	
	public void goToAllReportsList(View v){
		Intent i = new Intent();
		i.setClass(getApplicationContext(), ReportList.class);
		startActivity(i);
	}
	
    public void draftReportsButtonClicked(View view) {
        Intent draftReportListIntent = new Intent();
        // ReportList receives a numeric filter code, an isFromFilter flag and a matching type
        // label. The three report buttons differ only in the code and the label.
        draftReportListIntent.putExtra("FilterType", 4);
        draftReportListIntent.putExtra("isFromFilter", true);
        draftReportListIntent.putExtra("type", "Draft");
        draftReportListIntent.setClass(getApplicationContext(), ReportList.class);
        startActivity(draftReportListIntent);
	}
	
	public void submittedReportsButtonClicked(View view) {
		Intent submittedReportListIntent = new Intent();
        submittedReportListIntent.putExtra("FilterType", 5);
        submittedReportListIntent.putExtra("isFromFilter", true);
        submittedReportListIntent.putExtra("type", "Submitted");
        submittedReportListIntent.setClass(getApplicationContext(), ReportList.class);
        startActivity(submittedReportListIntent);
	}
	
	public void rejectedReportsButtonClicked(View view) {
		Intent rejectedReportListIntent = new Intent();
        rejectedReportListIntent.putExtra("FilterType", 7);
        rejectedReportListIntent.putExtra("isFromFilter", true);
        rejectedReportListIntent.putExtra("type", "Rejected");
        rejectedReportListIntent.setClass(getApplicationContext(), ReportList.class);
        startActivity(rejectedReportListIntent);
	}

    public void goToAllExpenselist(View view){
		Intent expenseList = new Intent();
		expenseList.setClass(getApplicationContext(), PSAExpenseList.class);
		startActivity(expenseList);
	}
	
	public void viewIncompleteExpenseLines(View view){
		Intent incompleteExpenseList = new Intent();
		incompleteExpenseList.setClass(getApplicationContext(), PSAIncompleteExpenseList.class);
		startActivity(incompleteExpenseList);
	}
	
	public void submitExpenseForApproval(View view){
		Intent incompleteExpenseList = new Intent();
		incompleteExpenseList.setClass(getApplicationContext(), PSASubmitForApproval.class);
		startActivity(incompleteExpenseList);
	}
	
	/**
	 * The dialog item indices follow the order of this list: 0 opens the camera, 1 the gallery, 2
	 * a new expense with no receipt, and 3 (Cancel) falls to the default branch.
	 */
	public void createNewExpenseLine(View view) {
		List<String> newExpenseTypes = new ArrayList<String>();

		newExpenseTypes.add("Take Photo");
		newExpenseTypes.add("Select a Photo");
		newExpenseTypes.add("No Receipt");
		newExpenseTypes.add("Cancel");
	
		final CharSequence[] expenseTypes = newExpenseTypes.toArray(new CharSequence[newExpenseTypes.size()]);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setItems(expenseTypes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					switch(item) {
					case 0:
						dialog.cancel();
						Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// Asks the camera app for portrait orientation.
						cameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						startActivityForResult(cameraIntent, TAKE_PHOTO);
						break;
					case 1:
						dialog.cancel();
						Intent selectPhotoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(selectPhotoIntent, PHOTO_LIBRARY);
						break;
					case 2: 
						dialog.cancel();
						//launch create new expense detail screen 
						navigateToNewExpense("false");
						break;					
					default:
						dialog.cancel();
					}
				}

			});
			AlertDialog alert = builder.create();
			alert.show();
	}
	
	/**
	 * Opens the notification list only when at least one approved or rejected report is counted;
	 * with a count of zero the tap does nothing.
	 */
	public void navigateToNotificationList(View view) {
		int approvedOrRejectedReportsCount = dbHelper.getApprovedOrRejectedReportsCountFromReportsNotification();
		if(approvedOrRejectedReportsCount > 0)
		{
			Intent notificationListIntent = new Intent();
			notificationListIntent.setClass(getApplicationContext(), PSANotificationList.class);
			startActivity(notificationListIntent);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Any result other than cancelled is handled. Both branches compress the image to JPEG at
		// quality 70 and store it as a ToSync attachment keyed to newUUIDForNewExpense, then open
		// the new expense with Isphoto set to "true".
		if(resultCode!= Activity.RESULT_CANCELED){
			if(PHOTO_LIBRARY == requestCode) {
				Uri selectedImageUri = data.getData();
				Bitmap selectedImageBitmap = null;
				// try-with-resources closes the content stream whether or not decoding succeeds.
				try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
					selectedImageBitmap = BitmapFactory.decodeStream(imageStream);
				} catch (IOException e) {
					e.printStackTrace();
					// An image that cannot be read stores nothing.
					return;
				}
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				selectedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
				byte[] selectedImageByteArray = outputStream.toByteArray();
				// nextInt(100) gives 0 to 99, so names run from "img-0" to "img-99" and two
				// attachments can share a name. The external id, a random UUID, is what makes each
				// row distinct.
				int number = new Random().nextInt(100);
				Attachment attachment = new Attachment();
				attachment.setData(selectedImageByteArray);
				attachment.setExpId(newUUIDForNewExpense);
				attachment.setExternalId(UUID.randomUUID().toString());
				// The server Id starts empty; the external id is what identifies the row locally.
				attachment.setId("");
				attachment.setName("img-"+number);
				attachment.setStatus("ToSync");
				attachment.setType("image/jpeg");
				
				ContentValues attachmentContentValues = new ContentValues();
				attachmentContentValues.put("Data", attachment.getData());
				attachmentContentValues.put("Name", attachment.getName());
				attachmentContentValues.put("Type", attachment.getType());
				attachmentContentValues.put("Id", attachment.getId());
				attachmentContentValues.put("Externalid", attachment.getExternalId());
				attachmentContentValues.put("Expid", attachment.getExpId());
				attachmentContentValues.put("Status", attachment.getStatus());
				dbHelper.insertIntoAttachments(attachmentContentValues, false);
				isApplicationEnteredBackgroundFromCameraOrGallery = true;
				navigateToNewExpense("true");
			}else if(requestCode == TAKE_PHOTO){
				// ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap in the "data"
				// extra, and that thumbnail is what gets stored.
				Bitmap capturedImageBitmap = (Bitmap) data.getExtras().get("data");
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
				byte[] capturedImageByteArray = outputStream.toByteArray();
				int number = new Random().nextInt(100);
				Attachment attachment = new Attachment();
				attachment.setData(capturedImageByteArray);
				attachment.setExpId(newUUIDForNewExpense);
				attachment.setExternalId(UUID.randomUUID().toString());
				attachment.setId("");
				attachment.setName("img-"+number);
				attachment.setStatus("ToSync");
				attachment.setType("image/jpeg");
				
				ContentValues attachmentContentValues = new ContentValues();
				attachmentContentValues.put("Data", attachment.getData());
				attachmentContentValues.put("Name", attachment.getName());
				attachmentContentValues.put("Type", attachment.getType());
				attachmentContentValues.put("Id", attachment.getId());
				attachmentContentValues.put("Externalid", attachment.getExternalId());
				attachmentContentValues.put("Expid", attachment.getExpId());
				attachmentContentValues.put("Status", attachment.getStatus());
				dbHelper.insertIntoAttachments(attachmentContentValues, false);
				isApplicationEnteredBackgroundFromCameraOrGallery = true;
				navigateToNewExpense("true");
			}
		}
	}
	
	public void navigateToNewExpense(String isPhotoAttached)
	{
		// Builds a blank expense with defaults: type Airfare, amount and distance "0.00", currency
		// USD, flags as strings "false", and the caller's photo flag. Its external id is
		// newUUIDForNewExpense, so attachments saved just before belong to it.
		Expense newExpense = new Expense();
		newExpense.setExternalid(newUUIDForNewExpense);
		newExpense.setNumber("");
		newExpense.setId("");
		newExpense.setType("Airfare");
		newExpense.setAmount("0.00");
		newExpense.setCurrency("USD");
		newExpense.setDescription("");
		newExpense.setDistance("0.00");
		newExpense.setNotes("");
		newExpense.setRateunit("");
		newExpense.setExprepname("");
		newExpense.setExprepid("");
		newExpense.setAccount("");
		newExpense.setAccountid("");
		newExpense.setProjectid("");
		newExpense.setIsbillable("false");
		newExpense.setIserror("false");
		newExpense.setIsphoto(isPhotoAttached);
		newExpense.setError("");
		newExpense.setStatus("");
		newExpense.setRepstatus("");
		newExpense.setAssignmentID("");
		
		newExpense.setLastModifiedDate("");
		newExpense.setProjectName("");
		newExpense.setAssignmentName("");
		
		String locale = dbHelper.getUserLocale();
		newExpense.setUserLocale(locale);
		// The stored user locale string is passed to Locale as a language code, and today's date
		// is formatted in that locale's SHORT date style. For an English locale that is month, day
		// and a two-digit year separated by slashes.
		Locale userLocale = new Locale(locale);
		
		Date createddate = new Date();
		DateFormat expenseDateToDBFormatter;
		expenseDateToDBFormatter = DateFormat
				.getDateInstance(DateFormat.SHORT, userLocale);
		String createdDate = expenseDateToDBFormatter.format(createddate);
		newExpense.setDate(createdDate);
		
		// The blank expense is stored on appData for PSAExpenseDetails to read; it is not written
		// to the database here.
		appData.setExpenseObj(null);
		appData.getExpenseObj();
		appData.setExpenseObj(newExpense);
		
		//Navigating to Particular Expense Details 
		Intent newExpneseIntent= new Intent();
		newExpneseIntent.putExtra("IsNewExpense",true);
		newExpneseIntent.putExtra("IsNewExpenseFromReportDetails", false);
		newExpneseIntent.putExtra("IsExpenseDetailsFromHomeScreen",false);
		newExpneseIntent.putExtra("IsExpenseDetailsFromHomeScreenSearch",false);
		newExpneseIntent.putExtra("IsNewExpenseFromIncompleteExpenseList", false);
		newExpneseIntent.putExtra("IsApplicationCameFromBackground", false);
		// The flag is read into the intent and then cleared, so it applies only to this
		// navigation.
		newExpneseIntent.putExtra("IsApplicationEnteredBackgroundFromCameraOrGallery",isApplicationEnteredBackgroundFromCameraOrGallery );
		isApplicationEnteredBackgroundFromCameraOrGallery = false;
		newExpneseIntent.setClass(getApplicationContext(),
				PSAExpenseDetails.class);
		startActivity(newExpneseIntent);
	}
  
	/**
	 * Receives connectivity broadcasts, but only those that carry extras. A connected network
	 * updates the icon to plug and may start a sync. A broadcast with the no-connectivity extra
	 * set switches it to unplug. A connected network while isFromHome is still true changes
	 * nothing, because the launch sync in onResume(RestClient) has not run yet.
	 */
	public class NetworkBroadcastReceiver extends BroadcastReceiver
	{

         @Override
         public void onReceive(Context context, Intent intent) 
         {
        	 ExpensesApp delegate = (ExpensesApp) context.getApplicationContext();
             if(intent.getExtras() != null)
             {
             	
            	// To check network is available or not and when home button is pressed.
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
             	
             	if(networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED && !isFromHome)
                 {
                 	logOut.setBackgroundResource(R.drawable.plug);
                 	// checkAppStauts returns a package name. Syncing starts only when it equals
                 	// this app's package, so a network change while another app is reported does
                 	// not sync.
                 	if(delegate.checkAppStauts().equalsIgnoreCase("com.jaldara.psav12expenses"))
                 	{
                     PSABackgroundSync sync = new PSABackgroundSync();
                     sync.initiateSync(context.getApplicationContext(), null);
                 	}
                 }
                 else if(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY,
	                            Boolean.FALSE))
	                 {
	                	 logOut.setBackgroundResource(R.drawable.unplug);
	                 }
             }
         
         }
		
	}

	public void deleteOrUnDeleteExpense(final Expense particularExpenseSelectedForDelete)
	 {
		// Three paths. An expense with no server Id exists only in the Sync table and is deleted
		// there by external id. With a server Id and a network, PSABackgroundSync deletes it by
		// Id. Offline, the expense is either undeleted, if its Repstatus is Deleted, or marked for
		// a deferred delete.
		if(!particularExpenseSelectedForDelete.getId().isEmpty())
		{
			if(appData.isNetworkAvailable())
			{
			   AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			   builder1.setTitle("Delete Expense?");
			   builder1.setMessage("Once deleted, expense cannot be restored.")
					 .setCancelable(false)
				     .setNegativeButton("Cancel", null)
				     .setPositiveButton("Delete",
				     new DialogInterface.OnClickListener() {
				    	 public void onClick(DialogInterface dialog,
				                int id) {
				    		 PSABackgroundSync backgroundSync = new PSABackgroundSync();
				    		 backgroundSync.deleteParticularExpense(getApplicationContext(), MainActivity.this, particularExpenseSelectedForDelete.getId()); 
				       
				    	 }
				     });
					   AlertDialog delalert = builder1.create();
					   delalert.show();
			 }
			 else
			 {
					// A Repstatus of Deleted marks the queued copy written by the offline delete
					// branch below. Undeleting sets the Expense row back to Saved and drops that
					// Sync copy, so the row shows again in the recent query.
					if(particularExpenseSelectedForDelete.getRepstatus().equalsIgnoreCase("Deleted"))
					{
						AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
						builder1.setTitle("Undelete Expense?");
						builder1.setMessage("The expense will be restored.")
							.setCancelable(false)
						    .setNegativeButton("Cancel", null)
						    .setPositiveButton("Undelete",
						    new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int id) {
						    	dbHelper.updateStatus("Expense", "Repstatus", "Saved", particularExpenseSelectedForDelete.getId());
						    	dbHelper.deleteRecordsFromTableUsingExtID("Sync", particularExpenseSelectedForDelete.getExternalid());
								getRecentSectionData();
						        }
						    });
							AlertDialog delalert = builder1.create();
							delalert.show();
					}
					else
					{
						AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
						builder1.setTitle("Delete Expense?");
						builder1.setMessage("Expense will be deleted when device connects to Internet. Until then, you can recover it from Expense to Sync")
						.setCancelable(false)
					    .setNegativeButton("Cancel", null)
				        .setPositiveButton("Delete",
				        new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int id) {
					 
					   // Marking the Expense row Modified removes it from the recent query, which
					   // only selects Saved rows. The copy inserted next, with Repstatus Deleted,
					   // takes its place until sync, and that copy is what a later long-press
					   // offers to undelete.
					   dbHelper.updateStatus("Expense", "Repstatus", "Modified",particularExpenseSelectedForDelete.getId());
					   // queue a "Deleted" copy in the Sync table until the device is online
					   ArrayList<ContentValues> expensesArray = new ArrayList<ContentValues>();
					   ContentValues values = new ContentValues();
					   values.put("Externalid", particularExpenseSelectedForDelete.getExternalid());
					   values.put("Number",particularExpenseSelectedForDelete.getNumber());
					   values.put("Id", particularExpenseSelectedForDelete.getId());
					   values.put("Date", particularExpenseSelectedForDelete.getDate());
					   values.put("Type", particularExpenseSelectedForDelete.getType());
					   values.put("Amount", particularExpenseSelectedForDelete.getAmount());
					   values.put("Currency",particularExpenseSelectedForDelete.getCurrency());
					   values.put("Description", particularExpenseSelectedForDelete.getDescription());
					   values.put("Distance", particularExpenseSelectedForDelete.getDistance());
					   values.put("Notes",particularExpenseSelectedForDelete.getNotes());
					   values.put("Rateunit", particularExpenseSelectedForDelete.getRateunit());
					   values.put("Exprepname", particularExpenseSelectedForDelete.getExprepname());
					   values.put("Exprepid",particularExpenseSelectedForDelete.getExprepid());
					   values.put("Account", particularExpenseSelectedForDelete.getAccount());
					   values.put("Accountid",particularExpenseSelectedForDelete.getAccountid());
					   values.put("Projectid", particularExpenseSelectedForDelete.getProjectid());
					   values.put("Isbillable",particularExpenseSelectedForDelete.getIsbillable());
					   values.put("Iserror", particularExpenseSelectedForDelete.getIserror());
					   values.put("Isphoto",particularExpenseSelectedForDelete.getIsphoto());
					   values.put("Error", particularExpenseSelectedForDelete.getError());
					   values.put("Status", particularExpenseSelectedForDelete.getStatus());
					   values.put("Repstatus","Deleted");
					   values.put("AssignmentID",particularExpenseSelectedForDelete.getAssignmentID());
					   values.put("LastModifiedDate", particularExpenseSelectedForDelete.getLastModifiedDate());
					   values.put("ProjectName", particularExpenseSelectedForDelete.getProjectName());
					   values.put("AssignmentName", particularExpenseSelectedForDelete.getAssignmentName());
					   values.put("UserLocale", particularExpenseSelectedForDelete.getUserLocale());
					   
					   expensesArray.add(values);
					   dbHelper.insertExpense(expensesArray, false);
					   getRecentSectionData(); // refresh the list
					   dialog.dismiss();
				       }
					   });
					   AlertDialog delalert = builder1.create();
					   delalert.show();
					}
				
			}
		} 
		else // expense not yet synced to the server
		{
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setTitle("Delete Expense?");
			builder1.setMessage("Once deleted, expense cannot be restored.")
					.setCancelable(false)
				    .setNegativeButton("Cancel", null)
				    .setPositiveButton("Delete",
				    new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int id) {
				      // Removing the only local row is enough, since the expense has no server
				      // record to delete.
				      dbHelper.deleteRecordsFromTableUsingExtID("Sync", particularExpenseSelectedForDelete.getExternalid());
				      dialog.cancel();
				      getRecentSectionData();  
			    }
				});
				  AlertDialog delalert = builder1.create();
				  delalert.show();
			 
		}
	   
	}//method delete end
    public void deleteReport(final Report report) {
	       
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	       
        // The message depends on the network and the Id. Online, or offline for a report never
        // synced, the delete is final. Offline with a server Id, the delete is deferred and can be
        // undone.
        if (appData.isNetworkAvailable()) {
            builder.setMessage("Once deleted, expense report cannot be restored.");
        } else {
            if(report.getId() != null && !report.getId().equals(""))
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
            .setPositiveButton("Delete",
            new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
				// Same three paths as expenses. An online report with an Id is deleted through
				// PSABackgroundSync. An offline report with an Id gets LocalStatus Modified, plus
				// a copy inserted with LocalStatus Deleted. A report with no Id is removed from
				// ToSyncReport by external id, and its expenses are updated.
				if (report.getId() != null && !report.getId().isEmpty() ) {
					if (appData.isNetworkAvailable()) {// Remove Report
						PSABackgroundSync backgroundSync = new PSABackgroundSync();
						backgroundSync.deleteParticularReport(
								getApplicationContext(), MainActivity.this,
								report.getId());
					} else {
						// mark the report as deleted locally until the device is online
						ContentValues val = new ContentValues(); 
						val.put("Id", report.getId());
						val.put("LocalStatus", "Modified");
						dbHelper.updateReport(val);
						final ArrayList<ContentValues> valList = new ArrayList<ContentValues>();
					     final ContentValues values = new ContentValues();
					     values.put("Name", report.getName());
					     values.put("Id", report.getId());
					     values.put("AccountName", report.getAccountName());
					     values.put("Projectid",  report.getProjectid());
					     values.put("AssignmentId", report.getAssignmentId());
					     values.put("Isbillable",report.getIsbillable());
					     values.put("Status",report.getStatus());
					     values.put("ResourceName",report.getResourceName());
					     values.put("MilestoneId", report.getMilestoneId());
					     values.put("PhaseId",report.getPhaseId());
					     values.put("MethodologyId",report.getMethodologyId());
					     values.put("ReimbursementAmount",report.getReimbursementAmount());
					     values.put("ReimbursementCurrency",report.getReimbursementCurrency());
					     values.put("LastModifiedDate",report.getLastModifiedDate());
					     values.put("TotalBillAmount",report.getTotalBillAmount());
					     values.put("IsSubmitted",report.getIsSubmitted());
					     values.put("IsIncludeFinancials",report.getIsIncludeFinancials());
					     values.put("IsApproved",report.getIsApproved());
					     values.put("Description",report.getDescription());
					     values.put("CreatedDate",report.getCreatedDate());
					     values.put("ExternalId",report.getExternalId());
					     values.put("Error",report.getError());
					     values.put("IsError",report.getIsError());	
					     values.put("LocalStatus","Deleted");
					     values.put("UserLocale", report.getUserLocale());
					     
					     valList.add(values);
					    
				         dbHelper.insertReport(valList);
				         // recreate here only reloads the list and badge, through the override at
				         // the top of the class.
				         recreate();

					}
				} else {
					dbHelper.deleteRecordsFromTableUsingExtID("ToSyncReport", report.getExternalId());
					dbHelper.updateExpenseReportWhenReportDeleted(report.getExternalId());
					
					recreate();
				}
            }

		}).setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alert =builder.create();
		alert.show();
	}
    
    /**
     * Reverses the offline report delete: it sets the report's LocalStatus back to Saved and
     * removes its ToSyncReport row by Id, then reloads the list.
     */
    public void undoDeleteReport(final Report report) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Undelete Expense Report?").setMessage(
				"The expense report will be restored.").setCancelable(false)
				.setPositiveButton("Undelete",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								ContentValues val = new ContentValues();
								val.put("Id", report.getId());
								val.put("LocalStatus", "Saved");
								dbHelper.updateReport(val);
								String[] DeleteIds = new String[] { report
										.getId() };
								dbHelper.deleteRecordsFromTableUsingID(
										"ToSyncReport", DeleteIds);
								recreate();


							}
						}).setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});

		AlertDialog alert = builder.create();
		alert.show();

	
    }
    
    
    // shows the badge with the count of approved or rejected reports
    public void showNotification(){
    	// Shows or hides the badge and its count together, so the badge never shows without a
    	// number.
    	TextView notificationCount = (TextView) findViewById(R.id.notificationCount);
    	ImageView notificationBadge = (ImageView) findViewById(R.id.notificationbadge);

		int approvedOrRejectedReportsCount = dbHelper.getApprovedOrRejectedReportsCountFromReportsNotification();
		if(approvedOrRejectedReportsCount > 0){
			notificationCount.setVisibility(View.VISIBLE);
			notificationBadge.setVisibility(View.VISIBLE);
			// Concatenating with "" passes a String; setText with a bare int would be read as a
			// string resource id.
			notificationCount.setText(""+approvedOrRejectedReportsCount);
		}
		else{
			notificationCount.setVisibility(View.GONE);
			notificationBadge.setVisibility(View.GONE);
		}
    }
    
    public void searchEntireApplicationForUserEnteredText(final String searchText)
	{
		  // The predicate builds a case-insensitive pattern that matches the text anywhere in a
		  // field. Pattern.quote makes dots and other symbols literal. For example, "12.5" matches
		  // an amount of "112.50" but not "1235". Expenses are matched on amount, number and date,
		  // reports on name, reimbursement amount and created date, and any other object always
		  // passes.
		  Predicate<Object> mySearchPredicate = new Predicate<Object>() {
          @Override
          public boolean apply(Object object) {
        	  boolean resultValue = false;
        	  String regularExpression = "(?i).*"+Pattern.quote(searchText)+".*";
        	  Log.v("psa",""+regularExpression);
              if(object instanceof Expense)
              {
            	  Expense expense = (Expense) object;
        		  resultValue =  expense.getAmount().matches(regularExpression) ||
        				         expense.getNumber().matches(regularExpression) ||
        				         expense.getDate().matches(regularExpression);

              }
              else if(object instanceof Report)
              {
            	  Report report = (Report) object;
            	  resultValue =  report.getName().matches(regularExpression)   ||
            			          report.getReimbursementAmount().matches(regularExpression) ||
            			          report.getCreatedDate().matches(regularExpression);
              }
              
              else
              {
            	 resultValue = true;
              }
              return resultValue;
          }
        };
         // Precondition: the search view must have been opened so getAllSearchData has filled the
         // snapshot; after close it is null. Iterables.filter returns a lazy view, so it is copied
         // into a list whose indices the adapter and click handler share.
         Iterable<Object> filteredDataIterable = Iterables.filter(entireApplicationDataListForSearch, mySearchPredicate);
         filteredApplicationObjectList = new ArrayList<Object>();
         
         for(Object object: filteredDataIterable){
        	 filteredApplicationObjectList.add(object);
         }
         
        
         searchListAdapter = new PSASearchListAdapter(MainActivity.this, filteredApplicationObjectList);
         listView.setAdapter(searchListAdapter);
		
	}

	 public void getAllSearchData()
	 {
		 // Same sources as the recent section, but unsorted and uncapped: all expenses come first,
		 // then all reports.
		 String queryStringForExpenseTable = "select * from Expense where Repstatus = 'Saved' UNION select * from Sync ORDER BY LastModifiedDate DESC";

		 List<Expense> allExpenseLines = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
		 List<Report> allReportLines = dbHelper.getAllHomeScreenRecentSectionReports();
		
		 entireApplicationDataListForSearch = new ArrayList<Object>();
	     entireApplicationDataListForSearch.addAll(allExpenseLines);
		 entireApplicationDataListForSearch.addAll(allReportLines);
	 }

	 public void performLogoutFromExpenseApp()
	 {
			// The counts arrive as strings and are parsed to int. A non-zero sum of Error and
			// ToSync rows in Sync switches to the warning that unsynced data will be lost.
			String errorExpenseCount = dbHelper.getCountOfExpenses("Sync","Error");
			String toSyncExpenseCount = dbHelper.getCountOfExpenses("Sync","ToSync");
			int countOfOfflineExpense = Integer.parseInt(errorExpenseCount)+Integer.parseInt(toSyncExpenseCount);
			
			AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
			if(countOfOfflineExpense > 0)
			{
			   builder1.setMessage("This device contains data that hasn't synced to your org. This will be deleted if you log out.");
			}
			else
			{
				builder1.setMessage("Data Stored Locally on Device will be Deleted.");
			}
			
			builder1.setCancelable(false)
			.setNegativeButton("Cancel", null)
			.setPositiveButton("Log Out", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// The local database is deleted first, then the SDK logs the user out.
					getApplicationContext().deleteDatabase("PSA.sqlite");
					dialog.dismiss();
				      SalesforceSDKManager.getInstance().logout(MainActivity.this);

				}
			});
			AlertDialog delalert = builder1.create();
			delalert.show();
	 }
	
	 /**
	  * Waits one second on a Handler for the current thread, then asks appData which package is
	  * reported. If it is not this app, the sync timer stops and the receiver is unregistered, and
	  * the cleared flag makes onResume register the receiver again.
	  */
	 @Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		Handler handler = new Handler();
	    handler.postDelayed(new Runnable()
	    {
	        public void run()
	        {
	            String packageName = appData.checkAppStauts();
	            Log.v("psa", "user leave hint"+ packageName);
	            if(!packageName.equalsIgnoreCase("com.jaldara.psav12expenses"))
	            {
	                    TimerSync.stopTimer("MainActivity");
					    appData.unRegisterBroadcastReceiver();
					    appData.setIsNetworkBroadCastReceiverRegister(false);
	            }
	        }   
	    }, 1000L);
	
	}
	 
	 
	/**
	 * Orders expenses and reports newest first by LastModifiedDate. Each date is parsed with a
	 * SHORT date-time format in its own object's user locale. The second date is compared to the
	 * first, so if A was modified after B, A sorts ahead of B. A date that fails to parse, or an
	 * object that is neither an Expense nor a Report, gives 0 and counts as equal.
	 */
	public class CustomHomeScreenComparator implements Comparator<Object> {
	    @Override
	    public int compare(Object object1, Object object2) {
	         
	        int result = 0;
	        // The four branches cover every pair of Expense and Report; each one differs only in
	        // which getters supply the locale and date.
	        if(object1 instanceof Expense && object2 instanceof Expense)
	        {
	        	Expense expense1 = (Expense) object1;
	        	Expense expense2 = (Expense) object2;
	 
	        	DateFormat dateformatterExpense1 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(expense1.getUserLocale()));
				DateFormat dateformatterExpense2 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(expense2.getUserLocale()));
				try {
					Date expenseLastModifiedDate1 = dateformatterExpense1.parse(expense1.getLastModifiedDate());
					Date expenseLastModifiedDate2 = dateformatterExpense2.parse(expense2.getLastModifiedDate());
					result = expenseLastModifiedDate2.compareTo(expenseLastModifiedDate1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
	            
	        }
	        else if(object1 instanceof Report && object2 instanceof Report)
	        {
	        	Report report1 = (Report) object1;
	        	Report report2 = (Report) object2;
	        	
	        	DateFormat dateformatterReport1 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(report1.getUserLocale()));
				DateFormat dateformatterReport2 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(report2.getUserLocale()));
	            try {
					Date reportLastModifiedDate1 = dateformatterReport1.parse(report1.getLastModifiedDate());
					Date reportLastModifiedDate2 = dateformatterReport2.parse(report2.getLastModifiedDate());
					result = reportLastModifiedDate2.compareTo(reportLastModifiedDate1);
				} catch (ParseException e) {
					e.printStackTrace();
				}

	        }
	        else if(object1 instanceof Expense && object2 instanceof Report)
	        {
	        	
	        	Expense expense1 = (Expense) object1;
	        	Report report2 = (Report) object2;

	        	DateFormat dateformatterExpense1 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(expense1.getUserLocale()));
				DateFormat dateformatterReport2 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(report2.getUserLocale()));
				try {
					Date expenseLastModifiedDate1 = dateformatterExpense1.parse(expense1.getLastModifiedDate());
					Date reportLastModifiedDate2 = dateformatterReport2.parse(report2.getLastModifiedDate());
					result = reportLastModifiedDate2.compareTo(expenseLastModifiedDate1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
	        	
	        }
	        else if(object1 instanceof Report && object2 instanceof Expense)
	        {
	        	Report report1 = (Report) object1;
	        	Expense expense2 = (Expense) object2;
	        	
	        	DateFormat dateformatterReport1 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(report1.getUserLocale()));
				DateFormat dateformatterExpense2 = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(expense2.getUserLocale()));
				try {
					Date reportLastModifiedDate1 = dateformatterReport1.parse(report1.getLastModifiedDate());
					Date expenseLastModifiedDate2 = dateformatterExpense2.parse(expense2.getLastModifiedDate());
					result = expenseLastModifiedDate2.compareTo(reportLastModifiedDate1);
				} catch (ParseException e) {
					e.printStackTrace();
				}

	        }
	       
	        return result;
	    }
	    
	}


}
