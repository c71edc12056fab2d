/*
 * Feeds the home screen ListView by mapping each position to one of five view types: two count
 * headers, section titles, expense rows and report rows. Rows are appended in order through
 * addItem and addSeparatorItem. An expense or report row is drawn by putting it into a one-element
 * list and asking the matching list adapter to draw index 0, so that adapter's layout and view
 * recycling are reused. Each time a header row is bound, its counts are read again from the
 * database.
 */
package com.jaldara.psav12expenses;

import Wrapper.Expense;
import Wrapper.Report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

/**
 * Adapter of the home screen list. Positions 0 and 1 are the two header rows with the counts;
 * position p from 2 on shows reportList.get(p-2), so getItem and mSeparatorsSet use reportList
 * indexes. Expense and report rows are drawn by the adapters of the expense and report lists.
 */
public class RecentListAdapter extends BaseAdapter {
	ArrayList<ListViewHeader> reportList = new ArrayList<ListViewHeader>();
	/**
	 * Holds the reportList indexes of section titles, not list positions; addSeparatorItem keeps
	 * it in step with reportList.
	 */
	TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();
	private LayoutInflater mInflater;
	// One-row lists read at index 0 by the two drawing adapters.
	private ArrayList<ListViewHeader> expenseRow = new ArrayList<ListViewHeader>();
	private ArrayList<ListViewHeader> reportRow = new ArrayList<ListViewHeader>();
	private PSAExpenseListAdapter expenseAdapter;
	private ReportListAdpt reportAdapter;
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_HEADER2 = 1;
	private static final int TYPE_SEPARATOR = 2;
	private static final int TYPE_EXPENSE = 3;
	private static final int TYPE_REPORT = 4;
	private static final int TYPE_MAX_COUNT = TYPE_REPORT + 1;

	public RecentListAdapter(Activity activ) {
		// The Activity's inflater, so the android:onClick handlers of the header rows reach it.
		mInflater = (LayoutInflater) activ.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null placeholder makes index 0 exist, so getView can set() it; set on an empty list
		// would throw IndexOutOfBoundsException.
		expenseRow.add(null);
		reportRow.add(null);
		expenseAdapter = new PSAExpenseListAdapter(activ, expenseRow, new TreeSet<Integer>(), Arrays.asList("Airfare",
				"Auto Mileage", "Business Meals", "Car Rental", "Employee Relations", "Gasoline",
				"General and Admin Expenses", "IT Equipment and Services", "Lodging (Room and Tax)", "Miscellaneous",
				"Office Supplies and Services", "Personal Meals", "Phone", "Postage and Shipping", "Recruiting",
				"Subway", "Taxi"));
		// Besides drawing report rows, this adapter lends its dbhelper to the header rows for
		// their counts.
		reportAdapter = new ReportListAdpt(activ, reportRow, new TreeSet<Integer>());
	}

	public void addItem(ListViewHeader item) {
		reportList.add(item);
	}

	public void addSeparatorItem(ListViewHeader item) {
		reportList.add(item);
		// The index is taken after the add, so size()-1 is the separator's own index: the third
		// item added gets index 2, shown at list position 4.
		mSeparatorsSet.add(reportList.size() - 1);
	}

	@Override
	public int getCount() {
		// The two header rows are added to the count, so an empty reportList still gives a list of
		// 2 rows.
		return reportList.size() + 2;
	}

	/* Takes a reportList index, i.e. the list position minus 2 */
	@Override
	public ListViewHeader getItem(int position) {
		return reportList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_MAX_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0 and 1 return themselves, which are the values of TYPE_HEADER and
		// TYPE_HEADER2.
		if (position < 2) {
			return position;
		}
		if (mSeparatorsSet.contains(position - 2)) {
			return TYPE_SEPARATOR;
		}
		// Any customObject that is not an Expense is treated as a report. A non-separator item
		// must be a RecentSectionObject, or this cast throws.
		return ((RecentSectionObject) reportList.get(position - 2)).customObject instanceof Expense ? TYPE_EXPENSE : TYPE_REPORT;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Only the two header rows are disabled; every row from position 2 on, separators
		// included, can be clicked.
		return position > 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
		case TYPE_HEADER:
			// A recycled header view is reused as is, and its counts are written again on every
			// bind.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.homescreenheader, parent, false);
			}
			((TextView) convertView.findViewById(R.id.IncompleteCount)).setText(reportAdapter.dbhelper.getErrorExpenseCount());
			((TextView) convertView.findViewById(R.id.ReadyToSubmitCount)).setText(reportAdapter.dbhelper.getCountOfExpenses("Expense", "Saved"));
			return convertView;
		case TYPE_HEADER2:
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.homescreenheader2, parent, false);
			}
			showReportCount(convertView, R.id.DraftCount, R.id.draftbadge, "Draft");
			showReportCount(convertView, R.id.SubmittedCount, R.id.submitbadge, "Submitted");
			showReportCount(convertView, R.id.RejectedCount, R.id.rejectedbadge, "Rejected");
			return convertView;
		case TYPE_SEPARATOR:
			// Separators always inflate a new view and ignore convertView.
			convertView = mInflater.inflate(R.layout.list_item_section, parent, false);
			TextView title_text = (TextView) convertView.findViewById(R.id.list_item_section_text);
			title_text.setBackgroundColor(Color.WHITE);
			title_text.setText(((ListViewSectionHeader) reportList.get(position - 2)).getTitle());
			return convertView;
		case TYPE_EXPENSE:
			// The shared row is replaced on each call; this works because the expense adapter
			// draws it at once, before the next row replaces it.
			expenseRow.set(0, new PSAExpenseListAdapter.ExpenseLinesData((Expense) ((RecentSectionObject) reportList.get(position - 2)).customObject));
			return expenseAdapter.getView(0, convertView, parent);
		default:
			// The Report is copied field by field into a ReportItem, which is the form
			// ReportListAdpt draws.
			Report report = (Report) ((RecentSectionObject) reportList.get(position - 2)).customObject;
			reportRow.set(0, new ReportListAdpt.ReportItem(report.getName(), report.getId(), report.getAccountName(), report.getProjectid(),
					report.getAssignmentId(), report.getIsbillable(), report.getStatus(), report.getResourceName(), report.getMilestoneId(),
					report.getPhaseId(), report.getMethodologyId(), report.getReimbursementAmount(), report.getReimbursementCurrency(),
					report.getLastModifiedDate(), report.getTotalBillAmount(), report.getIsSubmitted(), report.getIsIncludeFinancials(),
					report.getIsApproved(), report.getDescription(), report.getCreatedDate(), report.getExternalId(), report.getError(),
					report.getIsError(), report.getLocalStatus(), report.getUserLocale()));
			return reportAdapter.getView(0, convertView, parent);
		}
	}

	/* Counts the reports the report list shows for this status filter: synced, to sync, deleted and incomplete */
	private void showReportCount(View header, int countId, int badgeId, String status) {
		// The count strings are parsed as int, so a non-numeric result throws
		// NumberFormatException. For example, 2 Saved Drafts in Report plus 1 ToSync Draft in
		// ToSyncReport shows 3.
		int count = Integer.parseInt(reportAdapter.dbhelper.getCountOfReportsWithStatus(status, "Report", "Saved"));
		for (String localStatus : new String[] { "ToSync", "Deleted", "Error" }) {
			count += Integer.parseInt(reportAdapter.dbhelper.getCountOfReportsWithStatus(status, "ToSyncReport", localStatus));
		}
		TextView countView = (TextView) header.findViewById(countId);
		countView.setText("" + count);
		// Count and badge are hidden at zero, as the notification badge is.
		int visibility = count > 0 ? View.VISIBLE : View.GONE;
		countView.setVisibility(visibility);
		header.findViewById(badgeId).setVisibility(visibility);
	}

	/**
	 * A recent row; customObject holds an Expense or a Report.
	 */
	public static class RecentSectionObject implements ListViewHeader {
		/**
		 * getItemViewType checks this with instanceof Expense, and getView casts every other value
		 * to Report.
		 */
		Object customObject;

		public RecentSectionObject(Object customObject) {
			this.customObject = customObject;
		}

		@Override
		public boolean isSection() {
			return false;
		}
	}
}
