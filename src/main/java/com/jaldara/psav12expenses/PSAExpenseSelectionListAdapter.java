/*
 * Adapts a list of strings to a list view, one text row per entry. It keeps a reference to the
 * caller's list rather than a copy.
 */
package com.jaldara.psav12expenses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class PSAExpenseSelectionListAdapter extends BaseAdapter {

	List<String> nameOfTheList;
	Context context;
	
	public PSAExpenseSelectionListAdapter(List<String> nameOfTheList,Context context) {
		this.nameOfTheList=nameOfTheList;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return nameOfTheList.size();
	}

	@Override
	public Object getItem(int position) {
		return nameOfTheList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; callers use the position instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A view is inflated only when none is offered for reuse; a reused row gets its name view
		// from the tag and is given the new text.
		if (convertView==null) {
			
			convertView=layoutInflater.inflate(R.layout.psa_selection_item, parent, false);
			
			TextView itemName=(TextView)convertView.findViewById(R.id.expenseSelectionItemName);
			itemName.setText(nameOfTheList.get(position));
			
			// recycled rows keep their name view in the tag
			convertView.setTag(itemName);
		}
		else {
			TextView itemName=(TextView)convertView.getTag();
			itemName.setText(nameOfTheList.get(position));
		}
		
		return convertView;
	}

}
