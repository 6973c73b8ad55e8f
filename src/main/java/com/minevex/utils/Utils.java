/*
 * Views are connected to activities: small listener classes forward Enter presses and clicks to
 * interfaces the activity implements. There is also a dp-to-pixel conversion and a launcher for
 * the store listing that opens through an ACTION_VIEW intent.
 */
package com.minevex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

public class Utils {

	public interface ActivityKeyListener {
		void handleKeyEnterEvent(View v, int keyCode, KeyEvent event);
	}

	public interface ActivityClickListener {
		void handleClickEvent(View v);
	}

	/**
	 * Hands the Enter key on to the listener once per press, when it goes down.
	 */
	public static class MyOnKeyListener implements View.OnKeyListener {
		ActivityKeyListener listener;

		public MyOnKeyListener(ActivityKeyListener listener) {
			this.listener = listener;
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only the Enter key's down event is forwarded, so one press triggers the listener
			// once; the matching up event and every other key return false and reach the view's
			// own handling, such as typing into an EditText.
			if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
				listener.handleKeyEnterEvent(v, keyCode, event);
				// Returning true consumes the press, so the view does not also act on it.
				return true;
			}
			return false;
		}
	}

	public static class MyOnClickListener implements View.OnClickListener {
		ActivityClickListener listener;

		public MyOnClickListener(ActivityClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			listener.handleClickEvent(v);
		}
	}

	public static int dpToPixel(int dp, Context context) {
		// Adding 0.5 before the int cast rounds to nearest instead of down: 3 dp at density 1.5 is
		// 4.5, plus 0.5 is 5.0, giving 5 px rather than 4.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Opens the store listing of the maker's apps: the Amazon Appstore's for an Amazon build,
	 * else Google Play's.
	 */
	public static void showApps(boolean amazonBuild, Activity activity) {
		String uri = amazonBuild ? "amzn://apps/android?p=" + activity.getPackageName() + "&showAll=1"
				: "market://search?q=pub:Minevex";
		// startActivity throws ActivityNotFoundException when no installed app handles the market
		// or amzn scheme.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
