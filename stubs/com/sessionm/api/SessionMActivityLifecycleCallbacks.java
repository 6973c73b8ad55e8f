package com.sessionm.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the SessionM SDK's lifecycle callbacks: the activities tell SessionM of their
 * lifecycle themselves, so it does nothing.
 */
public class SessionMActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	/**
	 * All callbacks are empty here; the real class forwards them to SessionM.
	 */
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
