/*
 * Lets the user pick a project or an assignment and starts a new draft expense report from it.
 * onCreate wires the buttons, list and search view, then fills AssignmentListAdpt with assignment
 * rows from PSADbHelper; the Projects and Assignments buttons clear and refill that same adapter.
 * Tapping a row stores it in SelectedItem, and the next button copies its ids into the Report
 * object held by the application before opening ReportDetail. Searching swaps the list's adapter
 * for one built over a filtered list of Projects and Assignment objects. Clearing the query or
 * closing the search puts the main adapter back.
 */
package com.jaldara.psav12expenses;

import Wrapper.Assignment;
import Wrapper.Projects;
import Wrapper.Report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class AssignmentList extends Activity {
	ExpensesApp delegate;
	PSADbHelper dbHelper;
	private ListView assignmentList;
	private AssignmentListAdpt AssignListAdapt;
	/**
	 * The row picked last. It stays null until a tap, and the next button will not continue while
	 * it is null. For a project row, AssignId and AssignName are empty strings.
	 */
	AssignmentListAdpt.AssignmentItem SelectedItem;
	boolean isNewReport_From_HomeScreen = false;
	SearchView searchView;
	PSASearchProjectsAssignmentsListAdapater searchProjectAssignmentListAdapter;
	/**
	 * Projects followed by assignments, reloaded each time the search icon is clicked; set to null
	 * when the search view closes.
	 */
	List<Object> entireProjectAssignmentDataListForSearch;
	/**
	 * Rows shown by the search adapter. Click positions in search mode index into this list, so it
	 * must be the same list that was passed to that adapter.
	 */
	List<Object> filteredProjectAssignmentObjectList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assignmentlist);

		// Getting the flag that tells whether the new report was started from the home screen
		Intent intent = getIntent();
		Bundle b = intent.getExtras();

		// The flag is false when the key is absent. The intent that starts this screen must carry
		// extras for this read to work.
		isNewReport_From_HomeScreen = b.getBoolean("NewReport_From_HomeScreen");

		// To display the desired title bar name

		TextView titlebar = (TextView) findViewById(R.id.titleText);
		titlebar.setText("My Expense Report");

		// Next button creates a new report from the selected project or assignment
		ImageView next = (ImageView) findViewById(R.id.rightbutton);
		next.setImageResource(R.drawable.next);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.putExtra("Is New", true);
				i.putExtra("isNewReportFromExpenseList", false);
				i.putExtra("NewReport_From_HomeScreen",
						isNewReport_From_HomeScreen);

				if (SelectedItem != null) {
					// Reuses the report object held by the application rather than creating one,
					// so every field is overwritten here to replace values from any earlier
					// report.
					Report newReport = delegate.getReportObj();
					newReport.setName("");
					newReport.setId("");
					newReport.setAccountName(SelectedItem.AccountName);
					newReport.setProjectid(SelectedItem.ProjectId);
					newReport.setAssignmentId(SelectedItem.AssignId);
					newReport.setIsbillable(SelectedItem.IsBillable);
					newReport.setStatus("Draft");
					newReport.setResourceName(SelectedItem.ResourceName);
					newReport.setMilestoneId("");
					newReport.setPhaseId("");
					newReport.setMethodologyId("");
					newReport.setReimbursementAmount("0.0");
					newReport.setReimbursementCurrency("");
					newReport.setTotalBillAmount("");
					newReport.setIsSubmitted("false");
					newReport.setIsIncludeFinancials("false");
					newReport.setIsApproved("false");
					newReport.setDescription("");
					// A random UUID gives the new report an identity while Id is still empty.
					newReport.setExternalId(UUID.randomUUID().toString());
					newReport.setError("");
					newReport.setIsError("false");
					newReport.setLocalStatus("ToSync");
					
					// To Identify the current format to be followed for Date
				 	String userlocaleString = dbHelper.getUserLocale();
					newReport.setUserLocale(userlocaleString);
					
					Locale userLocale = new Locale(userlocaleString);
					
				 	Date createddate = new Date();
				 	// CreatedDate is stored as short date and short time text in the stored
				 	// locale, so the same moment produces different strings under different
				 	// locales.
				 	DateFormat createdDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,userLocale);
				 	String createdDate = createdDateFormat.format(createddate);
					
					newReport.setCreatedDate(createdDate);

					// Project and assignment names go to the application object separately,
					// because Report holds ids but has no name fields for them.
					delegate.setProjectName(SelectedItem.ProjectName);
					delegate.setAssignmentName(SelectedItem.AssignName);

					// Opens the report detail screen for the new report
					i.setClass(getApplicationContext(), ReportDetail.class);
					startActivity(i);
					// finish removes this picker from the back stack, so going back from
					// ReportDetail does not return here.
					finish();
				} else {
					Toast alert = Toast
							.makeText(getApplicationContext(), "Tap a Project or Assignment",Toast.LENGTH_LONG);
					alert.show();
				}

			}
		});

		// back button on pressing back the control goes to the previous screen
		ImageView back = (ImageView) findViewById(R.id.backbutton);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The cast works only when the app's application class is ExpensesApp.
		delegate = (ExpensesApp) getApplicationContext();

		dbHelper = new PSADbHelper(getApplicationContext());
		// The database stays open for the life of the activity and is closed in onDestroy.
		dbHelper.open();

		// ListView Initialization

		assignmentList = (ListView) findViewById(R.id.assignmentlist);
		AssignListAdapt = new AssignmentListAdpt(this);

		assignmentList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		assignmentList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						
						// The adapter currently in use decides how the position maps to data:
						// either the main adapter's own list or the filtered search list. The
						// check compares simple class names, so renaming either adapter class
						// stops selection from working.
						if (assignmentList.getAdapter().getClass().getSimpleName().equalsIgnoreCase("AssignmentListAdpt")) {
							SelectedItem = (AssignmentListAdpt.AssignmentItem) AssignListAdapt.AssignmentList.get(position);
							view.setSelected(true);
							// Rebinding lets getView repaint backgrounds; a row is painted grey
							// only while its view is marked selected.
							AssignListAdapt.notifyDataSetChanged();
						} else if (assignmentList.getAdapter().getClass().getSimpleName().equalsIgnoreCase("PSASearchProjectsAssignmentsListAdapater")) {
							
							Object object = filteredProjectAssignmentObjectList.get(position);
							if (object instanceof Assignment) {

								Assignment selAssignment = (Assignment) object;
								SelectedItem = new AssignmentListAdpt.AssignmentItem(selAssignment.getAssignmentId(), 
										selAssignment.getName(), selAssignment.getProjectid(), 
										selAssignment.getProjectName(), selAssignment.getAccountName(),
										selAssignment.getIsbillable(),selAssignment.getResourceName());
								
								
								view.setSelected(true);
							} else if (object instanceof Projects) {

								Projects selProject = (Projects) object;
								// Project hits get an empty assignment id and name, the same as
								// rows from getProjectsFromDB, so the rest of the screen treats
								// them as projects.
								SelectedItem = new AssignmentListAdpt.AssignmentItem("", 
									"", selProject.getiD(),selProject.getProjectName(), 
									selProject.getAccountName(),selProject.getIsBillable(),
									selProject.getResourceName());
								
								
								view.setSelected(true);
							}
							searchProjectAssignmentListAdapter.notifyDataSetChanged();
							
						}
					}
				});

		//This code implements the search functionality. Filters the string existing in both Assignments and Projects.
		searchView = (SearchView) findViewById(R.id.assignSearch);
		// Search data is reloaded from the database each time the search icon opens;
		// getAllSearchData replaces the empty list created just before the call.
		searchView.setOnSearchClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				entireProjectAssignmentDataListForSearch = new ArrayList<Object>();
				getAllSearchData();
			}
		});
		
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			
			@Override
			public boolean onQueryTextSubmit(String arg0) {
				// An empty submitted query restores the full list instead of searching.
				if (!arg0.isEmpty()) {
					searchView.clearFocus();
					searchEntireProjectAssignmentForUserEnteredText(arg0);
				} else {
					searchView.clearFocus();
					assignmentList.setAdapter(AssignListAdapt);
				}
				return false;
			}

			@Override
			public boolean onQueryTextChange(String arg0) {
				// Filtering runs on every keystroke and builds a new adapter each time.
				if (!arg0.isEmpty()) {
					searchEntireProjectAssignmentForUserEnteredText(arg0);
				} else {
					assignmentList.setAdapter(AssignListAdapt);
				}
				
				return false;
			}
		});
		
		searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			
			@Override
			public boolean onClose() {
				// Clears the search state and shows all rows again
				entireProjectAssignmentDataListForSearch.clear();
				if (filteredProjectAssignmentObjectList!=null) {
					filteredProjectAssignmentObjectList.clear();
				}
				entireProjectAssignmentDataListForSearch = null;
				filteredProjectAssignmentObjectList = null;

				assignmentList.setAdapter(AssignListAdapt);
				return false;
			}
		});

		getAssignmentsFromDB();
		assignmentList.setAdapter(AssignListAdapt);

	}
	
	public void getAllSearchData() {
		// Projects are added first, and the filter keeps order, so every matching project is
		// listed before every matching assignment.
		List<Projects> projectList = dbHelper.getAllProjectsList();
		List<Assignment> assignList = dbHelper.getAllAssignmentsList();

		entireProjectAssignmentDataListForSearch = new ArrayList<Object>();
		entireProjectAssignmentDataListForSearch.addAll(projectList);
		entireProjectAssignmentDataListForSearch.addAll(assignList);
	}
	
	public void searchEntireProjectAssignmentForUserEnteredText(final String searchText) {
		
		//filter entireProjectAssignmentDataListForSearch based on user entered text and add the object to a list of type project or assignment
		Predicate<Object> predicate = new Predicate<Object>() {
			
			@Override
			public boolean apply(Object object) {
				// Pattern.quote makes the typed text literal, so characters like '.' or '(' match
				// only themselves. (?i) ignores case, and the .* on both sides accepts the text
				// anywhere in the name. For example, "web" matches "New Website".
				String textWithWildCards = "(?i).*" + Pattern.quote(searchText) + ".*";
				boolean resultFlag = false;
				
				if (object instanceof Assignment) {
					Assignment objectAssignment = (Assignment) object;
					resultFlag = objectAssignment.getName().matches(textWithWildCards);
				} else if (object instanceof Projects) {
					Projects objectProject = (Projects) object;
					resultFlag = objectProject.getProjectName().matches(textWithWildCards);
				} else {
					// Objects of any other type always pass the filter.
					resultFlag = true;
				}
				
				return resultFlag;
			}
		};
		
		// Iterables.filter returns a lazy view; it is copied into a new list so that positions
		// stay fixed for click handling.
		Iterable<Object> filteredDataIterable = Iterables.filter(entireProjectAssignmentDataListForSearch, predicate);
		filteredProjectAssignmentObjectList = new ArrayList<Object>();
		for (Object filteredObject : filteredDataIterable) {
			filteredProjectAssignmentObjectList.add(filteredObject);
		}

		searchProjectAssignmentListAdapter = new PSASearchProjectsAssignmentsListAdapater(AssignmentList.this, filteredProjectAssignmentObjectList);
		assignmentList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		assignmentList.setAdapter(searchProjectAssignmentListAdapter);
	}
	
	//Filter the List to display projects
	public void onClickProjects(View v) {
		// Here button2 is the active one: it gets the roundrectbutton1 background with white text,
		// while button1 gets the plain style with blue text.
		Button butt1 = (Button) findViewById(R.id.button2);
		butt1.setBackgroundResource(R.drawable.roundrectbutton1);
		butt1.setTextColor(Color.parseColor("#FFFFFF"));

		Button butt2 = (Button) findViewById(R.id.button1);
		butt2.setBackgroundResource(R.drawable.roundrectbutton);
		butt2.setTextColor(Color.parseColor("#4791FF"));

		// Clearing before refilling keeps projects and assignments from mixing in one list.
		// SelectedItem is left as it was.
		AssignListAdapt.AssignmentList.clear();

		getProjectsFromDB();
		AssignListAdapt.notifyDataSetChanged();
	}
	
	//Filter the List to display assignments
	public void onClickAssignments(View v) {
		Button butt1 = (Button) findViewById(R.id.button1);
		butt1.setBackgroundResource(R.drawable.roundrectbutton1);
		butt1.setTextColor(Color.parseColor("#FFFFFF"));

		Button butt2 = (Button) findViewById(R.id.button2);
		butt2.setBackgroundResource(R.drawable.roundrectbutton);
		butt2.setTextColor(Color.parseColor("#4791FF"));

		AssignListAdapt.AssignmentList.clear();

		getAssignmentsFromDB();
		AssignListAdapt.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the screen drops the list's checked position.
		assignmentList.clearChoices();
		AssignListAdapt.notifyDataSetChanged();
	}

	// Add the Assignments from DB
	public void getAssignmentsFromDB() {
		// Column positions are fixed: 0 assignment id, 1 name, 2 project id, 3 billable, 4 project
		// name, 5 resource name, 6 account name. Any change to the query's column order must be
		// mirrored here.
		Cursor cur = dbHelper.getAssignmentInfoList();
		// moveToFirst returns false for an empty result, so nothing is added, but the cursor is
		// still closed.
		if (cur.moveToFirst()) {
			do {
				Assignment assignment = new Assignment();
				assignment.setAssignmentId(cur.getString(0));
				assignment.setName(cur.getString(1));
				assignment.setProjectid(cur.getString(2));
				assignment.setIsbillable(cur.getString(3));
				assignment.setProjectName(cur.getString(4));
				assignment.setAccountName(cur.getString(6));
				assignment.setResourceName(cur.getString(5));
				

				AssignListAdapt.addItem(new AssignmentListAdpt.AssignmentItem(assignment
						.getAssignmentId(), assignment.getName(), assignment.getProjectid(),
						assignment.getProjectName(), assignment.getAccountName(),
						assignment.getIsbillable(),assignment.getResourceName()));
			} while (cur.moveToNext());
		}
		cur.close();
	}
	// Add the Projects from DB
	public void getProjectsFromDB() {
		// Project columns: 0 id, 1 name, 2 account name, 3 billable, 4 resource name.
		Cursor cur = dbHelper.getProjectsInfoList();
		if (cur.moveToFirst()) {
			do {

				Assignment assignment = new Assignment();

				assignment.setProjectid(cur.getString(0));
				assignment.setIsbillable(cur.getString(3));
				assignment.setProjectName(cur.getString(1));
				assignment.setAccountName(cur.getString(2));
				assignment.setResourceName(cur.getString(4));
				// The assignment id and name are passed as empty strings, which makes getView show
				// the project name for these rows.
				AssignListAdapt.addItem(new AssignmentListAdpt.AssignmentItem("", "", assignment
						.getProjectid(), assignment.getProjectName(), assignment
						.getAccountName(), assignment.getIsbillable(),assignment.getResourceName()));
			} while (cur.moveToNext());
		}
		cur.close();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the connection that was opened in onCreate.
		dbHelper.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Passes every key straight to Activity, so Back keeps its default handling.
		return super.onKeyDown(keyCode, event);
	}
	
	//This class Loads data into different view items of the list
	public static class AssignmentListAdpt extends BaseAdapter {
		/**
		 * Declared as ListViewHeader, but getView casts each entry to AssignmentItem, so only
		 * AssignmentItem objects may be added.
		 */
		private ArrayList<ListViewHeader> AssignmentList;
		private LayoutInflater mInflater;
		private static final int TYPE_SEPARATOR = 1;
		private final static int TYPE_MAX_COUNT = 2;// Two types of View to be
													// used in ListView

		public AssignmentListAdpt(Activity activ) {
			mInflater = (LayoutInflater) activ
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			AssignmentList = new ArrayList<ListViewHeader>();
		}

		/**
		 * Every add triggers a refresh, so a bulk load notifies the list once per row.
		 */
		public void addItem(final ListViewHeader assign) {
			AssignmentList.add(assign);
			notifyDataSetChanged();
		}

		public void removeItem(final ListViewHeader assign) {
			AssignmentList.remove(assign);
			notifyDataSetChanged();
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_MAX_COUNT;
		}

		@Override
		public int getCount() {
			return AssignmentList.size();
		}

		@Override
		public ListViewHeader getItem(int position) {
			return AssignmentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id, so ids are not stable across refills.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			ListViewHeader item = AssignmentList.get(position);
			// For a new row, inflate the layout and look up both text views once. They are kept in
			// the holder tag so that recycled rows skip the view lookups.
			if (v == null) {
				AssignmentHolder holder = new AssignmentHolder();
				v = mInflater.inflate(R.layout.assignmentitem, parent, false);
				holder.AssignName = (TextView) v.findViewById(R.id.assignmentName);
				holder.AccountName = (TextView) v.findViewById(R.id.AccountName);

				AssignmentItem assignmentItem = ((AssignmentItem) item);
				// Project rows carry an empty or null assignment name, so the project name is
				// shown in that slot instead.
				if (assignmentItem.AssignName==null || assignmentItem.AssignName.isEmpty()) {
					holder.AssignName.setText(assignmentItem.ProjectName);
				} else {
					holder.AssignName.setText(assignmentItem.AssignName);
				}
				holder.AccountName.setText(assignmentItem.AccountName);
				if (v.isSelected()) {
					v.setBackgroundColor(Color.LTGRAY);
				}
				else {
					v.setBackgroundColor(Color.WHITE);
				}

				v.setTag(holder);

			} else {
				// A recycled view keeps its own selected flag, so the background follows the
				// view's selected state rather than the data at this position.
				if (v.isSelected()) {
					v.setBackgroundColor(Color.LTGRAY);
				}
				else {
					v.setBackgroundColor(Color.WHITE);
				}
				AssignmentHolder holder = (AssignmentHolder) v.getTag();
				AssignmentItem assignmentItem = ((AssignmentItem) item);
				if (assignmentItem.AssignName==null || assignmentItem.AssignName.isEmpty()) {
					holder.AssignName.setText(assignmentItem.ProjectName);
				} else {
					holder.AssignName.setText(assignmentItem.AssignName);
				}
				holder.AccountName.setText(assignmentItem.AccountName);

			}

			return v;
		}

		public boolean onTouch(View arg0, MotionEvent arg1) {
			return false;
		}

		public static class AssignmentHolder {
			public TextView AssignName;
			public TextView AccountName;
		}

		/**
		 * One list row. isSection returning false marks it as a data row rather than a header.
		 */
		public static class AssignmentItem implements ListViewHeader {
			String AssignId;
			String AssignName;
			String ProjectId;
			String ProjectName;
			String AccountName;
			String IsBillable;
			String ResourceName;

			public AssignmentItem(String AssignId, String AssignName,
					String ProjectId, String ProjectName, String AccountName,
					String Billable,String ResourceName) {
				this.AssignId = AssignId;
				this.AssignName = AssignName;
				this.ProjectId = ProjectId;
				this.ProjectName = ProjectName;
				this.AccountName = AccountName;
				this.IsBillable = Billable;
				this.ResourceName = ResourceName;
			}

			@Override
			public boolean isSection() {
				return false;
			}

		}
	}

}
