/*
 * Supplies the rows of a list where the user picks expenses to submit for approval. Each row shows
 * a type icon chosen by the type's position in a caller-supplied list, the date re-parsed from the
 * user's locale short format into "MMM dd, yyyy", the currency symbol with the amount, a status
 * icon, a receipt marker and a checkbox. A row is ticked when its id matches, ignoring case, an
 * expense in the selection list taken from the application object in the constructor. Each
 * checkbox carries its row position as a string tag.
 */
package com.jaldara.psav12expenses;

import Wrapper.Expense;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PSASubmitForApprovalListAdapter extends BaseAdapter
{

	private LayoutInflater layoutInflater;
	private ArrayList<Expense> expenseList;
	private List<String> expenseTypeImageList;
	/**
	 * The order matters: index 0, 1 and 2 pick the warning, delete and sync icons in
	 * getExpenseStatusIndicatorResourceId.
	 */
	private List<String> expenseLineStatusList;
    /**
     * Selection list taken from the application object; getView only reads it to decide which
     * checkboxes start ticked.
     */
    private List<Expense> selectedExpenseForSubmitApproval;
    private ExpensesApp delegate;
	
	public PSASubmitForApprovalListAdapter(Activity activ, ArrayList<Expense> expenses, List<String> expenseTypeImageList) {
		layoutInflater = (LayoutInflater) activ.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.expenseList = expenses;
		this.expenseTypeImageList=expenseTypeImageList;
		expenseLineStatusList = new ArrayList<String>();
        expenseLineStatusList.add("Error");
        expenseLineStatusList.add("Deleted");
        expenseLineStatusList.add("ToSync");
        // The cast needs the application class to be ExpensesApp, otherwise a ClassCastException
        // is thrown here.
        delegate = (ExpensesApp)activ.getApplicationContext();
        selectedExpenseForSubmitApproval = delegate.getSelectedExpenseForSubmitApproval();
	}
	
	/**
	 * Caches the row's child views and is stored as the row view's tag, so a recycled row skips
	 * the findViewById lookups.
	 */
	public static class ExpenseLinesholder {
		
		public ImageView expenseTypeImageview;
		public TextView expenseDate;
		public TextView expenseDescription;
		public TextView expenseAmount;
		public ImageView expenseStatusIndicatorImageView;
		public ImageView expenseIsPhoto;
		public CheckBox expenseChechedForApproval;
	} 
	
	
	
	public int getCount()
	{
		return expenseList.size();
	}
	
	public Object getItem(int position) 
	{
		return expenseList.get(position);
	}
	
	public long getItemId(int position)
	{
		// The id is the list position, not the expense id.
		return position;
	}
	
	public View getView(int position, View convertview, ViewGroup parent) 
	{
		
		String expenseDate;
		String expenseDescription;
		String expenseAmount;
		String formatedExpenseAmountWithCurrency;
		String expenseCurrency;
		String createdDateString;
		
		// A new row is inflated and gets a fresh holder, while a recycled row reuses the holder
		// from its tag. Both branches then bind the same fields the same way, so any change must
		// be made in both.
		if(convertview==null)
		{
			Expense expenseline = expenseList.get(position);
			ExpenseLinesholder holder;
			holder = new ExpenseLinesholder();
			convertview = layoutInflater.inflate(R.layout.psa_submit_for_approval_list_custom_lines, parent, false);
			holder.expenseTypeImageview = (ImageView) convertview.findViewById(R.id.submitForApprovalExpenseTypeImageView);
			holder.expenseDate = (TextView) convertview.findViewById(R.id.submitForApprovalExpenseDate);
			holder.expenseDescription = (TextView) convertview.findViewById(R.id.submitForApprovalExpenseDescription);
			holder.expenseAmount = (TextView) convertview.findViewById(R.id.submitForApprovalExpenseAmount);
			holder.expenseStatusIndicatorImageView = (ImageView) convertview.findViewById(R.id.submitForApprovalExpenseStatusIndicatorImageView);
			holder.expenseIsPhoto = (ImageView) convertview.findViewById(R.id.submitForApprovalRecieptNotify);
			holder.expenseChechedForApproval = (CheckBox)convertview.findViewById(R.id.submitForApprovalCheckBox);
			
			int resourseId = getDrawableResourcesID(expenseline.getType());
			
			expenseDate = expenseline.getDate();
            expenseDescription = expenseline.getDescription();
            
            expenseAmount = expenseline.getAmount();
            expenseCurrency = expenseline.getCurrency();
            // Currency.getInstance throws IllegalArgumentException when the code is not an ISO
            // 4217 currency code.
            Currency cr = Currency.getInstance(expenseCurrency);
            
            // The one-argument Locale constructor treats the whole string as the language, so a
            // value such as "en_US" is not split into language and country.
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT,new Locale(expenseline.getUserLocale()));
            
            Date createdDate = null;
            // If parsing fails, the stack trace is printed and createdDate stays null.
            try {
                createdDate = dateFormat.parse(expenseDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Re-formats the parsed date; for example, "3/5/14" parsed as a US-style short date
            // becomes "Mar 05, 2014".
            createdDateString = android.text.format.DateFormat.format("MMM dd, yyyy", createdDate).toString();
            // The symbol comes from the default locale. For "USD" and "12.50" this gives " $
            // 12.50" or " US$ 12.50", depending on that locale.
            formatedExpenseAmountWithCurrency = " " + cr.getSymbol() + " " + expenseAmount;
            
			int expenseStatusIndicatorResourceId = this.getExpenseStatusIndicatorResourceId(expenseline.getRepstatus());
			
			holder.expenseTypeImageview.setImageResource(resourseId);
			holder.expenseDate.setText(createdDateString);
			holder.expenseDescription.setText(expenseDescription);
			holder.expenseAmount.setText(formatedExpenseAmountWithCurrency);
			holder.expenseStatusIndicatorImageView.setImageResource(expenseStatusIndicatorResourceId);
			// Reset before the selection check so that a recycled row does not keep the tick from
			// the expense it showed before.
			holder.expenseChechedForApproval.setChecked(false);
			// The position is stored as a string so code reading the checkbox can find the
			// matching entry in the expense list.
			holder.expenseChechedForApproval.setTag(""+position);
			
			// Boolean.valueOf is true only for "true" in any case; null or any other text shows
			// the blank image.
			if(Boolean.valueOf(expenseline.getIsphoto()))
			{
				holder.expenseIsPhoto.setImageResource(R.drawable.receipt);
				
			}
			else
			{
				holder.expenseIsPhoto.setImageResource(R.drawable.blank);
			}

			// keep already selected expenses checked
			for(Expense exp : this.selectedExpenseForSubmitApproval)
			{
			    if(exp.getId().equalsIgnoreCase(expenseline.getId()))
                {

                    holder.expenseChechedForApproval.setChecked(true);
                    break;
                }
			}

			
			// Stores the holder so the else branch can read it back when this view is recycled.
			convertview.setTag(holder);
		}
		else
		{
			ExpenseLinesholder holder = (ExpenseLinesholder) convertview.getTag();
			Expense expenseline = expenseList.get(position);
			
			int resourseId = getDrawableResourcesID(expenseline.getType());
			
			expenseDate = expenseline.getDate();
            expenseDescription = expenseline.getDescription();
            
            expenseAmount = expenseline.getAmount();
            expenseCurrency = expenseline.getCurrency();
            Currency cr = Currency.getInstance(expenseCurrency);
            
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT,new Locale(expenseline.getUserLocale()));
            
            Date createdDate = null;
            try {
                createdDate = dateFormat.parse(expenseDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            createdDateString = android.text.format.DateFormat.format("MMM dd, yyyy", createdDate).toString();
            formatedExpenseAmountWithCurrency = " " + cr.getSymbol() + " " + expenseAmount;
            
			int expenseStatusIndicatorResourceId = this.getExpenseStatusIndicatorResourceId(expenseline.getRepstatus());
			
			holder.expenseTypeImageview.setImageResource(resourseId);
			holder.expenseDate.setText(createdDateString);
			holder.expenseDescription.setText(expenseDescription);
			holder.expenseAmount.setText(formatedExpenseAmountWithCurrency);
			holder.expenseStatusIndicatorImageView.setImageResource(expenseStatusIndicatorResourceId);
			// Same reset as in the new-row branch, needed here because this view last showed a
			// different position.
			holder.expenseChechedForApproval.setChecked(false);
			holder.expenseChechedForApproval.setTag(""+position);
			if(Boolean.valueOf(expenseline.getIsphoto()))
			{
				holder.expenseIsPhoto.setImageResource(R.drawable.receipt);
				
			}
			else
			{
				holder.expenseIsPhoto.setImageResource(R.drawable.blank);
			}
			
			// keep already selected expenses checked
			for(Expense exp : this.selectedExpenseForSubmitApproval)
            {
                if(exp.getId().equalsIgnoreCase(expenseline.getId()))
                {

                    holder.expenseChechedForApproval.setChecked(true);
                    break;
                }
            }

			
		}
		return convertview;
	}

	/**
	 * Maps a type to its icon by the type's index in expenseTypeImageList, so the icons depend on
	 * the caller keeping that list in this order. For example, a type at index 5 gets the gasoline
	 * icon. A type not in the list (index -1) or at index 17 or above keeps the generic expenses_
	 * icon.
	 */
	public int getDrawableResourcesID(String expenseType)
	{	
		int resourseId = R.drawable.expenses_;

		int index = this.expenseTypeImageList.indexOf(expenseType);

		switch(index)
		{
		case 0:

			resourseId = R.drawable.expenses_airfare;
			break;
		case 1:

			resourseId = R.drawable.expenses_auto_mileage;
			break;
		case 2:

			resourseId = R.drawable.expenses_business_meals;
			break;
		case 3:

			resourseId = R.drawable.expenses_car_rental;
			break;
		case 4:

			resourseId = R.drawable.expenses_employee_relations;
			break;
		case 5:

			resourseId = R.drawable.expenses_gasoline;
			break;
		case 6:

			resourseId = R.drawable.expenses_general_and_admin_expenses;
			break;
		case 7:

			resourseId = R.drawable.expenses_it_equipment_and_services;
			break;
		case 8:

			resourseId = R.drawable.expenses_lodging_room_and_tax;
			break;
		case 9:

			resourseId = R.drawable.expenses_miscellaneous;
			break;
		case 10:

			resourseId = R.drawable.expenses_office_supplies_and_services;
			break;
		case 11:

			resourseId = R.drawable.expenses_personal_meals;
			break;
		case 12:

			resourseId = R.drawable.expenses_phone;
			break;
		case 13:

			resourseId = R.drawable.expenses_postage_and_shipping;
			break;
		case 14:

			resourseId = R.drawable.expenses_recruiting;
			break;
		case 15:

			resourseId = R.drawable.expenses_subway;
			break;
		case 16:

			resourseId = R.drawable.expenses_taxi;
			break;
		}
		return resourseId;
	}


	/**
	 * Matches the status exactly, since indexOf uses equals. "Error" gives the warning icon,
	 * "Deleted" gives expdelete and "ToSync" gives sync. Null or any other status keeps the blank
	 * image.
	 */
	public int getExpenseStatusIndicatorResourceId(String expenseStatus)
	{
		int resourseId = R.drawable.blank;

		int index = this.expenseLineStatusList.indexOf(expenseStatus);

		switch(index)
		{
		//Error
		case 0:
			resourseId = R.drawable.warning;
			break;

			//Delete
		case 1:
			resourseId = R.drawable.expdelete;
			break;

			//To sync
		case 2:
			resourseId = R.drawable.sync;
			break;

		}

		return resourseId;
	}
	
}
