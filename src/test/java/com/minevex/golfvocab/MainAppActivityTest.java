/*
 * Robolectric tests that launch the vocabulary's main activity and drive its list, detail screen,
 * search bar, back key, store link, VPoints badge and portal, and reminder alarms. The helpers
 * launch the activity, read the list's rows as strings, tap a row and reach the toolbar menu. Most
 * of them idle the main looper so that posted work, such as fragment transactions and list
 * updates, has run before anything is checked. The tests share static state:
 * LibConstants.AMAZON_BUILD, which one test sets true, and the DummyContent collections that every
 * launch refills.
 */
package com.minevex.golfvocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.libads.VPointsManager;
import com.minevex.libtwopanelistapp.LibConstants;
import com.minevex.libtwopanelistapp.TermDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAppActivityTest {
	/**
	 * The twelve terms in the order the launched list must show them. All start with a capital, so
	 * case-sensitive ordering gives dictionary order here.
	 */
	static final List<String> SORTED_TERMS = Arrays.asList("Albatross", "Birdie", "Bogey", "Bunker", "Divot", "Eagle",
			"Fairway", "Fore", "Handicap", "Mulligan", "Par", "Putter");
	/**
	 * Milliseconds in a day, 24 × 60 × 60 × 1000, used to check reminder delays.
	 */
	static final long DAY_MS = 86400000L;

	MainAppActivity launch() {
		// setup() drives the activity through create, start, postCreate, resume and becoming
		// visible.
		MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
		// Runs the work posted during startup, such as list loading and alarm scheduling, before
		// the tests read anything.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static ListView list(MainAppActivity activity) {
		// The fragment in R.id.term_list must be a ListFragment, or this cast throws.
		return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.term_list)).getListView();
	}

	static List<String> shownTerms(MainAppActivity activity) {
		// Idles first so that a pending refill or notifyDataSetChanged is applied. Rows are read
		// from the adapter's items through toString rather than from views, so rows off screen
		// count too.
		shadowOf(Looper.getMainLooper()).idle();
		ListView listView = list(activity);
		List<String> terms = new ArrayList<String>();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			terms.add(listView.getAdapter().getItem(i).toString());
		}
		return terms;
	}

	static void tap(MainAppActivity activity, int position) {
		ListView listView = list(activity);
		// The position is also passed as the row id; the fragment uses only the position.
		listView.performItemClick(listView.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Menu actionBarMenu(MainAppActivity activity) {
		// The appcompat action bar is a Toolbar under this id, and its Menu holds the inflated
		// action items, including their action views.
		return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
	}

	@Test
	public void launchShowsAllTermsSortedUnderTheAppName() {
		MainAppActivity activity = launch();
		// Checks that the manifest's custom application class was used.
		assertTrue(activity.getApplication() instanceof MainApp);
		assertEquals(SORTED_TERMS, shownTerms(activity));
		// Reading the first row's view confirms that the adapter renders the term itself.
		assertEquals("Albatross", ((TextView) list(activity).getChildAt(0)).getText().toString());
		assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
	}

	@Test
	public void phoneTapOpensTheDetailScreenWithTheMeaning() {
		MainAppActivity activity = launch();
		// Row 1 is Birdie. Without the sw600dp qualifier the layout is single-pane, so a tap
		// starts a detail activity instead of showing the meaning in place.
		tap(activity, 1);
		Intent detailIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TermDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
		assertEquals("Birdie", detailIntent.getStringExtra("item_id"));

		// The detail activity is built from the captured intent, so it receives the same item_id
		// extra.
		TermDetailActivity detail = Robolectric.buildActivity(TermDetailActivity.class, detailIntent).setup().get();
		assertEquals("Birdie", detail.getSupportActionBar().getTitle().toString());
		// The detail fragment's root view is the TextView that TermDetailFragment builds.
		TextView meaning = (TextView) detail.getSupportFragmentManager().findFragmentById(R.id.term_detail_container).getView();
		assertEquals("A score of one stroke under par on a hole.", meaning.getText().toString());
		// clickMenuItem is true only when the up (home) item was handled.
		assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletTapShowsTheMeaningBesideTheList() {
		MainAppActivity activity = launch();
		tap(activity, 0);
		// No activity was started: the detail fragment went into R.id.term_detail_container in
		// this activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		TextView meaning = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.term_detail_container).getView();
		assertTrue(meaning.getText().toString().startsWith("A score of three strokes under par"));
		// In two-pane mode the list is set to single choice, so the tapped row stays activated.
		assertEquals(ListView.CHOICE_MODE_SINGLE, list(activity).getChoiceMode());
	}

	@Test
	public void searchFiltersTheListIgnoringCase() {
		MainAppActivity activity = launch();
		LinearLayout mainLayout = (LinearLayout) activity.findViewById(R.id.mainLayout);
		// Kept so the test can check that closing search puts the original first child back.
		View mainFirstChild = mainLayout.getChildAt(0);
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_search));
		// Opening search inserts a new layout at index 0 whose first child is the EditText.
		LinearLayout searchLayout = (LinearLayout) mainLayout.getChildAt(0);
		EditText searchText = (EditText) searchLayout.getChildAt(0);
		View searchButton = searchLayout.findViewById(MainAppActivity.SEARCH_BUTTON_ID);

		searchText.setText("DI");
		// A full Enter press is sent, down then up. The expected rows are the terms that contain
		// "di" in any case: Birdie, Divot and Handicap.
		searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals(Arrays.asList("Birdie", "Divot", "Handicap"), shownTerms(activity));

		searchText.setText("xyz");
		searchButton.performClick();
		// When nothing matches, the list shows one placeholder row, whose text ends in a newline,
		// instead of being empty.
		assertEquals(Arrays.asList("Sorry, No Items matched your search criteria\n"), shownTerms(activity));

		searchText.setText("");
		searchButton.performClick();
		// An empty query brings back all twelve terms.
		assertEquals(SORTED_TERMS, shownTerms(activity));

		searchText.setText("fore");
		searchButton.performClick();
		// The lowercase "fore" matches only Fore; Fairway does not contain it.
		assertEquals(Arrays.asList("Fore"), shownTerms(activity));
		// Closing search removes the bar and restores the full list, even though the last filter
		// left a single term.
		shadowOf(activity).clickMenuItem(R.id.action_search);
		assertEquals(mainFirstChild, mainLayout.getChildAt(0));
		assertEquals(SORTED_TERMS, shownTerms(activity));
	}

	@Test
	public void backClosesSearchThenStaysOnceThenLeaves() {
		MainAppActivity activity = launch();
		LinearLayout mainLayout = (LinearLayout) activity.findViewById(R.id.mainLayout);
		int children = mainLayout.getChildCount();
		shadowOf(activity).clickMenuItem(R.id.action_search);
		// The first back only closes the open search bar, so the child count returns to what it
		// was at launch.
		activity.onBackPressed();
		assertEquals(children, mainLayout.getChildCount());
		// After search is closed, one back press is absorbed and the following one finishes the
		// activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsOpensTheStoreOfTheBuild() {
		MainAppActivity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.action_apps);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Minevex", intent.getDataString());

		// The flag is static and is read when the item is clicked, so the second click opens the
		// Amazon URI built from this package's name without a relaunch.
		LibConstants.AMAZON_BUILD = true;
		shadowOf(activity).clickMenuItem(R.id.action_apps);
		assertEquals("amzn://apps/android?p=com.minevex.golfvocab&showAll=1",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void termTapsEarnAchievementsClaimedInThePortal() {
		// Logs from earlier tests are dropped so that only this test's SessionM lines are counted.
		ShadowLog.clear();
		MainAppActivity activity = launch();
		Menu menu = actionBarMenu(activity);
		ImageButton portalButton = (ImageButton) menu.findItem(R.id.action_mpoints).getActionView().findViewById(R.id.portalButton);
		assertEquals(R.drawable.mrewardsicon, shadowOf(portalButton.getDrawable()).getCreatedFromResId());
		View vpointsView = menu.findItem(R.id.action_vpoints).getActionView();
		TextView badge = (TextView) vpointsView.findViewById(R.id.vpoints_notifcount);
		// A badge showing a single space means nothing is unclaimed.
		assertEquals(" ", badge.getText().toString());

		// The first tap earns nothing. The second earns one achievement, so the badge shows 1, and
		// the third earns another, so it shows 2.
		tap(activity, 0);
		tap(activity, 1);
		assertEquals("1", badge.getText().toString());
		tap(activity, 2);
		assertEquals("2", badge.getText().toString());
		List<String> logged = new ArrayList<String>();
		// The SessionM stub writes each action under this tag, so this collects the achievements
		// in the order they were earned.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SessionM")) {
			logged.add(item.msg);
		}
		assertEquals(Arrays.asList(LibConstants.ACHV_GATHERER, LibConstants.ACHV_LEARNER), logged);

		// Clicking the VPoints action view opens the portal dialog, which lists both unclaimed
		// achievements.
		vpointsView.performClick();
		AlertDialog portal = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, portal.getListView().getCount());
		// Claim clears the list, and the badge goes back to a single space once the main looper
		// has idled.
		portal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(" ", badge.getText().toString());

		// A separate manager checks that earnAchv drops achievements while disabled; the
		// activity's own manager is not touched.
		VPointsManager disabled = new VPointsManager(activity, null);
		disabled.setEnabled(false);
		disabled.earnAchv(LibConstants.ACHV_HUNTER);
		assertEquals(0, disabled.getNumUnclaimed());
	}

	@Test
	public void launchSchedulesFiveRemindersThatOpenTheApp() {
		// The app is launched twice, yet five alarms must remain, because each reminder reuses its
		// request code and rescheduling replaces it.
		launch();
		launch();
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(5, scheduled.size());
		// The number of days after launch for reminders NOTIF_1DAY through NOTIF_1DAY + 4, in the
		// order they are scheduled.
		int[] days = {1, 3, 7, 15, 30};
		for (int i = 0; i < 5; i++) {
			ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(i);
			assertEquals(LibConstants.NOTIF_1DAY + i, shadowOf(alarm.operation).getRequestCode());
			// The delay must be within 60000 ms (one minute) of the expected value; for example,
			// day 30 is 30 × 86,400,000 = 2,592,000,000 ms.
			assertEquals(days[i] * DAY_MS, alarm.getTriggerAtMs() - System.currentTimeMillis(), 60000);
		}

		// Firing the alarm delivers the broadcast to NotificationScheduler.onReceive, which posts
		// the notification under the same id.
		alarms.fireAlarm(scheduled.get(0));
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(LibConstants.NOTIF_1DAY);
		assertEquals("Have you Earned Points today ?", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Play Golf Vocabulary and Earn Rewards !", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the reminder opens MainAppActivity.
		assertEquals(MainAppActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
