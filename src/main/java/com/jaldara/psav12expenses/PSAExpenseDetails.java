/*
 * Shows and edits one expense held by the application object, stores the result in the local
 * database through PSADbHelper, and either starts a background sync or saves locally. onCreate
 * reads navigation flags from the intent and snapshots the expense fields and its attachment ids.
 * onResume rebuilds the receipt cover flow and calls initializeExpenseDetailsData, which copies
 * expenseDetails into the views. Each picker dialog changes expenseDetails and then redraws
 * through that same method. Leaving compares the expense with the snapshot, and the discard dialog
 * reverts attachment rows changed since opening, while the overridden recreate decides what
 * happens after a sync or download.
 */
package com.jaldara.psav12expenses;

import Wrapper.Attachment;
import Wrapper.Expense;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class PSAExpenseDetails extends Activity{
    /**
     * Rebuilt by getAttachments on every resume; the cover flow click handler indexes it by
     * adapter position, and saveExpenseDetails uses its size to set Isphoto.
     */
    List<Attachment> attachments;
    /**
     * The expense being edited, taken from delegate in onCreate. Views are filled from it, and
     * every picker and save writes into it.
     */
    Expense expenseDetails;
    /**
     * Field-by-field snapshot taken in onCreate. checkIsExpenseUnchanged compares the edited
     * expense against it to decide whether leaving needs a confirmation.
     */
    Expense orginalExpenseDetails;
    PSADbHelper dbHelper;
    ExpensesApp delegate;
    EditText expense_Description,expense_Notes,expense_Amount;
    CheckBox expense_Billable;
    /**
     * Navigation flags read from intent extras in onCreate; they pick where navigateToExpenselist
     * and navigateWhenBackKeyPressed send the user after this screen finishes.
     */
    boolean is_New_Expense,is_New_Expense_From_Report_Details,is_EXPENSE_DETAILS_FROM_HOME_SCREEN,is_EXPENSE_DETAILS_FROM_HOME_SCREEN_SEARCH;
    boolean is_New_Expense_From_IncompleteExpenseList;
    /**
     * Set from an intent extra, cleared by saveExpenseDetails and by recreate; while true, one
     * recreate call only clears it instead of leaving the screen.
     */
    boolean isApplicationEnteredBackgroundFromCameraOrGallery;
    /**
     * True while the amount field holds a distance rather than an amount; set by
     * initializeExpenseDetailsData and selectExpenseType, read by setAmountOrDistance to choose
     * which expense field gets the typed number.
     */
    boolean isLimitRateSetForExpenseType = false;
    /**
     * External ids of the expense's ToSync attachments at open; the discard dialog and
     * checkIsExpenseUnchanged compare the current list against this one.
     */
    List<String> orginalAttachments;
    /**
     * External ids of the expense's Deleted attachments at open, used the same way as
     * orginalAttachments.
     */
    List<String> orginalDeletedAttachments;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final static int TAKE_PHOTO = 0;
    private final static int PHOTO_LIBRARY = 1;
    private MainActivity.NetworkBroadcastReceiver networkBroadcastReceiver;
    private RecieptCoverFlow fancyCoverFlow;
    RecieptCoverFlowAdapter coverFlowAdapter;
    /**
     * Set from an extra in onCreate and again in onResume when a sync starts on return; recreate
     * consumes it once.
     */
    private boolean isApplicationCameFromBackground = false;
    
    //override the onCreate method
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before any findViewById in
		// initializeExpenseDetailsNavigationbarButtons or later methods.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expense_details);
        delegate=(ExpensesApp)getApplicationContext();
        //get the instance of the database helper
         dbHelper=new PSADbHelper(getApplicationContext());
        //read the navigation flags passed by the caller
        Bundle bundle = getIntent().getExtras();
        // Bundle.getBoolean yields false for a missing key, so callers only pass the flags that
        // apply.
        is_New_Expense=bundle.getBoolean("IsNewExpense");
        is_New_Expense_From_Report_Details=bundle.getBoolean("IsNewExpenseFromReportDetails");
        is_EXPENSE_DETAILS_FROM_HOME_SCREEN=bundle.getBoolean("IsExpenseDetailsFromHomeScreen");
        is_EXPENSE_DETAILS_FROM_HOME_SCREEN_SEARCH=bundle.getBoolean("IsExpenseDetailsFromHomeScreenSearch");
        is_New_Expense_From_IncompleteExpenseList=bundle.getBoolean("IsNewExpenseFromIncompleteExpenseList");
        isApplicationCameFromBackground=bundle.getBoolean("IsApplicationCameFromBackground");
        isApplicationEnteredBackgroundFromCameraOrGallery=bundle.getBoolean("IsApplicationEnteredBackgroundFromCameraOrGallery");
        // Every later read and write on this screen goes through expenseDetails, so it must be set
        // before the snapshot below.
        expenseDetails=delegate.getExpenseObj();
        
        //backup to manage the state when we click on back button
        orginalExpenseDetails=new Expense();
        // Each field is copied into a new Expense so that later setter calls on expenseDetails
        // leave the snapshot as it was; the copied values are Strings, which cannot change in
        // place.
        orginalExpenseDetails.setExternalid(expenseDetails.getExternalid());
        orginalExpenseDetails.setNumber(expenseDetails.getNumber());
        orginalExpenseDetails.setId(expenseDetails.getId());
        orginalExpenseDetails.setDate(expenseDetails.getDate());
        orginalExpenseDetails.setType(expenseDetails.getType());
        orginalExpenseDetails.setAmount(expenseDetails.getAmount());
        orginalExpenseDetails.setCurrency(expenseDetails.getCurrency());
        orginalExpenseDetails.setDescription(expenseDetails.getDescription());
        orginalExpenseDetails.setDistance(expenseDetails.getDistance());
        orginalExpenseDetails.setNotes(expenseDetails.getNotes());
        orginalExpenseDetails.setRateunit(expenseDetails.getRateunit());
        orginalExpenseDetails.setExprepname(expenseDetails.getExprepname());
        orginalExpenseDetails.setExprepid(expenseDetails.getExprepid());
        orginalExpenseDetails.setAccount(expenseDetails.getAccount());
        orginalExpenseDetails.setAccountid(expenseDetails.getAccountid());
        orginalExpenseDetails.setProjectid(expenseDetails.getProjectid());
        orginalExpenseDetails.setIsbillable(expenseDetails.getIsbillable());
        orginalExpenseDetails.setIserror(expenseDetails.getIserror());
        orginalExpenseDetails.setIsphoto(expenseDetails.getIsphoto());
        orginalExpenseDetails.setError(expenseDetails.getError());
        orginalExpenseDetails.setStatus(expenseDetails.getStatus());
        orginalExpenseDetails.setRepstatus(expenseDetails.getRepstatus());
        orginalExpenseDetails.setAssignmentID(expenseDetails.getAssignmentID());
        orginalExpenseDetails.setLastModifiedDate(expenseDetails.getLastModifiedDate());
        orginalExpenseDetails.setProjectName(expenseDetails.getProjectName());
        orginalExpenseDetails.setAssignmentName(expenseDetails.getAssignmentName());
        orginalExpenseDetails.setUserLocale(expenseDetails.getUserLocale());
        
        // get the attachments for the expense
        String expenseID=expenseDetails.getId();
        // When the expense has no Id, its rows are keyed by Externalid. The same fallback is used
        // in the discard dialog, onActivityResult and checkIsExpenseUnchanged, so all of them look
        // up the same attachments.
        if(expenseID.isEmpty())
        {
            expenseID=expenseDetails.getExternalid();
        }
        // The snapshot is taken once here, before any receipt can be added or removed on this
        // screen, so later lists can be diffed against it.
        orginalAttachments = dbHelper.getAttachmentsExternalIdForExpense(expenseID,"ToSync");
        orginalDeletedAttachments = dbHelper.getAttachmentsExternalIdForExpense(expenseID,"Deleted");
       
       	// Title and top-bar buttons are set once per creation; the field values are filled on
       	// every resume instead.
       	initializeExpenseDetailsNavigationbarButtons();
	}
    /**
     * Empties a directory under external storage and then removes it. Path is appended directly to
     * the storage root, so it must carry its own leading separator.
     */
    void deleteFilesAndFolder(String path) { 

        File directory = new File(Environment.getExternalStorageDirectory().toString()+path);
        if (directory.isDirectory()) { 
            // Only direct children are deleted; File.delete fails on a directory that still has
            // contents, so the files go first and a nested non-empty folder would keep its parent.
            for(File file : directory.listFiles()){
                file.delete();
			}
        }
        // Also reached when the path is a plain file or missing, in which case the delete acts on
        // that file or does nothing.
        directory.delete();
    }
	 
	 @Override
	 protected void onResume() {
		super.onResume();
		 // Registers this screen as the current one on delegate, so application-level code can
		 // reach it while it is in front.
		 delegate.setCurrentActivity(this);
         // App status 1 makes this block run once on return; it is reset to 0 below so the next
         // resume skips it.
         if(1==delegate.getAppStatus())
         {
         if(delegate.isNetworkAvailable())
         {
    		// Marks the return so that the next recreate call only clears this flag instead of
    		// navigating away.
    		isApplicationCameFromBackground=true;
           PSABackgroundSync sync=new PSABackgroundSync();
           sync.initiateSync(getApplicationContext(),null);
         }
     		delegate.setAppStatus(0);
    		TimerSync.startTimer(getApplicationContext());
     		// The receiver is created only once and kept on delegate; NetworkBroadcastReceiver is
     		// an inner class, so it needs an enclosing MainActivity instance to be built.
     		if (!delegate.getIsNetworkBroadCastReceiverRegister()) {
     			
     			if (networkBroadcastReceiver == null) {
     				MainActivity mainActivityObject = new MainActivity();
     				networkBroadcastReceiver = mainActivityObject.new NetworkBroadcastReceiver();
     				delegate.setNetworkBroadcastReceiver(networkBroadcastReceiver);
     			}
     			delegate.registerBroadcastReceiver();
     			delegate.setIsNetworkBroadCastReceiverRegister(true);
     		}
            }
         // The cover flow is rebuilt on every resume; onActivityResult runs before onResume, so a
         // newly inserted receipt row is already in the database and appears here.
         fancyCoverFlow = (RecieptCoverFlow) findViewById(R.id.receiptCoverFlow);
         coverFlowAdapter=	new RecieptCoverFlowAdapter(getAttachments());
         fancyCoverFlow.setAdapter(coverFlowAdapter);
         fancyCoverFlow.setUnselectedAlpha(1.0f);
         fancyCoverFlow.setUnselectedSaturation(0.0f);
         fancyCoverFlow.setUnselectedScale(0.5f);
         fancyCoverFlow.setMaxRotation(0);
         fancyCoverFlow.setScaleDownGravity(0.2f);
         fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

         fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
             	
             	Intent i=new Intent();
            	i.setClass(PSAExpenseDetails.this,PSARecieptViewer.class);
            	i.putExtra("Status", expenseDetails.getStatus());
            	i.putExtra("isNew", is_New_Expense);
            	i.putExtra("LocalStatus", expenseDetails.getRepstatus());
                // Position matches the attachments list that backs this adapter; the viewer reads
                // the chosen attachment from delegate rather than from the intent.
                delegate.setAttachment(attachments.get(position));
            	startActivity(i);
                    
                
             }
         });

		// Fields are redrawn from expenseDetails each time the screen comes back to the front.
		initializeExpenseDetailsData();
	}
	 
	@Override
    public void onBackPressed() {
		
		 // The hardware back key and the on-screen back button run the same check;
		 // checkIsExpenseUnchanged also commits the typed amount, description and notes into
		 // expenseDetails.
		 if(checkIsExpenseUnchanged())
		 {
			 navigateWhenBackKeyPressed();
		 }
		 else
		 {
			 displayWarningMessageWhenBackPressed();
		 }
    }

	/*Method to initialize the top navigation bar buttons*/
	public void initializeExpenseDetailsNavigationbarButtons()
	{
		//get the textview which is shown as title text from the template
		TextView title =(TextView) findViewById(R.id.titleText);
		// New expenses get a fixed title; existing ones show their number.
		if(is_New_Expense)
		{
			title.setText("Add Expenses");
		}
		else
		{
			title.setText(expenseDetails.getNumber());
		}
		//get the image which is shown as back button from the template
		ImageView back=(ImageView)findViewById(R.id.backbutton);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				 if(checkIsExpenseUnchanged())
				 {
					 navigateWhenBackKeyPressed();
				 }
				 else
				 {
					 displayWarningMessageWhenBackPressed();
				 }
			}
		});
		ImageView rightButton=(ImageView)findViewById(R.id.rightbutton);
		rightButton.setImageResource(R.drawable.save);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				 saveExpenseDetails();
				 // After saving, the screen leaves at once only when offline or when the save
				 // marked the expense as an error; an online, valid save starts a sync and leaves
				 // the exit to recreate.
				 if(!delegate.isNetworkAvailable() || Boolean.parseBoolean(expenseDetails.getIserror()))
				 {
					 navigateToExpenselist();
				 }
			}
		});
		// Submitted or Approved expenses and locally Deleted ones are read-only; the same test
		// greys the fields in initializeExpenseDetailsData and blocks attachNewReceipt.
		if(expenseDetails.getStatus().equalsIgnoreCase("Submitted") || expenseDetails.getStatus().equalsIgnoreCase("Approved")||expenseDetails.getRepstatus().equalsIgnoreCase("Deleted"))
		{
			/*applying color filter to save button*/
			Drawable originalIcon =rightButton.getDrawable();
			// mutate gives this button its own drawable state, so the grey filter does not spread
			// to other views sharing the same icon resource.
			Drawable res = originalIcon.mutate();
			res.setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			rightButton.setImageDrawable(res);
			rightButton.setEnabled(false);
		}
	}
	
	/**
	 * Asks before dropping edits; setCancelable(false) forces YES or NO, and NO leaves the screen
	 * and database as they are. Field edits are never written, so only attachment rows need
	 * undoing.
	 */
	void displayWarningMessageWhenBackPressed()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(PSAExpenseDetails.this);
        builder.setMessage("Continue without saving changes?").setCancelable(false)
           .setNegativeButton("NO", null)
           .setPositiveButton("YES",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            	// For an existing expense, only attachment rows whose status changed since opening
            	// are reverted. For example, ToSync ids [a] at open and [a, b] now leaves b, which
            	// goes back to Saved and out of Localattachment.
            	if(!is_New_Expense)
	           	 {
            		String expenseID=expenseDetails.getId();
            		if(expenseID.isEmpty())
            		{
            			expenseID=expenseDetails.getExternalid();
            		}
            		
            		//get the latest list of saved ToSync attachments for the expense 
            		List<String> modifiedAttachments = dbHelper.getAttachmentsExternalIdForExpense(expenseID,"ToSync");
            		//manipulate these arrays to delete the saved attachments
            		modifiedAttachments.removeAll(orginalAttachments);
	            	 for (String externalID : modifiedAttachments)
					{
	            		//update the ToSync attachments to saved state
	            		//and delete them from the Localattachment Table
	            		dbHelper.updateAttachmentStatus("Attachment","Externalid","Saved",externalID);
	            		dbHelper.deleteRecordsFromTableUsingExtID("Localattachment",externalID);
	            		
					}
	            	 
	            	//get the latest list of deleted attachments for the expense 
              		List<String> modifiedDeletedAttachments = dbHelper.getAttachmentsExternalIdForExpense(expenseID,"Deleted");

              		//manipulate these arrays to undelete the attachments
              		modifiedDeletedAttachments.removeAll(orginalDeletedAttachments);
  	            	 for (String externalID : modifiedDeletedAttachments)
  					{
  	            		//update the Deleted attachments to saved state
  	            		//and delete them from the Localattachment Table
  	            		dbHelper.updateAttachmentStatus("Attachment","Externalid","Saved",externalID);
  	            		dbHelper.deleteRecordsFromTableUsingExtID("Localattachment",externalID);
  					}
	           	 }
	           	 else
	           	 {
	           		 // A new expense has nothing saved yet, so every local attachment row under
	           		 // its Externalid is removed.
	           		 dbHelper.deleteRecordsFromTableUsingParentId("Localattachment",expenseDetails.getExternalid());
	           	 }
            	dialog.cancel();	
            	// The dialog is closed before navigation finishes the activity.
            	navigateWhenBackKeyPressed();
               }
            });
        AlertDialog delalert = builder.create();
        delalert.show();
	}
	/*Method initializing the fields of the expense details page*/
	public void initializeExpenseDetailsData()
	{
		
		TextView expense_Number=(TextView)findViewById(R.id.expenseNumberValue);
		TextView expense_Account=(TextView)findViewById(R.id.expenseAccountValue);
		TextView expense_Reports=(TextView)findViewById(R.id.expenseReportsValue);
		TextView expense_Projects=(TextView)findViewById(R.id.expenseProjectsValue);
		TextView expense_Assignments=(TextView)findViewById(R.id.expenseAssignmentsValue);
		TextView expense_Type=(TextView)findViewById(R.id.expenseTypeValue);
		// A typed amount (or distance) is kept before the field is refilled from expenseDetails
		// below, as description and notes are. The first redraw has no field yet.
		if(expense_Amount!=null)
		{
			setAmountOrDistance();
		}
		expense_Amount=(EditText)findViewById(R.id.expenseAmountValue);
		TextView expense_Incurred_In=(TextView)findViewById(R.id.expenseIncurredInValue);
		TextView expense_Created_Date=(TextView)findViewById(R.id.expenseDateValue);
		expense_Description=(EditText)findViewById(R.id.expenseDetailDescreptionValue);
		expense_Notes=(EditText)findViewById(R.id.expenseDetailNotesValue);
		expense_Billable=(CheckBox)findViewById(R.id.expenseBillable);
		
		TextView expense_Amount_Label = (TextView)findViewById(R.id.expenseAmountLabel);
		TextView expense_Unit_of_measure = (TextView)findViewById(R.id.expenseUnitOfMeasureLabelValue);
		RelativeLayout unitMeasureRelativeLayout = (RelativeLayout)findViewById(R.id.expenseUnitMeasureRelativeLayout);
		// A limit rate for this project and type turns the amount field into a distance field with
		// a visible unit row; otherwise the unit row is hidden and the plain amount is shown.
		if(dbHelper.getExpenseLimitRateForProjectID(expenseDetails.getProjectid(), expenseDetails.getType()))
		{
			isLimitRateSetForExpenseType = true;
			expense_Amount_Label.setText("Distance");
			expense_Unit_of_measure.setText(expenseDetails.getRateunit());
			unitMeasureRelativeLayout.setVisibility(View.VISIBLE);
			
			expense_Amount.setText(expenseDetails.getDistance());
		}
		else
		{
			expense_Amount_Label.setText("Amount");
			unitMeasureRelativeLayout.setVisibility(View.GONE);
			isLimitRateSetForExpenseType = false;
			expense_Amount.setText(expenseDetails.getAmount());
		}
		
		ImageView downloadAtt = (ImageView)findViewById(R.id.downloadAttachment);
		// Downloading receipts is offered only for expenses that already exist.
		if (is_New_Expense) {
			downloadAtt.setVisibility(View.GONE);
		} else {
			downloadAtt.setVisibility(View.VISIBLE);
		}

		
		RelativeLayout cancelPendingChangesRelativeLayout=(RelativeLayout)findViewById(R.id.cancelPendingChangesRelativelayout);
		// Cancel pending changes is shown only for expenses with a server Id whose local status is
		// ToSync, GenerateReports or Error, since cancelPendingChanges works by Id.
		if(!expenseDetails.getId().isEmpty() && (expenseDetails.getRepstatus().equalsIgnoreCase("ToSync") || expenseDetails.getRepstatus().equalsIgnoreCase("GenerateReports") || expenseDetails.getRepstatus().equalsIgnoreCase("Error")))
		{
			cancelPendingChangesRelativeLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			cancelPendingChangesRelativeLayout.setVisibility(View.GONE);
		}
		
		// Setting the listener again on each redraw replaces the earlier one. Pressing Done
		// commits and redraws, so the field shows the rounded value, for example 3.5 becomes 3.50;
		// returning false lets the default Done handling continue.
		expense_Amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					setAmountDescriptionAndNotes();
					initializeExpenseDetailsData();
		        }
				return false;
			}
		});
		
		// Only non-empty text is copied back, so a field left blank keeps the value stored in
		// expenseDetails when the views are refilled below.
		if(!expense_Description.getText().toString().isEmpty())
		{
			expenseDetails.setDescription(expense_Description.getText().toString());
		}
		if(!expense_Notes.getText().toString().isEmpty())
		{
			expenseDetails.setNotes(expense_Notes.getText().toString());
		}
		// Builds the error banner in code; removeAllViews first keeps repeated redraws from
		// stacking several banners.
		if(Boolean.valueOf(expenseDetails.getIserror()))
		{
			TextView errorMessageTextview=new TextView(this);
			errorMessageTextview.setText(expenseDetails.getError());
			errorMessageTextview.setBackgroundColor(Color.WHITE);
			errorMessageTextview.setTextColor(Color.RED);
			errorMessageTextview.setId(999);
			RelativeLayout.LayoutParams errorMessageTextviewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			errorMessageTextviewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			errorMessageTextviewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			int errorMessageMarginLeft=(int)(getResources().getDimension(R.dimen.boxMargin)/getResources().getDisplayMetrics().density);
			errorMessageTextviewLayoutParams.setMargins(errorMessageMarginLeft, 0, 0, 0);
			errorMessageTextview.setLayoutParams(errorMessageTextviewLayoutParams);
			RelativeLayout expenseErrorRelativelayout = (RelativeLayout)findViewById(R.id.expenseErrorRelativelayout);
			expenseErrorRelativelayout.removeAllViews();
			expenseErrorRelativelayout.addView(errorMessageTextview);
		}
		expense_Number.setText(expenseDetails.getNumber());
		expense_Account.setText(expenseDetails.getAccount());
		expense_Reports.setText(expenseDetails.getExprepname());
		expense_Projects.setText(expenseDetails.getProjectName());
		expense_Assignments.setText(expenseDetails.getAssignmentName());
		expense_Type.setText(expenseDetails.getType());
		
		expense_Incurred_In.setText(expenseDetails.getCurrency());
		expense_Created_Date.setText(expenseDetails.getDate());
		expense_Description.setText(expenseDetails.getDescription());
		expense_Notes.setText(expenseDetails.getNotes());
		expense_Billable.setChecked(Boolean.valueOf(expenseDetails.getIsbillable()));
		// Whether billing is allowed comes from the first link that is set: the report, then the
		// assignment, then the project. A report is looked up in Report and then in ToSyncReport.
		String isExpenseBillable = "";
		if(!expenseDetails.getExprepid().isEmpty())
		{
			isExpenseBillable = dbHelper.getExpenseIsBillableOrNonBillableFromTable("Report", expenseDetails.getExprepid());
			if(isExpenseBillable==null || isExpenseBillable.isEmpty())
			{
				isExpenseBillable = dbHelper.getExpenseIsBillableOrNonBillableFromTable("ToSyncReport", expenseDetails.getExprepid());
			}
		}
		else if(!expenseDetails.getAssignmentID().isEmpty())
		{
			isExpenseBillable = dbHelper.getExpenseIsBillableOrNonBillableFromTable("Assignments", expenseDetails.getAssignmentID());
		}
		else if(!expenseDetails.getProjectid().isEmpty())
		{
			isExpenseBillable = dbHelper.getExpenseIsBillableOrNonBillableFromTable("Projects", expenseDetails.getProjectid());
		}
		// An empty answer, meaning no link or no stored flag, leaves the checkbox enabled; only a
		// stored value that is not "true", for example "false", disables it.
		if(isExpenseBillable.isEmpty() || Boolean.valueOf(isExpenseBillable))
		{
			expense_Billable.setEnabled(true);
		}
		else
		{
			expense_Billable.setEnabled(false);
		}
		// Links lock each other: with a report set, project and assignment cannot be changed; with
		// an assignment, the project is locked; with only a project, the assignment is locked.
		// Locked rows lose their clickability and their icons.
		if(!expenseDetails.getExprepid().isEmpty())
		{
			RelativeLayout projectsRelativeLayout=(RelativeLayout)findViewById(R.id.expenseProjectsRelativeLayout);
			projectsRelativeLayout.setBackgroundColor(Color.parseColor("#CECECE"));
			projectsRelativeLayout.setFocusable(false);
			projectsRelativeLayout.setFocusableInTouchMode(false);
			RelativeLayout assignmentsRelativeLayout=(RelativeLayout)findViewById(R.id.expenseAssignmentsRelativeLayout);
			assignmentsRelativeLayout.setBackgroundColor(Color.parseColor("#CECECE"));
			assignmentsRelativeLayout.setFocusable(false);
			assignmentsRelativeLayout.setFocusableInTouchMode(false);
			TextView expense_Projects_EditImage=(TextView)findViewById(R.id.expenseProjectsValueImage);
			TextView expense_Assignments_EditImage=(TextView)findViewById(R.id.expenseAssignmentsValueImage);
			expense_Projects_EditImage.setClickable(false);
			expense_Assignments_EditImage.setClickable(false);
			expense_Projects.setClickable(false);
			expense_Assignments.setClickable(false);
			expense_Projects_EditImage.setCompoundDrawables(null, null, null, null);
			expense_Assignments_EditImage.setCompoundDrawables(null, null, null, null);
		}
		else if(!expenseDetails.getAssignmentID().isEmpty())
		{
			RelativeLayout projectsRelativeLayout=(RelativeLayout)findViewById(R.id.expenseProjectsRelativeLayout);
			projectsRelativeLayout.setBackgroundColor(Color.parseColor("#CECECE"));
			projectsRelativeLayout.setFocusable(false);
			projectsRelativeLayout.setFocusableInTouchMode(false);
			
			TextView expense_Projects_EditImage=(TextView)findViewById(R.id.expenseProjectsValueImage);
			expense_Projects_EditImage.setClickable(false);
			expense_Projects.setClickable(false);
			expense_Projects_EditImage.setCompoundDrawables(null, null, null, null);
		}
		else if(!expenseDetails.getProjectid().isEmpty())
		{
			RelativeLayout assignmentsRelativeLayout=(RelativeLayout)findViewById(R.id.expenseAssignmentsRelativeLayout);
			assignmentsRelativeLayout.setBackgroundColor(Color.parseColor("#CECECE"));
			assignmentsRelativeLayout.setFocusable(false);
			assignmentsRelativeLayout.setFocusableInTouchMode(false);
			
			TextView expense_Assignments_EditImage=(TextView)findViewById(R.id.expenseAssignmentsValueImage);
			expense_Assignments.setClickable(false);
			expense_Assignments_EditImage.setClickable(false);
			expense_Assignments_EditImage.setCompoundDrawables(null, null, null, null);
		}
		// Read-only expenses lose every editor: pickers stop taking clicks and text fields stop
		// taking focus.
		if(expenseDetails.getStatus().equalsIgnoreCase("Submitted") ||expenseDetails.getStatus().equalsIgnoreCase("Approved")||expenseDetails.getRepstatus().equalsIgnoreCase("Deleted"))
		{
			TextView expenseReportsValueImage=(TextView)findViewById(R.id.expenseReportsValueImage);
			TextView expenseTypeValueImage=(TextView)findViewById(R.id.expenseTypeValueImage);
			TextView expenseAmountValueImage=(TextView)findViewById(R.id.expenseAmountValueImage);
			TextView expenseIncurredInValueImage=(TextView)findViewById(R.id.expenseIncurredInValueImage);
			TextView expenseDateValueImage=(TextView)findViewById(R.id.expenseDateValueImage);
			TextView expenseBillableValueImage=(TextView)findViewById(R.id.expenseBillableValueImage);
			TextView expenseUnitOfMeasureValueImage=(TextView)findViewById(R.id.expenseUnitOfMeasureValueImage);
			expenseReportsValueImage.setClickable(false);
			expenseTypeValueImage.setClickable(false);
			expenseAmountValueImage.setClickable(false);
			expenseIncurredInValueImage.setClickable(false);
			expenseDateValueImage.setClickable(false);
			expenseBillableValueImage.setClickable(false);
			expenseUnitOfMeasureValueImage.setClickable(false);
			
			expense_Reports.setClickable(false);
			expense_Type.setClickable(false);
			expense_Amount.setFocusable(false);
			expense_Incurred_In.setClickable(false);
			expense_Created_Date.setClickable(false);
			expense_Description.setFocusable(false);
			expense_Notes.setFocusable(false);
			expense_Billable.setEnabled(false);
            expense_Unit_of_measure.setEnabled(false);
		}
		
	}
	
	
	/* method to save the data in DB and post the data to webservice */
	public void saveExpenseDetails()
	{
		// Saving ends any pending camera or gallery return, so recreate will not treat the next
		// call as one.
		isApplicationEnteredBackgroundFromCameraOrGallery=false;
		Date createddate=new Date();
		// The modification time is formatted as a short date and time in the expense's own locale.
		DateFormat createdDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,new Locale(expenseDetails.getUserLocale()));
		String lastModificationDate=createdDateFormat.format(createddate);
		expenseDetails.setLastModifiedDate(lastModificationDate);
		expenseDetails.setIsbillable(String.valueOf(expense_Billable.isChecked()));
		setAmountDescriptionAndNotes();
		// Only Projectid is checked here; without it the expense is kept but marked with repstatus
		// Error and an error message for the user.
		if(expenseDetails.getProjectid().isEmpty())
		{
			expenseDetails.setRepstatus("Error");
		    expenseDetails.setIserror("true");
		    expenseDetails.setError("Select an expense report, project or assignment");
		}
		else
		{
		    expenseDetails.setRepstatus("ToSync");
		    expenseDetails.setIserror("false");
		    expenseDetails.setError("");
		}
		// Isphoto reflects the attachments list as it was loaded at the last resume.
		if(attachments!=null && attachments.size()>0)
		{
			expenseDetails.setIsphoto("true");
		}
		else
		{
			expenseDetails.setIsphoto("false");
		}

		// Online and valid: nothing is inserted here; a flag on delegate marks the save, and the
		// sync receives this activity. Online with an error: the row is written locally only.
		if(delegate.isNetworkAvailable())
		{
			 if(!Boolean.parseBoolean(expenseDetails.getIserror()))
			 {
				delegate.setIsExpenseSaveButtonClicked(true);
					PSABackgroundSync backgroundSync=new PSABackgroundSync();
				backgroundSync.initiateSync(getApplicationContext(),PSAExpenseDetails.this);
			 }
			 else
			 {
				 dbHelper.insertExpense(getExpenseContentValuesToInsert(expenseDetails), false);
			 }
		}
		else
		{
				// Offline: an expense that already has a server Id is first marked Modified, then
				// the current values are inserted.
				if(!expenseDetails.getId().isEmpty())
				{
					dbHelper.updateStatus("Expense", "Repstatus", "Modified", expenseDetails.getId());
				}
				dbHelper.insertExpense(getExpenseContentValuesToInsert(expenseDetails),false);
		}
	}
	
	
	/*Method navigate the screen to expense list screen*/
	public void navigateToExpenselist()
	{
		delegate.setExpenseObj(null);
		// finish only schedules the close, so starting the next activity afterwards still works.
		finish();
		if(!is_New_Expense_From_Report_Details)
		{
			if(is_New_Expense_From_IncompleteExpenseList)
			{
				Intent incompleteExpenseList=new Intent();
	           	 incompleteExpenseList.setClass(getApplicationContext(), PSAIncompleteExpenseList.class);
	           	 startActivity(incompleteExpenseList);
			}
			else
			{
				Intent expenseListIntent =new Intent();
	           	 expenseListIntent.setClass(getApplicationContext(), PSAExpenseList.class);
	           	 startActivity(expenseListIntent);
			}
		}
		
	}
	
	/*Method navigate the screen to expense list screen*/
	public void navigateWhenBackKeyPressed()
	{
		finish();
		delegate.setExpenseObj(null);
		if(!is_EXPENSE_DETAILS_FROM_HOME_SCREEN)
		{
			if(is_New_Expense_From_IncompleteExpenseList)
			{
				Intent incompleteExpenseList=new Intent();
	           	 incompleteExpenseList.setClass(getApplicationContext(), PSAIncompleteExpenseList.class);
	           	 startActivity(incompleteExpenseList);
			}
			else if(!is_EXPENSE_DETAILS_FROM_HOME_SCREEN_SEARCH)
			{
				if(!is_New_Expense_From_Report_Details)
				{
					Intent expenseList=new Intent();
	           	 	expenseList.setClass(getApplicationContext(), PSAExpenseList.class);
	           	 	startActivity(expenseList);
				}
			}
		}
	}
	/**
	 * Overridden so that calling recreate never rebuilds the activity, since super is never
	 * called; it reacts to the last sync or download instead, reading the expense again from
	 * delegate.
	 */
	@Override
	public void recreate()
	{
		Expense saveResponseExpenseDetails=delegate.getExpenseObj();
		// A save that came back with an error stays on screen and redraws, so the new error banner
		// shows.
		if(Boolean.valueOf(saveResponseExpenseDetails.getIserror()))
		{
		    	initializeExpenseDetailsData();
		}
		else
		{
			// After a receipt download only the cover flow is rebuilt; the flag is cleared so that
			// the next call is handled as a normal one.
			if(delegate.getIsFromDownloadAttachment())
			{
				delegate.setIsFromDownloadAttachment(false);
			    coverFlowAdapter=	new RecieptCoverFlowAdapter(getAttachments());
				fancyCoverFlow.setAdapter(coverFlowAdapter);
				coverFlowAdapter.notifyDataSetChanged();
				
			}
		else if(isApplicationCameFromBackground)
		{
			isApplicationCameFromBackground=false;
		}
		else if(isApplicationEnteredBackgroundFromCameraOrGallery)
		{
			isApplicationEnteredBackgroundFromCameraOrGallery=false;
		}
		else
		{
			navigateToExpenselist();
		}
		}
	}


	/**
	 * Builds one database row with a column for each of the 27 Expense fields copied in onCreate;
	 * insertExpense takes a list, so the single row is wrapped.
	 */
	public ArrayList<ContentValues> getExpenseContentValuesToInsert(Expense newExpense) {

		ArrayList<ContentValues> expensesArray=new ArrayList<ContentValues>();
		ContentValues values=new ContentValues();

		values.put("Externalid",newExpense.getExternalid());
		values.put("Number",newExpense.getNumber());
		values.put("Id",newExpense.getId());
		values.put("Date",newExpense.getDate());
		values.put("Type",newExpense.getType());
		values.put("Amount",newExpense.getAmount());
		values.put("Currency",newExpense.getCurrency());
		values.put("Description",newExpense.getDescription());
		values.put("Distance",newExpense.getDistance());
		values.put("Notes",newExpense.getNotes());
		values.put("Rateunit",newExpense.getRateunit());
		values.put("Exprepname",newExpense.getExprepname());
		values.put("Exprepid",newExpense.getExprepid());
		values.put("Account",newExpense.getAccount());
		values.put("Accountid",newExpense.getAccountid());
		values.put("Projectid",newExpense.getProjectid());
		values.put("Isbillable",newExpense.getIsbillable());
		values.put("Iserror",newExpense.getIserror());
		values.put("Isphoto",newExpense.getIsphoto());
		values.put("Error",newExpense.getError());
		values.put("Status",newExpense.getStatus());
		values.put("Repstatus",newExpense.getRepstatus());
		values.put("AssignmentID",newExpense.getAssignmentID());
		values.put("LastModifiedDate",newExpense.getLastModifiedDate());
		values.put("ProjectName",newExpense.getProjectName());
		values.put("AssignmentName",newExpense.getAssignmentName());
		values.put("UserLocale",newExpense.getUserLocale());

		expensesArray.add(values);

		return expensesArray;
	}
	
	
	
	/**
	 * Replaces the attachments field. An expense with a server Id gets its pending local receipts
	 * (Localattachment, ToSync) followed by its saved ones (Attachment, Saved); a local-only
	 * expense has only Localattachment rows keyed by Externalid.
	 */
	public List<Attachment> getAttachments() {
		attachments = new ArrayList<Attachment>();
		if(expenseDetails.getId()!=null && !expenseDetails.getId().isEmpty())
		{
			attachments.addAll(dbHelper.getAttachmentsForExpense("Localattachment",expenseDetails.getId(),"ToSync"));
			attachments.addAll(dbHelper.getAttachmentsForExpense("Attachment",expenseDetails.getId(),"Saved"));
			
		}
		else
		{
			attachments.addAll(dbHelper.getAttachmentsForExpense("Localattachment",expenseDetails.getExternalid(),"ToSync"));
		}
		return attachments;
	}
	/*method called when ever ExpenseReports list is selected*/
	public void selectExpenseReportList(View view)
	{
		Intent reportList=new Intent();
		reportList.putExtra("SELECTED_OPTION",0);
		reportList.setClass(getApplicationContext(),PSAExpenseSelectionList.class);
		startActivity(reportList);
	}
	
	/*method called when ever ProjectsList list is selected*/
	public void selectProjectsList(View view)
	{
		Intent reportList=new Intent();
		reportList.putExtra("SELECTED_OPTION",1);
		reportList.setClass(getApplicationContext(),PSAExpenseSelectionList.class);
		startActivity(reportList);
	}
	
	/*method called when ever AssignmentsList list is selected*/
	public void selectAssignmentsList(View view)
	{
		Intent reportList=new Intent();
		reportList.putExtra("SELECTED_OPTION",2);
		reportList.setClass(getApplicationContext(),PSAExpenseSelectionList.class);
		startActivity(reportList);
	}
	
	 
	 /*method called when ever expenseTypes list is selected*/
		public void selectExpenseType(View view){
			
			List<String> expenseTypesList=dbHelper.getAllExpenseTypes();
			final CharSequence[] expenseTypes = expenseTypesList.toArray(new CharSequence[expenseTypesList.size()]);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setItems(expenseTypes, new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int item) {

			    	// Committing before the type changes keeps the typed value under the meaning
			    	// it had when it was entered.
			    	setAmountOrDistance();
			    	expenseDetails.setType(expenseTypes[item].toString());
			    	
					TextView expense_Amount_Label = (TextView)findViewById(R.id.expenseAmountLabel);
                    TextView expense_Unit_of_measure = (TextView)findViewById(R.id.expenseUnitOfMeasureLabelValue);
                    RelativeLayout unitMeasureRelativeLayout = (RelativeLayout)findViewById(R.id.expenseUnitMeasureRelativeLayout);
                    /*  To check expense amount is previously set to distance. So, change it to zero*/
					if(isLimitRateSetForExpenseType)
					{
						expenseDetails.setAmount("0.00");
				    }
					/* Check if limit rate and unit of measure to be set */
					if(dbHelper.getExpenseLimitRateForProjectID(expenseDetails.getProjectid(), expenseDetails.getType()))
					{
						expenseDetails.setAmount("0.00");
						isLimitRateSetForExpenseType = true;
						expense_Amount_Label.setText("Distance");
						expense_Unit_of_measure.setText(expenseDetails.getRateunit());
						unitMeasureRelativeLayout.setVisibility(View.VISIBLE);
						expense_Amount.setText(expenseDetails.getDistance());
					}
					else
					{
						expenseDetails.setDistance("0.00");
						expenseDetails.setRateunit("");
						expense_Amount_Label.setText("Amount");
						unitMeasureRelativeLayout.setVisibility(View.GONE);
						isLimitRateSetForExpenseType = false;
						expense_Amount.setText(expenseDetails.getAmount());
					}
			        dialog.cancel();
			        // The redraw reads the field just set here back through setAmountOrDistance,
			        // so the value makes a round trip through the rounding.
			        initializeExpenseDetailsData();
			    }
			});
			AlertDialog alert = builder.create();
			alert.show();
		    
		}
		
		/*method called when ever expense unit of measure list is selected*/
		public void selectExpenseUnitOfMeasure(View view){
				
				List<String> expenseUnitOfMeasureList=dbHelper.getAllExpenseUnitOfMeasure();
				final CharSequence[] expenseUnitOfMeasure = expenseUnitOfMeasureList.toArray(new CharSequence[expenseUnitOfMeasureList.size()]);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setItems(expenseUnitOfMeasure, new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int item) {

						// Only the unit changes; the typed distance is kept and committed by the
						// redraw.
						expenseDetails.setRateunit(expenseUnitOfMeasure[item].toString());
					    dialog.cancel();
						initializeExpenseDetailsData();
				    }
				});
				AlertDialog alert = builder.create();
				alert.show();
			    
			}
		
		/*method called when ever expenseCurrencyCode list is selected*/
				public void selectExpenseCurrencyCode(View view){
					
					List<String> expenseCurrencyTypesList=dbHelper.getAllExpenseCurrency();
					final CharSequence[] expenseCurrencyTypes = expenseCurrencyTypesList.toArray(new CharSequence[expenseCurrencyTypesList.size()]);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
				    builder.setItems(expenseCurrencyTypes, new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int item) {
					    	// Keeps only the first three characters of the chosen entry as the
					    	// currency, for example "USD Dollar" stores "USD"; an entry shorter
					    	// than three characters would throw.
					    	String expenseCurrency=expenseCurrencyTypes[item].toString().substring(0,3);
							expenseDetails.setCurrency(expenseCurrency);
					        dialog.cancel();
					        initializeExpenseDetailsData();
					    }
					});
					AlertDialog alert = builder.create();
					alert.show();
				    
				}
				
		/*method called when ever expense created date is selected*/
				public void selectExpenseCreatedDate(View view){
					// The picker opens on today's date, not on the date already stored.
					Calendar calendar=Calendar.getInstance();
					int year = calendar.get(Calendar.YEAR);
					int monthOfTheYear=calendar.get(Calendar.MONTH);
					int dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);
					DatePickerDialog datePickerDialog=new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							Calendar cal=Calendar.getInstance();
							// DatePicker and Calendar both count months from 0, so monthOfYear is
							// passed through unchanged.
							cal.set(year, monthOfYear, dayOfMonth);
							Date createddate=cal.getTime();

							// Stored as a short date in the expense's locale, the same locale used
							// for the modification time.
							DateFormat createdDateFormat = DateFormat.getDateInstance(DateFormat.SHORT,new Locale(expenseDetails.getUserLocale()));
							String createdDate=createdDateFormat.format(createddate);
							expenseDetails.setDate(createdDate);
							initializeExpenseDetailsData();
							
						}
					}, year, monthOfTheYear, dayOfMonth);
					datePickerDialog.show();
				}
				/*Method to set cancel pending changes*/
				public void cancelPendingChanges(View view)
				{
				
					dbHelper.updateStatus("Expense","Repstatus","Saved",expenseDetails.getId());
		        	String[] expensesToDelete = {expenseDetails.getId()};
		        	dbHelper.deleteRecordsFromTableUsingID("Sync", expensesToDelete);
		        	dbHelper.updateAttachmentStatus("Attachment","Expid","Saved",expenseDetails.getId());
		        	dbHelper.deleteRecordsFromTableUsingParentId("Localattachment", expenseDetails.getId());
		        	navigateToExpenselist();
				}
				
		/* Method to attach new receipt*/
				public void attachNewReceipt(View view)
				{
					if (!(expenseDetails.getStatus().equalsIgnoreCase("Submitted") 
					|| expenseDetails.getStatus().equalsIgnoreCase("Approved") || expenseDetails
					.getRepstatus().equalsIgnoreCase("Deleted"))) {
					List<String> attachReceiptToExpenseType=new ArrayList<String>();
					attachReceiptToExpenseType.add("Take Photo");
					attachReceiptToExpenseType.add("Select a Photo");
					attachReceiptToExpenseType.add("Cancel");

	        		final CharSequence[] expenseTypes =  attachReceiptToExpenseType.toArray(new CharSequence[attachReceiptToExpenseType.size()]);
	    			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    		    builder.setItems(expenseTypes, new DialogInterface.OnClickListener() {
	    			    @Override
	    			    public void onClick(DialogInterface dialog, int item) {
	    			    	switch(item)
	    			    	{
	    			    	case 0:
	    			    		dialog.cancel();
		    			    	Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		    			    	// Asks the camera app for portrait orientation; the camera app may
		    			    	// ignore the extra.
		    			    	cameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    					startActivityForResult(cameraIntent, TAKE_PHOTO);
		    					
			                             break;
	    			    	case 1:
	    			    		dialog.cancel();
	    			    		Intent selectPhotoIntent =new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	    			    		startActivityForResult(selectPhotoIntent, PHOTO_LIBRARY);
	    			    		break;
	    			    	default:
	    			    		dialog.cancel();
	    			    		break;
	    			    	}
	    			    }
	    			});
	    			AlertDialog alert = builder.create();
	    			alert.show();
					}
				}
				
				@Override
				protected void onActivityResult(int requestCode, int resultCode, Intent data) {

					 // The attachment's parent is the server Id or, for a local-only expense, the
					 // Externalid, matching what getAttachments and the discard logic look up.
					 String expenseID=expenseDetails.getId();
		    		 if(expenseID.isEmpty())
		    		 {
		    			 expenseID=expenseDetails.getExternalid();
		    		 }

					if(resultCode != Activity.RESULT_CANCELED)
							{
					if (PHOTO_LIBRARY == requestCode) {
					 Uri selectedImageUri = data.getData();
						Bitmap selectedImageBitmap = null;
					    try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
					        selectedImageBitmap = BitmapFactory.decodeStream(imageStream);
					    }
					    catch (IOException e) {
					        e.printStackTrace();
					        // An image that cannot be read stores nothing.
					        return;
					    }
					    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
					    // Images are re-encoded at JPEG quality 70 before storage, whatever their
					    // original format.
					    selectedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
					    byte[] selectedImageByteArray = outputStream.toByteArray();
					    
					    Random rand = new Random();
					    // The display name is "img-" plus a number from 0 to 99, so names can
					    // repeat; the Externalid from the UUID is what tells rows apart.
					    int  number = rand.nextInt(100);

					    Attachment attachment=new Attachment();
					    attachment.setData(selectedImageByteArray);
					    attachment.setExpId(expenseID);
					    attachment.setExternalId(UUID.randomUUID().toString());
					    attachment.setId("");
					    attachment.setName("img-"+number);
					    attachment.setStatus("ToSync");
					    attachment.setType("image/jpeg");

					    ContentValues attachmentContentValues=new ContentValues();
					    attachmentContentValues.put("Data", attachment.getData());
					    attachmentContentValues.put("Name", attachment.getName());
					    attachmentContentValues.put("Type", attachment.getType());
					    attachmentContentValues.put("Id", attachment.getId());
					    attachmentContentValues.put("Externalid", attachment.getExternalId());
					    attachmentContentValues.put("Expid", attachment.getExpId());
					    attachmentContentValues.put("Status", attachment.getStatus());

					   
					    dbHelper.insertIntoAttachments(attachmentContentValues, false);

					}
					else if (requestCode == TAKE_PHOTO) {
						// Without an output location the camera returns its bitmap in the "data"
						// extra, usually a small thumbnail rather than the full photo.
						Bitmap capturedImageBitmap= (Bitmap) data.getExtras().get("data");

						ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
						capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
						byte[] capturedImageByteArray = outputStream.toByteArray();
						Random rand = new Random();
					    int  number = rand.nextInt(100);
						Attachment attachment=new Attachment();
					    attachment.setData(capturedImageByteArray);
					    attachment.setExpId(expenseID);
					    attachment.setExternalId(UUID.randomUUID().toString());
					    attachment.setId("");
					    attachment.setName("img-"+number);
					    attachment.setStatus("ToSync");
					    attachment.setType("image/jpeg");

					    ContentValues attachmentContentValues=new ContentValues();
					    attachmentContentValues.put("Data", attachment.getData());
					    attachmentContentValues.put("Name", attachment.getName());
					    attachmentContentValues.put("Type", attachment.getType());
					    attachmentContentValues.put("Id", attachment.getId());
					    attachmentContentValues.put("Externalid", attachment.getExternalId());
					    attachmentContentValues.put("Expid", attachment.getExpId());
					    attachmentContentValues.put("Status", attachment.getStatus());

					   
					    dbHelper.insertIntoAttachments(attachmentContentValues, false);
					}
				            }
				         }

				/**
				 * Downloads receipts only when online and the expense has a server Id; the flag
				 * tells recreate to rebuild the cover flow rather than leave.
				 */
				public void downloadAttachmentFromOrg(View view)
				{
					if(delegate.isNetworkAvailable() && !expenseDetails.getId().isEmpty())
					{
						delegate.setIsFromDownloadAttachment(true);
						PSABackgroundSync backgroundSync=new PSABackgroundSync();
						backgroundSync.downloadAttachmentsForExpense(getApplicationContext(),PSAExpenseDetails.this,expenseDetails.getId());
						
					}
				}
				
				/* Keeps the amount field in expenseDetails: the amount, or the distance for a limit-rate type */
				public void setAmountOrDistance()
				{
					 // An empty field, or a lone decimal point, counts as 0. Any other text must
					 // parse as a number. The value is rounded to cents and padded to two
					 // decimals. For example, "12.345" becomes "12.35", "3.5" becomes "3.50", and
					 // "7" becomes "7.0" and then "7.00".
					 Double expense_amount = 0.00;
					 if(!expense_Amount.getText().toString().equals("") && !expense_Amount.getText().toString().equals("."))
					 {
						 expense_amount = Double.parseDouble(expense_Amount.getText().toString());
					 }
					 // Math.round rounds halves upward, so 2.005 can still land below the half
					 // because of binary floating point.
					 Double expense_amount_round = (Math.round(expense_amount*100.0))/100.0;
					 
					 String expenseAmount = expense_amount_round.toString();
					 int indexOfDecimalPoint = expenseAmount.indexOf(".");
					 if(indexOfDecimalPoint!=-1)
					 {
						 String decimalAmount = expenseAmount.substring(indexOfDecimalPoint+1);
						 String wholeAmount = expenseAmount.substring(0, indexOfDecimalPoint);
						 if(decimalAmount.length() < 2)
						 {
							 expenseAmount = wholeAmount+"."+decimalAmount+"0"; 
						 }
					 }
					 else
					 {
						 expenseAmount = expenseAmount+".00";
					 }
					 /* setting whether amount or distance withregards to expense type selected*/
					 if(!isLimitRateSetForExpenseType)
					 {
						 if(expenseDetails.getDistance().isEmpty() || expenseDetails.getDistance().equalsIgnoreCase("0.00"))
						 {
							 expenseDetails.setDistance("0.00");
							 expenseDetails.setRateunit("");
						 }
						 expenseDetails.setAmount(expenseAmount);
				     }
					 else
					 {
						 if(expenseDetails.getAmount().isEmpty() || expenseDetails.getAmount().equalsIgnoreCase("0.00"))
						 {
							 expenseDetails.setAmount("0.00");
						 }
						 expenseDetails.setDistance(expenseAmount);
					 }
				}

				/**
				 * Commits the three typed fields into expenseDetails; unlike the redraw, an empty
				 * description or notes field clears the stored value.
				 */
				public void setAmountDescriptionAndNotes()
				{
					 setAmountOrDistance();
					 if(!expense_Description.getText().toString().isEmpty())
					 {
						 expenseDetails.setDescription(expense_Description.getText().toString());
					 }
					 else
					 {
						 expenseDetails.setDescription("");
					 }
					 if(!expense_Notes.getText().toString().isEmpty())
					 {
						 expenseDetails.setNotes(expense_Notes.getText().toString());
					 }
					 else
					 {
						 expenseDetails.setNotes("");
					 }
				}
				
				/* returns true when the expense and its attachments still match the backup taken in onCreate */
				public Boolean checkIsExpenseUnchanged()
				{
					// Commits typed text first, so unsaved edits in the amount, description and
					// notes fields count as changes.
					setAmountDescriptionAndNotes();
					
					String expenseID=expenseDetails.getId();
            		if(expenseID.isEmpty())
            		{
            			expenseID=expenseDetails.getExternalid();
            		}
            		
            		//get the latest list of saved ToSync attachments for the expense 
            		List<String> modifiedAttachments = dbHelper.getAttachmentsExternalIdForExpense(expenseID,"ToSync");
            		List<String> modifiedDeletedAttachments = dbHelper.getAttachmentsExternalIdForExpense(expenseID,"Deleted");

            		
            		// Stays false through every mismatch branch; only the final branch, reached
            		// when all checks match, sets it to true.
            		Boolean isUnchanged = false;
					
					// Text fields are compared ignoring case, so changing only the letter case
					// does not count as an edit; the billable checkbox is not compared.
					if(!orginalExpenseDetails.getType().equalsIgnoreCase(expenseDetails.getType()))
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getAmount().isEmpty() && !expenseDetails.getAmount().isEmpty() && Double.compare(Double.parseDouble(orginalExpenseDetails.getAmount()), Double.parseDouble(expenseDetails.getAmount())) !=0)
								
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getCurrency().equalsIgnoreCase(expenseDetails.getCurrency()))
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getDescription().equalsIgnoreCase(expenseDetails.getDescription()))
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getDistance().isEmpty() && !expenseDetails.getDistance().isEmpty() && Double.compare(Double.parseDouble(orginalExpenseDetails.getDistance()), Double.parseDouble(expenseDetails.getDistance())) !=0)
							
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getNotes().equalsIgnoreCase(expenseDetails.getNotes()))
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getRateunit().equalsIgnoreCase(expenseDetails.getRateunit()))
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getExprepid().equalsIgnoreCase(expenseDetails.getExprepid()))
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getProjectid().equalsIgnoreCase(expenseDetails.getProjectid()))
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getAssignmentID().equalsIgnoreCase(expenseDetails.getAssignmentID()))
					{
						isUnchanged = false;
					}
					else if(!orginalExpenseDetails.getDate().equalsIgnoreCase(expenseDetails.getDate()))
					{
						isUnchanged = false;
					}
					else if(orginalAttachments.size()!=modifiedAttachments.size() || orginalDeletedAttachments.size()!=modifiedDeletedAttachments.size())
					{
						isUnchanged = false;
					}
					else
					{
						// With equal counts, every original id must still be present; the first
						// missing one ends the check early.
						for (String externalID : orginalAttachments) {
							
							if(!modifiedAttachments.contains(externalID))
							{
								isUnchanged = false;
								return isUnchanged;
							}
						}
						for (String externalID : orginalDeletedAttachments) {
							
							if(!modifiedDeletedAttachments.contains(externalID))
							{
								isUnchanged = false;
								return isUnchanged;
							}
						}
						isUnchanged = true;
					}
					
					return isUnchanged;
					
				}
				
				/**
				 * Runs when the user leaves for another app; a one-second delay gives the new app
				 * time to come to the front before the check.
				 */
				@Override
				protected void onUserLeaveHint() {
					super.onUserLeaveHint();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							// delegate reports the package now in front; only when it is not this
							// app's own package are the timer and network receiver stopped.
							String packageName=delegate.checkAppStauts();
							Log.v("psa", "user leave hint"+packageName);
							// stop background syncing once another app is in front
							if(!packageName.equalsIgnoreCase("com.jaldara.psav12expenses"))
							{
									TimerSync.stopTimer("MainActivity");
									delegate.unRegisterBroadcastReceiver();
									// Clearing the flag lets the registration block in onResume
									// register the receiver again when it runs.
									delegate.setIsNetworkBroadCastReceiverRegister(false);
							}
							
						}
					}, 1000);
				}
}
