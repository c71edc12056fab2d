/*
 * Robolectric tests that open an expense's receipts in the receipt viewer and check the attachment
 * rows each action leaves behind. Each test starts a fresh server and home screen. expense()
 * searches for an expense number, opens the first matching row, downloads its attachments and
 * checks that exactly one receipt reached the cover flow. receipt() clicks a cover-flow item and
 * returns the viewer it starts. The tests then click delete, crop or OK, read the Attachment and
 * Localattachment tables by status ("Saved", "Deleted", "ToSync"), and pause and resume the
 * details screen so it reloads before its cover-flow count is checked.
 */
package com.jaldara.psav12expenses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Wrapper.Attachment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import expenseserver.ExpenseServer;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiptViewerTest {
	private MainActivity home;
	/**
	 * Built on the home activity as its Context; the tests use it only to read rows back for
	 * asserts.
	 */
	private PSADbHelper db;

	@Before
	public void start() throws Exception {
		ExpenseServer.start();
		home = AppRun.start();
		db = new PSADbHelper(home);
	}

	/** A downloaded receipt is viewed and deleted (queued for the server), then a new photo is viewed and dropped. */
	@Test
	public void viewAndDelete() {
		ActivityController<PSAExpenseDetails> details = expense("E-0007");
		// The external id is read before the delete so the check after it can show that this same
		// id is now listed under "Deleted".
		String synced = db.getAttachmentsForExpense("Attachment", "EXP-7", "Saved").get(0).getExternalId();
		PSARecieptViewer viewer = receipt(details, 0);
		assertNotNull(((ImageView) viewer.findViewById(R.id.gallery)).getDrawable());
		viewer.findViewById(R.id.deleteReceipt).performClick();
		assertTrue(viewer.isFinishing());
		assertEquals(Arrays.asList(synced), db.getAttachmentsExternalIdForExpense("EXP-7", "Deleted"));
		// Pausing and resuming makes the details screen reload, so the cover flow reflects the
		// delete; without it the count would still show the old receipt.
		details.pause().resume();
		assertEquals(0, coverFlow(details).getCount());

		details.get().findViewById(R.id.attachmentIconImageView).performClick();
		// Chooser item 0 starts the camera; the result below hands back a 40x60 bitmap in the
		// "data" extra as the captured photo.
		AppRun.clickItem(0);
		Intent camera = shadowOf(details.get()).getNextStartedActivityForResult().intent;
		shadowOf(details.get()).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));
		details.pause().resume();
		assertEquals(1, db.getAttachmentsExternalIdForExpense("EXP-7", "ToSync").size());
		// The new photo has never been synced, so deleting it must drop its ToSync row instead of
		// leaving it to be sent.
		receipt(details, 0).findViewById(R.id.deleteReceipt).performClick();
		assertTrue(db.getAttachmentsExternalIdForExpense("EXP-7", "ToSync").isEmpty());
		details.pause().resume();
		assertEquals(0, coverFlow(details).getCount());
	}

	/** Once a deleted synced receipt is saved online, no local row of it is left to be sent again or restored. */
	@Test
	public void deletedReceiptIsGoneAfterSave() {
		ActivityController<PSAExpenseDetails> details = expense("E-0007");
		receipt(details, 0).findViewById(R.id.deleteReceipt).performClick();
		details.pause().resume();
		details.get().findViewById(R.id.rightbutton).performClick();
		AppRun.settle();
		assertTrue(details.get().isFinishing());
		// AppRun.query joins the two counts with "|", so "0|0" means Localattachment is empty and
		// Attachment has no row left for EXP-7.
		assertEquals("0|0", AppRun.query("select (select count(*) from Localattachment), (select count(*) from Attachment where Expid='EXP-7')"));
	}

	/** The crop app picked in the chooser returns its bitmap, which replaces the receipt as a ToSync copy. */
	@Test
	public void crop() {
		// Two apps answer the CROP intent for images, so the chooser lists both and the test can
		// check that the picked one is used.
		for (String app : new String[] { "com.example.crop", "com.example.gallery" }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = app;
			info.activityInfo.name = app + ".Crop";
			info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = app;
			shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setType("image/*"), info);
		}
		Uri image = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
		// The viewer writes the image to this content URI; registering a stream lets the write
		// succeed, and the crop intent must carry this same URI as its data.
		shadowOf(home.getContentResolver()).registerOutputStream(image, new ByteArrayOutputStream());
		ActivityController<PSAExpenseDetails> details = expense("E-0007");
		Attachment original = db.getAttachmentsForExpense("Attachment", "EXP-7", "Saved").get(0);
		PSARecieptViewer viewer = receipt(details, 0);
		viewer.findViewById(R.id.cropReciept).performClick();
		// Item 1 is the second app registered above, so the intent must target
		// com.example.gallery.Crop.
		AppRun.clickItem(1);
		Intent crop = shadowOf(viewer).getNextStartedActivityForResult().intent;
		assertEquals("com.example.gallery.Crop", crop.getComponent().getClassName());
		assertEquals(image, crop.getData());
		// With return-data set, the crop result comes back as a bitmap in the "data" extra, which
		// is what the result below supplies.
		assertTrue(crop.getBooleanExtra("return-data", false));
		shadowOf(viewer).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)));
		List<Attachment> cropped = db.getAttachmentsForExpense("Localattachment", "EXP-7", "ToSync");
		assertEquals(1, cropped.size());
		// The cropped copy keeps the original id and external id but holds new bytes, and the
		// Saved row is gone, so the copy replaces the receipt.
		assertEquals(original.getId(), cropped.get(0).getId());
		assertEquals(original.getExternalId(), cropped.get(0).getExternalId());
		assertFalse(Arrays.equals(original.getData(), cropped.get(0).getData()));
		assertTrue(db.getAttachmentsForExpense("Attachment", "EXP-7", "Saved").isEmpty());
		viewer.findViewById(R.id.recieptOk).performClick();
		details.pause().resume();
		assertEquals(1, coverFlow(details).getCount());
		assertArrayEquals(cropped.get(0).getData(), ((Attachment) coverFlow(details).getAdapter().getItem(0)).getData());
	}

	/** Without a crop app the receipt stays as it was; an approved expense's receipt can only be viewed. */
	@Test
	public void noCropAppAndReadOnly() {
		// No app answers CROP in this test, so the crop button can only show a toast and add no
		// row.
		PSARecieptViewer viewer = receipt(expense("E-0007"), 0);
		viewer.findViewById(R.id.cropReciept).performClick();
		assertEquals("This receipt cannot be cropped on this device.", ShadowToast.getTextOfLatestToast());
		assertTrue(db.getAttachmentsForExpense("Localattachment", "EXP-7", "ToSync").isEmpty());
		// E-0003 is the approved expense: delete and crop are hidden, but the image still loads.
		viewer = receipt(expense("E-0003"), 0);
		assertEquals(View.GONE, viewer.findViewById(R.id.deleteReceipt).getVisibility());
		assertEquals(View.GONE, viewer.findViewById(R.id.cropReciept).getVisibility());
		assertNotNull(((ImageView) viewer.findViewById(R.id.gallery)).getDrawable());
	}

	private ActivityController<PSAExpenseDetails> expense(String number) {
		// The search view is expanded before the query is set; submitting it filters the list so
		// row 0 is the match.
		SearchView search = home.findViewById(R.id.mainActivitySearch);
		search.setIconified(false);
		search.setQuery(number, true);
		ListView list = home.findViewById(R.id.listView);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		ActivityController<PSAExpenseDetails> details = AppRun.nextActivity(PSAExpenseDetails.class);
		details.get().findViewById(R.id.downloadAttachment).performClick();
		AppRun.settle();
		assertEquals(1, coverFlow(details).getCount());
		return details;
	}

	private static RecieptCoverFlow coverFlow(ActivityController<PSAExpenseDetails> details) {
		return details.get().findViewById(R.id.receiptCoverFlow);
	}

	private static PSARecieptViewer receipt(ActivityController<PSAExpenseDetails> details, int position) {
		RecieptCoverFlow flow = coverFlow(details);
		// The row is built with getView and clicked with its position also passed as the id.
		flow.performItemClick(flow.getAdapter().getView(position, null, flow), position, position);
		return AppRun.nextActivity(PSARecieptViewer.class).get();
	}
}
