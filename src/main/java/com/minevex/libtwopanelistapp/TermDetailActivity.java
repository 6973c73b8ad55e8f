package com.minevex.libtwopanelistapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.minevex.libads.TwoMultiBannersAndInterstitialGeneric;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * An activity representing a single Item detail screen. This activity is only
 * used in single-pane mode. In two-pane mode, item details are presented
 * side-by-side with a list of items in a {@link TermListActivity}.
 * <p>
 * This activity is mostly just a 'shell' activity containing a
 * {@link TermDetailFragment} and ads.
 */
public class TermDetailActivity extends ActionBarActivity {
	LinearLayout adLayout, adLayout2;
	TwoMultiBannersAndInterstitialGeneric adHelper = null;
	int itemsClicked = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_term_detail);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The "item_id" extra set by TermListActivity is used both as the title and as the
		// fragment argument.
		getSupportActionBar().setTitle(getIntent().getStringExtra("item_id"));
		// savedInstanceState is non-null when there is fragment state
		// saved from previous configurations of this activity
		// (e.g. when rotating the screen from portrait to landscape).
		// In this case, the fragment will automatically be re-added
		// to its container so we don't need to manually add it.
		if (savedInstanceState == null) {
			// Create the detail fragment and add it to the activity
			// using a fragment transaction.
			Bundle arguments = new Bundle();
			arguments.putString("item_id", getIntent().getStringExtra(
					"item_id"));
			TermDetailFragment fragment = new TermDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction().add(R.id.term_detail_container, fragment).commit();
		}
		// setupAds must run first. refreshAds and every lifecycle method below dereference
		// adHelper.
		setupAds();
		refreshAds();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure.
			NavUtils.navigateUpTo(this, new Intent(this, TermListActivity.class));
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	public void setupAds() {
		adLayout = (LinearLayout) findViewById(R.id.adviewLayout);
		adLayout2 = (LinearLayout) findViewById(R.id.adviewLayout2);
		adHelper = new TwoMultiBannersAndInterstitialGeneric(this);
		adHelper.setAmazonId(LibConstants.AMZN_ID);
		adHelper.setGoogleBannerId(LibConstants.GOOG_TOP_AD_UNIT_ID);
		adHelper.setGoogleBannerId2(LibConstants.GOOG_BOTTOM_AD_UNIT_ID);
		adHelper.setGoogleInterstitialId(LibConstants.GOOG_INTERSTITIAL_AD_UNIT_ID);
		adHelper.setAdLayout(adLayout);
		adHelper.setAdLayout2(adLayout2);
		adHelper.setGoogleTopDominant(LibConstants.USE_GOOG_DOMINANT_POSITION);
		adHelper.setVerticalAdLayers(1);
		adHelper.setVerticalAdLayers2(1);
		// Interstitials are switched off on this screen, though refreshIntersitialAd still
		// forwards to the helper.
		adHelper.setInterstitialEnabled(false);
		adHelper.initConfigFromServer(getPackageName(), LibConstants.TEST_MODE, LibConstants.APPCONFIG_FILE_URL);
		adHelper.setupAds();
	}

	// Refreshes Ads
	public void refreshAds() {
		adHelper.refreshAds();
	}

	public void refreshIntersitialAd() {
		adHelper.refreshIntersitialAd();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adHelper.onResume();
	}

	@Override
	protected void onPause() {
		// Ads are paused before the superclass call here, and resumed after it in onResume.
		adHelper.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		// Matches the activityStart call made in onStart.
		EasyTracker.getInstance(this).activityStop(this);
		adHelper.onStop();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Unlike TermListActivity, no context is passed to adHelper.onDestroy here.
		adHelper.onDestroy();
		super.onDestroy();
	}
}
