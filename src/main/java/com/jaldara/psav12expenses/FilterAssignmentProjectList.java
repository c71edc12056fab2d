/*
 * Builds a picker from the local database. On create it reads the type extra and fills an
 * AssignmentList adapter with either every project or every assignment. Tapping a row starts
 * ReportList with isFromFilter, the type and the chosen id, then finishes this picker. The back
 * arrow and the system back button both go through onBackPressed, which clears the filter flag
 * held on the application object before finishing.
 */
package com.jaldara.psav12expenses;

import Wrapper.Assignment;
import Wrapper.Projects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Picks the project or assignment ("type" extra: "Projects" or "Assignments") that the report list
 * is filtered by. A pick opens a new filtered ReportList; going back ends filter mode, so the
 * ReportList waiting underneath closes too.
 */
public class FilterAssignmentProjectList extends Activity {
	ExpensesApp delegate;
	PSADbHelper dbHelper;
	String type;
	private AssignmentList.AssignmentListAdpt filterListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filterprojectassignment);
		delegate = (ExpensesApp) getApplicationContext();
		dbHelper = new PSADbHelper(getApplicationContext());
		// An intent with no extras makes getExtras return null and this line throw, so callers
		// must pass "type".
		type = getIntent().getExtras().getString("type");

		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText(type);
		ImageView back = (ImageView) findViewById(R.id.backbutton);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Project rows carry "" for the assignment id and name, as in AssignmentList.
		filterListAdapter = new AssignmentList.AssignmentListAdpt(this);
		// Any value other than "Projects", not only "Assignments", takes the assignment branch.
		if (type.equals("Projects")) {
			for (Projects project : dbHelper.getAllProjectsList()) {
				filterListAdapter.addItem(new AssignmentList.AssignmentListAdpt.AssignmentItem("", "", project.getiD(),
						project.getProjectName(), project.getAccountName(), project.getIsBillable(), project.getResourceName()));
			}
		} else {
			for (Assignment assignment : dbHelper.getAllAssignmentsList()) {
				filterListAdapter.addItem(new AssignmentList.AssignmentListAdpt.AssignmentItem(assignment.getAssignmentId(),
						assignment.getName(), assignment.getProjectid(), assignment.getProjectName(),
						assignment.getAccountName(), assignment.getIsbillable(), assignment.getResourceName()));
			}
		}
		ListView filterList = (ListView) findViewById(R.id.list);
		filterList.setAdapter(filterListAdapter);
		filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AssignmentList.AssignmentListAdpt.AssignmentItem selectedItem = (AssignmentList.AssignmentListAdpt.AssignmentItem) filterListAdapter.getItem(position);
				Intent i = new Intent();
				i.putExtra("isFromFilter", true);
				i.putExtra("type", type);
				// Project rows carry "" as AssignId, so the id sent comes from the field that
				// matches the type: ProjectId for projects, AssignId for assignments.
				i.putExtra("SelectedId", type.equals("Projects") ? selectedItem.ProjectId : selectedItem.AssignId);
				i.setClass(getApplicationContext(), ReportList.class);
				startActivity(i);
				// Finishing here takes the picker off the back stack, so going back from the new
				// ReportList does not return to it.
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The flag lives on the shared application object, so the ReportList underneath sees it
		// cleared once it resumes.
		delegate.setisFilter(false);
		finish();
	}
}
