/*
 * Lists saved expenses that have no expense report yet, lets the user tick some of them, and
 * submits the ticked ones for report generation. Each resume reloads the rows from the local
 * database into the list adapter, newest first. The checkbox callback keeps the ticked expenses in
 * a selection list fetched from the application object. On submit, the ticked rows are written
 * back with submitted statuses. Then either a background sync is started or an offline
 * confirmation dialog is shown. Resume and the leave hint also start and stop app-wide syncing,
 * the timer and the network receiver.
 */
package com.jaldara.psav12expenses;

import Wrapper.Expense;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class PSASubmitForApproval extends Activity {

	PSADbHelper dbHelper;
	ExpensesApp delegate;
	/**
	 * Built here only if the application object has no registered receiver yet; it is then handed
	 * to the application object, which registers it.
	 */
	private MainActivity.NetworkBroadcastReceiver networkBroadcastReceiver;

	/**
	 * Backing list for the adapter; its indexes are the positions stored in each row checkbox tag,
	 * which the checkbox callback uses to find the expense.
	 */
	ArrayList<Expense> submitForApprovalExpenseList = new ArrayList<Expense>();
	PSASubmitForApprovalListAdapter submitForApprovalExpenseListAdapter;
	private ListView submitForApprovalExpenseListView;
	TreeSet<Integer> submitForApprovalSectionSeprator = new TreeSet<Integer>();
	/**
	 * Ticked expenses, shared with the application object; submit converts and writes exactly
	 * these, and the offline dialog shows their count.
	 */
	List<Expense> selectedExpenseForSubmitApproval;


	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.psa_submit_for_approval_list);
		// Set up the custom title
		TextView titleTextView = (TextView) findViewById(R.id.titleText);
		titleTextView.setText("Ready to Submit");
		ImageView imageView = (ImageView) findViewById(R.id.backbutton);
		// create the listener
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PSASubmitForApproval.this.finish();
			}
		});
		// The same variable is reused for the header's right button, which becomes the submit
		// button.
		imageView = (ImageView) findViewById(R.id.rightbutton);
		imageView.setImageResource(R.drawable.submit);
		// create the listener
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submit the selected expenses
				submmitExpenseForApproval();
				
			}
		});		
		
		dbHelper = new PSADbHelper(getApplicationContext());
		delegate = (ExpensesApp) this.getApplicationContext();
		// The shared selection is reset on every creation, so ticks from an earlier visit are not
		// carried into this one; the list is then read back from the application object rather
		// than created here.
		delegate.setSelectedExpenseForSubmitApproval(null);
		selectedExpenseForSubmitApproval = delegate.getSelectedExpenseForSubmitApproval();
	}

	@Override
	protected void onResume() {
		super.onResume();
		delegate.setCurrentActivity(this);
		// Status 1 is set elsewhere; this block runs once per return to that status, because it
		// sets the status back to 0.
		if(1 == delegate.getAppStatus()) {
			if(delegate.isNetworkAvailable()) {
				PSABackgroundSync sync = new PSABackgroundSync();
				sync.initiateSync(getApplicationContext(), null);
			}
			delegate.setAppStatus(0);
				TimerSync.startTimer(getApplicationContext());
			// The flag stops a second registration when several screens resume; the leave hint
			// below clears it again after unregistering.
			if(false == delegate.getIsNetworkBroadCastReceiverRegister()) {
				if(null == networkBroadcastReceiver) {
					// The MainActivity object is never started; it only serves as the enclosing
					// instance that the inner receiver class needs.
					MainActivity mainActivityObject = new MainActivity();
					networkBroadcastReceiver= mainActivityObject.new NetworkBroadcastReceiver();
					delegate.setNetworkBroadcastReceiver(networkBroadcastReceiver);
				}
				delegate.registerBroadcastReceiver();
				delegate.setIsNetworkBroadCastReceiverRegister(true);
			}
		}
		//List of Expense Types that have images.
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

		// getDataFromLocalDataBase appends, so the list is emptied first, otherwise each resume
		// would add the same rows again.
		submitForApprovalExpenseList.clear();
		submitForApprovalExpenseListAdapter = new PSASubmitForApprovalListAdapter(PSASubmitForApproval.this, submitForApprovalExpenseList, expenseTypeImageList);
		getDataFromLocalDataBase();
		submitForApprovalExpenseListView = (ListView) findViewById(R.id.submitForApprovalListView);
		submitForApprovalExpenseListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		submitForApprovalExpenseListAdapter.notifyDataSetChanged();
		submitForApprovalExpenseListView.setAdapter(submitForApprovalExpenseListAdapter);

	}

	//method to load saved expenses without a report from the local database.
	public void getDataFromLocalDataBase() {

		// Selects rows with an empty report id and a Repstatus of Saved; the SQL ordering works on
		// the stored text, so the comparator below sorts again.
		String queryStringForExpenseTable = "select * from Expense where Exprepid = '' and Repstatus = 'Saved' order by LastModifiedDate desc";
		List<Expense> synchedExpenseLinesWithOutReport = dbHelper.getAllExpenseFromTableForSelectedFilters(queryStringForExpenseTable);
		// Re-sorts by parsed date, newest first, so rows whose date text does not sort correctly
		// as text still appear in time order.
		Collections.sort(synchedExpenseLinesWithOutReport, new SubmitForApprovalCustomComparator());

		// An empty result leaves the list as cleared in onResume, so the screen shows no rows.
		if(synchedExpenseLinesWithOutReport.size()>0) {
			for(Expense expense : synchedExpenseLinesWithOutReport) {	
				submitForApprovalExpenseList.add(expense);
			}
		}
		else {
			return;
		}
	}


	/*
	 * Call back for submit for approval checkbox click. 
	 */
	public void submitForApprovalCheckBoxClicked(View v) {
		CheckBox chechedCheckbox = (CheckBox) v; 
		// The tag holds the row position as text; it indexes submitForApprovalExpenseList, so tags
		// must stay in step with that list.
		int position = Integer.parseInt(chechedCheckbox.getTag().toString());
		Expense expense = submitForApprovalExpenseList.get(position);
		if(chechedCheckbox.isChecked()) {
			// No duplicate check, so each check event adds one entry.
			selectedExpenseForSubmitApproval.add(expense);
		} else {
			// Unticking removes only the first selected expense whose id matches, ignoring case.
			for (Expense unCheckedExpense : selectedExpenseForSubmitApproval) {
				if(expense.getId().equalsIgnoreCase(unCheckedExpense.getId())){
					selectedExpenseForSubmitApproval.remove(unCheckedExpense);
					// Leaving the loop right after the removal avoids iterating on over a list
					// that was just changed, which can throw ConcurrentModificationException.
					break;
				}
			}
		}

	}

	//Implementing Custom Comparator in order to compare the list in descending order of LastModifiedDate
	public class SubmitForApprovalCustomComparator implements Comparator<Expense>
	{
		public int compare(Expense expense1, Expense expense2)
		{
			int result = 0;
			// Each date is parsed with the short date-and-time format of its own expense's locale,
			// because the stored text follows that locale.
			DateFormat dateformatterExpense1 = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,new Locale(expense1.getUserLocale()));
			DateFormat dateformatterExpense2 = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,new Locale(expense2.getUserLocale())); 
			try {
				Date expenseLastModifiedDate1 = dateformatterExpense1.parse(expense1.getLastModifiedDate());
				Date expenseLastModifiedDate2 = dateformatterExpense2.parse(expense2.getLastModifiedDate());
				
				// Arguments are reversed to sort newest first: if expense1 is 10:00 and expense2
				// is 09:00, this is negative and expense1 sorts ahead.
				result = expenseLastModifiedDate2.compareTo(expenseLastModifiedDate1);
								
				 
			}catch (ParseException e) {

				// If either date fails to parse, result stays 0 and the pair counts as equal.
				e.printStackTrace();
			}
			return result;
		}
	}



	public void submmitExpenseForApproval() {

		// With nothing ticked, nothing is written and only the prompt dialog appears.
		if(selectedExpenseForSubmitApproval.size() >0){

			// The argument is built first, so each expense's existing row is set to Repstatus
			// Modified before insertExpense receives the new values.
			dbHelper.insertExpense(getExpenseContentValuesToInsert(selectedExpenseForSubmitApproval), false);
			
			if(delegate.isNetworkAvailable()) {

				PSABackgroundSync sync = new PSABackgroundSync();
				// The activity is passed to the sync; recreate() below is overridden, so calling
				// it on this activity shows the success dialog.
				sync.initiateSync(getApplicationContext(),this);


			}else {
				// Without a network the rows stay in the local database marked for report
				// generation, and the user is told this.
				confirmationScreenAfterSubmit("Offline");
			}
		}
		else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Tap Some Expenses to Submit")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});
			AlertDialog delalert = builder.create();
			delalert.show();

		}
	}
	
	
	
	public ArrayList<ContentValues> getExpenseContentValuesToInsert(List<Expense> submitForApprovalExpenseList){
		
		// Copies every column of each selected expense into one ContentValues per expense, in the
		// selection's order.
		ArrayList<ContentValues> expensesArray = new ArrayList<ContentValues>();
		
		for (Expense newExpense : submitForApprovalExpenseList) {
			ContentValues values = new ContentValues();
			values.put("Externalid",newExpense.getExternalid());
			values.put("Number", newExpense.getNumber());
			values.put("Id",newExpense.getId());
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
			values.put("Iserror",newExpense.getIserror());
			values.put("Isphoto",newExpense.getIsphoto());
			values.put("Error",newExpense.getError());
			// Status and Repstatus are the only values overwritten; Submitted and GenerateReports
			// mark the rows for report creation.
			values.put("Status", "Submitted");
			values.put("Repstatus", "GenerateReports");
			values.put("AssignmentID", newExpense.getAssignmentID());
			values.put("LastModifiedDate", newExpense.getLastModifiedDate());
			values.put("ProjectName", newExpense.getProjectName());
			values.put("AssignmentName", newExpense.getAssignmentName());
			values.put("UserLocale", newExpense.getUserLocale());
			
			expensesArray.add(values);
			// Side effect on the database: each expense's row is marked Modified while the values
			// are built, not when they are inserted.
			dbHelper.updateStatus("Expense", "Repstatus", "Modified", newExpense.getId());
		}
		return expensesArray;
	}
	
	public void confirmationScreenAfterSubmit(String networkStatus) {

		/**
		 * Shows a confirmation dialog with the result of the submission
		 * (offline, success, or partial success).
		 */

		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.psa_confirmation_screen); // Use custom layout..

		LinearLayout confirmationScreenLinearLayout = (LinearLayout) alertDialog.findViewById(R.id.confirmationScreenLinearLayout);
		ImageView confirmationTypeHeaderImageView = (ImageView) alertDialog.findViewById(R.id.confirmationTypeHeaderImageView);
		TextView confirmationScreenHeaderLabelTextView = (TextView) alertDialog.findViewById(R.id.headerLabelTextView);
		TextView confirmationReportGeneratedSuccessCount = (TextView) alertDialog.findViewById(R.id.confirmationReportGeneratedSuccessCount);
		TextView confirmationScreenSuccessTextView = (TextView) alertDialog.findViewById(R.id.confirmationScreenSuccessTextView);
		ImageView confirmationScreenSuccessImageView = (ImageView) alertDialog.findViewById(R.id.confirmationScreenSuccessImageView);
		TextView confirmationReportGeneratedFailureCount = (TextView) alertDialog.findViewById(R.id.confirmationReportGeneratedFailureCount);
		TextView confirmationScreenFailureTextView = (TextView) alertDialog.findViewById(R.id.confirmationScreenFailureTextView);
		ImageView confirmationScreenFailureImageView = (ImageView) alertDialog.findViewById(R.id.confirmationScreenFailureImageView);
		Button ConfirmOkButton = (Button) alertDialog.findViewById(R.id.ConfirmOkButton);

		ConfirmOkButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				alertDialog.dismiss();
				PSASubmitForApproval.this.finish();
			}
		});

		// Only Offline and Success fill in the dialog; any other status shows the layout as
		// defined, with only the OK and cancel handlers set.
		if(networkStatus.equalsIgnoreCase("Offline")){
			confirmationScreenLinearLayout.setBackgroundColor(Color.parseColor("#2A94D6"));
			confirmationTypeHeaderImageView.setImageResource(R.drawable.information);
			confirmationScreenHeaderLabelTextView.setText("No Wi-Fi Available");
			// The count here is the number of ticked expenses, not of reports, since no reports
			// exist yet.
			confirmationReportGeneratedSuccessCount.setText(""+selectedExpenseForSubmitApproval.size());
			confirmationScreenSuccessTextView.setText("Expense report(s) will be created when the app is next online.");
			confirmationScreenSuccessImageView.setVisibility(View.INVISIBLE);
			confirmationReportGeneratedFailureCount.setVisibility(View.INVISIBLE);
			confirmationScreenFailureTextView.setVisibility(View.INVISIBLE);
			confirmationScreenFailureImageView.setVisibility(View.INVISIBLE);
		}
		else if(networkStatus.equalsIgnoreCase("Success")){
			// Reads the selection again from the application object, which is expected to hold the
			// expenses as returned by the sync, with their report ids filled in.
			List<Expense> selectedExpenseForSubmitApprovalResponseList = delegate.getSelectedExpenseForSubmitApproval();

			List<String> confiramationSuccessReport = new ArrayList<String>();
			int failedToApproveExpense=0;

			for(Expense expense:selectedExpenseForSubmitApprovalResponseList){
				// An expense with an empty report id counts as a failure; a non-empty id counts
				// once, so for ids R1, R1, empty, R2 there are 2 reports and 1 failure.
				if(expense.getExprepid().isEmpty()||(!expense.getExprepid().isEmpty()&&confiramationSuccessReport.contains(expense.getExprepid()))){
					if(expense.getExprepid().isEmpty()){
						failedToApproveExpense++;
					}
				}else{
					confiramationSuccessReport.add(expense.getExprepid());
				}
			}

			// Both counts above zero: the warning layout shows both the report count and the
			// failure count.
			if(failedToApproveExpense>0&&confiramationSuccessReport.size()>0){
				confirmationScreenLinearLayout.setBackgroundColor(Color.parseColor("#E6B739"));
				confirmationTypeHeaderImageView.setImageResource(R.drawable.confirmation_warning);
				confirmationScreenHeaderLabelTextView.setText("Partial Success");
				confirmationReportGeneratedSuccessCount.setText(""+confiramationSuccessReport.size());
				confirmationScreenSuccessTextView.setText("Expense report(s) generated and submitted for approval.");
				confirmationReportGeneratedFailureCount.setText(""+failedToApproveExpense);
				confirmationScreenFailureTextView.setText("Expense(s) could not be submitted. Moved to Error list.");
			}else if(failedToApproveExpense>0){
				confirmationScreenLinearLayout.setBackgroundColor(Color.parseColor("#E6B739"));
				confirmationTypeHeaderImageView.setImageResource(R.drawable.confirmation_warning);
				confirmationScreenHeaderLabelTextView.setText("Partial Success");
				confirmationReportGeneratedSuccessCount.setVisibility(View.INVISIBLE);
				confirmationScreenSuccessTextView.setVisibility(View.INVISIBLE);
				confirmationScreenSuccessImageView.setVisibility(View.INVISIBLE);
				confirmationReportGeneratedFailureCount.setText(""+failedToApproveExpense);
				confirmationScreenFailureTextView.setText("Expense(s) could not be submitted. Moved to Error list.");
			}else{
				confirmationScreenLinearLayout.setBackgroundColor(Color.parseColor("#43B66A"));
				confirmationTypeHeaderImageView.setImageResource(R.drawable.success);
				confirmationScreenHeaderLabelTextView.setText("Success");
				confirmationReportGeneratedSuccessCount.setText(""+confiramationSuccessReport.size());
				confirmationScreenSuccessTextView.setText("New expense report(s) were generated and submitted for approval.");
				confirmationScreenSuccessImageView.setVisibility(View.INVISIBLE);
				confirmationReportGeneratedFailureCount.setVisibility(View.INVISIBLE);
				confirmationScreenFailureTextView.setVisibility(View.INVISIBLE);
				confirmationScreenFailureImageView.setVisibility(View.INVISIBLE);
			}
		}
		// Cancelling, for example with the back key, also clears the shared selection before
		// closing the screen; the OK button only dismisses and finishes.
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				alertDialog.dismiss();
				delegate.setSelectedExpenseForSubmitApproval(null);
				PSASubmitForApproval.this.finish();
			}
		});

		alertDialog.show();
	}
	
	
	@Override
	public void recreate() {
		// Calling recreate() on this screen shows the success confirmation in place of the normal
		// restart.
		confirmationScreenAfterSubmit("Success");
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		// The Handler is created on the calling thread, here the main thread, so the check runs
		// there after the delay.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				//Check after 1000ms whether the app is still in the foreground
				String packageName = delegate.checkAppStauts();
				Log.v("psa", "user leave hint"+packageName);
				// Only when the foreground package is not this app are the timer stopped and the
				// receiver unregistered; the cleared flag lets the next resume register it again.
				if(!packageName.equalsIgnoreCase("com.jaldara.psav12expenses")) {
					TimerSync.stopTimer("MainActivity");
					delegate.unRegisterBroadcastReceiver();
					delegate.setIsNetworkBroadCastReceiverRegister(false);
				}
			}
		}, 1000);
	}


}
