/*
 * Achievements are collected only while enabled, and the optional client is told the new unclaimed
 * count after each earn and each claim. Already-held achievements survive setEnabled(false) and
 * can still be claimed.
 */
package com.minevex.libads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Keeps the VPoints achievements earned and not yet claimed, and shows them in a portal dialog
 * where they are claimed.
 */
public class VPointsManager {
	public interface VPointsClient {
		void updateNotifCount(int count);
	}

	Activity activity;
	VPointsClient client = null;
	boolean enabled = true;
	/**
	 * Duplicates are kept, so earning the same name twice counts as two and shows twice in the
	 * portal.
	 */
	ArrayList<String> unclaimed = new ArrayList<String>();

	public VPointsManager(Activity activity, TwoMultiBannersAndInterstitialGeneric adHelper) {
		this.activity = activity;
	}

	public void setClient(VPointsClient client) {
		this.client = client;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void earnAchv(String achv) {
		if (enabled) {
			unclaimed.add(achv);
			notifyClient();
		}
	}

	public int getNumUnclaimed() {
		return unclaimed.size();
	}

	public void showPortal() {
		// The items are copied into an array when the dialog is built, so an achievement earned
		// while it is open is not listed, yet Claim still clears it.
		new AlertDialog.Builder(activity)
				.setTitle("VPoints")
				.setItems(unclaimed.toArray(new String[0]), null)
				.setPositiveButton("Claim", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Claiming is all or nothing; afterwards the client is sent 0.
						unclaimed.clear();
						notifyClient();
					}
				})
				.show();
	}

	/**
	 * Without a client the count is still kept and can be read through getNumUnclaimed.
	 */
	void notifyClient() {
		if (client != null) {
			client.updateNotifCount(unclaimed.size());
		}
	}
}
