/*
 * Feeds a list view with a mix of section header rows and report notification rows, both taken
 * from one list of ListViewHeader entries. The caller passes the entries together with a set of
 * positions that are headers, and getItemViewType checks that set so the list knows two row
 * layouts exist and recycles each kind apart. getView then casts the entry at a position to
 * ReportsNotificationData or ListViewSectionHeader according to that type, so the set and the list
 * must agree position for position.
 */
package com.jaldara.psav12expenses;

import Wrapper.ReportsNotification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * 
 * This is the adapter list used by the PSA application to display expense report notifications, grouped under section headers.
 *
 */
public class PSANotificationListAdapter extends BaseAdapter {

	/**
	 * Held by reference from the constructor; entries at header positions must be
	 * ListViewSectionHeader objects and all others ReportsNotificationData.
	 */
	private ArrayList<ListViewHeader> reportsNotificationList;
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_SEPARATOR = 1;
	/**
	 * Two view types with values 0 and 1, so getViewTypeCount reports 2 and every type returned
	 * stays below that count.
	 */
	private static final int TYPE_MAX_COUNT = TYPE_SEPARATOR + 1;
	private LayoutInflater layoutInflater;
	/**
	 * Positions that render as section headers; for example {0, 4} makes rows 0 and 4 headers and
	 * rows 1 to 3 notification rows.
	 */
	private TreeSet<Integer> expenseSectionHeader;

	public PSANotificationListAdapter(Activity activity, ArrayList<ListViewHeader> reportsNotificationList,TreeSet<Integer> mSeparatorsSet) {

		layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.reportsNotificationList = reportsNotificationList;
		expenseSectionHeader = mSeparatorsSet;
	}

	public int getCount() {
		return reportsNotificationList.size();
	}

	public Object getItem(int position) {
		return reportsNotificationList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public int  getItemViewType(int position) {
		// Any position in the header set is a separator; every other position counts as an item.
		return expenseSectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
	}

	@Override 
	public int getViewTypeCount() { 
		return TYPE_MAX_COUNT; 
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ReportsNotificationholder reportsNotificationHolder = null;

		int type = getItemViewType(position);
		// Fetched before branching since both paths cast it to the class that matches the view
		// type; if the header set and the list disagree at a position, the cast throws
		// ClassCastException.
		ListViewHeader reportsNotificationData = reportsNotificationList.get(position);

		if (convertView == null) {
			switch (type) {
			case TYPE_ITEM :
				reportsNotificationHolder = new ReportsNotificationholder();
				convertView = layoutInflater.inflate(R.layout.psa_selection_item, parent, false);
				reportsNotificationHolder.reportNameTextView = (TextView) convertView.findViewById(R.id.expenseSelectionItemName);
				ReportsNotificationData rl = (ReportsNotificationData) reportsNotificationData;
				reportsNotificationHolder.reportNameTextView.setText(rl.reportsNotificationLineData.getReportName());
				break;
				
			case TYPE_SEPARATOR :
				ReportsNotificationListSection reportsNotificationListSection = new ReportsNotificationListSection();
				convertView = layoutInflater.inflate(R.layout.list_item_section, parent, false);
				reportsNotificationListSection.title_text = (TextView)convertView.findViewById(R.id.list_item_section_text);
				reportsNotificationListSection.title_text.setBackgroundColor(Color.WHITE);
				ListViewSectionHeader rls = (ListViewSectionHeader)reportsNotificationData;
				reportsNotificationListSection.title_text.setText(rls.getTitle());
			}
			// For a separator the holder is still null at this point, so header rows carry a null
			// tag.
			convertView.setTag(reportsNotificationHolder);

		} else {
			// The list hands back a recycled view only with the same view type, so for item rows
			// this tag is the holder stored when the row was first inflated.
			ReportsNotificationholder holder = (ReportsNotificationholder)convertView.getTag();
			switch (type) {
			case TYPE_ITEM :
				ReportsNotificationData rl = (ReportsNotificationData) reportsNotificationData;
				holder.reportNameTextView.setText(rl.reportsNotificationLineData.getReportName());
				break;
				
			// Header rows ignore the recycled view and inflate a new one each time, setting the
			// white background and the title again.
			case TYPE_SEPARATOR :
				ReportsNotificationListSection reportsNotificationListSection=new ReportsNotificationListSection();
				convertView = layoutInflater.inflate(R.layout.list_item_section, parent, false);
				reportsNotificationListSection.title_text = (TextView)convertView.findViewById(R.id.list_item_section_text);
				reportsNotificationListSection.title_text.setBackgroundColor(Color.WHITE);
				ListViewSectionHeader rls = (ListViewSectionHeader)reportsNotificationData;
				reportsNotificationListSection.title_text.setText(rls.getTitle());
				break;
			}
		}
		return convertView;
	}
	
	// To be used as ReportsNotification list data
	
	public static class ReportsNotificationData implements ListViewHeader {

		public boolean isSection() {
			return false;
		}
		/**
		 * The notification whose report name the item row shows.
		 */
		ReportsNotification reportsNotificationLineData;
	
		public ReportsNotificationData(ReportsNotification reportsNotificationLineData) {
			this.reportsNotificationLineData = reportsNotificationLineData;
		}
	}
	
	// To be used as ReportsNotification list holder

	public static class ReportsNotificationholder {
		/**
		 * Looked up once when the row is inflated and reused on every later bind.
		 */
		public TextView reportNameTextView;
	}
	
	// To be used as ReportsNotification list section data

	public static class ReportsNotificationListSection {
		public TextView title_text;
	}
}
