/*
 * Shows a pick list of expense reports, projects or assignments, chosen by the int extra
 * SELECTED_OPTION (0, 1 or 2), and writes the picked entry into the expense object shared through
 * the application object. onResume loads the matching rows from the database helper and keeps them
 * in a field. It passes their display names, in the same order, to the adapter, so a row position
 * indexes both lists. A row click copies fields from the kept object into the shared expense,
 * stores it back and closes the screen. In report mode a plus button builds a new Draft report
 * from the expense's assignment or project and opens ReportDetail.
 */
package com.jaldara.psav12expenses;

import Wrapper.Assignment;
import Wrapper.Expense;
import Wrapper.Projects;
import Wrapper.Report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class PSAExpenseSelectionList extends Activity{
	
	PSADbHelper dbHelper;
	TextView title;
	/**
	 * Holds -1 until onCreate reads the extra; onResume and the row click handler both switch on
	 * it, and any value other than 0, 1 or 2 matches no case.
	 */
	int selectionChoice=-1;
	List<Report> selectionReportList;
	List<Projects> selectionProjectsList;
	List<Assignment> selectionAssignmentsList;
	/**
	 * Shared expense from the application object; row clicks edit it in place and createNewReport
	 * reads its project and assignment ids.
	 */
	Expense expenseDetails;
	PSAExpenseSelectionListAdapter selectionListAdapter;
	ExpensesApp delegate;
	
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.psa_selection_list);

		title = (TextView)findViewById(R.id.titleText);
		ImageView back = (ImageView) findViewById(R.id.backbutton);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The application object is the store for the shared expense, report and name values that
		// this screen and ReportDetail exchange.
		delegate = (ExpensesApp) getApplicationContext();
		dbHelper=new PSADbHelper(getApplicationContext());
		
		expenseDetails=delegate.getExpenseObj();
		
		Bundle extras=getIntent().getExtras();
		// The mode is fixed for the life of this activity; a resume does not read the intent
		// again.
		selectionChoice=extras.getInt("SELECTED_OPTION");
	}
	
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onResume() {
		// The lists and adapter are rebuilt on every resume, so database changes made while
		// another screen was on top show up when the user returns.
		super.onResume();
		List<String> nameOfTheList=new ArrayList<String>();
	
		switch (selectionChoice) {
		case 0:
			title.setText("Expense Reports");
			
			ImageView rightButton = (ImageView) findViewById(R.id.rightbutton);
			rightButton.setImageResource(R.drawable.plus);
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new report is prefilled from an assignment or project, so the button
					// refuses with a dialog when the expense has neither id.
					if(expenseDetails.getProjectid().isEmpty() && expenseDetails.getAssignmentID().isEmpty()){
						AlertDialog.Builder builder1 = new AlertDialog.Builder(PSAExpenseSelectionList.this);
						builder1.setMessage("Return to expense select a project or assignment, and try again");
						builder1.setCancelable(false);
						builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
						AlertDialog delalert=builder1.create();
						delalert.show();
					}
					else{
						createNewReport();
					}
				}
			});
			
			// The filter is chosen in priority order: report id, then assignment id, then project
			// id. With a report id already set, every Saved and ToSync report is offered, the same
			// as when nothing is set. In each branch the Saved rows from the Report table come
			// first and the ToSync rows from ToSyncReport follow, and row positions use that
			// order.
			if(!expenseDetails.getExprepid().isEmpty()){
				List<Report> reportsList=new ArrayList<Report>();
				List<Report> savedReports=dbHelper.getAllReportsFromTableWhereStatus("Report","Saved");
				List<Report> toSyncReports=dbHelper.getAllReportsFromTableWhereStatus("ToSyncReport","ToSync");
				reportsList.addAll(savedReports);
				reportsList.addAll(toSyncReports);
				
				selectionReportList=reportsList;
			}
			else if (!expenseDetails.getAssignmentID().isEmpty()) {
				
				List<Report> reportsList=new ArrayList<Report>();
				// The last flag is false when filtering by an assignment id and true when
				// filtering by a project id.
				List<Report> savedReports=dbHelper.getAllReportsFromTableForProjectOrAssignmentIdWhereStatus("Report",expenseDetails.getAssignmentID(),"Saved",false);
				List<Report> toSyncReports=dbHelper.getAllReportsFromTableForProjectOrAssignmentIdWhereStatus("ToSyncReport",expenseDetails.getAssignmentID(),"ToSync",false);
				reportsList.addAll(savedReports);
				reportsList.addAll(toSyncReports);
				
				selectionReportList=reportsList;
			}
			else if (!expenseDetails.getProjectid().isEmpty()) {
				
				List<Report> reportsList=new ArrayList<Report>();
				List<Report> savedReports=dbHelper.getAllReportsFromTableForProjectOrAssignmentIdWhereStatus("Report",expenseDetails.getProjectid(),"Saved",true);
				List<Report> toSyncReports=dbHelper.getAllReportsFromTableForProjectOrAssignmentIdWhereStatus("ToSyncReport",expenseDetails.getProjectid(),"ToSync",true);
				
				reportsList.addAll(savedReports);
				reportsList.addAll(toSyncReports);
				
				selectionReportList=reportsList;
			}
			else {
				List<Report> reportsList=new ArrayList<Report>();
				List<Report> savedReports=dbHelper.getAllReportsFromTableWhereStatus("Report","Saved");
				List<Report> toSyncReports=dbHelper.getAllReportsFromTableWhereStatus("ToSyncReport","ToSync");
				
				reportsList.addAll(savedReports);
				reportsList.addAll(toSyncReports);
				
				selectionReportList=reportsList;
			}
			
			// Names are added in list order, so list position n shows selectionReportList item n.
			for (Report report : selectionReportList) {
				nameOfTheList.add(report.getName());
			}
			
			selectionListAdapter=new PSAExpenseSelectionListAdapter(nameOfTheList, getApplicationContext());
			
			break;
			
		case 1:
			title.setText("Projects");
			selectionProjectsList=dbHelper.getAllProjectsList();
		
			for (Projects project : selectionProjectsList) {
				nameOfTheList.add(project.getProjectName());
			}
			
			selectionListAdapter=new PSAExpenseSelectionListAdapter(nameOfTheList, getApplicationContext());
			
			break;
			
		case 2:
			title.setText("Assignments");
			selectionAssignmentsList=dbHelper.getAllAssignmentsList();
		
			for (Assignment assignment : selectionAssignmentsList) {
				nameOfTheList.add(assignment.getName());
			}
			
			selectionListAdapter=new PSAExpenseSelectionListAdapter(nameOfTheList, getApplicationContext());
			
			break;
			
		default:
			break;
		}
		
		ListView selectionList=(ListView)findViewById(R.id.expenseSelectionList);
		// The listener is set again on each resume; it reads selectionChoice and the list field
		// filled in that same pass.
		selectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				switch (selectionChoice) {
				case 0:
					// arg2 is the clicked row position, matching the index in the list built in
					// onResume.
					Report selectedReport=selectionReportList.get(arg2);
					
					expenseDetails.setExprepname(selectedReport.getName());
					expenseDetails.setAccount(selectedReport.getAccountName());
					expenseDetails.setProjectid(selectedReport.getProjectid());
					expenseDetails.setIsbillable(selectedReport.getIsbillable());
					expenseDetails.setStatus(selectedReport.getStatus());
					expenseDetails.setAssignmentID(selectedReport.getAssignmentId());
					
					expenseDetails.setIserror("false");
					expenseDetails.setError("");
					
					// The assignment name is cleared and the project name is set from an
					// Assignments lookup (flag false). The branch below then finishes both. If the
					// report has assignment id A1, the assignment name comes from an Assignments
					// lookup of A1 with flag true. With no assignment id, the project name is
					// replaced by a Projects lookup of the report's project id.
					expenseDetails.setAssignmentName("");
					
					String projectName = dbHelper.getProjectNameOrAssignmentNameFromTable("Assignments",selectedReport.getAssignmentId(),false);
					expenseDetails.setProjectName(projectName);
					
					// Reports made by createNewReport have an empty id and a random external id,
					// so the external id is the fallback reference for those.
					if (!selectedReport.getId().isEmpty()) {
						expenseDetails.setExprepid(selectedReport.getId());
					}
					else {
						expenseDetails.setExprepid(selectedReport.getExternalId());					
					}
					
					if (!selectedReport.getAssignmentId().isEmpty()) {						
						
						String assignmentName = dbHelper.getProjectNameOrAssignmentNameFromTable("Assignments",selectedReport.getAssignmentId(),true);
						expenseDetails.setAssignmentName(assignmentName);	
					}
					else {
						String projectsName = dbHelper.getProjectNameOrAssignmentNameFromTable("Projects",selectedReport.getProjectid(),true);
						expenseDetails.setProjectName(projectsName);
					}
					
					break;

				case 1:
					Projects selectedProject= selectionProjectsList.get(arg2);
					
					// Picking a project unlinks any report and assignment and starts the expense
					// as Draft, so an earlier report choice does not carry over.
					expenseDetails.setExprepname("");
					expenseDetails.setExprepid("");
					expenseDetails.setAccount(selectedProject.getAccountName());
					expenseDetails.setProjectid(selectedProject.getiD());
					expenseDetails.setIsbillable(selectedProject.getIsBillable());
					expenseDetails.setStatus("Draft");
					expenseDetails.setAssignmentID("");
					
					expenseDetails.setAssignmentName("");
					expenseDetails.setProjectName(selectedProject.getProjectName());
					expenseDetails.setIserror("false");
					expenseDetails.setError("");
					break;
					
				case 2:
					// An assignment pick sets both the assignment id and its project id, unlike a
					// project pick, which clears the assignment.
					Assignment selectedAssignment= selectionAssignmentsList.get(arg2);
					
					expenseDetails.setExprepname("");
					expenseDetails.setExprepid("");
					expenseDetails.setAccount(selectedAssignment.getAccountName());
					expenseDetails.setProjectid(selectedAssignment.getProjectid());
					expenseDetails.setIsbillable(selectedAssignment.getIsbillable());
					expenseDetails.setStatus("Draft");
					expenseDetails.setAssignmentID(selectedAssignment.getAssignmentId());
					
					expenseDetails.setAssignmentName(selectedAssignment.getName());
					expenseDetails.setProjectName(selectedAssignment.getProjectName());
					expenseDetails.setIserror("false");
					expenseDetails.setError("");
					
					break;
					
				default:
					break;
				}
				
				// The edited expense is stored back on the application object before finish, so
				// the screen underneath reads the new values when it resumes.
				delegate.setExpenseObj(expenseDetails);
				
				finish();
			}
		});
		
		selectionListAdapter.notifyDataSetChanged();
		selectionList.setAdapter(selectionListAdapter);
	}

/**
 * The caller only runs this when the expense has an assignment id or a project id; the assignment
 * takes precedence. After the app's report and name values are reset, the report object read from
 * the application object is filled in. The report travels to ReportDetail through the application
 * object, and the intent carries only the two flags.
 */
public void createNewReport(){
		
		delegate.setReportObj(null);
		delegate.setProjectName("");
		delegate.setAssignmentName("");
		
		Report newReport= delegate.getReportObj();
		
		if (!expenseDetails.getAssignmentID().isEmpty()) {
			// Account, project, billable flag and resource name are copied from the database row
			// for the assignment, not from the expense.
			Assignment assignmentDetail= dbHelper.getAssignmentWhereAssignmentID(expenseDetails.getAssignmentID().toString());
		
			newReport.setAssignmentId(assignmentDetail.getAssignmentId());
			newReport.setAccountName(assignmentDetail.getAccountName());
			newReport.setProjectid(assignmentDetail.getProjectid());
			newReport.setIsbillable(assignmentDetail.getIsbillable());
			newReport.setResourceName(assignmentDetail.getResourceName());
			
			delegate.setProjectName(assignmentDetail.getProjectName());
			delegate.setAssignmentName(assignmentDetail.getName());
		}
		else{
			Projects projectDetail= dbHelper.getProjectWhereProjectID(expenseDetails.getProjectid().toString());
			
			newReport.setProjectid(projectDetail.getiD());
			newReport.setAccountName(projectDetail.getAccountName());
			newReport.setIsbillable(projectDetail.getIsBillable());
			newReport.setResourceName(projectDetail.getResourceName());
			newReport.setAssignmentId("");
			
			delegate.setProjectName(projectDetail.getProjectName());
		}
		
		newReport.setName("");
		newReport.setId("");
		newReport.setStatus("Draft");
		newReport.setMilestoneId("");
		newReport.setPhaseId("");
		newReport.setMethodologyId("");
		// The reimbursement amount starts as "0.0" while the bill total starts empty.
		newReport.setReimbursementAmount("0.0");
		newReport.setReimbursementCurrency("");
		newReport.setTotalBillAmount("");
		newReport.setIsSubmitted("false");
		newReport.setIsIncludeFinancials("false");
		newReport.setIsApproved("false");
		newReport.setDescription("");
		// The id stays empty until set elsewhere, so this random UUID is the only identifier the
		// new report has; the row click in report mode falls back to it.
		newReport.setExternalId(UUID.randomUUID().toString()); // for new Report's external Id
		newReport.setError("");
		newReport.setIsError("false");
		// The local status ToSync matches the status used when the report list reads the
		// ToSyncReport table.
		newReport.setLocalStatus("ToSync");
		
		String userLocaleString=dbHelper.getUserLocale();
		newReport.setUserLocale(userLocaleString);
		// The stored locale string is used as the language only, for example "fr" gives French
		// short date and time formatting for the creation timestamp.
		Locale userLocale=new Locale(userLocaleString);
		Date createddate=new Date();
		DateFormat createdDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,userLocale);
		String createdDate = createdDateFormat.format(createddate);
		newReport.setCreatedDate(createdDate);
		
		Intent newExpneseReportIntent= new Intent();
		newExpneseReportIntent.putExtra("Is New", true);
		newExpneseReportIntent.putExtra("isNewReportFromExpenseList", true);
		
		newExpneseReportIntent.setClass(getApplicationContext(), ReportDetail.class);
		startActivity(newExpneseReportIntent);
		
	}
}
