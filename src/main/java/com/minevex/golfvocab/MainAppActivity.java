/*
 * Entry activity that reuses the library's term list screen with this app's settings.
 */
package com.minevex.golfvocab;

import android.os.Bundle;

import com.minevex.libtwopanelistapp.TermListActivity;

public class MainAppActivity extends TermListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the ad setup inside it sees these values.
		Constants.setupLibConstants();
		super.onCreate(savedInstanceState);
	}
}
