package com.jaldara.psav12expenses;

import Wrapper.Attachment;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows the receipts of an expense in the cover flow, one square image per attachment, in list
 * order. Data that does not decode (a server receipt without a body) gives an empty square.
 */
public class RecieptCoverFlowAdapter extends BaseAdapter {
	private List<Attachment> attachments;

	public RecieptCoverFlowAdapter(List<Attachment> attachments) {
		this.attachments = attachments;
	}

	public int getCount() {
		return attachments.size();
	}

	public Object getItem(int position) {
		return attachments.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(parent.getContext());
			int size = (int) (120 * parent.getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		byte[] data = attachments.get(position).getData();
		imageView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
		return imageView;
	}
}
