package com.jaldara.psav12expenses;

import Wrapper.Attachment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the receipt tapped in the expense details (ExpensesApp.getAttachment) at full size, and
 * deletes or crops it. Only the attachment tables change: PSAExpenseDetails reloads its cover flow
 * on resume, and its discard dialog undoes both. Read only for a Submitted or Approved expense or
 * one deleted locally.
 */
public class PSARecieptViewer extends Activity {
	private final static int CROP_RECIEPT = 0;
	ExpensesApp delegate;
	PSADbHelper dbHelper;
	Attachment attachment;
	ImageView recieptImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewgallery);
		delegate = (ExpensesApp) getApplicationContext();
		dbHelper = new PSADbHelper(getApplicationContext());
		attachment = delegate.getAttachment();
		recieptImage = (ImageView) findViewById(R.id.gallery);
		showReciept();

		Bundle bundle = getIntent().getExtras();
		View delete = findViewById(R.id.deleteReceipt);
		View crop = findViewById(R.id.cropReciept);
		if (bundle.getString("Status").equalsIgnoreCase("Submitted") || bundle.getString("Status").equalsIgnoreCase("Approved")
				|| bundle.getString("LocalStatus").equalsIgnoreCase("Deleted")) {
			delete.setVisibility(View.GONE);
			crop.setVisibility(View.GONE);
		} else {
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteReciept();
				}
			});
			crop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cropReciept();
				}
			});
		}
		findViewById(R.id.recieptOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/* A null bitmap (data that does not decode) leaves the view empty */
	void showReciept() {
		recieptImage.setImageBitmap(BitmapFactory.decodeByteArray(attachment.getData(), 0, attachment.getData().length));
	}

	/*
	 * A synced receipt (it has an Id) is queued as Deleted in Localattachment, so the sync deletes
	 * it on the server, and its Attachment row leaves the Saved state. A local one is dropped.
	 */
	void deleteReciept() {
		if (attachment.getId().isEmpty()) {
			dbHelper.deleteRecordsFromTableUsingExtID("Localattachment", attachment.getExternalId());
		} else {
			dbHelper.insertAttachment(attachment, "Localattachment", "Deleted");
			dbHelper.updateAttachmentStatus("Attachment", "Externalid", "Deleted", attachment.getExternalId());
		}
		finish();
	}

	/* Hands the receipt to the device's crop app; with several, the user picks one */
	void cropReciept() {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		List<ResolveInfo> cropApps = getPackageManager().queryIntentActivities(intent, 0);
		Bitmap bitmap = BitmapFactory.decodeByteArray(attachment.getData(), 0, attachment.getData().length);
		// The crop app reads the image through the media store and returns the result in "data".
		String imageUri = cropApps.isEmpty() || bitmap == null ? null : MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, attachment.getName(), null);
		if (imageUri == null) {
			Toast.makeText(getApplicationContext(), "This receipt cannot be cropped on this device.", Toast.LENGTH_LONG).show();
			return;
		}
		intent.setDataAndType(Uri.parse(imageUri), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("return-data", true);
		final List<CropOption> cropOptions = new ArrayList<CropOption>();
		for (ResolveInfo cropApp : cropApps) {
			CropOption cropOption = new CropOption();
			cropOption.title = getPackageManager().getApplicationLabel(cropApp.activityInfo.applicationInfo);
			cropOption.icon = getPackageManager().getApplicationIcon(cropApp.activityInfo.applicationInfo);
			cropOption.appIntent = new Intent(intent);
			cropOption.appIntent.setClassName(cropApp.activityInfo.packageName, cropApp.activityInfo.name);
			cropOptions.add(cropOption);
		}
		if (cropOptions.size() == 1) {
			startActivityForResult(cropOptions.get(0).appIntent, CROP_RECIEPT);
			return;
		}
		ArrayAdapter<CropOption> cropOptionAdapter = new ArrayAdapter<CropOption>(this, R.layout.crop_selector, cropOptions) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.crop_selector, parent, false);
				}
				((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(getItem(position).icon);
				((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).title);
				return convertView;
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose Crop App");
		builder.setAdapter(cropOptionAdapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				startActivityForResult(cropOptions.get(item).appIntent, CROP_RECIEPT);
			}
		});
		builder.create().show();
	}

	/*
	 * The cropped image replaces the receipt as a ToSync row, keyed like the receipt. A synced
	 * receipt's Attachment row leaves the Saved state, so only the cropped copy is shown.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CROP_RECIEPT && resultCode == RESULT_OK) {
			Bitmap croppedBitmap = (Bitmap) data.getExtras().get("data");
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
			attachment.setData(outputStream.toByteArray());
			attachment.setStatus("ToSync");
			dbHelper.insertAttachment(attachment, "Localattachment", "ToSync");
			dbHelper.updateAttachmentStatus("Attachment", "Externalid", "ToSync", attachment.getExternalId());
			showReciept();
		}
	}
}
