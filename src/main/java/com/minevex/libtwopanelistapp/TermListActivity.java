package com.minevex.libtwopanelistapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.minevex.libads.TwoMultiBannersAndInterstitialGeneric;
import com.minevex.libads.VPointsManager;
import com.minevex.libtwopanelistapp.dummy.DummyContent;
import com.minevex.notifications.NotificationScheduler;
import com.minevex.utils.GoogleAnalyticsTracker;
import com.minevex.utils.Utils;
import com.google.analytics.tracking.android.EasyTracker;
import com.sessionm.api.PortalButton;
import com.sessionm.api.SessionM;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

/**
 * An activity representing a list of Items. This activity has different
 * presentations for handset and tablet-size devices. On handsets, the activity
 * presents a list of items, which when touched, lead to a
 * {@link TermDetailActivity} representing item details. On tablets, the
 * activity presents the list of items and item details side-by-side using two
 * vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link TermListFragment} and the item details (if present) is a
 * {@link TermDetailFragment}.
 * <p>
 * This activity also implements the required {@link TermListFragment.Callbacks}
 * interface to listen for item selections.
 */
public class TermListActivity extends ActionBarActivity implements TermListFragment.Callbacks, Utils.ActivityKeyListener,Utils.ActivityClickListener  {

	LinearLayout adLayout;
	LinearLayout adLayout2;

	LinearLayout mainLayout;
	LinearLayout searchLayout;
	EditText searchText;
	Button searchButton;
	/**
	 * Assigned to the search button with setId and matched in onClickHandler.
	 */
	public static final int SEARCH_BUTTON_ID = 239;
	public static final int AMZNSEARCH_BUTTON_ID = 240;
	boolean bSearchOn = false;
	Utils.MyOnKeyListener keyListener;
	Utils.MyOnClickListener clickListener;
	TermListActivity localLibActivity = null;
	TwoMultiBannersAndInterstitialGeneric adHelper = null;
	protected VPointsManager vpm = null;
	protected TextView vPointsNotifCountTextView = null;
	int itemsClicked = 0;

	ArrayList<ItemData> allItems = null;
	/**
	 * Either aliases allItems or holds a filtered copy. It is never null after loadData.
	 */
	ArrayList<ItemData> currentItems = null; //Contains set of items to be shown
	
	Random rand = new Random();
	boolean backPressed = false;
	/**
	 * Whether or not the activity is in two-pane mode, i.e. running on a tablet
	 * device.
	 */
	private boolean mTwoPane;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_term_list);
		localLibActivity = this;
		// loadData must run before addCurrentData, which copies currentItems into DummyContent.
		loadData();
		addCurrentData();
		if (findViewById(R.id.term_detail_container) != null) {
			// The detail container view is present only in the
			// two-pane layouts. If this view is present, then the
			// activity should be in two-pane mode.
			mTwoPane = true;

			// Set the list to be in single-choice mode so that only
			// one item may be selected

			((TermListFragment) getSupportFragmentManager().findFragmentById(R.id.term_list))
			.setActivateOnItemClick(true);
		}
		initSearchView();
		setupAds();
		refreshAds();
		// Created after setupAds because it needs adHelper. Until then, setVPointsEnabled and
		// updateVPointsNotifCount do nothing because vpm is null.
		vpm = new VPointsManager(this, adHelper);
		vpm.setClient(new VPointsManager.VPointsClient(){
			@Override
			public void updateNotifCount(int count) {
				updateVPointsNotifCount(count);
			}
			
		});
		scheduleNotificationMessages();
	}

	public void scheduleNotificationMessages()
	{
		// Five reminders at 1, 3, 7, 15 and 30 days, each under its own id.
		scheduleNotificationMessage(LibConstants.NOTIF_1DAY, LibConstants.NOTIF_1DAY_DELAY);
		scheduleNotificationMessage(LibConstants.NOTIF_3DAY, LibConstants.NOTIF_3DAY_DELAY);
		scheduleNotificationMessage(LibConstants.NOTIF_7DAY, LibConstants.NOTIF_7DAY_DELAY);
		scheduleNotificationMessage(LibConstants.NOTIF_15DAY, LibConstants.NOTIF_15DAY_DELAY);
		scheduleNotificationMessage(LibConstants.NOTIF_30DAY, LibConstants.NOTIF_30DAY_DELAY);
	}

	// Schedules a reminder notification that fires after the given delay (in seconds)
	public void scheduleNotificationMessage(int id, int delay)
	{
		String title = "Have you Earned Points today ?";
		String msg = "Play " + getResources().getString(R.string.app_name) + " and Earn Rewards !";
		NotificationScheduler.scheduleNotification(this, id, getClass().getCanonicalName(), delay, title, title, msg, "");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.mainmenu, menu);

		ActionBar bar = getSupportActionBar();
		bar.setTitle(getResources().getString(R.string.app_name));

		MenuItem portal = menu.findItem(R.id.action_mpoints);
		portal.setActionView(R.layout.portal);
		portal.expandActionView();

		PortalButton portalButton = (PortalButton) portal.getActionView().findViewById(R.id.portalButton);
		portalButton.setResourceId(R.drawable.mrewardsicon);

		//Add a second VPoints button
		MenuItem vpointsPortal = menu.findItem(R.id.action_vpoints);
		
		View vpointsPortalIconView = vpointsPortal.getActionView();
		// The count view exists only once the menu is built, so earlier count updates are dropped.
		vPointsNotifCountTextView = (TextView)vpointsPortalIconView.findViewById(R.id.vpoints_notifcount);
		// The argument is not used. The shown number always comes from getNumUnclaimed.
		updateVPointsNotifCount(0);
		vpointsPortalIconView.setOnClickListener(new View.OnClickListener() {
		    @Override	
		    public void onClick(View v) {
		    	if(vpm != null)
		    	{
		    		vpm.showPortal();
		    	}
		    }
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.action_search) 
		{
			if(bSearchOn == false)
			{
				addSearchBox();
			}
			else
			{
				removeSearchBox();
			}
		}
		else if (itemId == R.id.action_apps) 
		{
			Utils.showApps(LibConstants.AMAZON_BUILD,this);
		}
		return true;
	}

	/**
	 * Callback method from {@link TermListFragment.Callbacks} indicating that
	 * the item with the given ID was selected.
	 */
	@Override
	public void onItemSelected(String id) {
		refreshAds();
		// First click uses 0, so LEARNER fires on the 3rd, 8th, 13th click and so on.
		switch (itemsClicked++ % 5)
		{
		case 2:
			presentSessionMAchv(LibConstants.ACHV_LEARNER);
			break;
		}
		if (mTwoPane) {
			// In two-pane mode, show the detail view in this activity by
			// adding or replacing the detail fragment using a
			// fragment transaction.
			Bundle arguments = new Bundle();
			arguments.putString("item_id", id);
			TermDetailFragment fragment = new TermDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction().replace(R.id.term_detail_container, fragment).commit();
		} else {
			// In single-pane mode, simply start the detail activity
			// for the selected item ID.
			Intent detailIntent = new Intent(this, TermDetailActivity.class);
			detailIntent.putExtra("item_id", id);
			startActivity(detailIntent);
		}
	}

	public void initSearchView()
	{
		mainLayout = (LinearLayout)findViewById(R.id.mainLayout);
		clickListener= new Utils.MyOnClickListener(this);
		keyListener= new Utils.MyOnKeyListener(this);

		// Search Layout
		searchLayout = new LinearLayout(this);
		searchLayout.setOrientation(LinearLayout.HORIZONTAL);
		// A weight of 1 on a zero width makes the text box fill whatever the 40dp button leaves.
		int heightInPixels = Utils.dpToPixel(40,this);
		LayoutParams lp = new LayoutParams(0,heightInPixels);
		lp.weight=1;
		lp.gravity= Gravity.CENTER;
		//
		searchText = new EditText(this);
		searchText.setGravity(Gravity.LEFT);
		searchText.setHint("Search for items");
		searchText.setBackgroundColor(getResources().getColor(R.color.lightyellow));	
		searchText.setOnKeyListener(keyListener);
		searchText.setInputType(InputType.TYPE_CLASS_TEXT);
		searchText.setBackgroundResource(R.drawable.mysearchtextbackground);
		searchLayout.addView(searchText,lp);
		//
		searchButton = new Button(this);
		searchButton.setId(SEARCH_BUTTON_ID);
		searchButton.setGravity(Gravity.RIGHT);
		searchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_purple));
		searchButton.setOnClickListener(clickListener);
		int widthInPixels = Utils.dpToPixel(40,this);
		LayoutParams slp = new LayoutParams(widthInPixels,heightInPixels);
		slp.gravity = Gravity.RIGHT;
		searchLayout.addView(searchButton,slp);

	}

	// Adds the "Search for items" box at the top
	public void addSearchBox()
	{
		// Guarded by bSearchOn in onOptionsItemSelected, because adding searchLayout while it
		// still has a parent would throw.
		bSearchOn = true;
		mainLayout.addView(searchLayout,0);
		searchText.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(searchText, 0); 
	}

	//Removes the "Search for items" box
	public void removeSearchBox()
	{
		bSearchOn = false;
		mainLayout.removeView(searchLayout);
		// Closing the box always restores the full list.
		removeFilter();
	}

	public void addFilter(String filter)
	{
		// An empty list is left alone. After a search with no hits the list holds the placeholder
		// item, so later searches still run.
		if(currentItems.size() != 0)
		{
			if(filter.isEmpty() || filter.equals(""))
			{
				//Restore all items
				currentItems = allItems;
			}
			else
			{
				// Matching is a case-insensitive substring test on the term only, so "PAR" matches
				// "Bogey par".
				currentItems = new ArrayList<ItemData>();
				Iterator<ItemData> it=allItems.iterator();
				while(it.hasNext())
				{
					ItemData curItem = it.next();
					if(curItem.getTerm().toLowerCase().contains(filter.toLowerCase()))
					{
						currentItems.add(curItem);
					}
				}
			}
			// Shows one placeholder row instead of an empty list. It lives only in the filtered
			// copy, not in allItems.
			if(currentItems.size() == 0)
			{
				ItemData item = new ItemData();
				String str = "Sorry, No Items matched your search criteria\n";
				item.setTerm(str);
				item.setMeaning(str);
				currentItems.add(item);
			}
			updateListView();
		}
	}
	
	public void updateListView()
	{
		if(currentItems == null)
		{
			// The fragment is refreshed from DummyContent, which addCurrentData fills from
			// currentItems.
			currentItems = new ArrayList<ItemData>();
		}
		addCurrentData();
		((TermListFragment) getSupportFragmentManager().findFragmentById(R.id.term_list)).refreshList();
	}
	
	// Removes filter from the list
	public void removeFilter()
	{
		hideKeyboard();
		currentItems = allItems;
		updateListView();
	}

	public void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
	}

	public void handleUserSearch()
	{
		if (bSearchOn == true)
		{		
			addFilter(searchText.getText().toString());
			hideKeyboard();
			// nextInt may be negative. An odd negative value gives -1, so HUNTER still fires about
			// half the time.
			if(rand.nextInt() % 2 == 0)
			{
				presentSessionMAchv(LibConstants.ACHV_HUNTER);
			}
		}
	}
	
	@Override
	public void handleClickEvent(View v) {
		onClickHandler(v);
	}

	@Override
	public void handleKeyEnterEvent(View v, int keyCode, KeyEvent event) {
		handleUserSearch();
	}

	public void onClickHandler(View view) {
		switch(view.getId()) {
		case SEARCH_BUTTON_ID:
			handleUserSearch();
			break;
		}
	}

	// Reads tab-separated "term<TAB>meaning" lines from the raw data resource
	public void loadData() {
		allItems = new ArrayList<ItemData>();

		String str;
		String term;
		String meaning;
		InputStream inputStream = getResources().openRawResource(
				R.drawable.data);
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));

		if (inputStream != null) {
			String[] tokens;
			while (true) {
				try {
					str = reader.readLine();
					if (str != null) {
						// A line "a\tb\tc" yields term "a" and meaning "b". A line without a tab
						// throws on tokens[1], and the catch skips it.
						tokens = str.split("\\t");
						term = tokens[0];
						meaning = tokens[1];
						if (term != null && !term.isEmpty() && meaning != null
								&& !meaning.isEmpty()) {
							allItems.add(new ItemData(term, meaning));
						}
					} else {
						break;
					}
				} catch (Exception e) {
				}
			}

			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Error Occured while closing File");
			}
		}

		// Sorted case-sensitively by term. currentItems then aliases this same list.
		Collections.sort(allItems);
		currentItems = allItems;
	}

	public void addCurrentData()
	{
		if(currentItems != null)
		{
			//clear old contents
			DummyContent.clear();
	
			//add new list
			Iterator<ItemData> it=currentItems.iterator();
			while(it.hasNext())
			{
				ItemData item=it.next();
				DummyContent.addItem(new DummyContent.DummyItem(item.getTerm(), item.getMeaning()));
			}
		}
	}
	
	public void setupAds() {
		GoogleAnalyticsTracker.init(getApplication(),
				LibConstants.GA_PROPERTY_ID);
		GoogleAnalyticsTracker.getInstance();
		
		adLayout = (LinearLayout) findViewById(R.id.adviewLayout);
		adLayout2 = (LinearLayout) findViewById(R.id.adviewLayout2);
		adHelper = new TwoMultiBannersAndInterstitialGeneric(this);
		adHelper.setMinRefreshAdsInterval(5);				
		// The helper turns VPoints on or off through this callback, which reaches vpm only after
		// it exists.
		adHelper.setAdClient(new TwoMultiBannersAndInterstitialGeneric.AdClient() {			
			@Override
			public void setVPointsEnabled(boolean enabled) {
				localLibActivity.setVPointsEnabled(enabled);				
			}
		});
		adHelper.setAmazonId(LibConstants.AMZN_ID);

		adHelper.setGoogleBannerId(LibConstants.GOOG_TOP_AD_UNIT_ID);
		adHelper.setGoogleBannerId2(LibConstants.GOOG_BOTTOM_AD_UNIT_ID);
		adHelper.setGoogleInterstitialId(LibConstants.GOOG_INTERSTITIAL_AD_UNIT_ID);
		adHelper.setAdLayout(adLayout);
		adHelper.setAdLayout2(adLayout2);
		adHelper.setGoogleTopDominant(LibConstants.USE_GOOG_DOMINANT_POSITION);
		adHelper.setVerticalAdLayers(1);
		adHelper.setVerticalAdLayers2(1);
		adHelper.initConfigFromServer(getPackageName(), LibConstants.TEST_MODE, LibConstants.APPCONFIG_FILE_URL);
		adHelper.setupAds();
	}

	int itemsScrolled = 0;
	// Refreshes Ads
	public void refreshAds() {
		adHelper.refreshAds();
		//Add some random Achvs
		switch (itemsScrolled++ % 10)
		{
		case 2:
			presentSessionMAchv(LibConstants.ACHV_GATHERER);
			break;
		case 7:
			refreshIntersitialAd();
			break;
		}
	}

	public void refreshIntersitialAd() {
		adHelper.refreshIntersitialAd();
	}

	protected void setVPointsEnabled(boolean enabled) {
		if(vpm!= null)
		{
			vpm.setEnabled(enabled);
		}
	}
	//Log a SessionM action and earn the matching VPoints Achv
	protected void presentSessionMAchv(String achv) {
		SessionM.getInstance().logAction(achv);
		presentVPointsAchv(achv);
	}

	//Earn a VPoints Achv
	protected void presentVPointsAchv(String achv) {
		if(vpm != null)
		{
			vpm.earnAchv(achv);
		}
	}

	public void updateVPointsNotifCount(int count)
	{
		if(vpm != null && vPointsNotifCountTextView != null)
		{
			// Zero shows a blank space, which keeps the badge from reading "0".
			int num = vpm.getNumUnclaimed();
			if (num == 0) {
				vPointsNotifCountTextView.setText(" ");
			} else {		
				vPointsNotifCountTextView.setText(Integer.toString(num));
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		SessionM.getInstance().onActivityStart(this);

		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SessionM.getInstance().onActivityResume(this);
		adHelper.onResume();
	}

	@Override
	protected void onPause() {
		// Ads are paused before the superclass call, and SessionM is told after it.
		adHelper.onPause();
		super.onPause();

		SessionM.getInstance().onActivityPause(this);
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		adHelper.onStop();

		super.onStop();

		SessionM.getInstance().onActivityStop(this);
	}

	@Override
	public void onDestroy() {
		// The application context is passed here, unlike TermDetailActivity.
		adHelper.onDestroy(getApplicationContext());
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed()
	{
		// With search open, Back only closes the box and clears the filter.
		if(bSearchOn)
		{
			removeSearchBox();
		}
		else
		{
			// The first Back shows an interstitial and stays. Since backPressed is never reset,
			// every later Back leaves the activity.
			if(backPressed == false)
			{
				refreshIntersitialAd();
				backPressed = true;
			}
			else
			{
				super.onBackPressed();
			}
		}
	}	
}
