package com.jaldara.psav12expenses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app as a device would: splash, home screen, and the syncs it starts. */
public class AppRun {
	private static NetworkInfo network;

	/** The running application. */
	public static ExpensesApp app() {
		return (ExpensesApp) RuntimeEnvironment.getApplication();
	}

	/** Lets the main looper and the sync's background tasks run until no sync is running. */
	public static void settle() {
		long end = System.currentTimeMillis() + 60000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		} while (app().getSyncStatus() != 0 && System.currentTimeMillis() < end);
	}

	/** Starts the launcher activity, follows it into the home screen and lets the first sync finish. */
	public static MainActivity start() throws InterruptedException {
		PSASplash splash = Robolectric.buildActivity(PSASplash.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
		settle();
		return home.get();
	}

	/** The text of a view and its children, one line each, as a person reads the screen. */
	public static String text(View view) {
		StringBuilder out = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append(' ');
		}
		if (view instanceof ViewGroup && !(view instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	/** Each row of a list as its text, as drawn by its adapter. */
	public static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(text(list.getAdapter().getView(i, null, list)).trim()).append('\n');
		}
		return out.toString();
	}

	/** The text of one TextView of a screen, as set. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The position of the first row of a list whose text contains the given text, or -1. */
	public static int position(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text(list.getAdapter().getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	/** The view with this id in one of the home list's header rows (0 expenses, 1 reports). */
	public static View header(MainActivity home, int row, int id) {
		ListView list = home.findViewById(R.id.listView);
		return list.getAdapter().getView(row, null, list).findViewById(id);
	}

	/** Builds the activity the app started last, checks its class and lets it settle. */
	public static <T extends Activity> ActivityController<T> nextActivity(Class<T> type) {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle();
		return controller;
	}

	/** Clicks an item of the latest alert dialog's list. */
	public static void clickItem(int position) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
	}

	/** Presses the latest alert dialog's positive button, lets the app settle and returns the dialog's message. */
	public static String confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		return message;
	}

	/** Types an amount into the expense screen's amount field. */
	public static void amount(PSAExpenseDetails details, String amount) {
		((EditText) details.findViewById(R.id.expenseAmountValue)).setText(amount);
	}

	/** Switches the device's network off, keeping the one it had, or back on to that one. */
	public static void online(boolean on) {
		ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!on) {
			network = manager.getActiveNetworkInfo();
		}
		shadowOf(manager).setActiveNetworkInfo(on ? network : null);
	}

	/** Starts a background sync and lets it finish. */
	public static void sync() {
		new PSABackgroundSync().initiateSync(app(), null);
		settle();
	}

	/** The rows of an SQL query on the app's database, columns and rows joined by "|"; null when no row matches. */
	public static String query(String sql, String... args) {
		StringBuilder out = new StringBuilder();
		try (Cursor cursor = new PSADbHelper(app()).getReadableDatabase().rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					out.append(out.length() > 0 || i > 0 ? "|" : "").append(cursor.getString(i));
				}
			}
			return cursor.getCount() > 0 ? out.toString() : null;
		}
	}
}
