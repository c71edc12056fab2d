package com.jaldara.psav12expenses;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs the app as a device would: splash, home screen, and the syncs it starts. */
public class AppRun {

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
		} while (((ExpensesApp) RuntimeEnvironment.getApplication()).getSyncStatus() != 0 && System.currentTimeMillis() < end);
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
}
