package com.minevex.utils;

import android.app.Application;

/**
 * Stand-in for the maker's Google Analytics wrapper: it sends no hits.
 */
public class GoogleAnalyticsTracker {
	private static GoogleAnalyticsTracker instance = null;

	public static void init(Application application, String propertyId) {
		instance = new GoogleAnalyticsTracker();
	}

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}
}
