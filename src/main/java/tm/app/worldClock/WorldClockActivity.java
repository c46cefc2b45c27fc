package tm.app.worldClock;

import timezone.TimeZoneUtils;

import consent.ConsentHelper;

import app.clock.ClockRecord;
import app.clock.ClockAdapter;
import base.BaseActivity;
import app.clock.ClockSettings;
import app.clock.DialogButtonListener;
import app.clock.DialogClickListener;
import app.clock.GridMovementCallback;

import config.RemoteConfig;

import controls.AdBannerController;
import controls.ClockTapListener;

import analytics.AnalyticsAdListener;

import prefs.PrefsHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import banner.AdBannerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.TimeZone;

import data.ClockDatabase;

/** WorldClockActivity displays the world clock activity where a user can see the time set in
 * different time zones.
 */
public class WorldClockActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	/** Stores stored preferences */
	public SharedPreferences preferences;
	/** The time zones used for the clocks currently being displayed. */
	public ArrayList<ClockRecord> clocks = null;
	/** The only widget on this view is the world clock list. */
	public RecyclerView clockList;
	/** Helps me respond to press and hold events on the world clock list. */
	public ItemTouchHelper itemTouchHelper;
	/** The battery menuItem of the action bar which I am toggling. */
	public MenuItem batteryMenuItem;
	/** Whether the title bar is hidden */
	public boolean hideTitle;
	/** Whether the clock rows tick every second, read from the preferences in onCreate. */
	public boolean tickerEnabled;

	public static final int defaultFlag = 0;

	public static void setupClockList(Context context, RecyclerView clockList,
			ArrayList<ClockRecord> clocks, boolean showHighlights, ItemTouchHelper itemTouchHelper,
			final boolean tickerEnabled) {
		// add clocks to the list
		SharedPreferences defaultPreferences = PrefsHelper.defaultPreferences(context);
		// The column count is stored as a string. Only "2", "3" and "4" are recognised; anything
		// else, such as "5", gives one column.
		String numColumnsString = defaultPreferences.getString(
				context.getString(R.string.key_clock_list_columns), "1");
		int numColumns = "2".equals(numColumnsString) ? 2 : 1;
		numColumns = "3".equals(numColumnsString) ? 3 : numColumns;
		numColumns = "4".equals(numColumnsString) ? 4 : numColumns;
		ClockSettings formatter = new ClockSettings(context);

		// Each call installs a new layout manager and adapter, so anything set on the old adapter,
		// such as its tap listener, must be set again.
		clockList.setLayoutManager(new GridLayoutManager(context, numColumns));
		clockList.setAdapter(new ClockAdapter(clocks, formatter,
				showHighlights, itemTouchHelper, tickerEnabled));
	}

	/** Handles the results of the activities started with
	 * {@link android.app.Activity#startActivityForResult(Intent, int)}.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// determine which activity is returning this result and do something appropriate
		switch (requestCode) {
			// AddClockActivity
			case 1: refreshClocks(); break;
			// ReorderClockActivity
			case 3: refreshClocks(); break;

			// Codes 1, 2 and 3 match those passed to startActivityForResult in handleMenuItem. The
			// result code is not checked.
			case 2:
				// A full restart is needed because the title flag is read and requested only in
				// onCreate, before the content view is set.
				Intent startIntent = new Intent(this, WorldClockActivity.class);
				startActivity(startIntent);
				// restart World Clock Activity after the preferences were changed
				finish();
				break;

			// update the battery optimization menu item
			case 4: updateBatteryMenuItem(); break;
		}
	}

	/** Updates content shown on the screen when a sub-menu item is clicked. */
	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		return handleMenuItem(item.getItemId());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		preferences = getSharedPreferences(
				PrefsHelper.preferencesName(this), MODE_PRIVATE);
		hideTitle = preferences.getBoolean(getString(R.string.key_hide_title), false);
		// the title has to be removed before super.onCreate()
		if (hideTitle) {
			supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		super.onCreate(savedInstanceState);

		// Without a config, no rating is requested.
		RemoteConfig appConfig = (RemoteConfig) holder.target;
		boolean shouldRequestRating = false;
		if(appConfig != null) {
			shouldRequestRating = appConfig.getBoolean("rating_should_request");
		}
		if (shouldRequestRating) {
			long showRatingCount = holder.getRatingMinimumCalls();
			ratingManager.requestRating(true, showRatingCount);
		}

		// make sure that the layout has been set prior to trying to locate the views.
		setContentView(R.layout.world_clock_activity);

		final LinearLayout adContainer = findViewById(R.id.frame_banner_ad);
		// adController stays null unless ads are enabled and the config asks for them.
		adController = null;
		// clear the container before adding a new ad
		adContainer.removeAllViews();

		// ads are shown only if enabled and the config asks for them
		if(ConsentHelper.canShowAds(this)) {
			RemoteConfig adsConfig = (RemoteConfig) holder.target;
			if(adsConfig != null && adsConfig.getBoolean("ads_should_display")) {
				adController = new AdBannerController(0);
				// report ad events to analytics
				FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
				AnalyticsAdListener analyticsAdListener = new AnalyticsAdListener(firebaseAnalytics);
				adController.listeners.add(analyticsAdListener);
				// The view may be null, but the ad is still asked to load.
				AdBannerView adView = adController.createView(this);
				if(adView != null) {
					adContainer.addView(adView);
				}
				// request that the ad loads
				adController.load();
			}
		}

		tickerEnabled = preferences.getBoolean(getString(R.string.key_ticker_enabled), true);

		clockList = findViewById(R.id.list_clocks);
		final GridMovementCallback gridMovementCallback = new GridMovementCallback();
		itemTouchHelper = new ItemTouchHelper(gridMovementCallback);
		itemTouchHelper.attachToRecyclerView(clockList);

		// use custom user properties to report when the app is used in certain modes
		if(hideTitle) {
			FirebaseAnalytics.getInstance(this).setUserProperty("hide_title", "true");
		} else {
			// A null value removes the user property rather than setting it to false.
			FirebaseAnalytics.getInstance(this).setUserProperty("hide_title", null);
		}

		NotificationClock.requestNotificationPermission(this, false);
	}

	/** Adds the menu as a context menu. */
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.world_clock_activity_options, menu);

		// show the battery optimization item only while the app is not exempt
		MenuItem ignoreDozeItem = menu.findItem(R.id.menu_ignore_battery_optimizations);
		// isIgnoringBatteryOptimizations needs API 23, so older devices never show the item.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			boolean isIgnoreDoze = powerManager.isIgnoringBatteryOptimizations(getPackageName());
			ignoreDozeItem.setVisible(!isIgnoreDoze);
		} else {
			ignoreDozeItem.setVisible(false);
		}
	}

	/** Adds things to the menu. Is called the first time that menu is needed. */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.world_clock_activity_options, menu);

		batteryMenuItem = menu.findItem(R.id.menu_ignore_battery_optimizations);
		// batteryMenuItem must be assigned first, since updateBatteryMenuItem does nothing while
		// it is null.
		updateBatteryMenuItem();

		return true;
	}

	/** Updates content shown on the screen when a menu item is clicked. */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return handleMenuItem(item.getItemId());
	}

	/**
	 * Updates the clock notifications when the permission request 1001 has been answered.
	 * @param requestCode The integer request code originally supplied to requestPermissions(), which is used to identify which permission request results you're receiving.
	 * @param permissions The requested permissions. Never null.
	 * @param grantResults The grant results for the corresponding permissions which is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request 1001 triggers an update here.
		if(requestCode == 1001) {
			NotificationClock.updateNotifications(getApplicationContext());
		}
	}

	/** Reloads the clock list, updates the notifications and may ask for a rating. */
	@Override
	public final void onResume() {
		super.onResume();

		// The list is reloaded on every resume, replacing any clock that refreshClocks added to
		// the previous list.
		clocks = ClockDatabase.loadClocks(this);

		// report whether a time offset is in use
		boolean hasTimeOffset = WorldClockPreferencesActivity.getStoredOffset(this, preferences) != 0;
		for(int i=0; i<clocks.size(); i++) {
			ClockRecord clock = clocks.get(i);
			if(clock.manualOffsetMinutes != 0)
				hasTimeOffset = true;
		}
		if(hasTimeOffset) {
			FirebaseAnalytics.getInstance(this).setUserProperty("time_offset", "true");
		} else {
			FirebaseAnalytics.getInstance(this).setUserProperty("time_offset", null);
		}

		refreshClocks();

		// display notifications
		NotificationClock.updateNotifications(getApplicationContext());

		RemoteConfig appConfig = (RemoteConfig) holder.target;
		boolean shouldRequestRating = false;
		if(appConfig != null) {
			shouldRequestRating = appConfig.getBoolean("rating_should_request");
		}
		if (shouldRequestRating) {
			long showRatingCount = holder.getRatingMinimumCalls();
			// onCreate passes true here and onResume passes false. The same config switch gates
			// both.
			ratingManager.requestRating(false, showRatingCount);
		}
	}

	/** Reloads the clock list when any shared preference is changed. */
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Any key change, not just a clock setting, rebuilds the whole list.
		refreshClocks();
	}

	/** Handles option menu selections and context menu presses.
	 * @param itemId is the resource id of the menu item clicked.
	 * @return true if the event is consumed
	 */
	public final boolean handleMenuItem(int itemId) {
		if (itemId == R.id.menu_add) {
			Intent addClockActivityIntent = new Intent(this,
					AddClockActivity.class);
			startActivityForResult(addClockActivityIntent, 1);
			return true;

		} else if (itemId == R.id.menu_reorder) {
			Intent reorderClocksIntent = new Intent(this,
					ReorderClocksActivity.class);
			startActivityForResult(reorderClocksIntent, 3);
			return true;

		} else if (itemId == R.id.menu_preferences) {
			Intent preferencesIntent = new Intent(this, WorldClockPreferencesActivity.class);
			startActivityForResult(preferencesIntent, 2);
			return true;

		} else if (itemId == R.id.menu_time_converter) {
			Intent converterIntent = new Intent(this,
					TimeZoneConverterActivity.class);
			startActivity(converterIntent);
			return true;

		} else if (itemId == R.id.menu_instructions) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.menu_instructions);
			builder.setCancelable(true);
			builder.setPositiveButton(android.R.string.ok, null);

			// load content from text file
			BufferedReader bufferedReader = null;
			String messageText;
			StringBuilder stringBuilder;

			try {
				AssetManager assetManager = getAssets();
				InputStream inputStream = assetManager.open("Instructions.txt");
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				bufferedReader = new BufferedReader(inputStreamReader);

				stringBuilder = new StringBuilder();
				// Each line gets a trailing newline, including the last one.
				while ((messageText = bufferedReader.readLine()) != null) {
					stringBuilder.append(messageText);
					stringBuilder.append('\n');
				}
			} catch (IOException e) {
				// If reading fails, the dialog is still shown with an empty message.
				stringBuilder = new StringBuilder("");
			} finally {
				if(bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (IOException e) {
						// ignore
					}
				}
			}

			builder.setMessage(stringBuilder.toString());
			builder.create().show();
			return true;

		} else if (itemId == R.id.menu_ignore_battery_optimizations) {
			new AlertDialog.Builder(WorldClockActivity.this)
				.setTitle(R.string.menu_ignore_battery_optimizations)
				.setMessage(R.string.ignore_battery_optimizations_description)
				.setPositiveButton(R.string.ignore_battery_optimizations_disable,
						new DialogClickListener(this, 0))
				.setNegativeButton(android.R.string.cancel, new DialogButtonListener(2))
				.show();
			return true;

		} else {
			return false;
		}
	}

	/** Reloads the clock list.
	 */
	public final void refreshClocks() {
		// ensure clocks are loaded
		if(clocks == null) {
			// This loads the list if onResume has not done so yet.
			clocks = ClockDatabase.loadClocks(this);
		}

		// see if the user requested that the app hide the title
		boolean hideTitleRequested = preferences.getBoolean(getString(R.string.key_hide_title), false);

		// with the title hidden and no clocks, show a clock for the device's default time zone
		if (clocks != null && clocks.isEmpty() && hideTitleRequested) {
			TimeZone timeZone = TimeZone.getDefault();
			String[] timeZoneParts = TimeZoneUtils.splitZoneId(timeZone.getID());
			String city;
			// The last part returned by splitZoneId becomes the city. With no parts, the full zone
			// id is used.
			if (timeZoneParts.length > 0)
				city = timeZoneParts[timeZoneParts.length - 1];
			else
				city = timeZone.getID();

			int personalId = 0;
			boolean customCity = false;
			int customOffset = 0;

			ClockRecord resetClock = new ClockRecord(personalId, timeZone.getID(), city,
					timeZone.getDisplayName(), customOffset, customCity, 0);
			clocks.add(resetClock);
		}

		setupClockList(this, clockList,
				clocks, false, itemTouchHelper, tickerEnabled);
		ClockAdapter clockAdapter = (ClockAdapter) clockList.getAdapter();
		if(clockAdapter != null) {
			// The listener is set again after each setup because setupClockList replaces the
			// adapter, and the listener with it.
			clockAdapter.listener = new ClockTapListener(this, 4);
		}
	}

	public final void updateBatteryMenuItem() {
		if(batteryMenuItem == null) {
			return;
		}

		// determine if battery option should be shown or hidden
		boolean showMenuOption = false;
		// Below API 23 the item stays hidden.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			boolean isIgnoreDoze = powerManager.isIgnoringBatteryOptimizations(getPackageName());

			if(!isIgnoreDoze) {
				showMenuOption = true;
			}
		}
		batteryMenuItem.setVisible(showMenuOption);
	}
}
