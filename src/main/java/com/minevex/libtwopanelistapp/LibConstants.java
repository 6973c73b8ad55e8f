/*
 * Mutable static settings shared across the library: ad and analytics keys and feature switches
 * that an app may overwrite at startup. Also holds fixed preference, notification and achievement
 * identifiers.
 */
package com.minevex.libtwopanelistapp;

public class LibConstants {

	public static boolean AMAZON_BUILD       = false;

	public static boolean STARTAPP_ENABLED = false;
	public static String STARTAPP_DEVID = "YOUR_STARTAPP_DEV_ID";
	public static String STARTAPP_APPID = "YOUR_STARTAPP_APP_ID";
	
	public static boolean STARTAPP_SPLASH_ENABLED =false;
	public static boolean STARTAPP_SLIDER_ENABLED =true;			

	public static boolean FLURRY_ENABLED   = true;
	public static String FLURRY_APPKEY    = "YOUR_FLURRY_APP_KEY";

	/**
	 * Both activities' setupAds pass this, along with TEST_MODE, to initConfigFromServer.
	 */
	public static String APPCONFIG_FILE_URL = null;

	public static boolean TEST_MODE       = false;
	public static String GA_PROPERTY_ID	    = "YOUR_GA_PROPERTY_ID";

	public static String AMZN_ID            = "YOUR_AMAZON_APP_KEY";

	/**
	 * Passed to setGoogleTopDominant when ads are set up.
	 */
	public static boolean USE_GOOG_DOMINANT_POSITION = false;
	public static String GOOG_TOP_AD_UNIT_ID   = "YOUR_GOOGLE_TOP_AD_UNIT_ID";
	public static String GOOG_BOTTOM_AD_UNIT_ID = "YOUR_GOOGLE_BOTTOM_AD_UNIT_ID";
	public static String GOOG_INTERSTITIAL_AD_UNIT_ID = "YOUR_GOOGLE_INTERSTITIAL_AD_UNIT_ID";
	public static String GOOG_MED_RECT_AD_UNIT_ID="YOUR_GOOGLE_MED_RECT_AD_UNIT_ID";

	public static final String PREFERENCES_FILENAME = "MyPrefs";

	/**
	 * Each id is scheduled together with the matching *_DELAY value by
	 * TermListActivity.scheduleNotificationMessages, so the five reminders stay separate.
	 */
	public static final int NOTIF_1DAY = 1001;
	public static final int NOTIF_3DAY = 1002;
	public static final int NOTIF_7DAY = 1003;
	public static final int NOTIF_15DAY = 1004;
	public static final int NOTIF_30DAY = 1005;

	/**
	 * Action names that presentSessionMAchv logs to SessionM and also earns as VPoints
	 * achievements.
	 */
	public static final String ACHV_LEARNER = "LEARNER";
	public static final String ACHV_HUNTER = "HUNTER";
	public static final String ACHV_GATHERER = "GATHERER";

	//Seconds
	public static int NOTIF_1DAY_DELAY = 86400;
	/**
	 * Multiples of the one-day delay, for example 3 × 86400 = 259200 and 30 × 86400 = 2592000.
	 */
	public static int NOTIF_3DAY_DELAY = 259200;
	public static int NOTIF_7DAY_DELAY = 604800;
	public static int NOTIF_15DAY_DELAY = 1296000;
	public static int NOTIF_30DAY_DELAY = 2592000;

}
