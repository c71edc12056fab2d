/*
 * Shows search results that mix expenses and reports in one row layout, each row with a heading, a
 * description and an amount. getView reuses rows through a holder stored in the view tag, then
 * builds the three strings by checking the runtime type of the entry: an expense gives its date
 * and currency amount, and a report gives its name, its expense count, a date prefix and its
 * status. Report rows query the database helper opened in the constructor, so that helper must be
 * open while the list is shown.
 */
package com.jaldara.psav12expenses;

import Wrapper.Expense;
import Wrapper.Report;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PSASearchListAdapter extends BaseAdapter {

	private List<Object> searchedApplicationObjectList;
	private LayoutInflater layoutInflater;
	private PSADbHelper dbhelper;

	public PSASearchListAdapter(Activity currentActivity,List<Object> searchedApplicationObjectList) {
		this.searchedApplicationObjectList=searchedApplicationObjectList;
		layoutInflater = (LayoutInflater)currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Opened once here and used by every report row in getView.
		dbhelper=new PSADbHelper(currentActivity);
		dbhelper.open();
	}

	public int getCount() {
		return searchedApplicationObjectList.size();
	}

	public Object getItem(int position) {
		return searchedApplicationObjectList.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so rows are told apart only by position.
		return 0;
	}

	@Override
	/**
	 * Displays the searched report and expense details
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		Object customObject = searchedApplicationObjectList.get(position);
		SearchLinesholder searchLinesholder=null;

		if (convertView == null) {

			convertView = layoutInflater.inflate(R.layout.search_list_custom_cells, parent, false);
			searchLinesholder = new SearchLinesholder();

			searchLinesholder.searchHeadingTextView=(TextView)convertView.findViewById(R.id.searchHeaderTextView);
			searchLinesholder.searchDescriptionTextView=(TextView)convertView.findViewById(R.id.searchDescriptionTextView);
			searchLinesholder.searchAmountTextView=(TextView)convertView.findViewById(R.id.searchAmountTextView);

			// store the holder with the view.
			convertView.setTag(searchLinesholder);
		}
		else{
			// we've just avoided calling findViewById() on resource everytime
			// just use the viewHolder
			searchLinesholder = (SearchLinesholder) convertView.getTag();
		}

		// Defaults stay empty for entries that are neither Expense nor Report, so such rows show
		// blank text.
		String searchHeadingText = "";
		String searchDescriptionText = "";
		String searchAmountText = "";

		if(customObject instanceof Expense){

			Expense expense = (Expense)customObject;
			//parse the expense date, stored in the user's short locale date format
			DateFormat expensedateDF = DateFormat.getDateInstance(DateFormat.SHORT,new Locale(expense.getUserLocale()));
			Date expenseDate = null;
			try {
				// If parsing fails the stack trace is printed and expenseDate stays null.
				expenseDate = expensedateDF.parse(expense.getDate());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Reformats the parsed date for display as a three-letter month, a two-digit day and a
			// four-digit year.
			searchHeadingText = android.text.format.DateFormat.format("MMM dd, yyyy", expenseDate).toString();
			// Currency.getInstance expects an ISO 4217 code and throws IllegalArgumentException
			// for an unknown one.
			Currency expenseCurrencySymbol = Currency.getInstance(expense.getCurrency());
			searchAmountText = " "+expenseCurrencySymbol.getSymbol()+" "+expense.getAmount();
			searchDescriptionText = "";
		}
		else if(customObject instanceof Report){

			Report report = (Report)customObject;
			searchHeadingText= report.getName();
			String reportID = report.getId();
			// A report with an empty id falls back to its external id, so the counts below are
			// looked up by whichever id the report has.
			if(reportID.isEmpty()){
				reportID = report.getExternalId();
			}

			int synchedExpenseCount = dbhelper.getNumberOfExpenseCountForParticularReport("Expense",reportID);
			int toSynchedExpenseCount = dbhelper.getNumberOfExpenseCountForParticularReport("Sync",reportID);
			// The total shown is the sum of the two counts, for example 3 under "Expense" plus 2
			// under "Sync" gives "5 Items".
			int totalExpenseCount = synchedExpenseCount+toSynchedExpenseCount;
			/*This is to get the only date substring*/
			String lastmodificationDateSubString = report.getLastModifiedDate().substring(0,report.getLastModifiedDate().indexOf(":")-2);
			searchDescriptionText = totalExpenseCount+" Items"+" | "+ lastmodificationDateSubString+" | "+report.getStatus();
			String currencycode;
			// An empty currency code is kept as it is, giving an amount with no symbol, because
			// Currency.getInstance would reject an empty code.
			if(report.getReimbursementCurrency().isEmpty()){
				currencycode = report.getReimbursementCurrency();
			}
			else{
				Currency currency = Currency.getInstance(report.getReimbursementCurrency());
				currencycode = currency.getSymbol();
			}	
			searchAmountText = " "+currencycode+" "+report.getReimbursementAmount();
		}
		//The below lines of code is used to display data into the custom cells of search result table
		searchLinesholder.searchHeadingTextView.setText(searchHeadingText);
		searchLinesholder.searchDescriptionTextView.setText(searchDescriptionText);
		searchLinesholder.searchAmountTextView.setText(searchAmountText);

		return convertView;
	}

	// To be used as SearchListData list holder
	public static class SearchLinesholder {
		public TextView searchAmountTextView;
		public TextView searchDescriptionTextView;
		public TextView searchHeadingTextView;
	}
}
