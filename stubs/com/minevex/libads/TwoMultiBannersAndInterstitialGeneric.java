package com.minevex.libads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the maker's ad helper: it reaches no ad network or config server and shows no
 * ads, so the ad layouts stay empty and VPoints stay as they are.
 */
public class TwoMultiBannersAndInterstitialGeneric {
	public interface AdClient {
		void setVPointsEnabled(boolean enabled);
	}

	public TwoMultiBannersAndInterstitialGeneric(Activity activity) {
	}

	public void setMinRefreshAdsInterval(int seconds) {
	}

	public void setAdClient(AdClient client) {
	}

	public void setAmazonId(String id) {
	}

	public void setGoogleBannerId(String id) {
	}

	public void setGoogleBannerId2(String id) {
	}

	public void setGoogleInterstitialId(String id) {
	}

	public void setAdLayout(LinearLayout layout) {
	}

	public void setAdLayout2(LinearLayout layout) {
	}

	public void setGoogleTopDominant(boolean dominant) {
	}

	public void setVerticalAdLayers(int layers) {
	}

	public void setVerticalAdLayers2(int layers) {
	}

	public void setInterstitialEnabled(boolean enabled) {
	}

	public void initConfigFromServer(String packageName, boolean testMode, String configFileUrl) {
	}

	public void setupAds() {
	}

	public void refreshAds() {
	}

	public void refreshIntersitialAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onDestroy(Context context) {
	}
}
