/*
 * Shows one expense report held by the application object, lets the user edit and save it, and
 * lists its expense lines read from the local database. The report is read from
 * delegate.getReportObj() in onCreate and recreate(). setFieldValues binds the views and fills
 * them, and setFieldProperties enables or greys them from the isEditing flag and the report's
 * status. Saving and submitting go through PSABackgroundSync when a network is available;
 * otherwise they write the report to the local database with status ToSync. New lines start from a
 * camera, gallery or no-receipt choice: onActivityResult stores any photo as an attachment keyed
 * by newUUIDForNewExpense, and navigateToNewExpense gives the new Expense that same external id.
 */
package com.jaldara.psav12expenses;

import Wrapper.Attachment;
import Wrapper.Expense;
import Wrapper.Report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;

public class ReportDetail extends Activity {
	
	/**
	 * Orders expenses by last-modified time, newest first, parsing each expense's stored text with
	 * the short date-time format of that expense's own locale. If either text fails to parse, the
	 * pair compares as 0, so Collections.sort, which is stable, keeps those two in their incoming
	 * order.
	 */
	public class ExpenseLinesCustomComparator implements Comparator<Expense> {
        
        @Override
        public int compare(Expense expense1, Expense expense2) 
        {
        	int compareResult = 0;
        	// The stored locale string is used as a language code, so two lines saved under
        	// different locales are each parsed with their own short format.
        	Locale exp1Locale = new Locale(expense1.getUserLocale());
        	Locale exp2Locale = new Locale(expense2.getUserLocale());
        	
        	DateFormat dateformatterExpense1 = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, exp1Locale);
            DateFormat dateformatterExpense2 = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, exp2Locale);
            
            try {
				// Parsing must use the same short date-time style that saveReport uses when it
				// stamps a report's modified time; text in another shape throws ParseException.
				Date expLineDate1 = dateformatterExpense1.parse(expense1.getLastModifiedDate());
				Date expLineDate2 = dateformatterExpense2.parse(expense2.getLastModifiedDate());
				
				// Newest expense first
				compareResult =  expLineDate2.compareTo(expLineDate1);
				
			} catch (ParseException e) {
				// On a parse failure compareResult stays 0 and only the stack trace is printed.
				e.printStackTrace();
			}
        	
			return compareResult;
        }
	}
	
	
	/**
	 * Overrides Activity.recreate so the screen re-reads the shared report and reloads its lines
	 * instead of restarting. The branches are tested in order: a report flagged with an error
	 * reopens the fields; a new report from the home screen after an edit closes and opens the
	 * report list; a new report from the expense list, or any report after the edit button was
	 * tapped, just closes, opening the report list only when started from home-screen search;
	 * otherwise the fields are locked.
	 */
	public void recreate() {
		
		
		report = delegate.getReportObj();
		
		// The list must be cleared first because getExpenseDataFromLocalDataBase only appends;
		// without this every line would show twice.
		reportDetailsExpenseList.clear();
		getExpenseDataFromLocalDataBase();
		reportDetailsExpenseListAdapter.notifyDataSetChanged();
		
		setFieldValues();
		
		// The error flag is text, so "true" in any letter case counts as an error.
		if(report.getIsError().equalsIgnoreCase("true"))
		{
			setFieldProperties(true);
			
		}else if(isNewReport_From_HomeScreen && isNavigate) {
			
			delegate.setReportObj(null);
			finish();
			Intent allReportIntent = new Intent();
			allReportIntent.setClass(getApplicationContext(), ReportList.class);
			startActivity(allReportIntent);
			
		}else if (isNewReportFromExpenseList || isNavigate){
			
			delegate.setReportObj(null);
			finish();
			
			if(isReport_From_HomeScreen_Search){
				
				Intent allReportIntent = new Intent();
				allReportIntent.setClass(getApplicationContext(), ReportList.class);
				startActivity(allReportIntent);
				
			}
			
		}else{
			setFieldProperties(false);
		}
		
	}

	 /**
	  * Report being shown; read from the application object in onCreate and recreate, and changed
	  * in place by getFieldValues, saveReport, onSubmitClicked and onActivityResult.
	  */
	 Report report;
	 /**
	  * True when the screen was opened to create a report; the online paths of saveReport and
	  * onSubmitClicked set it false after handing the report to a sync, so later back presses take
	  * the existing-report path.
	  */
	 Boolean isNew = false;
	 Boolean isNewReportFromExpenseList = false;
	 TextView repTitle;
	 TextView repStatus;
	 EditText repName;
	 EditText repDesc;
	 TextView repAmount;
	 TextView repMile;
	 TextView repPhase;
	 TextView repMethod;
	 TextView repCurrnecy;
	 CheckBox repBill;
	 /**
	  * Whether the fields are open for editing; starts equal to isNew and is toggled by the
	  * save/edit button.
	  */
	 Boolean isEditing = false;
	 /**
	  * Set when the user taps edit in view mode; recreate and the offline save use it to decide
	  * whether to close the screen after saving.
	  */
	 Boolean isNavigate = false;
	 String suggestedReportName;
	 String SelProjId ,SelAssignId;
	 ExpensesApp delegate;
	 boolean isNewReport_From_HomeScreen = false;
	 boolean isReport_From_HomeScreen_Search = false;
	 boolean isFilterIsSelectedInReportList = false;
	 
	//Create global dbhelper object for database interaction.
	 PSADbHelper dbHelper;
	 
	 /**
	  * Request codes for startActivityForResult; onActivityResult switches on them, so each must
	  * stay distinct.
	  */
	 protected static final int SELECT_RESULT_METHODOLOGY = 0;
	    protected static final int SELECT_RESULT_PHASE = 1;
	    protected static final int SELECT_RESULT_MILESTONE = 2;
	    protected static final int TAKE_PHOTO = 3;
	    protected static final int PHOTO_LIBRARY = 4;
	    /**
	     * External id for the next new expense; regenerated in every onResume and shared by a
	     * photo attachment and the Expense built in navigateToNewExpense.
	     */
	    String newUUIDForNewExpense = null;
	 
	 //Variable will help after redirecting the app to background from photo library or camera
	    boolean isApplicationEnteredBackgroundFromCameraOrGallery = false;
   
    // Report Details Expense List Data
    private ListView reportDetailsExpenseListView;
    /**
     * Adapter over reportDetailsExpenseList; a new one is built in each onResume.
     */
    PSAExpenseListAdapter reportDetailsExpenseListAdapter;
    /**
     * Rows shown in the list; every entry this class adds is an ExpenseLinesData, which the click
     * handlers rely on when they cast.
     */
    ArrayList<ListViewHeader> reportDetailsExpenseList = new ArrayList<ListViewHeader>();
    TreeSet<Integer> reportDetailsSectionSeprator = new TreeSet<Integer>();
    
	// Save / edit button
    ImageView rightButton;
    
    
    /**
     * Created at most once per activity, only when the application object reports no registered
     * receiver, and then handed to it for registration.
     */
    private MainActivity.NetworkBroadcastReceiver networkBroadcastReceiver;
    
    //ON CREATE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
       setContentView(R.layout.newreport);
       
   	   // The application object holds the report, expense, sync and receiver state shared between
   	   // screens.
   	   delegate = ((ExpensesApp)getApplicationContext());
        
    // Launch flags from the starting screen; a key that is missing reads as false.
    Bundle data = getIntent().getExtras();
     isNew = data.getBoolean("Is New");
     
     isNewReportFromExpenseList = data.getBoolean("isNewReportFromExpenseList");
    
  	 isNewReport_From_HomeScreen = data.getBoolean("NewReport_From_HomeScreen");
  	 isReport_From_HomeScreen_Search = data.getBoolean("isReport_From_HomeScreen_Search");
  	 isFilterIsSelectedInReportList = data.getBoolean("FilterIsSelectedInReportList");
	 //Create Database helper object
	 dbHelper = new PSADbHelper(getApplicationContext());
      
     // A new report opens in edit mode; an existing one opens read-only.
     isEditing = isNew;
     
     TextView titleText = (TextView)findViewById(R.id.titleText);
     titleText.setText("My Expense Report");
     
     ImageView backButton = (ImageView)findViewById(R.id.backbutton);
     // The back arrow mirrors onBackPressed: it always clears the shared report and finishes, then
     // picks the next screen from isNew, isEditing and the list flags.
     backButton.setOnClickListener(new View.OnClickListener() {              

         @Override
         public void onClick(View arg0) {
        	 
        	 delegate.setReportObj(null);
             finish();
             
             if(!isNew)
             {
            	 
            	 // When opened from home-screen search or a filtered list, nothing new is started,
            	 // so finishing returns to the screen beneath.
            	 if(isReport_From_HomeScreen_Search || isFilterIsSelectedInReportList)
                 {
            		 
            		 
                 }else {
                	 delegate.setReportObj(null);
                     Intent allReportIntent = new Intent();
                     allReportIntent.setClass(getApplicationContext(), ReportList.class);
                     startActivity(allReportIntent);
                 }
            	 
            	
             }else{
            	 
            	 // A new report that is no longer being edited goes to the report list; one still
            	 // in edit mode goes back to the assignment list, passing on the home-screen flag.
            	 if(!isEditing) {
            		 
            		 Intent allReportIntent = new Intent();
            		 allReportIntent.setClass(getApplicationContext(), ReportList.class);
                     startActivity(allReportIntent);
            	 }
            	 else{
            	 
           	 	 Intent i = new Intent();
           	 	 i.putExtra("NewReport_From_HomeScreen", isNewReport_From_HomeScreen);
           	 	 i.setClass(getApplicationContext(), AssignmentList.class);
           	 	 startActivity(i);
           	 	 
            	 }
          	
             }
         }
     });
     
      rightButton= (ImageView)findViewById(R.id.rightbutton);
      
     if(isEditing)
      rightButton.setImageResource(R.drawable.save);
     else
      rightButton.setImageResource(R.drawable.edit1);
      
     // In edit mode the button saves: it copies the fields into the report, refuses an empty name
     // with a toast, and otherwise locks the fields and saves. In view mode it opens the fields
     // and sets isNavigate so that recreate or an offline save can close the screen afterwards.
     rightButton.setOnClickListener(new View.OnClickListener() {             

     @Override
         public void onClick(View arg0) {
    	 
         if(isEditing){
        	 getFieldValues();
        	 
				if(report.getName().isEmpty())
				{
					Toast t = Toast.makeText(getApplicationContext(), "Enter a name for your Expense Report then tap Save.", Toast.LENGTH_LONG);
		        	t.show();
				}
				else
				{
		         // isEditing must be false before setFieldValues runs, so it takes the view branch
		         // and shows the report's own name rather than a fresh suggested name.
		         isEditing=false;
		         setFieldProperties(isEditing);
		         setFieldValues();
		         saveReport();
				}
            
         }
         
         else {
        	 isNavigate = true;
        	 isEditing = true;
             setFieldProperties(isEditing);
         }
         }
     });
     
     // The report must be read before setFieldValues, which reads it throughout.
     report = delegate.getReportObj();
     
     //If the report status is not draft then disable save button, as report can not be edited
     if(!report.getStatus().equals("Draft") || report.getLocalStatus().equalsIgnoreCase("Deleted"))
    	 rightButton.setEnabled(false);
     
     // Binds repName and the other field views; the focus listener below needs repName bound
     // first.
     setFieldValues();
    
     
    // When the name field loses focus, the header title is updated to the typed name.
    repName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			
			if(!hasFocus)
			{
				repTitle.setText(repName.getText().toString());
			}
			
		}
	});
    	}
    
    
    //ON RESUME
    @Override
    protected void onResume(){
    super.onResume();
    
    // set activity to delegate variable setter method
    delegate.setCurrentActivity(this);
    
	//Check the app status global delegate variable
	if(1 == delegate.getAppStatus())
	{
		//Means app was terminated or came in foreground from background
		
		if(delegate.isNetworkAvailable()){
			//Internet is available so call initiate sync method and which further calls other method to sync data
    		PSABackgroundSync sync = new PSABackgroundSync();
			sync.initiateSync(getApplicationContext(), null);
		}
		
		//Reset the app status value to 0
		delegate.setAppStatus(0);
		
		//Start timer again
		TimerSync.startTimer(getApplicationContext());
		
		//Check if receiver is already registered if not then register it
		if(!delegate.getIsNetworkBroadCastReceiverRegister())
		{
		    	//Receiver is not already registered, so check receiver object if null then create it and register it
			
				if(networkBroadcastReceiver == null)
				{
					// The receiver is an inner class of MainActivity, so an outer instance is
					// needed to create it.
					MainActivity mainActivityObject = new MainActivity(); 
					networkBroadcastReceiver = mainActivityObject.new NetworkBroadcastReceiver();
					//Set this broadcast object to global delegate variable
					delegate.setNetworkBroadcastReceiver(networkBroadcastReceiver);
				}
				
				//Register the broadcast receiver
				delegate.registerBroadcastReceiver();	
				//Marked it as registered
				delegate.setIsNetworkBroadCastReceiverRegister(true);				
			}
	}
	
    // A fresh id on each resume. Android delivers onActivityResult before onResume, so a camera or
    // gallery result still sees the id set before that screen opened, and the same id then reaches
    // both the attachment and the new expense.
    newUUIDForNewExpense =UUID.randomUUID().toString();
	
	/*List for images*/
 	List<String> expenseTypeImageList = new ArrayList<String>();
 	// Expense type names handed to the list adapter alongside the rows.
 	expenseTypeImageList.add("Airfare");
 	expenseTypeImageList.add("Auto Mileage");
 	expenseTypeImageList.add("Business Meals");
 	expenseTypeImageList.add("Car Rental");
 	expenseTypeImageList.add("Employee Relations");
 	expenseTypeImageList.add("Gasoline");
 	expenseTypeImageList.add("General and Admin Expenses");
 	expenseTypeImageList.add("IT Equipment and Services");
 	expenseTypeImageList.add("Lodging (Room and Tax)");
 	expenseTypeImageList.add("Miscellaneous");
 	expenseTypeImageList.add("Office Supplies and Services");
 	expenseTypeImageList.add("Personal Meals");
 	expenseTypeImageList.add("Phone");
 	expenseTypeImageList.add("Postage and Shipping");
 	expenseTypeImageList.add("Recruiting");
 	expenseTypeImageList.add("Subway");
 	expenseTypeImageList.add("Taxi");
 	
    // For list view
 	reportDetailsExpenseList.clear();
 	// The adapter must exist before getExpenseDataFromLocalDataBase, which calls
 	// notifyDataSetChanged on it.
 	reportDetailsExpenseListAdapter = new PSAExpenseListAdapter(ReportDetail.this,reportDetailsExpenseList,reportDetailsSectionSeprator,expenseTypeImageList);  	
	
    getExpenseDataFromLocalDataBase();
    
 	reportDetailsExpenseListView = (ListView)findViewById(R.id.expenseLinesListView);
 	reportDetailsExpenseListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    // Tapping a line puts its Expense on the application object and opens the details screen for
    // an existing expense.
    reportDetailsExpenseListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                             	
    @Override
    public void onItemClick(AdapterView<?> a, View v, int i, long id) {
              		
    	ListViewHeader expenseHeader = reportDetailsExpenseList.get(i);
    	PSAExpenseListAdapter.ExpenseLinesData expense = (PSAExpenseListAdapter.ExpenseLinesData)expenseHeader;
		Expense particularExpense = expense.expense;
		
		/*Assign Selected Expense To Expense Local Object */
		delegate.setExpenseObj(null);
		delegate.getExpenseObj();
		delegate.setExpenseObj(particularExpense);
			
		//Go to Expense Details Screen on selection
        Intent i1 = new Intent();
        // These flags tell the details screen how it was reached: not a new expense, from report
        // details, not from the home screen, search, the incomplete list or the background.
        i1.putExtra("IsNewExpense", false);
        i1.putExtra("IsNewExpenseFromReportDetails", true);
        i1.putExtra("IsExpenseDetailsFromHomeScreen", false);
        i1.putExtra("IsExpenseDetailsFromHomeScreenSearch", false);
        i1.putExtra("IsNewExpenseFromIncompleteExpenseList", false);
        i1.putExtra("IsApplicationCameFromBackground", false);
        i1.setClass(getApplicationContext(), PSAExpenseDetails.class);
        startActivity(i1);
        	
    }});
    
    
    // for delete of Expense
    reportDetailsExpenseListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
    
    // A long press offers delete or undelete only for Draft expenses; returning true marks the
    // event consumed, so the tap handler does not also run.
    @Override
    public boolean onItemLongClick(AdapterView<?> a, View v, int i, long id) {
              		
          	ListViewHeader expenseHeader = reportDetailsExpenseList.get(i); 
          	PSAExpenseListAdapter.ExpenseLinesData expense = (PSAExpenseListAdapter.ExpenseLinesData)expenseHeader;
          	Expense particularExpenseSelectedForDelete = expense.expense;
          	
          	if(particularExpenseSelectedForDelete.getStatus().equalsIgnoreCase("Draft"))
          	{
            /*DELETE ALERT*/
          	deleteOrUnDeleteExpense(particularExpenseSelectedForDelete);
          	}
  			
          	return true;
    }
    });
   
    reportDetailsExpenseListAdapter.notifyDataSetChanged();
    reportDetailsExpenseListView.setAdapter(reportDetailsExpenseListAdapter);
    PSAReportDetailsExpenseListAdapter.getListViewSize(reportDetailsExpenseListView);
    
}
    
    
 // Get Expense Data From Local Database :-   

 	public void getExpenseDataFromLocalDataBase(){
 		
 		// Appends this report's lines to reportDetailsExpenseList without clearing it, so callers
 		// clear the list first. Lines come from three queries, Saved rows in the Expense table
 		// plus ToSync and Error rows in the Sync table, which are merged and then sorted newest
 		// first.
 		List<Expense> allExpenseForParticularReport = new ArrayList<Expense>();
 		
 		String reportSelectedId = report.getId();
		
		// A report not yet on the server has an empty Id, so its lines are keyed by its ExternalId
		// instead.
		if(reportSelectedId.isEmpty())
		{
			reportSelectedId =report.getExternalId();
		}
		
		// Escape quotes before building the SQL strings
		String escapedReportId = reportSelectedId.replace("'", "''");
		
        //Get Saved Expense records from Expense Table
    	String query = "select * from Expense where Exprepid = '"+escapedReportId+"' and Repstatus = 'Saved'";
    	List<Expense> savedExpenseForParticularReport = dbHelper.getAllExpenseFromTableForSelectedFilters(query);
    	
    	//Get ToSync Expense records from Sync Table
    	query = "select * from Sync where Exprepid = '"+escapedReportId+"' and Repstatus = 'ToSync'";
    	List<Expense> toSyncExpenseForParticularReport = dbHelper.getAllExpenseFromTableForSelectedFilters(query);
		
    	//Get Error Expense records from Sync Table
		query = "select * from Sync where Exprepid = '"+escapedReportId+"' and Repstatus = 'Error'";
		List<Expense> errorExpenseForParticularReport = dbHelper.getAllExpenseFromTableForSelectedFilters(query);	
		
		allExpenseForParticularReport.addAll(savedExpenseForParticularReport);
		allExpenseForParticularReport.addAll(toSyncExpenseForParticularReport);
		allExpenseForParticularReport.addAll(errorExpenseForParticularReport);
		
		// With no rows nothing is added, but the adapter is still notified below.
		if(allExpenseForParticularReport.size() > 0)
		{
		
			Collections.sort(allExpenseForParticularReport, new ExpenseLinesCustomComparator());
			
		for (Expense expense :allExpenseForParticularReport) {
					
					addItem(new PSAExpenseListAdapter.ExpenseLinesData(expense));
			
			}
		}
			reportDetailsExpenseListAdapter.notifyDataSetChanged();
		}
 	
 	
 	public void addItem(ListViewHeader expense) {
        reportDetailsExpenseList.add(expense);    
 	}
    
    /**
     * Same navigation as the back arrow set up in onCreate; the two must be changed together.
     */
    @Override
	public void onBackPressed()
	{
	     delegate.setReportObj(null);
		 finish();
		
		 if(!isNew)
         {
			 if(isReport_From_HomeScreen_Search || isFilterIsSelectedInReportList)
             {
				 
				 
             }else {
            	 delegate.setReportObj(null);
                 Intent allReportIntent = new Intent();
                 allReportIntent.setClass(getApplicationContext(), ReportList.class);
                 startActivity(allReportIntent);
             }
			 
		
		 }else{
			 
           	 if(!isEditing) {
        		 
        		 Intent allReportIntent = new Intent();
        		 allReportIntent.setClass(getApplicationContext(), ReportList.class);
                 startActivity(allReportIntent);
           	 }
           	 else{
         	 Intent i = new Intent();
         	 i.putExtra("NewReport_From_HomeScreen", isNewReport_From_HomeScreen);
        	 i.setClass(getApplicationContext(), AssignmentList.class);
        	 startActivity(i);
           	 }
        	 
		
		
	}
	}

    /**
     * Stamps the report's modified time, then either syncs it online or stores it locally for a
     * later sync. Online, the sync object gets this activity and the current isNew, and isNew is
     * then cleared so the next save passes false. Offline, the report row is inserted with
     * LocalStatus ToSync and, when the report already has a server Id, the row for that Id is
     * updated to Modified.
     */
    public void saveReport()
    {
    	
    	dbHelper.open();
    	
    	//Format the modification date in the locale stored with the report
    	Locale userlocaleNew =new Locale(report.getUserLocale());
    	 
    	// Formatted in the short date-time style of the report's own locale, the same style the
    	// expense comparator parses.
    	Date createddate = new Date();
        DateFormat createdDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,userlocaleNew);
        String createdDate = createdDateFormat.format(createddate);

    	
    	report.setLastModifiedDate(createdDate);
    	if(delegate.isNetworkAvailable())
    	{
    		//Save is button click is performed set the global isReportSaveButtonClicked variable to true
    		//with this value in backround sync process will use it
    		delegate.setIsReportSaveButtonClicked(true);
    		//Create Background object for save operation
    		PSABackgroundSync sync = new PSABackgroundSync();
    		sync.isNew = isNew;
    		//Sync saved report to server
    		sync.initiateSync(getApplicationContext(), this);
    		//Mark that save operation is completed
    		isNew = false;
    	}
    	else
    	{
    		report.setLocalStatus("ToSync");
    		ConvertAndInsertReport();
    		
    		if(!report.getId().isEmpty())
    		{
    			ContentValues values = new ContentValues();
    			values.put("LocalStatus", "Modified");
    			values.put("Id", report.getId());
    			dbHelper.updateReport(values);
    		}
    			
    		// The screen closes here only after the edit button was tapped in view mode; otherwise
    		// it stays open after an offline save.
    		if(isNavigate)
    		{
    			finish();
    			
    			Intent i = new Intent();
    			
    			if(!isNew)
    			{
    				//Go back to the report list only when opened from the home screen search
    				if(isReport_From_HomeScreen_Search)
    				{
    					i.setClass(getApplicationContext(), ReportList.class);
    					 startActivity(i);
    				}
    			}
    	    	
    		}
    	}
    	
    }
    
   /**
    * Opens the selection list for the report's project with Type Methodology; the choice returns
    * through onActivityResult under SELECT_RESULT_METHODOLOGY.
    */
   public void onClickMethodology(View v)
    {
    
    Intent i = new Intent();
    i.putExtra("proj id", report.getProjectid());
    i.putExtra("Type", "Methodology");
    i.setClass(getApplicationContext(), PSASelectionList.class);
    startActivityForResult(i,SELECT_RESULT_METHODOLOGY );
    }
    /**
     * Same as onClickMethodology but for phases; the result arrives under SELECT_RESULT_PHASE.
     */
    public void onClickPhase(View v)
    {
    Intent i = new Intent();
    i.putExtra("proj id", report.getProjectid());
    i.putExtra("Type", "Phase");
    i.setClass(getApplicationContext(), PSASelectionList.class);
    startActivityForResult(i,SELECT_RESULT_PHASE );
    }
    /**
     * Same as onClickMethodology but for milestones; the result arrives under
     * SELECT_RESULT_MILESTONE.
     */
    public void onClickMilestone(View v)
    {
    Intent i = new Intent();
    i.putExtra("proj id", report.getProjectid());
    i.putExtra("Type", "Milestone");
    i.setClass(getApplicationContext(), PSASelectionList.class);
    startActivityForResult(i,SELECT_RESULT_MILESTONE );
    }
    
    //Method to create new expense from Report Details Screen

    public void createNewExpenseLineFromReport(View view)
    {
    	
    	// Only a Draft report that is not locally Deleted can take new lines; otherwise the call
    	// does nothing.
    	if(report.getStatus().equalsIgnoreCase("Draft") && !report.getLocalStatus().equalsIgnoreCase("Deleted"))
        {
    	
    	
    	// Menu positions matter: the click handler switches on index 0 for camera, 1 for gallery
    	// and 2 for no receipt, and anything else, including Cancel at 3, just closes the dialog.
    	List<String> newExpenseTypes = new ArrayList<String>();
    	newExpenseTypes.add("Take Photo");
    	newExpenseTypes.add("Select a Photo");
    	newExpenseTypes.add("No Receipt");
    	newExpenseTypes.add("Cancel");
    	
    	
    	final CharSequence[] expenseTypes = newExpenseTypes.toArray(new CharSequence[newExpenseTypes.size()]);
    	  
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);

    		    builder.setItems(expenseTypes, new DialogInterface.OnClickListener() {
    		        @Override
    		        public void onClick(DialogInterface dialog, int item) {
    		        	
    		        	
    		        	switch (item)
    		        	{
    		        	case 0:
    		        		dialog.cancel();
    		        		
    		        		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    		        		cameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
    		        		startActivityForResult(cameraIntent, TAKE_PHOTO);
    		        		
    		        		break;
    		        	case 1:
    		        		dialog.cancel();
    		        		
    		        		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,  
                                   android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
    		        		startActivityForResult(photoPickerIntent, PHOTO_LIBRARY);  
    		        		 
    		        		break;
    		        	case 2:
    		        		dialog.cancel();
    		        		
    		        		// No photo, so the new expense is marked with Isphoto false.
    		        		navigateToNewExpense("false");
    		        		  
    		        		 break;
    		        	default:
    		        		dialog.cancel();
    		        		 break;
    		        	} 
    		        }
    		    });
    		    AlertDialog alert = builder.create();
    		    alert.show();
        }}
    /**
     * Drops pending local edits: the Report row goes back to LocalStatus Saved, its ToSyncReport
     * rows are deleted by Id, and the shared report, project and assignment names are cleared
     * before closing.
     */
    public void cancelPendingReportChanges(View view){
    	
    	dbHelper.updateStatus("Report", "LocalStatus", "Saved", report.getId());
    	dbHelper.deleteRecordsFromTableUsingID("ToSyncReport", new String[]{report.getId()});
    	delegate.setReportObj(null);
        delegate.setProjectName(null);
        delegate.setAssignmentName(null);
    	finish();
    	
    	
    	if(!isNew)
		{
			//Go back to the report list only when opened from the home screen search
			if(isReport_From_HomeScreen_Search)
			{
				Intent reportListIntent = new Intent();
				reportListIntent.setClass(getApplicationContext(), ReportList.class);
				
				startActivity(reportListIntent);
			}
		}
    	
    }
    
    
    /**
     * Marks the report Submitted with IsSubmitted true, then syncs it online; offline it flags the
     * row Modified, inserts the report as ToSync and closes, opening the report list only for an
     * existing report reached from home-screen search.
     */
    public void onSubmitClicked(View v)
    {	
    	//Condition to check network availablity
    	if(delegate.isNetworkAvailable())
    	{
    		//Save is button click is performed set the global isReportSaveButtonClicked variable to true
    		//with this value in backround sync process will use it
    		delegate.setIsReportSaveButtonClicked(true);
    		report.setIsSubmitted("true");
    		report.setStatus("Submitted");
    		PSABackgroundSync sync = new PSABackgroundSync();
    		sync.isNew = isNew;
    		//Sync Submit
    		sync.initiateSync(getApplicationContext(), this);
    		//Mark that save operation is completed
    		isNew = false;
			
    	}
    	else
    	{
    			dbHelper.updateStatus("Report", "LocalStatus", "Modified", report.getId());
    	    	report.setLocalStatus("ToSync");
    			report.setIsSubmitted("true");
    			report.setStatus("Submitted");
    			ConvertAndInsertReport();
    			
    			finish();
    			
    			if(!isNew)
               	{
               			//Go back to the report list only when opened from the home screen search
               			if(isReport_From_HomeScreen_Search)
               			{
               				Intent reportListIntent = new Intent();
               				reportListIntent.setClass(getApplicationContext(), ReportList.class);
               				
               				startActivity(reportListIntent);
               			}
               	}
    	}
    }
    
    /**
     * Routes each result by request code. Selections apply only on RESULT_OK, while photo results
     * proceed for any code other than RESULT_CANCELED.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
        // Check which request we're responding to
        switch (requestCode){
        case SELECT_RESULT_METHODOLOGY:
            
            if (resultCode == RESULT_OK) {
                //Methodology selected from selection list screen
            	repMethod.setText(data.getStringExtra("SelectedName"));
            	report.setMethodologyId(data.getStringExtra("SelectedId"));
            }
            break;
            
        case SELECT_RESULT_PHASE:
            
            if (resultCode == RESULT_OK) {
                //Phase selected from selection list screen
            	repPhase.setText(data.getStringExtra("SelectedName"));
            	report.setPhaseId(data.getStringExtra("SelectedId"));
            }
            break;
        case SELECT_RESULT_MILESTONE:
            
            if (resultCode == RESULT_OK) {
                //Milestone selected from selection list screen
            	repMile.setText(data.getStringExtra("SelectedName"));
            	report.setMilestoneId(data.getStringExtra("SelectedId"));
            }
            break;
            
        case TAKE_PHOTO:
        	if (TAKE_PHOTO==requestCode && resultCode!=RESULT_CANCELED) {
                
        		// Without an output Uri the camera returns only a small bitmap in the "data"
        		// extra, and that thumbnail is what gets stored.
        		Bitmap photo = (Bitmap) data.getExtras().get("data"); 
        		ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Re-encoded as JPEG at quality 70 on the 0 to 100 scale before being stored as
                // bytes.
                photo.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                byte[] byteArray = stream.toByteArray();
                
                //Random number will be use in attachment name
                Random random =   new Random() ;
                // The name suffix ranges over 0 to 99, so two attachments can share a name such as
                // img-42.
                int n = random.nextInt(100);
                
                //Create attachment obect and store in date base attachment table
        		
        		Attachment attachment = new Attachment();
        		attachment.setData(byteArray);
        		// Expid links the attachment to the expense navigateToNewExpense is about to
        		// create with the same UUID.
        		attachment.setExpId(newUUIDForNewExpense);
        		attachment.setExternalId(UUID.randomUUID().toString());
        		// Empty Id and status ToSync, as with unsynced reports; the random ExternalId
        		// identifies the row.
        		attachment.setId("");
        		attachment.setName("img-"+n);
        		attachment.setStatus("ToSync");
        		attachment.setType("image/jpeg");
        		
        		
        		ContentValues attachmentData = new ContentValues();
        		attachmentData.put("Data", attachment.getData());
        		attachmentData.put("Name", attachment.getName());
        		attachmentData.put("Type", attachment.getType());
        		attachmentData.put("Id", attachment.getId());
        		attachmentData.put("Externalid", attachment.getExternalId());
        		attachmentData.put("Expid", attachment.getExpId());
        		attachmentData.put("Status", attachment.getStatus());

        		dbHelper.insertIntoAttachments(attachmentData, false);
                
        		
                // At the time of photo capture App goes to background and there is no internet connection
                //then store Attachment object in the database and use it in the save Expense and sync method
                isApplicationEnteredBackgroundFromCameraOrGallery = true;
                
                // Opens the new expense with Isphoto true; the flag set just above travels with it
                // in the intent.
                navigateToNewExpense("true");
        			
            }
            break;
        case PHOTO_LIBRARY:
        	if (resultCode!=RESULT_CANCELED && PHOTO_LIBRARY==requestCode) {
        		Uri originalUri = data.getData(); 

        		Bitmap bitmap = null;
				// The stream is closed automatically; an unreadable image returns before anything
				// is stored or any screen opens.
				try (InputStream imageStream = getContentResolver().openInputStream(originalUri)) {
					bitmap = BitmapFactory.decodeStream(imageStream);
				} catch (IOException e) {
					e.printStackTrace();
					// An image that cannot be read stores nothing.
					return;
				}
        		
        		ByteArrayOutputStream stream = new ByteArrayOutputStream();
        		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream); //compress to which format you want.
        		byte[] byteArray = stream.toByteArray();
        		
        		  //Random number will be use in attachment name
                Random random =   new Random() ;
                int n = random.nextInt(100);
        		
                //Create attachment obect and store in date base attachment table
        		
        		Attachment attachment = new Attachment();
        		attachment.setData(byteArray);
        		attachment.setExpId(newUUIDForNewExpense);
        		attachment.setExternalId(UUID.randomUUID().toString());
        		attachment.setId("");
        		attachment.setName("img-"+n);
        		attachment.setStatus("ToSync");
        		attachment.setType("image/jpeg");
        		
        		
        		ContentValues attachmentData = new ContentValues();
        		attachmentData.put("Data", attachment.getData());
        		attachmentData.put("Name", attachment.getName());
        		attachmentData.put("Type", attachment.getType());
        		attachmentData.put("Id", attachment.getId());
        		attachmentData.put("Externalid", attachment.getExternalId());
        		attachmentData.put("Expid", attachment.getExpId());
        		attachmentData.put("Status", attachment.getStatus());

        		dbHelper.insertIntoAttachments(attachmentData, false);
                
        		
                // At the time of photo capture App goes to background and there is no internet connection
                //then store Attachment object in the database and use it in the save Expense and sync method
                isApplicationEnteredBackgroundFromCameraOrGallery = true;
                
                navigateToNewExpense("true");
			       
			        }
        	break;
        default:
        	break;
        }
    }
    
    /**
     * Reports the back key as handled before the input method sees it; other keys go to
     * dispatchKeyEvent.
     */
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        	return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
    
    /**
     * Binds the field views and fills them from the report, or with a suggested name in edit mode,
     * then decides which buttons and whether the expense list are shown. It must run before
     * getFieldValues or setFieldProperties, which use the views bound here.
     */
    public void setFieldValues()
    {
        repTitle = (TextView)findViewById(R.id.reportname);
        repName = (EditText)findViewById(R.id.NewReportDetailName);
        repDesc = (EditText)findViewById(R.id.ReportDetailDescreption);
        repMile = (TextView) findViewById(R.id.ReportDetailMilestone);
        repPhase = (TextView) findViewById(R.id.ReportDetailPhase);
        repMethod= (TextView)findViewById(R.id.ReportDetailMethod);
        repBill = (CheckBox) findViewById(R.id.ReportDetailBillable);

        if(isEditing)
        {
        	setFieldProperties(true);
        	
        	// In edit mode the name field and title are overwritten with the name built from the
        	// project and resource names.
        	suggestedExpenseReportName();
        	repName.setText(suggestedReportName);
        	repTitle.setText(suggestedReportName);
        }
        else
        {
	        setFieldProperties(false);
	        repName.setText(report.getName());
	        repDesc.setText(report.getDescription());
	        repTitle.setText(report.getName());
	        // Milestone, phase and methodology are stored as ids; their display names come from
	        // the local tables.
	        repMile.setText(dbHelper.getMilestoneName(report.getMilestoneId()));
	        repPhase.setText(dbHelper.getPhaseName(report.getPhaseId()));
	        repMethod.setText(dbHelper.getMethodology(report.getMethodologyId()));
	         
        }
        
        // Boolean.valueOf is true only for "true" in any letter case, so an empty or other value
        // leaves the box unchecked.
        repBill.setChecked(Boolean.valueOf(report.getIsbillable()));
        
        /*Show the report error, if any*/
        if(report.getIsError().equals("true"))
        {
        	TextView errorInfo = new TextView(getApplicationContext());
        	errorInfo.setText(report.getError());
        	errorInfo.setTextColor(Color.RED);
        	RelativeLayout errorRelative = (RelativeLayout)findViewById(R.id.errorLayout);
        	// Clearing first stops repeated calls from stacking error texts.
        	errorRelative.removeAllViews();
        	errorRelative.addView(errorInfo);
        	
        }
        
        Button undoButton = (Button)findViewById(R.id.undoButton);
        // Undo is offered only for a report with a server Id whose local changes are pending
        // (ToSync or Error) and which is not Rejected.
        if(!report.getId().isEmpty())
        {
        	if((report.getLocalStatus().equalsIgnoreCase("ToSync"))||(report.getLocalStatus().equalsIgnoreCase("Error")))
        	{
        		if(report.getStatus().equalsIgnoreCase("Rejected"))
        			undoButton.setVisibility(View.GONE);
        		else
        			undoButton.setVisibility(View.VISIBLE);
        	}
        	else
        		undoButton.setVisibility(View.GONE);
        }
        else
        	undoButton.setVisibility(View.GONE);
        
        Button submitButton = (Button)findViewById(R.id.submit);
        
        // Submit appears only for a Draft with a server Id and LocalStatus Saved.
        if(!report.getId().isEmpty() && report.getLocalStatus().equalsIgnoreCase("Saved") && report.getStatus().equalsIgnoreCase("Draft"))
        	submitButton.setVisibility(View.VISIBLE);
        else
        	submitButton.setVisibility(View.GONE);
        
        RelativeLayout expenseHeaderLayout = (RelativeLayout)findViewById(R.id.expenseListHeader);

        ListView expenseLinesListView = (ListView)findViewById(R.id.expenseLinesListView);
        
        // The expense list and its header are hidden while editing.
        if(isEditing) {
        	expenseHeaderLayout.setVisibility(View.GONE);
        	expenseLinesListView.setVisibility(View.GONE);
        }
        else {
        	expenseHeaderLayout.setVisibility(View.VISIBLE);
        	expenseLinesListView.setVisibility(View.VISIBLE);
        	
        }
    }
    
    /**
     * Copies the editable fields back into the report; billable is stored as the text true or
     * false.
     */
    public void getFieldValues()
    {
        report.setName(repName.getText().toString());
        report.setDescription(repDesc.getText().toString());
        report.setIsbillable(String.valueOf(repBill.isChecked()));
    }
    /**
     * Builds the project name, -ER-, and the resource name, cutting either part to its first 34
     * characters once it reaches 35, so the result is at most 34 + 4 + 34 = 72 characters. For
     * example a 40-character project name with a 10-character resource name gives 34 + 4 + 10 = 48
     * characters; a 34-character name is kept whole.
     */
    public void suggestedExpenseReportName()
    {
    	if(delegate.getProjectName().length()< 35 && report.getResourceName().length() < 35)
        {
        	
        	suggestedReportName = delegate.getProjectName()+"-ER-"+report.getResourceName();
        	
        }
        else if(delegate.getProjectName().length() < 35 && report.getResourceName().length() >= 35)
        {	
        	String shortenResourceName = report.getResourceName();
        	shortenResourceName=shortenResourceName.substring(0, 34);
        	
        	suggestedReportName = delegate.getProjectName()+"-ER-"+shortenResourceName;
        	
        }
        else if(delegate.getProjectName().length() >= 35 && report.getResourceName().length() < 35)
        {	
        	String shortenProjectName = delegate.getProjectName();
        	shortenProjectName =shortenProjectName.substring(0, 34);
        	
        	suggestedReportName = shortenProjectName+"-ER-"+report.getResourceName();
        }
        else
        {
        	String shortenProjectName = delegate.getProjectName().substring(0, 34);
        	String shortenResourceName = report.getResourceName().substring(0, 34);
        	
        	suggestedReportName = shortenProjectName +"-ER-"+shortenResourceName;
        }
    	
    }
    /**
     * Greys and disables the six field rows and the name, description and billable inputs, or
     * whitens and enables them, and switches the right button icon between save and edit.
     */
    void setFieldProperties(Boolean enable)
    {
    	
    	// A report that is not Draft, or is locally Deleted, is always shown locked whatever the
    	// caller passed.
    	if(!report.getStatus().equals("Draft") || report.getLocalStatus().equalsIgnoreCase("Deleted"))
    		enable=false;
    	
        RelativeLayout repNameLay = (RelativeLayout)findViewById(R.id.reportnamerelative);
        RelativeLayout repDescLay = (RelativeLayout)findViewById(R.id.ReportDescRelative);
        RelativeLayout repMileLay = (RelativeLayout)findViewById(R.id.ReportMileRelative);
        RelativeLayout repPhaseLay = (RelativeLayout)findViewById(R.id.ReportPhaseRelative);
        RelativeLayout repMethodLay = (RelativeLayout)findViewById(R.id.ReportMethRelative);
        RelativeLayout repBillLay = (RelativeLayout)findViewById(R.id.ReportBillRelative);
        
        
        
        int colour;
        if(!enable)
        	colour = Color.GRAY;
        else
        	colour = Color.WHITE;
        if (enable)
          rightButton.setImageResource(R.drawable.save);
        else
          rightButton.setImageResource(R.drawable.edit1);

         
         repNameLay.setBackgroundColor(colour);
         repDescLay.setBackgroundColor(colour);
         repMileLay.setBackgroundColor(colour);
         repPhaseLay.setBackgroundColor(colour);
         repMethodLay.setBackgroundColor(colour);
         repBillLay.setBackgroundColor(colour);
         
         repNameLay.setEnabled(enable);
         repDescLay.setEnabled(enable);
         repMileLay.setEnabled(enable);
         repPhaseLay.setEnabled(enable);
         repMethodLay.setEnabled(enable);
         repBillLay.setEnabled(enable);
        
         repName.setEnabled(enable);
         repDesc.setEnabled(enable);
         repBill.setEnabled(enable);
         
    }
    
    
    
    /**
     * Builds a blank Expense for this report and opens the details screen for it as a new expense.
     * Its ExternalId is newUUIDForNewExpense, matching any attachment just stored, and val goes
     * straight into Isphoto as the text true or false.
     */
    public void navigateToNewExpense(String val)
    {
       
    	
    	Expense newMyExpense = new Expense();
    	
    	//Set External ID of Expense
    	newMyExpense.setExternalid(newUUIDForNewExpense);
    	
    	//Set other details of expense
  		newMyExpense.setNumber("");
  		newMyExpense.setId("");
  		// Defaults for a fresh line: type Airfare, amount and distance 0.00, currency USD.
  		newMyExpense.setType("Airfare");
    	
    	newMyExpense.setAmount("0.00");
    	newMyExpense.setCurrency("USD");
    	newMyExpense.setDescription("");
    	newMyExpense.setDistance("0.00");
    	newMyExpense.setNotes("");
    	newMyExpense.setRateunit("");
    	newMyExpense.setExprepname(report.getName());
    	
  		// Linked by the report's server Id, or by its ExternalId when the Id is empty, matching
  		// the key getExpenseDataFromLocalDataBase queries with.
  		if(!report.getId().isEmpty())
    		newMyExpense.setExprepid(report.getId());
  		else
  			newMyExpense.setExprepid(report.getExternalId());
  		
    	newMyExpense.setAccount(report.getAccountName());
    	newMyExpense.setAccountid("");
    	newMyExpense.setProjectid(report.getProjectid());
    	newMyExpense.setIsbillable(report.getIsbillable());
    	newMyExpense.setIserror("false");
    	
    	//Indicate whether a photo was attached
    	newMyExpense.setIsphoto(val);
    	
    	newMyExpense.setError("");
    	// The new line takes the report's status and billable flag.
    	newMyExpense.setStatus(report.getStatus());
    	newMyExpense.setRepstatus("");
    	
    	newMyExpense.setAssignmentID(report.getAssignmentId());
    	newMyExpense.setLastModifiedDate("");
    	
    	//For storing Assignment Name and Project Name
    	
  		String tableName = "Assignments";
  		// Names come from the Assignments table by assignment id, or from Projects by project id
  		// when the report has no assignment.
  		String idForAPI = report.getAssignmentId();
  			
  		if(idForAPI.isEmpty())
  		{
  			idForAPI = report.getProjectid();
  			tableName = "Projects";
  		}
  			
  		Map<String, String> NameMap;
  		NameMap = dbHelper.getAssignmentNameOrProjectNameForReport(tableName,idForAPI);
  		newMyExpense.setProjectName(NameMap.get("ProjectName"));
  		newMyExpense.setAssignmentName(NameMap.get("Name"));

  		/*----------------End-------------------*/
    	
    	
    	/*----------For storing the user Locale--------------------*/
    	
    	String userLocale = dbHelper.getUserLocale();
    	newMyExpense.setUserLocale(userLocale);
    	
    	// for date creation
        Locale userlocaleNew =new Locale(userLocale);
    	 Date createddate = new Date();
        // The expense date uses only the short date style, without a time, in the locale stored in
        // the database.
        DateFormat createdDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, userlocaleNew);
        String createdDate = createdDateFormat.format(createddate);
        newMyExpense.setDate(createdDate);
        /*---------------------------------------------------*/
       
        
        /* Assign Selected Expense To Expense Local Object */
		delegate.setExpenseObj(null);
		delegate.getExpenseObj();
		delegate.setExpenseObj(newMyExpense);

        Intent i = new Intent();
        
        i.putExtra("IsNewExpense", true);
        i.putExtra("IsNewExpenseFromReportDetails", true);
        i.putExtra("IsExpenseDetailsFromHomeScreen", false);
        i.putExtra("IsExpenseDetailsFromHomeScreenSearch", false);
        i.putExtra("IsNewExpenseFromIncompleteExpenseList", false);
        i.putExtra("IsApplicationCameFromBackground", false);
        // This is true only when a camera or gallery result was just handled for this expense.
        // The details screen then knows its attachment is already stored.
        i.putExtra("IsApplicationEnteredBackgroundFromCameraOrGallery", isApplicationEnteredBackgroundFromCameraOrGallery);
        // Reset so a later no-receipt expense is not sent with the attachment flag set.
        isApplicationEnteredBackgroundFromCameraOrGallery = false;
        i.setClass(getApplicationContext(), PSAExpenseDetails.class);
        startActivity(i);


    }
    
    /**
     * Maps the report's fields to columns of one ContentValues row and inserts it through
     * insertReport, carrying LocalStatus and UserLocale with it.
     */
    public void ConvertAndInsertReport()
    {
    	ArrayList<ContentValues> values = new ArrayList<ContentValues>();
    	ContentValues value = new ContentValues();
    	value.put("Name", report.getName());
    	value.put("Id", report.getId());
    	value.put("AccountName", report.getAccountName());
    	value.put("Projectid", report.getProjectid());
    	value.put("AssignmentId", report.getAssignmentId());
    	value.put("Isbillable", report.getIsbillable());
    	value.put("Status", report.getStatus());
    	value.put("ResourceName", report.getResourceName());
    	value.put("MilestoneId", report.getMilestoneId());
    	value.put("PhaseId", report.getPhaseId());
    	value.put("MethodologyId", report.getMethodologyId());
    	value.put("ReimbursementAmount", report.getReimbursementAmount());
    	value.put("ReimbursementCurrency", report.getReimbursementCurrency());
    	value.put("LastModifiedDate", report.getLastModifiedDate());
    	value.put("TotalBillAmount", report.getTotalBillAmount());
    	value.put("IsSubmitted", report.getIsSubmitted());
    	value.put("IsIncludeFinancials", report.getIsIncludeFinancials());
    	value.put("IsApproved", report.getIsApproved());
    	value.put("Description", report.getDescription());
    	value.put("CreatedDate", report.getCreatedDate());
    	value.put("ExternalId", report.getExternalId());
    	value.put("Error", report.getError());
    	value.put("IsError", report.getIsError());
    	if(report.getIsError().length() > 80)
    	{
    		value.put("Error", report.getError().substring(0, 33));
    	}
    	value.put("LocalStatus", report.getLocalStatus());
    	value.put("UserLocale", report.getUserLocale());
    	values.add(value);
    	dbHelper.insertReport(values);
    }
    
	/**
	 * Chooses an action from whether the expense has a server Id and whether a network is
	 * available. Online with an Id it deletes through PSABackgroundSync after confirmation;
	 * offline with an Id it either undeletes a line whose Repstatus is Deleted or queues a delete
	 * locally; without an Id it removes the Sync row. Each local branch clears and reloads the
	 * list afterwards.
	 */
	public void deleteOrUnDeleteExpense(final Expense particularExpenseSelectedForDelete) {
			
		//Check whether delete from online or locally
		if(!particularExpenseSelectedForDelete.getId().isEmpty())
		{
            if (delegate.isNetworkAvailable())
            {
		         AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		         builder1.setTitle("Delete Expense?");
		         builder1.setMessage("Once deleted, expense cannot be restored.")
		        		 	.setCancelable(false)
		        		 	.setNegativeButton("Cancel", null)
		        		 	.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
		               @Override
		               public void onClick(DialogInterface dialog, int id) {
		                   
		            	   PSABackgroundSync backgroundSync = new PSABackgroundSync();
		            	   // Passes this activity to the sync with the server Id of the expense to
		            	   // remove.
		            	   backgroundSync.deleteParticularExpense(getApplicationContext(), ReportDetail.this, particularExpenseSelectedForDelete.getId());
		               }
		           });
		         
		           AlertDialog delalert = builder1.create();
		           
		           delalert.show();
		         
               
            }
            
            else				//CASE : ADD UNDELETE
            {
            	if(particularExpenseSelectedForDelete.getRepstatus().equalsIgnoreCase("Deleted") )
            	{
            		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
       		         builder1.setTitle("Undelete Expense?");
       		         builder1.setMessage("The expense will be restored.")
       		        		 	.setCancelable(false)
       		        		 	.setNegativeButton("Cancel", null)
       		        		 	.setPositiveButton("Undelete", new DialogInterface.OnClickListener() {
       		               @Override
       		               public void onClick(DialogInterface dialog, int id) {
       		                 
       		            	   // Undelete sets the Expense row back to Saved and drops its pending
       		            	   // Sync row by external id.
       		            	   dbHelper.updateStatus("Expense", "Repstatus","Saved", particularExpenseSelectedForDelete.getId());
       		            	   dbHelper.deleteRecordsFromTableUsingExtID("Sync", particularExpenseSelectedForDelete.getExternalid());
          		            						       		               
       		            	   reportDetailsExpenseList.clear();
       		            	   getExpenseDataFromLocalDataBase();
       		            	   reportDetailsExpenseListAdapter.notifyDataSetChanged();
       		               }
       		           });
       		         
       		           AlertDialog delalert = builder1.create();
       		           
       		           delalert.show();
            		
            		}
            	else
            	{
            		
            		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
      		         builder1.setTitle("Delete Expense?");
      		         builder1.setMessage("Expense will be deleted when device connects to Internet. Until "
      		         		+ "then, you can recover it from Expense to Sync")
      		        		 	.setCancelable(false)
      		        		 	.setNegativeButton("Cancel", null)
      		        		 	.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
      		               @Override
      		               public void onClick(DialogInterface dialog, int id) {
      		               
              
      		            	 //Change value in database
      		                  dbHelper.updateStatus("Expense", "Repstatus","Modified", particularExpenseSelectedForDelete.getId());
      		                       
      		                  // Queued delete: a full copy of the expense is written through
      		                  // insertExpense with Repstatus Deleted, while the Expense row itself
      		                  // has been marked Modified.
      		                  ArrayList<ContentValues> lstRows = new ArrayList<ContentValues>(); 
      	   	    	          ContentValues values = new ContentValues();
      	   	    	          values.put("Externalid",particularExpenseSelectedForDelete.getExternalid());
      	   					  values.put("Number",particularExpenseSelectedForDelete.getNumber());
      	   	    	          values.put("Id",particularExpenseSelectedForDelete.getId());
      	   	    	     	  values.put("Date",particularExpenseSelectedForDelete.getDate());
      	   	    	          values.put("Type",particularExpenseSelectedForDelete.getType());
      	   	    	          values.put("Amount",particularExpenseSelectedForDelete.getAmount());
      	   	    	          values.put("Currency",particularExpenseSelectedForDelete.getCurrency());
      	   	    	          values.put("Description",particularExpenseSelectedForDelete.getDescription());
      	   	    	          values.put("Distance",particularExpenseSelectedForDelete.getDistance());
      	   	    	          values.put("Notes",particularExpenseSelectedForDelete.getNotes());
      	   	    	          values.put("Rateunit",particularExpenseSelectedForDelete.getRateunit());
      	   	    	          values.put("Exprepname",particularExpenseSelectedForDelete.getExprepname());
      	   	    	          values.put("Exprepid",particularExpenseSelectedForDelete.getExprepid());
      	   	    	          values.put("Account",particularExpenseSelectedForDelete.getAccount());
      	   	    	          values.put("Accountid",particularExpenseSelectedForDelete.getAccountid());
      	   	    	          values.put("Projectid",particularExpenseSelectedForDelete.getProjectid());
      	   	    	          values.put("Isbillable",particularExpenseSelectedForDelete.getIsbillable());
      	   	    	          values.put("Iserror",particularExpenseSelectedForDelete.getIserror());
      	   	    	          values.put("Isphoto",particularExpenseSelectedForDelete.getIsphoto());
      	   	    	          values.put("Error",particularExpenseSelectedForDelete.getError());
      	   	    	          values.put("Status",particularExpenseSelectedForDelete.getStatus());
      	   	    	          values.put("Repstatus","Deleted");
      	   	            		
      	   	    	          values.put("AssignmentID",particularExpenseSelectedForDelete.getAssignmentID());
      	   	    	          values.put("LastModifiedDate",particularExpenseSelectedForDelete.getLastModifiedDate());
      	   	    	          	
      	   	    	          values.put("ProjectName",particularExpenseSelectedForDelete.getProjectName());
      	   	    	          values.put("AssignmentName",particularExpenseSelectedForDelete.getAssignmentName());
      	   	    	          values.put("UserLocale",particularExpenseSelectedForDelete.getUserLocale());
      	   	    	          
      	   					  lstRows.add(values);
      			   	    	  dbHelper.insertExpense(lstRows, false);
      		            	   
      		               
      		            	   dialog.dismiss();
      		            	   
      		            	   reportDetailsExpenseList.clear();
          		            						       		               
      		            	   getExpenseDataFromLocalDataBase();
      		            	   reportDetailsExpenseListAdapter.notifyDataSetChanged();
      		               }
      		           });
      		         
      		           AlertDialog delalert = builder1.create();
      		           
      		           delalert.show();
            		
            	}
		            
		         
            }
		}
		else 							//CASE : For those not on server
		{
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		         builder1.setTitle("Delete Expense?");
		         builder1.setMessage("Once deleted, expense cannot be restored")
		        		 	.setCancelable(false)
		        		 	.setNegativeButton("Cancel", null)
		        		 	.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
		               @Override
		               public void onClick(DialogInterface dialog, int id) {
		                    
		              
							// This line has no server Id, so deleting its Sync row by external id
							// is the whole delete.
							dbHelper.deleteRecordsFromTableUsingExtID("Sync",particularExpenseSelectedForDelete.getExternalid());
							  
							dialog.cancel();
						   
							reportDetailsExpenseList.clear();
	            						       		               
							getExpenseDataFromLocalDataBase();
							reportDetailsExpenseListAdapter.notifyDataSetChanged();
		               }
		           });
		         
		           AlertDialog delalert = builder1.create();
		           
		           delalert.show();
		         
			
		}
         
		
	}
	
	/**
	 * When the user leaves the screen, waits one second and then asks which package is in front;
	 * if it is not this app, the sync timer stops and the network receiver is unregistered, the
	 * reverse of what onResume sets up on a return from the background.
	 */
	@Override
	protected void onUserLeaveHint() 
	{    
        super.onUserLeaveHint();
		
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
		    @Override
		    public void run() {
		        
		    	String currentPackageRunning = delegate.checkAppStauts();
						 
		    	Log.v("psa","user leave hint"+currentPackageRunning);
				
				if(!currentPackageRunning.equalsIgnoreCase("com.jaldara.psav12expenses"))
				{
					//Stop timer
					TimerSync.stopTimer("MainActivity");
					//Its means the app is not in foreground and user is not in the our app, so unregister the receiver
					delegate.unRegisterBroadcastReceiver();
					delegate.setIsNetworkBroadCastReceiverRegister(false);
				}
				 
		    }};

	    handler.postDelayed(runnable, 1000);
    }
}
