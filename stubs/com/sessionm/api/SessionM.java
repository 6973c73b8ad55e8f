package com.sessionm.api;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the SessionM rewards SDK, which is not served: it keeps no session with a
 * rewards server and only writes each logged action to the log under the tag "SessionM".
 */
public class SessionM {
	private static final SessionM instance = new SessionM();

	public static SessionM getInstance() {
		return instance;
	}

	/**
	 * Only logs; the real SDK reports the action to SessionM.
	 */
	public void logAction(String action) {
		Log.i("SessionM", action);
	}

	public void onActivityStart(Activity activity) {
	}

	public void onActivityResume(Activity activity) {
	}

	public void onActivityPause(Activity activity) {
	}

	public void onActivityStop(Activity activity) {
	}
}
