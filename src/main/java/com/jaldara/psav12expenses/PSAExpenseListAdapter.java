/*
 * Feeds a ListView with a mixed list of section titles and expense rows. The caller passes the
 * rows, the set of positions that hold titles, and the ordered list of expense type names.
 * getItemViewType checks the position set, and getView casts each row to ExpenseLinesData or
 * ListViewSectionHeader to match, so the set must agree with the row objects. Expense rows show a
 * type icon picked by the type's index in the name list, the date reformatted from the user's
 * short locale style, the currency symbol with the amount, a status icon and a receipt or blank
 * marker.
 */
package com.jaldara.psav12expenses;

import Wrapper.Expense;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
    Custom Adapter to draw list view items in the master application component  – Expenses
 */
public class PSAExpenseListAdapter extends BaseAdapter {
	/**
	 * Wraps one Expense as a list row; isSection returns false for it.
	 */
	public static class ExpenseLinesData implements ListViewHeader {
		Expense expense;
		public ExpenseLinesData(Expense inputPSAExpenseData) {
			expense = inputPSAExpenseData;
		}
		public boolean isSection() {
			return false;
		}
	}
	/**
	 * Caches the child views of an expense row as the row view's tag, so recycled rows skip
	 * findViewById.
	 */
	public static class ExpenseLinesholder {
		public ImageView expenseTypeImageview;
		public TextView expenseDate;
		public TextView expenseDescription;
		public TextView expenseAmount;
		public ImageView expenseStatusIndicatorImageView;
		public ImageView expenseIsPhoto;
	}
	/**
	 * Holds the title view of a section row; it is not stored as a tag, so section rows are
	 * rebuilt on every getView call.
	 */
	public static class ExpenseListSection {
		public TextView title_text;
	}
	private LayoutInflater layoutInflater;
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_SEPARATOR = 1;
	/**
	 * Two view types, 0 and 1, give a count of 2; ListView keeps one recycle pool per type, and
	 * getItemViewType must return a value below this count.
	 */
	private static final int TYPE_MAX_COUNT = TYPE_SEPARATOR + 1;
	private ArrayList<ListViewHeader> expenseList;
	private TreeSet<Integer> expenseSectionHeader;
	private List<String> expenseTypeImageList;
	/**
	 * Status names whose index picks the icon in getExpenseStatusIndicatorResourceId, so their
	 * order must match that switch.
	 */
	private List<String> expenseLineStatusList;

	public PSAExpenseListAdapter(Activity inputActivity, ArrayList<ListViewHeader> inputExpenseList,TreeSet<Integer> inputExpenseSectionHeader,List<String> inputExpenseTypeImageList) {
		layoutInflater = (LayoutInflater) inputActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.expenseList = inputExpenseList;
		this.expenseSectionHeader = inputExpenseSectionHeader;
		this.expenseTypeImageList = inputExpenseTypeImageList;
		expenseLineStatusList  = new ArrayList<String>();
		expenseLineStatusList.add("Error");
		expenseLineStatusList.add("Deleted");
		expenseLineStatusList.add("ToSync");
		expenseLineStatusList.add("GenerateReports");
	}
	/* getCount() */
	public int getCount() {
		return expenseList.size();
	}

	/* getItem() */
	public Object getItem(int position) {
		return expenseList.get(position);
	}
	/* getItemId */
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions rather than particular expenses
		// when the list changes.
		return position;
	}
	/* getItemViewType() */
	public int getItemViewType(int position) {
		// With headers {0, 4}, positions 0 and 4 are drawn as titles and 1 to 3 as expense rows.
		return expenseSectionHeader.contains(position) ? TYPE_SEPARATOR
				: TYPE_ITEM;
	}
	/* getViewTypeCount() */
	public int getViewTypeCount() {
		return TYPE_MAX_COUNT;
	}

	/* getView() */
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpenseLinesholder expenseLinesHolder = null;
		ExpenseListSection expenseListSection = null;
		int type = getItemViewType(position);
		ListViewHeader expenseData =  expenseList.get(position);
		// A null convertView means a new row must be inflated; otherwise ListView hands back a row
		// from the same type pool, because getViewTypeCount declares two types.
		if (convertView == null)
		{
			switch (type) {
			case TYPE_ITEM:
				expenseLinesHolder = new ExpenseLinesholder();
				convertView = layoutInflater.inflate(R.layout.expense_custoum_lines, parent,
						false);
				expenseLinesHolder.expenseTypeImageview = (ImageView) convertView
						.findViewById(R.id.expenseTypeImageView);
				expenseLinesHolder.expenseDate = (TextView) convertView
						.findViewById(R.id.expenseDate);
				expenseLinesHolder.expenseDescription = (TextView) convertView
						.findViewById(R.id.expenseDescription);
				expenseLinesHolder.expenseAmount = (TextView) convertView
						.findViewById(R.id.expenseAmount);
				expenseLinesHolder.expenseStatusIndicatorImageView = (ImageView) convertView
						.findViewById(R.id.expenseStatusIndicatorImageView);
				expenseLinesHolder.expenseIsPhoto = (ImageView)convertView
		                .findViewById(R.id.recieptNotify);
				// Get the record values from Inputs
				ExpenseLinesData expenseLineData = (ExpenseLinesData) expenseData;
				int resourceId = getDrawableResourcesID(expenseLineData.expense.getType());
				String expenseDate =  expenseLineData.expense.getDate();
				String expenseDescription =  expenseLineData.expense.getDescription();
				String expenseAmount =  expenseLineData.expense.getAmount();
				String expenseCurrency =  expenseLineData.expense.getCurrency();
				// Currency.getInstance expects an ISO 4217 code and throws
				// IllegalArgumentException for an unknown one.
				Currency expenseCurrencySymbol = Currency.getInstance(expenseCurrency);
				// The stored date is read in the SHORT date style of a Locale built from the
				// expense's user locale string, then reformatted below.
				DateFormat dateFormat = DateFormat.getDateInstance(
				        DateFormat.SHORT, new Locale(expenseLineData.expense.getUserLocale()));
				Date createdDate = null;
				try {
					// If parsing fails, the stack trace is printed and createdDate stays null.
					createdDate = dateFormat.parse(expenseDate);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// The pattern yields a short month name, a two-digit day and a four-digit year.
				String createdDateString = android.text.format.DateFormat.format("MMM dd, yyyy", createdDate).toString();
				String formatedExpenseAmountWithCurrency  = expenseCurrencySymbol.getSymbol()+" "+expenseAmount;
				int expenseStatusImage = getExpenseStatusIndicatorResourceId(expenseLineData.expense.getRepstatus());
				// Set the record values on view holder
				expenseLinesHolder.expenseTypeImageview.setImageResource(resourceId);
				expenseLinesHolder.expenseDate.setText(createdDateString);
				expenseLinesHolder.expenseDescription.setText(expenseDescription);
				expenseLinesHolder.expenseAmount.setText(formatedExpenseAmountWithCurrency);
				expenseLinesHolder.expenseStatusIndicatorImageView.setImageResource(expenseStatusImage);
				// Boolean.valueOf(String) is true only for "true" in any letter case; null or any
				// other text shows the blank marker.
				Boolean isReceptPresent = Boolean.valueOf(expenseLineData.expense.getIsphoto());
				if (isReceptPresent == true)
				{
		            expenseLinesHolder.expenseIsPhoto.setImageResource(R.drawable.receipt);
				}
				else
				{
		            expenseLinesHolder.expenseIsPhoto.setImageResource(R.drawable.blank);
				}
				break;
			case TYPE_SEPARATOR:
				expenseListSection = new ExpenseListSection();
				convertView = layoutInflater.inflate(R.layout.list_item_section,
						parent, false);
				expenseListSection.title_text = (TextView) convertView
						.findViewById(R.id.list_item_section_text);
				expenseListSection.title_text.setBackgroundColor(Color.WHITE);
				ListViewSectionHeader expenseSectionData =  (ListViewSectionHeader) expenseData;
				expenseListSection.title_text.setText(expenseSectionData.getTitle());
				break;
			}
			// For section rows expenseLinesHolder is still null, so they get a null tag; the reuse
			// branch casts the tag for every row but uses it only for items.
			convertView.setTag(expenseLinesHolder);

		}
		else
		{
			// A reused view comes from the same type pool, so at item positions its tag is the
			// holder stored when it was inflated.
			ExpenseLinesholder viewHolder = (ExpenseLinesholder) convertView.getTag();
			switch (type) {
			case TYPE_ITEM:
				// Get the record values from Inputs
				ExpenseLinesData expenseLineData = (ExpenseLinesData) expenseData;
				int resourceId = getDrawableResourcesID(expenseLineData.expense.getType());
				String expenseDate =  expenseLineData.expense.getDate();
				String expenseDescription =  expenseLineData.expense.getDescription();
				String expenseAmount =  expenseLineData.expense.getAmount();
				String expenseCurrency =  expenseLineData.expense.getCurrency();
				Currency expenseCurrencySymbol = Currency.getInstance(expenseCurrency);
				DateFormat dateFormat = DateFormat.getDateInstance(
				        DateFormat.SHORT, new Locale(expenseLineData.expense.getUserLocale()));
				Date createdDate = null;
				try {
					createdDate = dateFormat.parse(expenseDate);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				String createdDateString = android.text.format.DateFormat.format("MMM dd, yyyy", createdDate).toString();
				// Recycled rows show the amount as fresh rows do, for example "$ 12.50".
				String formatedExpenseAmountWithCurrency  = expenseCurrencySymbol.getSymbol()+" "+expenseAmount;
				int expenseStatusImage = getExpenseStatusIndicatorResourceId(expenseLineData.expense.getRepstatus());
				// Set the record values on view holder
				viewHolder.expenseTypeImageview.setImageResource(resourceId);
				viewHolder.expenseDate.setText(createdDateString);
				viewHolder.expenseDescription.setText(expenseDescription);
				viewHolder.expenseAmount.setText(formatedExpenseAmountWithCurrency);
				viewHolder.expenseStatusIndicatorImageView.setImageResource(expenseStatusImage);
				
				// Set the receipt field value
				Boolean isReceptPresent = Boolean.valueOf(expenseLineData.expense.getIsphoto());
				if (isReceptPresent == true)
				{
		            viewHolder.expenseIsPhoto.setImageResource(R.drawable.receipt);
				}
				else
				{
		            viewHolder.expenseIsPhoto.setImageResource(R.drawable.blank);
				}
				break;
			case TYPE_SEPARATOR:
				// Section rows are inflated again rather than reused, so the returned view
				// replaces the convertView passed in.
				expenseListSection = new ExpenseListSection();
				convertView = layoutInflater.inflate(R.layout.list_item_section,
						parent, false);
				expenseListSection.title_text = (TextView) convertView
						.findViewById(R.id.list_item_section_text);
				expenseListSection.title_text.setBackgroundColor(Color.WHITE);
				ListViewSectionHeader expenseSectionData =  (ListViewSectionHeader) expenseData;
				expenseListSection.title_text.setText(expenseSectionData.getTitle());
				break;
			}
		}
		return convertView;
	}
	/* getDrawableResourcesID() - Get Drawable resource Id to set the expense Type image  - Start */
	public int getDrawableResourcesID(String expenseType)
	{
		int resourceId = 0;
		// indexOf returns -1 for a type not in the list, which falls to the default icon. For
		// example, the third name in the list, index 2, maps to the business meals icon, so the
		// list's order must match these cases.
		switch(expenseTypeImageList.indexOf(expenseType))
		{
		 case 0:
	            resourceId  =  R.drawable.expenses_airfare;
	            break;
		 case 1:
			 resourceId  =  R.drawable.expenses_auto_mileage;
			 break;
		 case 2:
			 resourceId  =  R.drawable.expenses_business_meals;
			 break;
		 case 3:
			 resourceId  =  R.drawable.expenses_car_rental;
			 break;
		 case 4:
			 resourceId  =  R.drawable.expenses_employee_relations;
			 break;
		 case 5:
			 resourceId  =  R.drawable.expenses_gasoline;
			 break;
		 case 6:
			 resourceId  =  R.drawable.expenses_general_and_admin_expenses;
			 break;
		 case 7:
			 resourceId  =  R.drawable.expenses_it_equipment_and_services;
			 break;
		 case 8:
			 resourceId  =  R.drawable.expenses_lodging_room_and_tax;
			 break;
		 case 9:
			 resourceId  =  R.drawable.expenses_miscellaneous;
			 break;
		 case 10:
			 resourceId  =  R.drawable.expenses_office_supplies_and_services;
			 break;
		 case 11:
			 resourceId  =  R.drawable.expenses_personal_meals;
			 break;
		 case 12:
			 resourceId  =  R.drawable.expenses_phone;
			 break;
		 case 13:
			 resourceId  =  R.drawable.expenses_postage_and_shipping;
			 break;
		 case 14:
			 resourceId  =  R.drawable.expenses_recruiting;
			 break;
		 case 15:
			 resourceId  =  R.drawable.expenses_subway;
			 break;
		 case 16:
			 resourceId  =  R.drawable.expenses_taxi;
			 break;
		 default:
			 resourceId = R.drawable.expenses_;
		}

		return resourceId;
	}
	/* getDrawableResourcesID() - End */

	/* Function Name :getExpenseStatusIndicatorResourceId - Get expense status icon resorce images and set to expense list items - Start */
	public int getExpenseStatusIndicatorResourceId(String expenseStatus)
	{
		int resourceId  = 0;
		// Error gives the warning icon and Deleted the delete icon, while ToSync and
		// GenerateReports, indexes 2 and 3, both give the sync icon; any other status, null
		// included, is -1 and shows blank.
		switch(expenseLineStatusList.indexOf(expenseStatus))
		{
		 case 0:
			 resourceId = R.drawable.warning;
	         break;
		 case 1:
			 resourceId = R.drawable.expdelete;
			 break;
		 case 2:
			 resourceId = R.drawable.sync;
			 break;
		 case 3:
			 resourceId = R.drawable.sync;
			 break;
		 default:
			 resourceId = R.drawable.blank;
		}
 
		return resourceId;
	}
	/* Function Name :getExpenseStatusIndicatorResourceId - Get expense status icon resorce images and set to expense list items - End */
}
