/*
 * Shows report notifications in two groups, Rejected then Approved, each under a section header
 * that appears only when its group has entries. onCreate loads both lists, fills the row list and
 * separator positions, and hands them to PSANotificationListAdapter. Leaving by the on-screen back
 * button or the system back key runs navigateBack, which marks every loaded notification as viewed
 * before finishing.
 */
package com.jaldara.psav12expenses;

import Wrapper.ReportsNotification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class PSANotificationList extends Activity {
	PSADbHelper dbHelper;
	ArrayList<ListViewHeader> reportsNotificationList;
	TreeSet<Integer> sectionSeprator;	
	PSANotificationListAdapter notificationListAdapter;
	/**
	 * Kept as fields so navigateBack marks the same notifications that onCreate loaded and
	 * displayed.
	 */
	List<ReportsNotification> rejectedNotificationList;
	List<ReportsNotification> approvedNotificationList;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psa_selection_list);
        // textview to set Title of screen
        ((TextView)findViewById(R.id.titleText)).setText("Notifications");
        //back button imageView
        ImageView backButton = (ImageView)findViewById(R.id.backbutton);
        backButton.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		navigateBack();
        		finish();
        	}
		});
       //right button is not used on this screen, show it blank
		ImageView rightButton = (ImageView)findViewById(R.id.rightbutton);		
		rightButton.setBackgroundResource(R.drawable.blank);	
		dbHelper = new PSADbHelper(getApplicationContext());
		reportsNotificationList = new ArrayList<ListViewHeader>();
		sectionSeprator = new TreeSet<Integer>();
		rejectedNotificationList = dbHelper.getAllNotificationReportsForStatus("Rejected");
		approvedNotificationList = dbHelper.getAllNotificationReportsForStatus("Approved");
		if(rejectedNotificationList.size() > 0){
			addSeparatorItem(new ListViewSectionHeader("Rejected Reports"));
			for(ReportsNotification reportNotificationObj : rejectedNotificationList){
				addItem(new PSANotificationListAdapter.ReportsNotificationData(reportNotificationObj));
			}
		}
		if(approvedNotificationList.size() > 0){
			addSeparatorItem(new ListViewSectionHeader("Approved Reports"));
			for(ReportsNotification reportNotificationObj : approvedNotificationList){
				addItem(new PSANotificationListAdapter.ReportsNotificationData(reportNotificationObj));
			}
		}
		notificationListAdapter = new PSANotificationListAdapter(this,reportsNotificationList,sectionSeprator);
		ListView selectionList = (ListView)findViewById(R.id.expenseSelectionList);
		selectionList.setChoiceMode(ListView.CHOICE_MODE_NONE);
		notificationListAdapter.notifyDataSetChanged();
		selectionList.setAdapter(notificationListAdapter);	    
	}
	
	/**
	 * Records the header's index right after adding it; with two rejected and one approved
	 * notification, the headers land at 0 and 3, so the set holds {0, 3} and the rows sit at 1, 2
	 * and 4.
	 */
	public void addSeparatorItem(final ListViewHeader item) {
		reportsNotificationList.add(item);
		// save separator position
		sectionSeprator.add(reportsNotificationList.size() - 1);	
	}
	
	public void addItem(final ListViewHeader item) {
		reportsNotificationList.add(item);
	}
	/**
	 * Sets IsNotificationViewed to "true" in ReportsNotification for each report ID in both lists;
	 * it uses the lists loaded in onCreate, so notifications stored later are not marked.
	 */
	public void navigateBack(){
		for(ReportsNotification reportNotificationObj : rejectedNotificationList){
			dbHelper.updateStatus("ReportsNotification", "IsNotificationViewed", "true", reportNotificationObj.getReportID());
		}
		for(ReportsNotification reportNotificationObj : approvedNotificationList){
			dbHelper.updateStatus("ReportsNotification", "IsNotificationViewed", "true", reportNotificationObj.getReportID());
		}
	}
	@Override
	public void onBackPressed() {
		navigateBack();
		finish();
	}
}
