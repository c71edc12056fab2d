/*
 * Adapter for a list of expense reports broken up by section headers. Positions in mSeparatorsSet
 * render a section title; every other position renders a ReportItem. For each report row it asks
 * the database helper for two expense counts, then builds an "N Items | date | status" line, the
 * amount with an optional currency symbol, and a badge chosen from LocalStatus. Item rows reuse
 * their child views through a ReportHolder stored as the view tag. Section rows are inflated anew
 * on every call. The helper is opened in the constructor and used by each item bind.
 */
package com.jaldara.psav12expenses;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Currency;
import java.util.TreeSet;

public class ReportListAdpt extends BaseAdapter{
	/**
	 * Mixes ReportItem and ListViewSectionHeader entries; getView casts by type, so this list and
	 * mSeparatorsSet must agree position by position.
	 */
	private ArrayList<ListViewHeader> reportList;
	/**
	 * List positions that hold section headers.
	 */
	private TreeSet<Integer> mSeparatorsSet;
	private LayoutInflater mInflater;
	public PSADbHelper dbhelper;
	private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    /**
     * Two view types, so ListView recycles item and section views separately and hands getView
     * only a convertView of the matching type.
     */
    private static final int TYPE_MAX_COUNT = TYPE_SEPARATOR + 1;
	
	public ReportListAdpt(Activity activ, ArrayList<ListViewHeader> reportList, TreeSet<Integer> mSeparatorsSet){
        mInflater = (LayoutInflater) activ.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.reportList = reportList;
		// Opened once here; every item row bound in getView queries it twice.
		dbhelper = new PSADbHelper(activ);
		dbhelper.open();
		this.mSeparatorsSet = mSeparatorsSet;
	}
	
	
	 @Override
	    public int getItemViewType(int position) {
	        // A position is a separator exactly when it is in the set; all other positions are
	        // items.
	        return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
	    }

	    @Override
	    public int getViewTypeCount() {
	        return TYPE_MAX_COUNT;
	    }
	
	@Override
	public int getCount() {
		return reportList.size();
	}
	
	@Override
	public ListViewHeader getItem(int position) {
		return reportList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable when the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportHolder holder = null;
	     int type = getItemViewType(position);
		System.out.println("getView " + position + " " + convertView + " type = " + type);
	     ListViewHeader item = reportList.get(position);
		// With no view to recycle, the layout for the row's type is inflated and its child views
		// cached.
		if (convertView == null) {
			
			switch (type) {
            case TYPE_ITEM:
            	holder = new ReportHolder();
                convertView = mInflater.inflate(R.layout.reportitem, parent, false);
                holder.repName = (TextView) convertView.findViewById(R.id.repname);
    			holder.Description = (TextView) convertView.findViewById(R.id.repdescription);
    			holder.Amount = (TextView) convertView.findViewById(R.id.repamount);
    			holder.deleteBadge = (ImageView) convertView.findViewById(R.id.deleteBadge);
            	// Assumes any position not in the separator set holds a ReportItem; otherwise the
            	// cast throws ClassCastException.
            	ReportItem reportItem = (ReportItem) item;
        		holder.repName.setText(reportItem.Name);
				
				// When Id is empty, ExternalId is used as the key for the expense counts.
				String reportId = reportItem.Id;
				if(reportId.isEmpty()){
					reportId = reportItem.ExternalId;
				}
				int numberOfExpenses = dbhelper.getNumberOfExpenseCountForParticularReport("Expense",reportId);
				int numberOfSyncExpenses = dbhelper.getNumberOfExpenseCountForParticularReport("Sync",reportId);
				// The item count shown is the sum of the counts for the "Expense" and "Sync"
				// types.
				int totalExpenses = numberOfExpenses + numberOfSyncExpenses;
	       		
	       		String description = ""+totalExpenses + " Items | ";
				// Keeps LastModifiedDate up to two characters before its first colon, e.g. "ABC
				// 10:30" gives "ABC ". The value must contain a colon at index 2 or later, or
				// substring throws.
				description = description + reportItem.LastModifiedDate.substring(0, reportItem.LastModifiedDate.indexOf(":") - 2) + " | ";
				
				description = description + reportItem.Status;
				holder.Description.setText(description);
				String formatedAmountWithCurrency = "";
				// An empty currency code shows the bare amount. A non-empty code must be a valid
				// ISO 4217 code, or Currency.getInstance throws IllegalArgumentException; the
				// symbol follows the default locale.
				if (!reportItem.ReimbursementCurrency.isEmpty()) {
					Currency currency = Currency.getInstance(reportItem.ReimbursementCurrency);
					formatedAmountWithCurrency = formatedAmountWithCurrency + currency.getSymbol() + " ";
				}
				formatedAmountWithCurrency = formatedAmountWithCurrency + reportItem.ReimbursementAmount;
				holder.Amount.setText(formatedAmountWithCurrency);
				
				holder.deleteBadge.setImageResource(R.drawable.blank);
				// Deleted, Error and ToSync each have an icon; any other LocalStatus shows blank.
				// LocalStatus must not be null.
				if(reportItem.LocalStatus.equals("Deleted")) {
					holder.deleteBadge.setImageResource(R.drawable.expdelete);
				} else if(reportItem.LocalStatus.equals("Error")){
					holder.deleteBadge.setImageResource(R.drawable.warning);
				}else if(reportItem.LocalStatus.equals("ToSync")) {
					holder.deleteBadge.setImageResource(R.drawable.sync);
				}else {
					holder.deleteBadge.setImageResource(R.drawable.blank);
				}

                break;
            case TYPE_SEPARATOR:
            	ReportSection reportSection = new ReportSection();
            	convertView = mInflater.inflate(R.layout.list_item_section, parent, false);
            	reportSection.title_text = (TextView)convertView.findViewById(R.id.list_item_section_text);
            	// Section titles get a white background.
            	reportSection.title_text.setBackgroundColor(Color.WHITE);
            	ListViewSectionHeader sectionHeader = (ListViewSectionHeader) item;
    			reportSection.title_text.setText(sectionHeader.getTitle());
                break;
			}
			
		// Item rows store their holder as the tag; for a section row holder is still null, so the
		// tag is null and the ReportSection is not kept.
		convertView.setTag(holder);
			

		} else {
			
			// hold is only used in the item case; it is valid because ListView passes a recycled
			// view of the same type, as set up by getItemViewType and getViewTypeCount.
			ReportHolder hold = (ReportHolder) convertView.getTag();
			switch (type) {
            case TYPE_ITEM:
            	 // Same binding as for a new view, written into the cached holder views.
            	 ReportItem reportItem = (ReportItem) item;
         		hold.repName.setText(reportItem.Name);
 				
 				String reportId = reportItem.Id;
 				if(reportId.isEmpty()){
 					reportId = reportItem.ExternalId;
 				}
 				int numberOfExpenses = dbhelper.getNumberOfExpenseCountForParticularReport("Expense",reportId);
 				int numberOfSyncExpenses = dbhelper.getNumberOfExpenseCountForParticularReport("Sync",reportId);
 				int totalExpenses = numberOfExpenses + numberOfSyncExpenses;
 	       		
 	       		String description = ""+totalExpenses + " Items | ";
 				description = description + reportItem.LastModifiedDate.substring(0, reportItem.LastModifiedDate.indexOf(":") - 2) + " | ";
 				
 				description = description + reportItem.Status;
 				hold.Description.setText(description);
 				String formatedAmountWithCurrency = "";
 				if (!reportItem.ReimbursementCurrency.isEmpty()) {
 					Currency currency = Currency.getInstance(reportItem.ReimbursementCurrency);
 					formatedAmountWithCurrency = formatedAmountWithCurrency + currency.getSymbol() + " ";
 				}
 				formatedAmountWithCurrency = formatedAmountWithCurrency + reportItem.ReimbursementAmount;
 				hold.Amount.setText(formatedAmountWithCurrency);
 				
 				// No blank reset comes first here; the final else covers statuses without an icon.
 				if(reportItem.LocalStatus.equals("Deleted")) {
 					hold.deleteBadge.setImageResource(R.drawable.expdelete);
 				} else if(reportItem.LocalStatus.equals("Error")){
 					hold.deleteBadge.setImageResource(R.drawable.warning);
 				}else if(reportItem.LocalStatus.equals("ToSync")) {
 					hold.deleteBadge.setImageResource(R.drawable.sync);
 				}else {
 					hold.deleteBadge.setImageResource(R.drawable.blank);
 				}

                 break;
            case TYPE_SEPARATOR:
            	ReportSection reportSection = new ReportSection();
            	// Section rows ignore the recycled view and inflate a fresh one on every call.
            	convertView = mInflater.inflate(R.layout.list_item_section, parent, false);
            	reportSection.title_text = (TextView)convertView.findViewById(R.id.list_item_section_text);
            	reportSection.title_text.setBackgroundColor(Color.WHITE);
            	ListViewSectionHeader sectionHeader = (ListViewSectionHeader) item;
    			reportSection.title_text.setText(sectionHeader.getTitle());
                break;
			}

		}
		
		return convertView;
	}
	
	/**
	 * Returns false so the touch is never consumed.
	 */
	public boolean onTouch(View v, MotionEvent ev) {
		
		
		return false;
	}
	
	/**
	 * Caches an item row's child views so a reused row skips findViewById.
	 */
	public static class ReportHolder{
		public TextView repName;
		public TextView Description; 
		public TextView Amount;
		public ImageView deleteBadge;
		public TextView currency;
	}
	
	/**
	 * One report row; every field is kept as a String, and isSection returning false separates it
	 * from section headers.
	 */
	public static class ReportItem implements ListViewHeader
	{
		String Name;
		String Id;
		String AccountName;
		String Projectid;
		String AssignmentId;
		String Isbillable;
		String Status;
		String ResourceName;
		String MilestoneId;
		String PhaseId;
		String MethodologyId;
		String ReimbursementAmount;
		String ReimbursementCurrency;
		String LastModifiedDate;
		String TotalBillAmount;
		String IsSubmitted;
		String IsIncludeFinancials;
		String IsApproved;
		String Description;
		String CreatedDate;
		String ExternalId;
		String Error;
		String IsError;
		String LocalStatus;
		String UserLocale;
		
		/**
		 * Twenty-five positional String arguments, stored in declaration order, so callers must
		 * pass them in exactly this order.
		 */
		public ReportItem(String Name,String Id,String AccountName,String Projectid,String AssignmentId,
				String Isbillable, String Status,String ResourceName,String MilestoneId,String PhaseId,
				String MethodologyId,String ReimbursementAmount,String ReimbursementCurrency,String LastModifiedDate,
				String TotalBillAmount,String IsSubmitted,String IsIncludeFinancials,String IsApproved,
				String Description,String CreatedDate,String ExternalId,String Error,String IsError,String LocalStatus,
				String UserLocale) {
			this.Name=Name;
			this.Id=Id;
			this.AccountName=AccountName;
			this.Projectid=Projectid;
			this.AssignmentId=AssignmentId;
			this.Isbillable=Isbillable;
			this.Status=Status;
			this.ResourceName=ResourceName;
			this.MilestoneId=MilestoneId;
			this.PhaseId=PhaseId;
			this.MethodologyId=MethodologyId;
			this.ReimbursementAmount=ReimbursementAmount;
			this.ReimbursementCurrency=ReimbursementCurrency;
			this.LastModifiedDate=LastModifiedDate;
			this.TotalBillAmount=TotalBillAmount;
			this.IsSubmitted=IsSubmitted;
			this.IsIncludeFinancials=IsIncludeFinancials;
			this.IsApproved=IsApproved;
			this.Description=Description;
			this.CreatedDate=CreatedDate;
			this.ExternalId=ExternalId;
			this.Error=Error;
			this.IsError=IsError;
			this.LocalStatus=LocalStatus;
			this.UserLocale=UserLocale;
			
		}
	
		 @Override
	        public boolean isSection() {
	            return false;
	        }
	
	}
	
	/**
	 * Holds a section row's title view while it is being bound.
	 */
	public static class ReportSection{
		public TextView title_text;
		
	}

}
