/*
 * Shows the expenses whose Sync row has status Error, newest first, and lets the user open one,
 * delete one with a long press, or start a new one. onResume rebuilds the list from the database
 * each time and, when the app status is 1, runs a sync, restarts the timer and registers the
 * network receiver. A new expense starts from a dialog: a photo from the camera or gallery is
 * compressed and stored as an attachment keyed by newUUIDForNewExpense, then navigateToNewExpense
 * builds an Expense with that same ID and opens PSAExpenseDetails. The selected or new Expense is
 * handed over through the application object, not through the Intent.
 */
package com.jaldara.psav12expenses;

import Wrapper.Attachment;
import Wrapper.Expense;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import java.util.TreeSet;
import java.util.UUID;

public class PSAIncompleteExpenseList extends Activity{
	private static final int TAKE_PHOTO = 0;
	private static final int PHOTO_LIBRARY = 1;
	PSAExpenseListAdapter incompleteExpenseListAdapter;
	private ListView incompleteExpenseListView;
	PSADbHelper dbHelper;
	ExpensesApp delegate;
	/**
	 * Created once per activity instance; onActivityResult stores it as the attachment's Expid and
	 * navigateToNewExpense uses it as the expense's Externalid, which is what ties a stored photo
	 * to the new expense.
	 */
	String newUUIDForNewExpense = UUID.randomUUID().toString();
	ArrayList<ListViewHeader> incompleteExpenseList = new ArrayList<ListViewHeader>();
	/**
	 * Passed to the adapter as the set of section header positions; no code in this class adds to
	 * it, so this list shows no headers.
	 */
	TreeSet<Integer> incompleteSectionSeprator = new TreeSet<Integer>();
	private MainActivity.NetworkBroadcastReceiver networkBroadcastReceiver;
	/**
	 * Set to true just before navigateToNewExpense in both photo paths, so the details screen
	 * receives it as an extra; it stays false on the No Receipt path.
	 */
	boolean isApplicationEnteredBackgroundFromCameraOrGallery = false;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psa_incomplete_expense_list);
        ((TextView)findViewById(R.id.titleText)).setText("Incomplete Expenses");
        //back button imageView
		ImageView backbutton = (ImageView)findViewById(R.id.backbutton);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        //right button imageView for add new expense
        ImageView rightbutton = (ImageView)findViewById(R.id.rightbutton);
		rightbutton.setImageResource(R.drawable.plus);
		rightbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createNewExpense();
				
			}
		});
		// The application context is cast to ExpensesApp, which holds the current expense, the app
		// status and the network receiver state that this screen reads and sets.
		dbHelper = new PSADbHelper(getApplicationContext());
		delegate = (ExpensesApp) this.getApplicationContext();
    }
	protected void onResume() {
		super.onResume();
		delegate.setCurrentActivity(this);
		// app status 1: returning from background
		if (1 == delegate.getAppStatus()) {
			if (delegate.isNetworkAvailable()) {
				// Calls Backend Sync
				PSABackgroundSync backgroundSync = new PSABackgroundSync();
				backgroundSync.initiateSync(getApplicationContext(), null);
			}
			// Resetting the status to 0 makes the sync, timer start and receiver registration here
			// run once per return, not on every resume.
			delegate.setAppStatus(0);
			TimerSync.startTimer(getApplicationContext());
			// The registered flag lives on the application object, so a receiver already
			// registered from another screen is not registered again.
			if (!delegate.getIsNetworkBroadCastReceiverRegister()) {
				if(networkBroadcastReceiver == null){
					// NetworkBroadcastReceiver is an inner class of MainActivity, so Java needs an
					// enclosing MainActivity instance to create one; the receiver is made at most
					// once per instance of this activity and handed to the application object,
					// which does the registering.
					MainActivity mainActivityObject = new MainActivity();
					networkBroadcastReceiver = mainActivityObject.new NetworkBroadcastReceiver();
					delegate.setNetworkBroadcastReceiver(networkBroadcastReceiver);
				}
				delegate.registerBroadcastReceiver();
				delegate.setIsNetworkBroadCastReceiverRegister(true);
			}
		}
		
		// These expense type names are passed to the adapter along with the rows; this class does
		// not read them itself.
		List<String> expenseTypeImageList = new ArrayList<String>();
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

		
		// getDataFromLocalDataBase only appends, so the list must be cleared first or rows would
		// repeat on every resume; a fresh adapter is built each time so the screen reflects the
		// database after returning from elsewhere.
		incompleteExpenseList.clear();
		incompleteExpenseListAdapter = new PSAExpenseListAdapter(this,incompleteExpenseList,incompleteSectionSeprator,expenseTypeImageList);
		getDataFromLocalDataBase();
		
		incompleteExpenseListView = (ListView)findViewById(R.id.incompleteExpenseListView);
		incompleteExpenseListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		incompleteExpenseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        //on clicking any of the expense navigation to expense details
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	        	// Positions map straight onto incompleteExpenseList; the cast holds because this
	        	// class adds only ExpenseLinesData rows and no header rows.
	        	Object selectedItemObject = incompleteExpenseList.get(position);
	        	Expense particularExpense = ((PSAExpenseListAdapter.ExpenseLinesData)selectedItemObject).expense;
	        	delegate.setExpenseObj(null);
	        	delegate.getExpenseObj();
	        	// The chosen expense travels through the application object; the extras only tell
	        	// the details screen which entry point was used.
	        	delegate.setExpenseObj(particularExpense);
	        	//for bundle to get details about from where expense details view is coming
				Intent expneseDetails = new Intent();
				expneseDetails.putExtra("IsNewExpense", false);
				expneseDetails.putExtra("IsNewExpenseFromReportDetails", false);
				expneseDetails.putExtra("IsExpenseDetailsFromHomeScreen", false);
				expneseDetails.putExtra("IsExpenseDetailsFromHomeScreenSearch", false);
				expneseDetails.putExtra("IsNewExpenseFromIncompleteExpenseList", true);
				expneseDetails.putExtra("IsApplicationCameFromBackground", false);
				expneseDetails.setClass(getApplicationContext(), PSAExpenseDetails.class);
				startActivity(expneseDetails);
				// finish() removes this screen from the back stack once the details screen is
				// started.
				finish();
		 	}
		});
		incompleteExpenseListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				Object selectedItemObject = incompleteExpenseList.get(position);
	        	Expense selectedExpense = ((PSAExpenseListAdapter.ExpenseLinesData)selectedItemObject).expense;
	        	// Returning true consumes the long press, so the item click listener does not also
	        	// open the expense.
	        	deleteExpense(selectedExpense.getExternalid());
				return true;
			}
			
		});
		incompleteExpenseListAdapter.notifyDataSetChanged();
		incompleteExpenseListView.setAdapter(incompleteExpenseListAdapter);	    
	}
	/**
	 * Appends one ExpenseLinesData row per Sync expense with status Error, after sorting them with
	 * IncompleteCustomComparator; it never clears the list, so callers clear it first, as onResume
	 * and the delete handler do.
	 */
	public void getDataFromLocalDataBase(){
		//fetching all the expenses from the Sync table with status Error and adding to the ArrayList
		List<Expense> errorExpenseLines =  dbHelper.getAllExpenseFromTableWhereStatus("Sync","Error");
		Collections.sort(errorExpenseLines, new IncompleteCustomComparator());
		if(errorExpenseLines.size() > 0){
			for(Expense expenseObj : errorExpenseLines){
				addItem(new PSAExpenseListAdapter.ExpenseLinesData(expenseObj));
			}
		}
	}
	
	public void addItem(final ListViewHeader item) {
		incompleteExpenseList.add(item);
	}
	/**
	 * Offers four choices whose indexes drive the switch below: 0 opens the camera, 1 the gallery,
	 * 2 starts an expense with no photo, and 3, Cancel, falls to default and only closes the
	 * dialog.
	 */
	public void createNewExpense(){
		List<String> expenseTypeList = new ArrayList<String>();
		expenseTypeList.add("Take Photo");
		expenseTypeList.add("Select a Photo");
		expenseTypeList.add("No Receipt");
		expenseTypeList.add("Cancel");
		CharSequence[] cs = expenseTypeList.toArray(new CharSequence[expenseTypeList.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setItems(cs, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch (item) { 
					case 0: // Camera
						dialog.cancel();
						// create new Intent
						Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// Asks the camera app for portrait orientation; the result comes back in
						// onActivityResult with request code TAKE_PHOTO.
						openCamera.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
						PSAIncompleteExpenseList.this.startActivityForResult(openCamera, TAKE_PHOTO);
						break; 
					case 1: // From Photo Library
						// create new Intent and pick photo from gallery
						dialog.cancel();
						Intent openCameraRoll = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						PSAIncompleteExpenseList.this.startActivityForResult(openCameraRoll, PHOTO_LIBRARY); 
						break;
					case 2: //for no attachment
						dialog.cancel();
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
	}
	/**
	 * Both photo sources follow the same steps: get a Bitmap, compress it to JPEG at quality 40,
	 * save it as an Attachment row with status ToSync, then open the new expense with
	 * isPhotoAttached "true". A cancelled result writes nothing and leaves this screen as it is.
	 */
	protected void onActivityResult(int reqCode,int resultCode,Intent intent) {
		// Any result code but RESULT_CANCELED is treated as a picked or taken photo.
		if(resultCode!=RESULT_CANCELED){ // Not cancel
			if(PHOTO_LIBRARY == reqCode){ // From Library
				// The gallery returns a content URI, read through the ContentResolver;
				// try-with-resources closes the stream once the bitmap is decoded.
				Uri selectedImageUri = intent.getData();
				Bitmap bitmap=null;
				try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
					bitmap = BitmapFactory.decodeStream(imageStream);
				} catch (IOException e) {
					e.printStackTrace();
					// An image that cannot be read stores nothing.
					return;
				}
				//Compressing photo from gallery
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
				byte[] byte_arr = stream.toByteArray();
				Random rand = new Random();
				// nextInt(100) gives 0 to 99, so names run from img-0 to img-99; a separate random
				// UUID goes into Externalid.
				int number = rand.nextInt(100);//random number for the image name
				
				Attachment attachment = new Attachment();
				attachment.setData(byte_arr);
				attachment.setExpId(newUUIDForNewExpense);
				attachment.setExternalId(UUID.randomUUID().toString());
				// Id is left empty, and Expid holds the UUID that navigateToNewExpense will give
				// the new expense.
				attachment.setId("");
				attachment.setName("img-"+number);
				attachment.setStatus("ToSync");
				attachment.setType("image/jpeg");
				
				// Each attachment field is copied into a column of the same name for
				// insertIntoAttachments.
				ContentValues initialAttachmentInsertValues=new ContentValues();
				initialAttachmentInsertValues.put("Data",attachment.getData());
				initialAttachmentInsertValues.put("Name",attachment.getName());
				initialAttachmentInsertValues.put("Type",attachment.getType());
				initialAttachmentInsertValues.put("Id",attachment.getId());
				initialAttachmentInsertValues.put("Externalid",attachment.getExternalId());
				initialAttachmentInsertValues.put("Expid",attachment.getExpId());
				initialAttachmentInsertValues.put("Status",attachment.getStatus());
				dbHelper.insertIntoAttachments(initialAttachmentInsertValues,false);
				isApplicationEnteredBackgroundFromCameraOrGallery =true;
				navigateToNewExpense("true");
			}else if(reqCode == TAKE_PHOTO){//for camera
				// Without an output URI the camera app returns its image as a Bitmap in the data
				// extra; from here the steps mirror the gallery branch.
				Bitmap photo = (Bitmap)intent.getExtras().get("data");
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				photo.compress(Bitmap.CompressFormat.JPEG, 40, stream);
				byte[] byte_arr = stream.toByteArray();
				Random rand = new Random();
				int number = rand.nextInt(100);
				
				Attachment attachment = new Attachment();
				attachment.setData(byte_arr);
				attachment.setExpId(newUUIDForNewExpense);
				attachment.setExternalId(UUID.randomUUID().toString());
				attachment.setId("");
				attachment.setName("img-"+number);
				attachment.setStatus("ToSync");
				attachment.setType("image/jpeg");
				
				ContentValues initialAttachmentInsertValues=new ContentValues();
				initialAttachmentInsertValues.put("Data",attachment.getData());
				initialAttachmentInsertValues.put("Name",attachment.getName());
				initialAttachmentInsertValues.put("Type",attachment.getType());
				initialAttachmentInsertValues.put("Id",attachment.getId());
				initialAttachmentInsertValues.put("Externalid",attachment.getExternalId());
				initialAttachmentInsertValues.put("Expid",attachment.getExpId());
				initialAttachmentInsertValues.put("Status",attachment.getStatus());
				dbHelper.insertIntoAttachments(initialAttachmentInsertValues,false);
				isApplicationEnteredBackgroundFromCameraOrGallery =true;
				navigateToNewExpense("true");
			}
		}
	} 
	/**
	 * Builds a blank Expense: empty strings for IDs and text, "0.00" for amount and distance, type
	 * Airfare, currency USD and "false" for the flag fields, with isPhotoAttached passed through
	 * as the string "true" or "false".
	 */
	public void navigateToNewExpense(String isPhotoAttached){
		Expense expenseObj = new Expense();
		expenseObj.setExternalid(newUUIDForNewExpense);
		expenseObj.setNumber("");
		expenseObj.setId("");
		expenseObj.setType("Airfare");
		expenseObj.setAmount("0.00");
		expenseObj.setCurrency("USD");
		expenseObj.setDescription("");
		expenseObj.setDistance("0.00");
		expenseObj.setNotes("");
		expenseObj.setRateunit("");
		expenseObj.setExprepname("");
		expenseObj.setExprepid("");
		expenseObj.setAccount("");
		expenseObj.setAccountid("");
		expenseObj.setProjectid("");
		expenseObj.setIsbillable("false");
		expenseObj.setIserror("false");
		expenseObj.setIsphoto(isPhotoAttached);
		expenseObj.setError("");
		expenseObj.setStatus("");
		expenseObj.setRepstatus("");
		expenseObj.setAssignmentID("");
		expenseObj.setLastModifiedDate("");
		expenseObj.setProjectName("");
		expenseObj.setAssignmentName("");
		// The date is today's date in SHORT style for the user locale read from the database; the
		// locale string is passed to the one-argument Locale constructor, so it is used as a
		// language code.
		String locale = dbHelper.getUserLocale();
		expenseObj.setUserLocale(locale);
		Locale language = new Locale(locale);
		Date createddate = new Date();
		DateFormat createdDateFormat = DateFormat.getDateInstance(DateFormat.SHORT,language);
		String createdDate = createdDateFormat.format(createddate);
		expenseObj.setDate(createdDate);
		delegate.setExpenseObj(null);
		delegate.getExpenseObj();
		delegate.setExpenseObj(expenseObj);
		Intent expneseDetails = new Intent();
		expneseDetails.putExtra("IsNewExpense", true);
		expneseDetails.putExtra("IsNewExpenseFromReportDetails", false);
		expneseDetails.putExtra("IsExpenseDetailsFromHomeScreen", false);
		expneseDetails.putExtra("IsExpenseDetailsFromHomeScreenSearch", false);
		expneseDetails.putExtra("IsNewExpenseFromIncompleteExpenseList", true);
		expneseDetails.putExtra("IsApplicationCameFromBackground", false);
		// Unlike the item-click path, this sets IsNewExpense true and also passes whether a photo
		// was just taken or picked.
		expneseDetails.putExtra("IsApplicationEnteredBackgroundFromCameraOrGallery", isApplicationEnteredBackgroundFromCameraOrGallery);
		expneseDetails.setClass(getApplicationContext(), PSAExpenseDetails.class);
		startActivity(expneseDetails);
		finish();
	}
	
	/*****************DISPLAYS MESSAGE FOR USER TO CONFIRM THE DELETE ALERT*****************/
	public void deleteExpense(final String expenseExternalID){
		   // Not cancelable, so the user must pick Cancel or Delete; Cancel has no listener and
		   // just closes the dialog.
		   AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		   builder1.setTitle("Delete Expense?");
		   builder1.setMessage("Once deleted, expense cannot be restored.")
	        .setCancelable(false)
	        .setNegativeButton("Cancel",null)
	        .setPositiveButton("Delete",new DialogInterface.OnClickListener() {
	       public void onClick(DialogInterface dialog,int id) {
	    	   // Only Delete touches the database: it removes the Sync row by external ID, then
	    	   // refills the same list the adapter holds and notifies it, so the row disappears
	    	   // without rebuilding the screen.
	    	   dbHelper.deleteRecordsFromTableUsingExtID("Sync", expenseExternalID);
	    	   dialog.cancel();
	    	   incompleteExpenseList.clear();
	    	   getDataFromLocalDataBase();
	    	   incompleteExpenseListAdapter.notifyDataSetChanged();
	       }
	   });
		   AlertDialog delalert = builder1.create();
		   delalert.show();	
	}
	/**
	 * After a one-second delay, asks the application object for a package name and, if it is not
	 * this app's package, stops the sync timer and unregisters the network receiver, clearing the
	 * flag that onResume checks before registering again.
	 */
	protected void onUserLeaveHint()
	{
		super.onUserLeaveHint();
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				String packageName = delegate.checkAppStauts();
				Log.v("psa", "user leave hint" + packageName);
				if (!packageName.equalsIgnoreCase("com.jaldara.psav12expenses")) {
					TimerSync.stopTimer("MainActivity");
					delegate.unRegisterBroadcastReceiver();
					delegate.setIsNetworkBroadCastReceiverRegister(false);
				}
			}
		}, 1000);
	}
	// sorts expenses by last modified date, newest first
	public class IncompleteCustomComparator implements Comparator<Expense> {
	    @Override
	    public int compare(Expense o1, Expense o2) {
	    	int c = 0;
	    	// Each expense's LastModifiedDate is parsed with the SHORT date-time format of its own
	    	// user locale, so expenses saved under different locales are still compared as dates.
	    	DateFormat dateformatterExpense1 = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, new Locale(o1.getUserLocale()));
			DateFormat dateformatterExpense2 = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, new Locale(o2.getUserLocale()));
			try {
				Date lastModifiedDate1 = dateformatterExpense1.parse(o1.getLastModifiedDate());
				Date lastModifiedDate2 = dateformatterExpense2.parse(o2.getLastModifiedDate());
				// Comparing o2 to o1 reverses the natural date order, which puts the later date
				// first.
				c = lastModifiedDate2.compareTo(lastModifiedDate1);
				return c;
			} catch (ParseException e) {
				// If either date fails to parse, c stays 0 and the pair counts as equal;
				// Collections.sort is stable, so such a pair keeps its database order.
				e.printStackTrace();
			}
	         return c;
	    }
	}
	
}
