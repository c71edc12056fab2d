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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * Screen listing the local expenses, in sections by default or as a flat list under a chosen
 * filter. It also starts new expenses from a photo or with no receipt, and deletes or undeletes
 * expenses on long press.
 */
public class PSAExpenseList extends Activity{
	
	//Reference to MainActivity class Broadcast receiver.
	private MainActivity.NetworkBroadcastReceiver networkBroadcastReceiver;
	private RefreshListview expenseListView;
	//Reference to PSADBHelper class
	PSADbHelper dbHelper;
	ExpensesApp delegate;
	PSAExpenseListAdapter expenseListAdapter;
	ArrayList<ListViewHeader> expenseList = new ArrayList<ListViewHeader>();
 	/**
 	 * Positions in expenseList that hold section header rows. It must always be filled and cleared
 	 * together with expenseList, since the click handler uses it to tell headers from expense
 	 * rows.
 	 */
 	TreeSet<Integer> sectionSeprator = new TreeSet<Integer>();
 	TextView navigationBarTitleName;
 	/**
 	 * Shared key between a new expense and its receipt: attachments store it as Expid and
 	 * navigateToNewExpense stores it as the expense Externalid.
 	 */
 	String newUUIDForNewExpense = null;
 	//This should be set to -1 on initial load of the list, becuase this is to identify on resume, what kind
 	//of filter is being currently applied. 
 	int selectedFilterIndex = -1;
 	
 	/**
 	 * Becomes true once a camera or gallery result has been stored. navigateToNewExpense passes it
 	 * on to the details screen.
 	 */
 	boolean isApplicationEnteredBackgroundFromCameraOrGallery = false;
	
 	
 	//Constant for selecting photo from photo library.
	private static final int PHOTO_LIBRARY = 1;
	//Constant for taking new photo
	private static final int TAKE_PHOTO = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
     	super.onCreate(savedInstanceState);
		 setContentView(R.layout.expense_list);
		 
		 navigationBarTitleName = (TextView)findViewById(R.id.titleText);
		 navigationBarTitleName.setText("All Expenses");
		 
		 ImageView back = (ImageView)findViewById(R.id.backbutton);
		 back.setOnClickListener(new View.OnClickListener() {     
		      @Override
		      public void onClick(View v) {
		    	  finish();
		      }
			});
		 
		 ImageView rightButton = (ImageView)findViewById(R.id.rightbutton);
		 rightButton.setImageResource(R.drawable.plus);
		 rightButton.setOnClickListener(new View.OnClickListener() {     
		      @Override
		      public void onClick(View v) {
		    	  //Navigate to new expense here.
		    	  createNewExpense();
		      }
			});
		 
		 //Creating Local Instance of PSADBHelper class. 
		 dbHelper = new PSADbHelper(getApplicationContext());
		//Creating Obj for delegate application. 
		 //This will give reference to the application class for handling Application States and Network Connectivity. 
	 	 delegate = (ExpensesApp)getApplicationContext();
		 
	 	RelativeLayout expenseFilterLayout = (RelativeLayout)findViewById(R.id.expenseFilterLayout);
	 	expenseFilterLayout.setBackgroundColor(Color.LTGRAY);
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		
		delegate.setCurrentActivity(this);
		
		if(1 == delegate.getAppStatus()){
             //This is when the app is being brought to foreground.
	    	 //Start all the status based listeners if they are invalidated when entering background.
		    //Validate if the network is available in case if app was in background and user entered network zone
                 if(delegate.isNetworkAvailable()){
                                 //if Network is available call the sync is requested.
                                 PSABackgroundSync sync = new PSABackgroundSync();
                                 sync.initiateSync(getApplicationContext(), null);
                 }
             //Setting the status to zero as the app is authenticated and brought to front.
             delegate.setAppStatus(0);


	     //Starting Timer sync.
	     TimerSync.startTimer(getApplicationContext());

	     // The registered flag lives on the application object, so the receiver is registered once
	     // per foreground period. onUserLeaveHint clears it when the app leaves the foreground, so
	     // the next resume registers again.
	     if(!delegate.getIsNetworkBroadCastReceiverRegister())
	     {

         	     // Initiate Broadcast Receiver.
	    	 if (networkBroadcastReceiver == null) {
	    		 // NetworkBroadcastReceiver is a non-static inner class of MainActivity, so Java
	    		 // needs an enclosing MainActivity instance to construct it.
	    		 MainActivity mainActivityObject = new MainActivity();
                     networkBroadcastReceiver = mainActivityObject.new NetworkBroadcastReceiver();
                     //Setting the network broadcast receiver to the application delegate.
                     delegate.setNetworkBroadcastReceiver(networkBroadcastReceiver);
             }
	    	 //Registering the network broadcast receiver with the application delegate.
             delegate.registerBroadcastReceiver();
             delegate.setIsNetworkBroadCastReceiverRegister(true);
	     }

		}
         
		//Creating unique uuid when entering this screen for scanned images. 
		//This is used as external ID of the new expense and as expense ID of its attachments. 
		// A fresh value on every resume. When returning from the camera or gallery,
		// onActivityResult runs before onResume. The attachment and the expense built in that
		// callback therefore share the value from the previous resume.
		newUUIDForNewExpense = UUID.randomUUID().toString();
			 
		//Expense types passed to the list adapter.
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
		
		// The list and its header positions are reused across resumes, so both are emptied
		// before getDataFromLocalDataBase appends to them again.
		expenseList.clear();
		sectionSeprator.clear();
		// A new adapter is built on every resume over the same expenseList and sectionSeprator
		// objects, so later changes to them show after notifyDataSetChanged.
		expenseListAdapter = new PSAExpenseListAdapter(this, expenseList, sectionSeprator, expenseTypeImageList);
		//get data from local.
		getDataFromLocalDataBase();
	
		expenseListView = (RefreshListview)findViewById(R.id.expenselistview);
		
		expenseListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
	    
		expenseListView.setLongClickable(true);
		
		//Calling get data from server only if the network is available.
		expenseListView.setOnRefreshListener(new RefreshListview.OnRefreshListener() {
	        
	        @Override
	        public void onRefresh(RefreshListview listView) {
	            
	        	
	        	if (delegate.isNetworkAvailable()) {
	        		PSABackgroundSync sync = new PSABackgroundSync();
					sync.initiateSync(getApplicationContext(), null);
				}
	            
	        }
	    });
		
		expenseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickedPosition,
                    long arg3) {
            	
            	//Substracting -1 from selected position because header view is counted as separate row.   
            	int position = clickedPosition - 1;
           	 
				// Positions not recorded as separators hold ExpenseLinesData, which is what makes
				// the cast below hold.
				if (!sectionSeprator.contains(position)) {
           		 ListViewHeader expenseDetailsHeader = expenseList.get(position);
           		 PSAExpenseListAdapter.ExpenseLinesData expenseDetails
                       = (PSAExpenseListAdapter.ExpenseLinesData) expenseDetailsHeader;
           		 
           		 //Getting the expense data in object. 
           		 Expense particularExpense = expenseDetails.expense;
           		 
           		 delegate.setExpenseObj(null);
           		 delegate.getExpenseObj();
           		 
           		 delegate.setExpenseObj(particularExpense);
           		 
           		//Navigating to Expense Details Screen.
                 Intent newExpnese = new Intent();
                 //This will be use when we are editing existing expense.
                 newExpnese.putExtra("IsNewExpense", false);
                 
                 //This will be set to true when new expense is navigated from, report details screen. 
                 newExpnese.putExtra("IsNewExpenseFromReportDetails", false);
                 
                 //This extra is used when you do not have any expense from this expense rep. and we navigate to
                 //new expense detail screen, either as class or activity
                 newExpnese.putExtra("IsExpenseDetailsFromHomeScreen", false);
                 
                 //This extra is used when you step into LocalSearchActivity being inside expense details, when
                 //expense report is not yet associated with expense. 
                 newExpnese.putExtra("IsExpenseDetailsFromHomeScreenSearch", false);
                 
                 //Set this to true only when navigate from the expense detail screen, when new expense obj
                 //is not associated with expese rep and inside expense screen and you are from incomplete expense list
                 //which has expense rows
                 newExpnese.putExtra("IsNewExpenseFromIncompleteExpenseList", false);
                 
                 //This is set to true when application is comming from background and there is no backgroud stack
                 //Existing in current activity stack hirearchy.
                 newExpnese.putExtra("IsApplicationCameFromBackground", false);
                 
                 
                 
                 //Navigating to expense details screen Class.
                 newExpnese.setClass(getApplicationContext(),  PSAExpenseDetails.class);
                 
                 // The list finishes itself after starting details, so it is not left on the back
                 // stack. The next time it starts, onResume rebuilds it from the database.
                 startActivity(newExpnese);
                 
                 //Killing current activity.
                 finish();                
				}
            }
        });
		
		//Delete or undelete expense on long click on the view.
		expenseListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
				 {
	            // Returning true consumes the long press, so no ordinary item click follows it.
	            public boolean onItemLongClick(AdapterView<?> parent, View view,
	                    int position, long id) 
	            {
	            	//Substracting -1 from selected position because header view is counted as separate row.   
	            	ListViewHeader expenseDetailHeader = expenseList.get(position - 1);
	            	//Checking if the selected row is section header. If not then only processing.
	            	if(! expenseDetailHeader.isSection())
	            	{
		   				 PSAExpenseListAdapter.ExpenseLinesData expenseDetails = 
		   							(PSAExpenseListAdapter.ExpenseLinesData) expenseDetailHeader;
		   		   		 //Getting the expense data in object. 
		   				 Expense selectedExpnese = expenseDetails.expense;
		   				 
	            		 // Only expenses with status Draft, or with an empty status, can be
	            		 // deleted. New expenses get an empty status in navigateToNewExpense. Long
	            		 // presses on other rows do nothing.
	            		 if(selectedExpnese.getStatus().equalsIgnoreCase("Draft") || selectedExpnese.getStatus().isEmpty())
	            		 {
	            			 //Deleting expenes.
	            			 deleteOrUnDeleteExpense(selectedExpnese);
	            		 }
	            	}
	            	
	            	return true;
	            }
	             }
	          );
		// The adapter is notified of the rows just loaded before it is attached to the list view.
		expenseListAdapter.notifyDataSetChanged();
		
		expenseListView.setAdapter(expenseListAdapter);	
	}
	
	/**
	 * Appends up to three sections to expenseList: Incomplete (Sync rows in Error), Expenses to
	 * Sync (Sync rows in ToSync, Deleted or GenerateReports), then Synced Expenses (Saved rows
	 * from the Expense table). A section with no rows gets no header either. Example: 2
	 * incomplete, 0 to sync and 3 synced give 7 rows, with headers at 0 and 3, so sectionSeprator
	 * is {0, 3}. It never clears anything, so callers empty both collections first.
	 */
	public void getDataFromLocalDataBase(){
		
		List<Expense> errorExpenseLines = dbHelper.getAllExpenseFromTableWhereStatus("Sync", "Error");
		List<Expense> toSynchedExpenseLines = dbHelper.getAllExpenseFromTableWhereStatus("Sync", "ToSync");
		List<Expense> toSynchedExpenseLinesWithDeleted = dbHelper.getAllExpenseFromTableWhereStatus("Sync", "Deleted");
		List<Expense> toSynchedExpenseLinesWithGenerateReports = dbHelper.getAllExpenseFromTableWhereStatus("Sync", "GenerateReports");
		List<Expense> synchedExpenseLines = dbHelper.getAllExpenseFromTableWhereStatus("Expense", "Saved");
		
		// From here on this list holds all three Sync statuses. All lists are
		// then sorted newest first by CustomComparator.
		toSynchedExpenseLines.addAll(toSynchedExpenseLinesWithDeleted);
		toSynchedExpenseLines.addAll(toSynchedExpenseLinesWithGenerateReports);
		
		//Sorting the list for comapring dates. 
		Collections.sort(synchedExpenseLines, new CustomComparator());
		//Sorting the list for comapring dates. 
		Collections.sort(toSynchedExpenseLines, new CustomComparator());
		
		Collections.sort(errorExpenseLines, new CustomComparator());
		
		/*Below we are showing the expense based on sequence - INCOMPLETE then EXPENSES TO SYNC and then SYNCHED EXPENSES.
		Based on the if condition below we are creating the layout in list, if the arraylist is not empty, means it will 
		contain data which we have create sections in list view*/
		if (errorExpenseLines.size() > 0) {
			
			ListViewSectionHeader sectionHeaderName = new ListViewSectionHeader("Incomplete");
			addSeparatorItem(sectionHeaderName);
			
			for (Expense errorExpenses : errorExpenseLines) {
				
				PSAExpenseListAdapter.ExpenseLinesData expenseData = 
						new PSAExpenseListAdapter.ExpenseLinesData(errorExpenses);
				
				addItem(expenseData);
			}
		}
		
		if(toSynchedExpenseLines.size() > 0){
			
			ListViewSectionHeader sectionHeaderName = new ListViewSectionHeader("Expenses to Sync");
			addSeparatorItem(sectionHeaderName);
			
			for (Expense toSyncExpenses : toSynchedExpenseLines) {
					
				PSAExpenseListAdapter.ExpenseLinesData expenseData = 
						new PSAExpenseListAdapter.ExpenseLinesData(toSyncExpenses);
			
				addItem(expenseData);
				}
		}
		
		if(synchedExpenseLines.size() > 0){
			
			ListViewSectionHeader sectionHeaderName = new ListViewSectionHeader("Synced Expenses");
			addSeparatorItem(sectionHeaderName);
			
			for (Expense synchedExpenses : synchedExpenseLines) {
					
				PSAExpenseListAdapter.ExpenseLinesData expenseData = 
						new PSAExpenseListAdapter.ExpenseLinesData(synchedExpenses);
			
				addItem(expenseData);
			}
		}
	}
	
	
	/**
	 * Records the header's position as the index just filled, size minus 1. This keeps
	 * sectionSeprator in step with expenseList only while rows are added through these two
	 * methods.
	 */
	public  void addSeparatorItem(ListViewHeader header){
		
		expenseList.add(header);
		sectionSeprator.add(expenseList.size() -1);
	}
	
	public void addItem(ListViewHeader expense) {
		expenseList.add(expense);
	 }
	
	/**
	 * Dialog items map by index: 0 camera, 1 gallery, 2 no receipt. Cancel, index 3, falls to the
	 * default case and only closes the dialog.
	 */
	public void createNewExpense(){
		
		List<String> newExpenseTypes = new ArrayList<String>();
		newExpenseTypes.add("Take Photo");
		newExpenseTypes.add("Select a Photo");
		newExpenseTypes.add("No Receipt");
		newExpenseTypes.add("Cancel");
		
		CharSequence[] expenseTypes = newExpenseTypes.toArray(new CharSequence[newExpenseTypes.size()]);
		
		// setup the alert builder
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setItems(expenseTypes, new DialogInterface.OnClickListener() {
	    	
		    public void onClick(DialogInterface dialog, int item) {
	              
		    	 switch (item) {
					case 0:
						{
							//Take Photo selected.
							dialog.cancel();
							// Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small
							// bitmap in the result extras under "data", which is what the
							// TAKE_PHOTO branch reads.
							Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							cameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	   					    startActivityForResult(cameraIntent, TAKE_PHOTO);
						}
						break;
					case 1:
						{
							//Select a Photo selected.
							dialog.cancel();
							Intent selectPhotoIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	                        startActivityForResult(selectPhotoIntent, PHOTO_LIBRARY);
						}
						break;
					case 2:
						{
							//No Receipt selected.
							dialog.cancel();
							navigateToNewExpense("false");
						}
						break;					
					default:
					{
						dialog.cancel();
					}
					break;
				}
	          }
	        });
	    
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	    // A cancelled camera or gallery returns here without storing
	    // anything or leaving the screen.
	    if (resultCode != RESULT_CANCELED)
	    {
	            if (PHOTO_LIBRARY == requestCode)
	            {
	                    // Will come here if photo is selected from the gallery
	                    //We will get the Uri of selected photo.
	            	
	                    Uri selectedImageUri = data.getData();
	                    
	                    Bitmap selectedImageBitmap = null;
	                    try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
	                    	//Getting the bitmap from the Uri and storing it in the bmp object
	                        selectedImageBitmap = BitmapFactory.decodeStream(imageStream);
	                    } catch (IOException e) {
			                    e.printStackTrace();
			                    // An image that cannot be read stores nothing.
			                    return;
	                    }	                    
	                    
	                    // The picked image is recompressed to JPEG at quality 70 and stored whole
	                    // as bytes in the attachment row.
	                    ByteArrayOutputStream outputStream =
	                            new ByteArrayOutputStream();
                       
	                    //Compressing and sending the bitmap to the output stream
	                    selectedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
	                    
	                    //Contains the bytearray of the image
	                    byte[] selectedImageByteArray = outputStream.toByteArray();

	                    // The number is 0 to 99, so names run from "img-0" to "img-99" and can
	                    // repeat between attachments. Uniqueness comes from the random UUID
	                    // external ID, not the name.
	                    Random generatedNumber = new Random();
	                    int number = generatedNumber.nextInt(100);

	                    Attachment attachemnt = new Attachment();
	                    
	                    //Creating Attachment object and sucessively setting the object properties which will get inserted
	                    //into the local database to be shown in scanned expense screen.
	                    attachemnt.setData(selectedImageByteArray);
	                    // Links the attachment to the expense that navigateToNewExpense creates
	                    // with this same UUID as its Externalid.
	                    attachemnt.setExpId(newUUIDForNewExpense);
	                    attachemnt.setExternalId(UUID.randomUUID().toString());
	                    attachemnt.setId("");
	                    attachemnt.setName("img-"+number);
	                    attachemnt.setStatus("ToSync");
	                    attachemnt.setType("image/jpeg");
	                    
	                    // Keys are the attachment table column names, filled from the object just
	                    // built.
	                    ContentValues attachmentContentValues = new ContentValues();
	                    
	                    attachmentContentValues.put("Data", attachemnt.getData());
	                    attachmentContentValues.put("Name", attachemnt.getName());
	                    attachmentContentValues.put("Type", attachemnt.getType());
	                    attachmentContentValues.put("Id", attachemnt.getId());
	                    attachmentContentValues.put("Externalid", attachemnt.getExternalId());
	                    attachmentContentValues.put("Expid", attachemnt.getExpId());
	                    attachmentContentValues.put("Status", attachemnt.getStatus());
	                    
	                    //Storing the attachment record into the database
	                    dbHelper.insertIntoAttachments(attachmentContentValues,false);
	                    
	                    isApplicationEnteredBackgroundFromCameraOrGallery = true;
	                    
	                    //Calling this method to navigate to the new expense screen
	                    navigateToNewExpense("true");
	            }
	            
	            else if (TAKE_PHOTO == requestCode)
	            {
	                    // Will come here if camera called to take the image
	                    //get the image in the form of array
	            	
	            	Bitmap capturedImageBitmap = (Bitmap) data.getExtras().get("data");
	                    
	                    // The captured thumbnail goes through the same JPEG quality 70 compression
	                    // and attachment insert as the gallery branch. Both branches must keep the
	                    // same column set and Expid link.
	                    ByteArrayOutputStream outputStream =
	                            new ByteArrayOutputStream();
	                    
	                    capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
	                    
	                    byte[] capturedImageByteArray = outputStream.toByteArray();

	                    Random generatedNumber = new Random();
	                    int number = generatedNumber.nextInt(100);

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
	                    
	                    //Inserting the Attachment record into the database
	                    dbHelper.insertIntoAttachments(attachmentContentValues,false);

	                    isApplicationEnteredBackgroundFromCameraOrGallery = true;
	                    navigateToNewExpense("true");
	            }
	    }     
	}
	
	//Logic for navigate to new expense goes here.
	public void navigateToNewExpense(String isPhotoAttached){
		
		 //Navigating to scanned expnese screen
		 Expense expenseObj = new Expense();
		 // Same UUID as the Expid of any attachment stored for this expense in onActivityResult.
		 expenseObj.setExternalid(newUUIDForNewExpense);
		 expenseObj.setNumber("");
		 // An empty Id marks an expense with no server Id. deleteOrUnDeleteExpense uses that
		 // emptiness to choose the local-only delete.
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
		 // Empty status keeps the new expense deletable by long press, which accepts an empty
		 // status besides Draft.
		 expenseObj.setStatus("");
		 expenseObj.setRepstatus("");
		 expenseObj.setAssignmentID("");
		 expenseObj.setLastModifiedDate("");
		 expenseObj.setProjectName("");
		 expenseObj.setAssignmentName("");
		 
		 //Getting the user locale from the db
		 String userLocale = dbHelper.getUserLocale();
		 
		 //Setting the user locale to expense object
		 expenseObj.setUserLocale(userLocale);
		 // The whole stored value is used as the language part of the Locale; it is not split into
		 // language and country.
		 Locale locale = new Locale(userLocale);
		 
		 Date createddate = new Date();        
		 // Short date style in the user's locale. The details screen receives the date as already
		 // formatted text.
		 DateFormat customDate = DateFormat.getDateInstance(DateFormat.SHORT,locale);
		 String Currentdate = customDate.format(createddate);
		 
		 //Setting the current date as Expense date
		 expenseObj.setDate(Currentdate);
		 
		 delegate.setExpenseObj(null);
		 delegate.getExpenseObj();
		 
		 delegate.setExpenseObj(expenseObj);
		 
		//Navigating to scanned expnese screen.
         Intent newExpneseIntent = new Intent();
         
         //This marks the expense as a new expense.
         newExpneseIntent.putExtra("IsNewExpense", true);
         
         //This will be set to true when new expense is navigated from, report details screen. 
         newExpneseIntent.putExtra("IsNewExpenseFromReportDetails", false);
         
         //This extra is used when you do not have any expense from this expense rep. and we navigate to
         //new expense detail screen, either as class or activity
         newExpneseIntent.putExtra("IsExpenseDetailsFromHomeScreen", false);
         
         //This extra is used when you step into LocalSearchActivity being inside expense details, when
         //expense report is not yet associated with expense. 
         newExpneseIntent.putExtra("IsExpenseDetailsFromHomeScreenSearch", false);
         
         //Set this to true only when navigate from the expense detail screen, when new expense obj
         //is not associated with expese rep and inside expense screen and you are from incomplete expense list
         //which has expense rows
         newExpneseIntent.putExtra("IsNewExpenseFromIncompleteExpenseList", false);
         
         //This is set to true when application is comming from background and there is no backgroud stack
         //Existing in current activity stack hirearchy.
         newExpneseIntent.putExtra("IsApplicationCameFromBackground", false);
         
         // Only new expenses carry this extra. Opening an existing expense from the list does not
         // set it.
         newExpneseIntent.putExtra("IsApplicationEnteredBackgroundFromCameraOrGallery", isApplicationEnteredBackgroundFromCameraOrGallery);
         
         //Navigates to PSAExpenseDetails.java class with all the aboved added extras.
         newExpneseIntent.setClass(getApplicationContext(), PSAExpenseDetails.class);
		 
		 startActivity(newExpneseIntent);
		 finish();      
	}
	
	/**
	 * Takes a View so it can serve as a click handler. The position of each entry below is the
	 * case number used by displaySelectedFilterOptions.
	 */
	public void displayExpenseFilter(View view){
		List<String> expenseFilters = new ArrayList<String>();
		
		expenseFilters.add("Show All");
		expenseFilters.add("With Receipts");
		expenseFilters.add("No Receipts");
		expenseFilters.add("Ready to Sync");
		expenseFilters.add("All Incomplete");
		expenseFilters.add("No Expense Report");
		expenseFilters.add("All Draft");
		expenseFilters.add("All Submitted");
		expenseFilters.add("All Approved");
		expenseFilters.add("All Rejected");
		expenseFilters.add("Cancel");
		
		CharSequence[] expenseFiltersCharArray = expenseFilters.toArray(new CharSequence[expenseFilters.size()]);
		
		// setup the alert builder
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setItems(expenseFiltersCharArray, new DialogInterface.OnClickListener() {
	    	
		    public void onClick(DialogInterface dialog, int item) {
	              
		    	 // Stored before the filter is applied, so recreate and the delete dialogs can
		    	 // reapply the same filter later. Cancel, index 10, is not stored and hits the
		    	 // empty default case, leaving the list as it is.
		    	 if(item != 10)
		    		 selectedFilterIndex = item;
		    	 dialog.cancel();
		    	 displaySelectedFilterOptions(item);
	          }
	        });
	    
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	//All the logic for displaying filter selected from dialog window goes here.
	public void displaySelectedFilterOptions(int selectedOptionOnFilter){
		
		// Case numbers follow the order of the entries in displayExpenseFilter. Every filter
		// except Show All builds a flat list with no headers, so sectionSeprator stays empty and
		// every row is an expense.
		switch(selectedOptionOnFilter){
		
			case 0 ://Show All
			{
				navigationBarTitleName.setText("All Expenses");
				expenseList.clear();
				sectionSeprator.clear();
				//get data from local.
				getDataFromLocalDataBase();
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			case 1 ://With Receipts
			{
				navigationBarTitleName.setText("Expenses with Receipts");
				
				//Trying to udpate the expenseline data based on with receipt filter.
				expenseList.clear();
				sectionSeprator.clear();
				
				//Getting only the synced expense list where isphoto = 'true'
				//and whose Repstatus is 'Saved'.
				String queryStringForExpenseTable = "select * from Expense where Isphoto = 'true' and Repstatus = 'Saved' order by LastModifiedDate desc";
				
				List<Expense> synchedExpenseLinesWithReceipt = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
				
				String queryStringForSyncTable = "select * from Sync where Isphoto = 'true' order by LastModifiedDate desc";
				
				List<Expense> toSynchedExpenseLinesWithReceipt = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForSyncTable);
				List<Expense> expenseWithReceiptsList = new ArrayList<Expense>();
				
				expenseWithReceiptsList.addAll(toSynchedExpenseLinesWithReceipt);
				expenseWithReceiptsList.addAll(synchedExpenseLinesWithReceipt);
				
				//Sorting the list for comapring dates. 
				Collections.sort(expenseWithReceiptsList, new CustomComparator());
				
				for (Expense expenseWithReceipts : expenseWithReceiptsList) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(expenseWithReceipts);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			case 2 ://No Receipts
			{
				navigationBarTitleName.setText("Expenses without Receipts");
				expenseList.clear();
				sectionSeprator.clear();
				
				//Getting only the synced expense list where isphoto = 'false'
				//and whose Repstatus is 'Saved'.
				String queryStringForExpenseTable = "select * from Expense where Isphoto = 'false' and Repstatus = 'Saved' order by LastModifiedDate desc";
				List<Expense> synchedExpenseLinesWithOutReceipt = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
			
				String queryStringForSyncTable = "select * from Sync where Isphoto = 'false' order by LastModifiedDate desc";
				
				List<Expense> toSynchedExpenseLinesWithOutReceipt = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForSyncTable);
				List<Expense> expenseWithOutReceiptsList = new ArrayList<Expense>();
				
				expenseWithOutReceiptsList.addAll(toSynchedExpenseLinesWithOutReceipt);
				expenseWithOutReceiptsList.addAll(synchedExpenseLinesWithOutReceipt);
				
				//Sorting the list for comapring dates. 
				Collections.sort(expenseWithOutReceiptsList, new CustomComparator());
				
				for (Expense expenseWithOutReceipts : expenseWithOutReceiptsList) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(expenseWithOutReceipts);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			case 3 ://Ready to Sync
			{
				navigationBarTitleName.setText("All Ready to Sync");
				expenseList.clear();
				sectionSeprator.clear();
				
				List<Expense> toSynchedExpenseLines = dbHelper.getAllExpenseFromTableWhereStatus("Sync", "ToSync");
				List<Expense> toSynchedExpenseLinesWithDeleted = dbHelper.getAllExpenseFromTableWhereStatus("Sync", "Deleted");
				
				// Ready to Sync combines Submitted rows waiting in GenerateReports with the ToSync
				// and Deleted rows of the Sync table.
				String queryStringForSyncTable = "select * from Sync where Status = 'Submitted' and Repstatus = 'GenerateReports' order by LastModifiedDate desc";
				List<Expense> toSynchedExpenseLinesWithSubmittedStatus = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForSyncTable);
				List<Expense> toSyncExpenseList = new ArrayList<Expense>();
				
				toSyncExpenseList.addAll(toSynchedExpenseLinesWithSubmittedStatus);
				toSyncExpenseList.addAll(toSynchedExpenseLines);
				toSyncExpenseList.addAll(toSynchedExpenseLinesWithDeleted);
				
				
				//Sorting the list for comapring dates. 
				Collections.sort(toSyncExpenseList, new CustomComparator());
				
				for (Expense toSyncExpenses : toSyncExpenseList) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(toSyncExpenses);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			case 4 ://All Incomplete
			{	
				navigationBarTitleName.setText("All Incomplete");
				expenseList.clear();
				sectionSeprator.clear();
				
				List<Expense> errorExpenseLines = dbHelper.getAllExpenseFromTableWhereStatus("Sync", "Error");
				
				Collections.sort(errorExpenseLines, new CustomComparator());
				
				for (Expense errorExpenses : errorExpenseLines) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(errorExpenses);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			case 5 ://No Expense Report
			{	
				navigationBarTitleName.setText("No Expense Report");
				expenseList.clear();
				sectionSeprator.clear();
				
				//Getting only the synced expense list where Exprepid is blank string
				//and whose Repstatus is 'Saved'.
				String queryStringForExpenseTable = "select * from Expense where Exprepid = '' and Repstatus = 'Saved' order by LastModifiedDate desc";
				List<Expense> synchedExpenseLinesWithOutReport = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
			
				String queryStringForSyncTable = "select * from Sync where Exprepid = '' order by LastModifiedDate desc";
				
				List<Expense> toSynchedExpenseLinesWithOutReport = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForSyncTable);
				List<Expense> expenseWithOutReportList = new ArrayList<Expense>();
				
				expenseWithOutReportList.addAll(toSynchedExpenseLinesWithOutReport);
				expenseWithOutReportList.addAll(synchedExpenseLinesWithOutReport);
				
				//Sorting the list for comapring dates. 
				Collections.sort(expenseWithOutReportList, new CustomComparator());
				
				for (Expense expenseWithOutReport : expenseWithOutReportList) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(expenseWithOutReport);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;		
			case 6 ://All Draft
			{	
				navigationBarTitleName.setText("All Drafts");
				expenseList.clear();
				sectionSeprator.clear();
				
				String queryStringForExpenseTable = "select * from Expense where Status = 'Draft' and Repstatus = 'Saved' order by LastModifiedDate desc";
				List<Expense> synchedExpenseLinesWithDraftStatus = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
				
				// This query has no order by. The later CustomComparator sort sets the order
				// anyway.
				String queryStringForSyncTable = "select * from Sync where Status = 'Draft' and Repstatus = 'ToSync'";
				List<Expense> toSynchedExpenseLinesWithDraftStatus = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForSyncTable);
				
				// Drafts deleted while offline stay visible here, so they can be undeleted from
				// this filter.
				String queryStringForSyncTableForDeletedExpense = "select * from Sync where Status = 'Draft' and Repstatus = 'Deleted' order by LastModifiedDate desc";
				
				//Getting those records having status Draft and Repstatus Deleted from the sync table.	
				List<Expense> toSynchedExpenseLinesWithDraftStatusButDeletedOffline = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForSyncTableForDeletedExpense);
				
				List<Expense> expenseWithDraftStatusList = new ArrayList<Expense>();
				
				expenseWithDraftStatusList.addAll(toSynchedExpenseLinesWithDraftStatus);
				expenseWithDraftStatusList.addAll(synchedExpenseLinesWithDraftStatus);	
				expenseWithDraftStatusList.addAll(toSynchedExpenseLinesWithDraftStatusButDeletedOffline);
				
				
				//Sorting the list for comapring dates. 
				Collections.sort(expenseWithDraftStatusList, new CustomComparator());
				
				for (Expense expenseWithDraftStatus : expenseWithDraftStatusList) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(expenseWithDraftStatus);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			case 7 ://All Submitted
			{	
				navigationBarTitleName.setText("All Submitted");
				expenseList.clear();
				sectionSeprator.clear();
				
				String queryStringForExpenseTable = "select * from Expense where Status = 'Submitted' and Repstatus = 'Saved' order by LastModifiedDate desc";
				List<Expense> synchedExpenseLinesWithSubmittedStatus = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
				
				String queryStringForSyncTable = "select * from Sync where Status = 'Submitted' and Repstatus = 'GenerateReports' order by LastModifiedDate desc";
				List<Expense> toSynchedExpenseLinesWithSubmittedStatus = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForSyncTable);
				List<Expense> expenseWithSubmittedStatusList = new ArrayList<Expense>();
				
				expenseWithSubmittedStatusList.addAll(toSynchedExpenseLinesWithSubmittedStatus);
				expenseWithSubmittedStatusList.addAll(synchedExpenseLinesWithSubmittedStatus);
				
				//Sorting the list for comapring dates. 
				Collections.sort(expenseWithSubmittedStatusList, new CustomComparator());
				
				for (Expense expenseWithSubmittedStatus : expenseWithSubmittedStatusList) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(expenseWithSubmittedStatus);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			case 8 ://All Approved
			{	
				navigationBarTitleName.setText("All Approved");
				expenseList.clear();
				sectionSeprator.clear();
				
				// Approved expenses are read only from the Expense table, with no Sync rows added.
				String queryStringForExpenseTable = "select * from Expense where Status = 'Approved' and Repstatus = 'Saved' order by LastModifiedDate desc";
				List<Expense> synchedExpenseLinesWithApprovedStatus = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
				List<Expense> expenseWithApprovedStatusList = new ArrayList<Expense>();
				
				expenseWithApprovedStatusList.addAll(synchedExpenseLinesWithApprovedStatus);
				
				//Sorting the list for comapring dates. 
				Collections.sort(expenseWithApprovedStatusList, new CustomComparator());
				
				for (Expense expenseWithApprovedStatus : expenseWithApprovedStatusList) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(expenseWithApprovedStatus);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			case 9 ://All Rejected
			{	
				navigationBarTitleName.setText("All Rejected");
				
				expenseList.clear();
				sectionSeprator.clear();
				
				// Rejected expenses are read only from Sync rows whose Repstatus is Error.
				String queryStringForSyncTable = "select * from Sync where Status = 'Rejected' and Repstatus = 'Error' order by LastModifiedDate desc";
				List<Expense> toSynchedExpenseLinesWithRejectedStatus = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForSyncTable);
				List<Expense> expenseWithRejectedStatusList = new ArrayList<Expense>();
				
				expenseWithRejectedStatusList.addAll(toSynchedExpenseLinesWithRejectedStatus);
				
				//Sorting the list for comapring dates. 
				Collections.sort(expenseWithRejectedStatusList, new CustomComparator());
				
				for (Expense expenseWithRejectedStatus : expenseWithRejectedStatusList) {
					
					PSAExpenseListAdapter.ExpenseLinesData expenseData = 
							new PSAExpenseListAdapter.ExpenseLinesData(expenseWithRejectedStatus);
				
					addItem(expenseData);
				}
				expenseListAdapter.notifyDataSetChanged();
			}
			break;
			default:{
				
			}
			break;
		}
	}
	
	//Logic for expense deletion goes here.
	public void deleteOrUnDeleteExpense(final Expense particularExpenseSelectedForDelete){
		
		if(!particularExpenseSelectedForDelete.getId().isEmpty()){
			
			
			 if(delegate.isNetworkAvailable())
			 {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				 builder.setTitle("Delete Expense?");
					
		        builder
		                .setMessage("Once deleted, expense cannot be restored.")
		                .setCancelable(false)
		                .setNegativeButton("Cancel", null)
		                .setPositiveButton("Delete",
		                  new DialogInterface.OnClickListener() {
		                    public void onClick(final DialogInterface dialog, int id) {
		                    	
		                    	PSABackgroundSync backgroundSync = new PSABackgroundSync();
				            	backgroundSync.deleteParticularExpense(getApplicationContext(), PSAExpenseList.this, particularExpenseSelectedForDelete.getId());
		                    }
		                  });
			      
				 AlertDialog delalert = builder.create();
				 delalert.show();
		    		        
			}
			else if(particularExpenseSelectedForDelete.getRepstatus().equalsIgnoreCase("Deleted")){
				
				//show alert dialog, that the expense is going to be undeleted.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				 builder.setTitle("Undelete Expense?");
					
		        builder
		                .setMessage("The expense will be restored.")
		                .setCancelable(false)
		                .setNegativeButton("Cancel", null)
		                .setPositiveButton("Undelete",
		                  new DialogInterface.OnClickListener() {
		                    public void onClick(final DialogInterface dialog, int id) {
		                    	
		                    	//Marking the repstatus from deleted to saved.
		                    	dbHelper.updateStatus("Expense", "Repstatus", "Saved", particularExpenseSelectedForDelete.getId());
		                    	
		                    	//deleting the entry from sync table
		                    	dbHelper.deleteRecordsFromTableUsingExtID("Sync", particularExpenseSelectedForDelete.getExternalid());
		                    	
		                    	// -1 means no filter has been chosen yet and is shown as Show All,
		                    	// case 0.
		                    	if(selectedFilterIndex == -1)
		                    		selectedFilterIndex = 0;
		                    	
		                    	//displaying the records
		                    	displaySelectedFilterOptions(selectedFilterIndex);
		                    }
		                  });
			      
				AlertDialog delalert = builder.create();
				delalert.show();
			}
			 else{
	    	
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Delete Expense?");
						
			builder
			        .setMessage("Expense will be deleted when device connects to Internet. Until then, you can recover it from Expense to Sync")
			        .setCancelable(false)
			        .setNegativeButton("Cancel", null)
			        .setPositiveButton("Delete",
			         new DialogInterface.OnClickListener() {
				      public void onClick(final DialogInterface dialog, int id) {
				    	  
				    	  //When the expense is deleted offline. 
				    	  //We will change the RepStatus to known string i.e 'Modified'
				      
				    	  //Updating the RepStatus from Saved to Modified
				    	  dbHelper.updateStatus("Expense", "Repstatus", "Modified", particularExpenseSelectedForDelete.getId());
				      
				    	  // The Sync copy repeats every field of the expense except Repstatus,
				    	  // which becomes Deleted. The undelete path looks for that value.
				    	  // LastModifiedDate is copied unchanged, so the row keeps its place in
				    	  // the newest-first order.
				    	  ArrayList<ContentValues> expensesArray = new ArrayList<ContentValues>();
				    	  ContentValues values = new ContentValues();
				    	     
				    	  values.put("Externalid", particularExpenseSelectedForDelete.getExternalid());
				    	  values.put("Number", particularExpenseSelectedForDelete.getNumber());
				    	  values.put("Id", particularExpenseSelectedForDelete.getId());
				    	  values.put("Date", particularExpenseSelectedForDelete.getDate());
				    	  values.put("Type", particularExpenseSelectedForDelete.getType());
				    	  values.put("Amount", particularExpenseSelectedForDelete.getAmount());
				    	  values.put("Currency", particularExpenseSelectedForDelete.getCurrency());
				    	  values.put("Description", particularExpenseSelectedForDelete.getDescription());
				    	  values.put("Distance", particularExpenseSelectedForDelete.getDistance());
				    	  values.put("Notes", particularExpenseSelectedForDelete.getNotes());
				    	  values.put("Rateunit", particularExpenseSelectedForDelete.getRateunit());
				    	  values.put("Exprepname", particularExpenseSelectedForDelete.getExprepname());
				    	  values.put("Exprepid", particularExpenseSelectedForDelete.getExprepid());
				    	  values.put("Account", particularExpenseSelectedForDelete.getAccount());
				    	  values.put("Accountid", particularExpenseSelectedForDelete.getAccountid());
				    	  values.put("Projectid", particularExpenseSelectedForDelete.getProjectid());
				    	  values.put("Isbillable", particularExpenseSelectedForDelete.getIsbillable());
				    	  values.put("Iserror", particularExpenseSelectedForDelete.getIserror());
				    	  values.put("Isphoto", particularExpenseSelectedForDelete.getIsphoto());
				    	  values.put("Error", particularExpenseSelectedForDelete.getError());
				    	  values.put("Status", particularExpenseSelectedForDelete.getStatus());
				    	  values.put("Repstatus", "Deleted");	
				    	  values.put("AssignmentID", particularExpenseSelectedForDelete.getAssignmentID());
				    	  values.put("LastModifiedDate", particularExpenseSelectedForDelete.getLastModifiedDate());
				    	  values.put("ProjectName", particularExpenseSelectedForDelete.getProjectName());
				    	  values.put("AssignmentName", particularExpenseSelectedForDelete.getAssignmentName());
				    	  values.put("UserLocale", particularExpenseSelectedForDelete.getUserLocale());
				    	    
				      
				    	  expensesArray.add(values);
				    	  //inserting the record copy with same timestamp (as locale record ) in database
				    	  dbHelper.insertExpense(expensesArray, false);
				    	
				    	  if(selectedFilterIndex == -1)
				    		  selectedFilterIndex = 0;
				    	  
				    	  displaySelectedFilterOptions(selectedFilterIndex);
				    	  dialog.dismiss();
				      }
			        });
			      
			AlertDialog delalert = builder.create();
			delalert.show();
		    
		} 
		}
		else {
				
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Delete Expense?");
			
			builder
			        .setMessage("Once deleted, expense cannot be restored")
			        .setCancelable(false)
			        .setNegativeButton("Cancel", null)
			        .setPositiveButton("Delete",
			          new DialogInterface.OnClickListener() {
			            public void onClick(final DialogInterface dialog, int id) {
                    	
			            	//Deleting the expense with externalID and not restoring it. 
			            	dbHelper.deleteRecordsFromTableUsingExtID("Sync", particularExpenseSelectedForDelete.getExternalid());
			            	dialog.cancel();

			            	if(selectedFilterIndex == -1)
		                    	selectedFilterIndex = 0;
			            	displaySelectedFilterOptions(selectedFilterIndex);
			            }
			          });
		      
			AlertDialog delalert = builder.create();
			delalert.show();
		}
	}
	
	/**
	 * Orders expenses newest first by LastModifiedDate. Each side is parsed with the short
	 * date-time format of its own UserLocale. Example: lhs at 10:00 and rhs at 11:00 give a
	 * positive result, so rhs sorts first. If either value fails to parse, the pair compares as 0.
	 * Collections.sort is stable, so such pairs keep their input order.
	 */
	public class CustomComparator implements Comparator<Expense> {

        @Override
        public int compare(Expense lhs, Expense rhs) {
        	int result=0;
        	DateFormat dateformatterExpense1,dateformatterExpense2;
        	Date ExplastModifiedDate1,ExplastModifiedDate2;
        	dateformatterExpense1 = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, new Locale(lhs.getUserLocale()));
        	dateformatterExpense2 = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, new Locale(rhs.getUserLocale()));
        	
            try {
            		ExplastModifiedDate1 = dateformatterExpense1.parse(lhs.getLastModifiedDate());
            		ExplastModifiedDate2 = dateformatterExpense2.parse(rhs.getLastModifiedDate());
            		
            		//This is reversed, as we need descending order of date.
            		result = ExplastModifiedDate2.compareTo(ExplastModifiedDate1);
            	
            } catch (ParseException e) {
            		e.printStackTrace();
            }
            
            return result;
        }
    }
	
	/**
	 * Overridden without calling super, so a recreate() request does not rebuild the activity. It
	 * stops any pull-to-refresh in progress and reloads the list under the current filter, or Show
	 * All if none has been chosen.
	 */
	@Override
	public void recreate() {
		
		if(selectedFilterIndex == -1)
        	selectedFilterIndex = 0;
		
		//Verfifying if the pull to refresh functionality is currently in progress in the expense list screen.
		if(expenseListView != null && expenseListView.isRefreshing)
        {
        	//Reseting the variable.
        	expenseListView.completeRefreshing();
        }
		
		displaySelectedFilterOptions(selectedFilterIndex);
	}
	
	/**
	 * The foreground check runs one second after the hint, so it sees whichever package is in
	 * front by then. If that is not this app, the timer sync stops and the network receiver is
	 * unregistered. Its flag is cleared so onResume registers it again.
	 */
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		Handler handler= new Handler();
		Runnable r = new Runnable() {
				     public void run() {
				     
					     String appStauts = delegate.checkAppStauts();
					     Log.v("psa",  "user leave hint" + appStauts);
						 if(!appStauts.equalsIgnoreCase("com.jaldara.psav12expenses")){
	
					    	 //When the application enters background for android we should 
					    	 //stop the time sync.
								
					    	 TimerSync.stopTimer("MainActivity");
					    	 delegate.unRegisterBroadcastReceiver();
					    	 delegate.setIsNetworkBroadCastReceiverRegister(false);

						 }     
				     }
        };
        handler.postDelayed(r, 1000);
	}
}
