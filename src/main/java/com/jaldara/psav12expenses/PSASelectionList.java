/*
 * Shows a pick list of milestones, phases or methodologies for one project and returns the chosen
 * entry to the calling activity. onCreate reads the project id and a type string from the intent
 * extras, loads matching rows from the database into SelectionList, and hands that same list to
 * the inner ListAdpt. Tapping a row puts its id and name into a result intent and finishes the
 * screen. The three loaders read column 0 as the id and column 1 as the name.
 */
package com.jaldara.psav12expenses;

import Wrapper.Selection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * This class is responsible for controlling the flow of data in the milestone, phase and methodology list views
 *
 */

public class PSASelectionList extends Activity {

	ExpensesApp delegate;
	ListAdpt adapter;
	/**
	 * Filled once in onCreate and shared by reference with the adapter and the click handler, so
	 * both index the same entries.
	 */
	List<Selection> SelectionList=new ArrayList<Selection>();
	PSADbHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectionlist);

		//Database and application initialization
		db = new PSADbHelper(getApplicationContext());
		delegate =(ExpensesApp)getApplicationContext();

		TextView title=(TextView) findViewById(R.id.titleText);
		ImageView back=(ImageView) findViewById(R.id.backbutton);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		//Pick up the project Id whose selection list is to be fetched.
		Bundle b = getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, which would make this call
		// throw; the key must match "proj id" exactly, space included.
		String projid = b.getString("proj id");
		String[] SelectionArray=new String[]{"Milestone","Phase","Methodology"};
		ListView listview=(ListView)findViewById(R.id.selectionListView);
		// Maps the type string to 0, 1 or 2 by its place in the array; any other value gives -1,
		// no case runs, nothing is loaded and adapter stays null.
		switch (Arrays.asList(SelectionArray).indexOf(b.getString("Type"))) {

		case 0: title.setText("Milestones");
		getMilestoneFromDatabase(projid);
		adapter=new ListAdpt(getApplicationContext(), SelectionList);
		break;

		case 1:title.setText("Project Phases");

		getPhaseListFromDb(projid);
		adapter=new ListAdpt(getApplicationContext(), SelectionList);

		break;

		case 2: title.setText("Methodologies");
		getMethodologyListFromDb(projid);
		adapter=new ListAdpt(getApplicationContext(), SelectionList);

		break;


		}
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// To pass the name and id of seleted table

				Intent resultIntent = new Intent();
				// arg2 is the tapped position, which indexes SelectionList directly because the
				// adapter shows that list in order.
				resultIntent.putExtra("SelectedId",SelectionList.get(arg2).getId());
				resultIntent.putExtra("SelectedName",SelectionList.get(arg2).getName());

				setResult(RESULT_OK, resultIntent);
				finish();

			}
		});

		listview.setAdapter(adapter);
		

	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		finish();
	}

/**
 * This method retrieves the Methodology details from the database
 */

	private void getMethodologyListFromDb(String projid) {

		Cursor cursor=db.getMethodologyList(projid);
		// On an empty cursor moveToFirst leaves it after the last row, so the loop does not run
		// and the list stays empty.
		cursor.moveToFirst();
		while(!cursor.isAfterLast()){
			Selection m=new Selection();
			m.setId(cursor.getString(0));
			m.setName(cursor.getString(1));
			// Appends rather than replaces, so entries pile up if a loader is called more than
			// once.
			SelectionList.add(m);

			cursor.moveToNext();
		}
		cursor.close();


	}
/**
 * This method retrieves the milestone details from the database
 */
	private void getMilestoneFromDatabase(String projid) {

		Cursor c=db.getMilestoneList(projid);
		c.moveToFirst();
		while(!c.isAfterLast()){

			Selection m=new Selection();
			m.setId(c.getString(0));
			m.setName(c.getString(1));

			SelectionList.add(m);
			c.moveToNext();

		}
		c.close();

	}
/**
 * This method retrieves the Project  phase details from the database
 */
	private void getPhaseListFromDb(String projid) {

		Cursor cur=db.getPhaseList(projid);
		cur.moveToFirst();
		while(!cur.isAfterLast()){

			Selection p=new Selection();
			p.setId(cur.getString(0));
			p.setName(cur.getString(1));
			SelectionList.add(p);
			cur.moveToNext();

		}
		cur.close();


	}	
	/**
	 * This is the adapter list used by the PSA application populate list item
	 *
	 */

	public class ListAdpt extends BaseAdapter{
		LayoutInflater layoutInflater;
		/**
		 * Replaced by the list passed to the constructor, so it points at the activity's
		 * SelectionList.
		 */
		List<Selection> SelList=new ArrayList<Selection>();   
		public ListAdpt(Context applicationContext, List<Selection> slectionList) {

			layoutInflater =(LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			SelList=slectionList;
		}
		public int getCount() {
			return SelList.size();
		}
		public Object getItem(int position) {
			return SelList.get(position);
		}
		public long getItemId(int position) {
			// All rows report id 0.
			return 0;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView itemName;
			if(convertView == null){

				convertView = layoutInflater.inflate(R.layout.selectionitem, parent,false);
				itemName=(TextView) convertView.findViewById(R.id.SelectName);
				itemName.setText(SelList.get(position).getName());
				// The tag is the TextView itself rather than a holder object, so a recycled row
				// needs only a cast to reach it.
				convertView.setTag(itemName);
			}
			else{

				itemName=(TextView) convertView.getTag();
				itemName.setText(SelList.get(position).getName());
			}
			return convertView;
		}
	}

}
