/*
 * Lists assignments and projects in the same row layout used for search results, showing a name as
 * the heading and the account name as the description. Rows are reused through a holder kept in
 * the view tag, and each time a row is bound its background is set from its selected state. The
 * amount field is always set to an empty string.
 */
package com.jaldara.psav12expenses;

import Wrapper.Assignment;
import Wrapper.Projects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 
 * This is the adapter list used by the PSA application to display all the projects and assignments
 *
 */
public class PSASearchProjectsAssignmentsListAdapater extends BaseAdapter {

	private List<Object> searchedProjectAssignmentObjectList;
	private LayoutInflater layoutInflater;
	private PSADbHelper dbhelper;

	public PSASearchProjectsAssignmentsListAdapater(Activity currentActivity,List<Object> searchedProjectAssignmentObjectList) {
		this.searchedProjectAssignmentObjectList=searchedProjectAssignmentObjectList;
		layoutInflater = (LayoutInflater)currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dbhelper=new PSADbHelper(currentActivity);
		dbhelper.open();
	}

	public int getCount() {
		return searchedProjectAssignmentObjectList.size();
	}

	public Object getItem(int position) {
		return searchedProjectAssignmentObjectList.get(position);
	}

	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Object customObject = searchedProjectAssignmentObjectList.get(position);
		SearchLinesholderForProjectsAssignment searchLinesholder=null;

		if (convertView == null) {

			convertView = layoutInflater.inflate(R.layout.search_list_custom_cells, parent, false);
			searchLinesholder = new SearchLinesholderForProjectsAssignment();

			searchLinesholder.searchHeadingTextView=(TextView)convertView.findViewById(R.id.searchHeaderTextView);
			searchLinesholder.searchDescriptionTextView=(TextView)convertView.findViewById(R.id.searchDescriptionTextView);
			searchLinesholder.searchAmountTextView=(TextView)convertView.findViewById(R.id.searchAmountTextView);

			// Grey (0xFFCCCCCC, fully opaque) for a selected row and white otherwise.
			if(convertView.isSelected()){
				convertView.setBackgroundColor(0xFFCCCCCC);

			}
			else{
				convertView.setBackgroundColor(Color.WHITE);
			}

			// store the holder with the view.
			convertView.setTag(searchLinesholder);
		}
		else{
			// we've just avoided calling findViewById() on resource everytime
			// just use the viewHolder
			searchLinesholder = (SearchLinesholderForProjectsAssignment) convertView.getTag();
			// Repeated on reuse so a recycled row does not keep the colour of the row it last
			// showed.
			if(convertView.isSelected()){
				convertView.setBackgroundColor(0xFFCCCCCC);

			}
			else{
				convertView.setBackgroundColor(Color.WHITE);
			}
		}

		// Entries of any other type leave all three texts empty.
		String searchHeadingText = "";
		String searchDescriptionText = "";
		String searchAmountText = "";

		// Both Assignment and Projects supply an account name, which fills the description line.
		if(customObject instanceof Assignment){

			Assignment assignment = (Assignment)customObject;
			searchHeadingText= assignment.getName();
			searchDescriptionText = assignment.getAccountName();

		}
		else if(customObject instanceof Projects){

			Projects projects = (Projects)customObject;
			searchHeadingText= projects.getProjectName();
			searchDescriptionText = projects.getAccountName();
		}
		//The below lines of code is used to display data into the custom cells of search result table
		searchLinesholder.searchHeadingTextView.setText(searchHeadingText);
		searchLinesholder.searchDescriptionTextView.setText(searchDescriptionText);
		// Always empty here since neither type sets it, which also clears any text the recycled
		// row held.
		searchLinesholder.searchAmountTextView.setText(searchAmountText);

		return convertView;
	}

	// To be used as SearchListData list holder
	public static class SearchLinesholderForProjectsAssignment {
		public TextView searchAmountTextView;
		public TextView searchDescriptionTextView;
		public TextView searchHeadingTextView;
	}
}
