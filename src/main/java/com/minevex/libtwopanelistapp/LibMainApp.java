/*
 * Registers the SessionM lifecycle callbacks once when the application starts, so activity
 * lifecycle events reach SessionM.
 */
package com.minevex.libtwopanelistapp;

import android.app.Application;

import com.sessionm.api.SessionMActivityLifecycleCallbacks;

public class LibMainApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		this.registerActivityLifecycleCallbacks(new SessionMActivityLifecycleCallbacks());
	}
}
