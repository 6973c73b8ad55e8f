/*
 * Copies this app's startup values into the shared static LibConstants fields, replacing the
 * library defaults.
 */
package com.minevex.golfvocab;

import com.minevex.libtwopanelistapp.LibConstants;

public class Constants {
	/**
	 * Must run before the library activity's onCreate, because TermListActivity.setupAds reads
	 * these fields there.
	 */
	static void setupLibConstants()
	{
		LibConstants.AMAZON_BUILD = false;
		LibConstants.STARTAPP_APPID = "YOUR_STARTAPP_APP_ID";
		LibConstants.FLURRY_APPKEY = "YOUR_FLURRY_APP_KEY";
		LibConstants.AMZN_ID            = "YOUR_AMAZON_APP_KEY";
		LibConstants.GOOG_TOP_AD_UNIT_ID   = "YOUR_GOOGLE_TOP_AD_UNIT_ID";
		LibConstants.GOOG_BOTTOM_AD_UNIT_ID = "YOUR_GOOGLE_BOTTOM_AD_UNIT_ID";
		LibConstants.GOOG_INTERSTITIAL_AD_UNIT_ID = "YOUR_GOOGLE_INTERSTITIAL_AD_UNIT_ID";
		LibConstants.GOOG_MED_RECT_AD_UNIT_ID="YOUR_GOOGLE_MED_RECT_AD_UNIT_ID";		
	}
}
