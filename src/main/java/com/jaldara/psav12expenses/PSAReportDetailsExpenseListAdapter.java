package com.jaldara.psav12expenses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 
 * Helper used by the PSA application to size the expense list view under the report details so it shows all items
 *
 */
public class PSAReportDetailsExpenseListAdapter {
	public static void getListViewSize(ListView myListView) {
		ListAdapter myListAdapter = myListView.getAdapter();
		if (myListAdapter == null) {
			return;
		}
		//measure every item to get the total height
		int totalHeight = 0;
		for (int size = 0; size < myListAdapter.getCount(); size++) {
			View listItem = myListAdapter.getView(size, null, myListView);
			// Passing 0 for both measure specs is UNSPECIFIED, so each row reports its natural
			// height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		//set the list view height to the items plus dividers
		ViewGroup.LayoutParams params = myListView.getLayoutParams();
		// Three rows of 50 px with 2 px dividers give 150 + 2 * 2 = 154 px.
		params.height = totalHeight + (myListView.getDividerHeight() * (myListView.getCount() - 1));
		myListView.setLayoutParams(params);

	}
}
