/*
 * Sets up the screen shown when a world clock widget is placed. onCreate reads the widget id from
 * the launching intent and looks up its provider class. It creates a matching widget object for a
 * live preview sized to that provider, and loads ProviderSettingsFragment to edit the provider's
 * settings. From onCreate until onDestroy the activity listens to the default shared preferences
 * and rebuilds the preview on each change, so edits made in the fragment show at once. onCreate
 * also reads remote config flags for a rating request and a banner ad.
 */
package tm.app.worldClock;

import app.ads.ClickHandler;

import app.clock.BaseClockWidget;

import androidx.preference.PreferenceManager;

import config.RemoteConfig;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.prefs.PreferenceFragmentBase;

import controls.AdBannerController;

import analytics.AnalyticsAdListener;

import banner.AdBannerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import consent.ConsentHelper;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import time.TimeFormatter;

import base.BaseActivity;

/**
 * The configuration screen for the world clock AppWidgets.
 */
public class WorldClockWidgetConfigurationActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public static final int DEFAULT_INDEX = 0;
	/**
	 * Assigned in onCreate from the provider class name before the preference listener is
	 * registered, so onSharedPreferenceChanged always finds it set when it rebuilds the preview.
	 */
	public BaseClockWidget widget;

	@Override
	public
	void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		//Set the content view
		setContentView( R.layout.world_clock_widget_configuration_activity );
		// Find the widget id from the intent.
		Intent intent = getIntent();
		// A null intent and missing extras both fall through to INVALID_APPWIDGET_ID, so the one
		// check below covers all three cases.
		Bundle extras = ( intent != null )? intent.getExtras() : null;
		int mAppWidgetId = ( extras != null )? extras.getInt(
				AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID
		) : AppWidgetManager.INVALID_APPWIDGET_ID;
		// If they gave us an intent without the widget id, just bail.
		if( mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID ){
			ErrorReporter.reportMessage("Failed to get AppWidgetID in world clock configuration");
			finish();
			return;
		}
		//Create the result intent
		Intent resultValue = new Intent().putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId );
		// Set before any later exit, so every finish from here on hands the host OK with the
		// widget id; the early return above comes before this and keeps the default
		// RESULT_CANCELED.
		setResult( RESULT_OK, resultValue );
		////////////////////////////////////////////////////////////////
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		if(appWidgetManager == null){
			ErrorReporter.reportMessage("Failed to get AppWidgetManager instance");
			finish();
			return;
		}

		AppWidgetProviderInfo appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(mAppWidgetId);
		if(appWidgetProviderInfo == null){
			ErrorReporter.reportMessage("Failed to get AppWidgetProviderInfo instance");
			finish();
			return;
		}

		String widgetProviderClassName = appWidgetProviderInfo.provider.getClassName();
		float widthMultiplier;
		// Each supported provider maps to a widget instance and a preview width factor; any other
		// provider name ends onCreate with a RuntimeException.
		if (widgetProviderClassName.equals(WorldClockWidgetResizable.class.getName())) {
			widget = new WorldClockWidgetResizable();
			widthMultiplier = 1.5f;
		}
		else if (widgetProviderClassName.equals(WorldClockWidgetResizable2Col.class.getName())) {
			widget = new WorldClockWidgetResizable2Col();
			widthMultiplier = 3f;
		}
		else if (widgetProviderClassName.equals(WorldClockWidgetResizable3Col.class.getName())) {
			widget = new WorldClockWidgetResizable3Col();
			widthMultiplier = 4.5f;
		}
		else if (widgetProviderClassName.equals(WorldClockWidget1x1.class.getName())) {
			widget = new WorldClockWidget1x1();
			widthMultiplier = 1f;
		}
		else if (widgetProviderClassName.equals(WorldClockWidget2x1.class.getName())) {
			widget = new WorldClockWidget2x1();
			widthMultiplier = 1.5f;
		}
		else if (widgetProviderClassName.equals(WorldClockWidget.class.getName())) {
			widget = new WorldClockWidget();
			widthMultiplier = 3;
		}
		else{
			throw new RuntimeException("Unsupported widget: " + widgetProviderClassName);
		}

		ViewGroup widgetContainer = findViewById(R.id.widgetPlaceHolder);
		float density = getResources().getDisplayMetrics().density;
		// Width is 100 dp times the factor, in pixels; for example the three-column provider on a
		// density 2.0 screen gets 100 * 4.5 * 2.0 = 900 px.
		widgetContainer.getLayoutParams().width = (int)(100 * widthMultiplier * density);

		////////////////////////////////////////////////////////////////

		// Listen for settings changes to refresh the preview.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferences.registerOnSharedPreferenceChangeListener(this);

		ProviderSettingsFragment providerSettingsFragment = new ProviderSettingsFragment( 0 );
		// Given as a field, not through the constructor; the fragment saves it in
		// onSaveInstanceState, so a copy recreated with the no-argument constructor still knows
		// the provider.
		providerSettingsFragment.providerClassName = appWidgetProviderInfo.provider.getClassName();
		////////////////////////////////////////////////////
		//Load settings fragment for this particular widget
		FragmentManager fragmentManager = getSupportFragmentManager();
		androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace( R.id.settingsFragmentContainer, providerSettingsFragment );
		transaction.commit();

		//Show widget preview
		ViewGroup widgetPlaceholder = findViewById(R.id.widgetPlaceHolder);
		widgetPlaceholder.removeAllViews();
		// The preview applies the same RemoteViews the widget builds, after clearing the
		// placeholder, so only one copy is ever shown.
		widgetPlaceholder.addView(widget.buildRemoteViews(this).apply(this, widgetPlaceholder));

		RemoteConfig remoteConfig = (RemoteConfig) holder.target;
		// A missing remote config counts as false, so no rating request is made.
		boolean requestOnNextLaunch = (remoteConfig != null) ?
				remoteConfig.getBoolean("rating_should_request") :
				false;

		if( requestOnNextLaunch ){
			long launchCount = holder.getRatingMinimumCalls();
			ratingManager.requestRating( false, launchCount );
		}

		//On close callback
		findViewById( R.id.exitButton ).setOnClickListener( new ClickHandler( this, 1 ));

		LinearLayout adContainer = findViewById(R.id.adContainer);
		adContainer.removeAllViews();

		// Cleared first so that adController is null whenever consent or the remote flag rules ads
		// out.
		adController = null;
		if( ConsentHelper.canShowAds( this )){
			RemoteConfig config = (RemoteConfig) holder.target;
			boolean shouldDisplayAds = ( config != null )?
					config.getBoolean( "ads_should_display" ) : false;

			if( shouldDisplayAds ){
				//Create ad loader
				adController = new AdBannerController( 0 );
				AnalyticsAdListener tracking = new AnalyticsAdListener(FirebaseAnalytics.getInstance(this));
				((ArrayList) adController.listeners).add(tracking);

				AdBannerView adView = adController.createView(this);
				// With no view the container stays empty, yet load below still runs.
				if( adView != null ){
					adContainer.addView( adView );
				}

				//Start loading ads
				adController.load();
			}
		}
	}

	/**
	 * Runs on every pause, not only on finish, so the action is sent each time the screen leaves
	 * the foreground.
	 */
	@Override
	public
	void onPause()
	{
		super.onPause();
		//Initiate database update
		report.ErrorReporter.sendAction( this, "app.worldClock.DATABASE_UPDATE" );
	}

	@Override
	public
	void onDestroy()
	{
		// onCreate registered for preview refreshes; a finished screen stops listening.
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public
	void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String key )
	{
		// This key skips the rebuild; every other key written to the default preferences, from any
		// screen, redraws the preview.
		if( "mFirstItemIndex1x1".equals( key )){
			return;//Do not update widget
		}

		ViewGroup widgetPlaceholder = findViewById(R.id.widgetPlaceHolder);
		widgetPlaceholder.removeAllViews();
		widgetPlaceholder.addView(widget.buildRemoteViews(this).apply(this, widgetPlaceholder));
	}

	//Settings fragment for the configured widget provider.
	public static
	class ProviderSettingsFragment extends PreferenceFragmentBase
	{
		/**
		 * Picks which settings are revealed; when null, no provider check matches, so
		 * miniWidgetFormat is shown and the transparency setting is not.
		 */
		public String providerClassName;

		public ProviderSettingsFragment()
		{
		}

		public ProviderSettingsFragment( int unused )
		{
		}

		@Override
		public
		void onSaveInstanceState( Bundle outState )
		{
			super.onSaveInstanceState( outState );
			outState.putString( "PROVIDER_CLASS_NAME", providerClassName );
		}

		@Override
		public
		void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			if( savedInstanceState != null ){
				// On first creation the activity has already set the field; only a recreated
				// fragment reads it back from the bundle.
				providerClassName = savedInstanceState.getString( "PROVIDER_CLASS_NAME" );
			}
		}

		@Override
		public
		void onCreatePreferences( Bundle savedInstanceState, String rootKey )
		{
			CharSequence[] formatArray;
			ArrayList<CharSequence> timeStringArray;

			setPreferencesFromResource( R.xml.world_clock_widget_settings, rootKey );
			//Hide some common settings

			refreshPreference( 2131755345 );
			refreshPreference( 2131755334 );
			refreshPreference( 2131755348 );
			// firstItemFormat and firstBackgroundTransparency pass through refreshPreference here,
			// and later through revealPreference only for matching providers.
			refreshPreference( R.string.firstBackgroundTransparency );
			refreshPreference( 2131755343 );

			String firstItemFormatKey = requireContext().getResources().getString(
					R.string.firstItemFormat
			);
			PreferenceManager preferenceHost = getPreferenceManager();
			Preference preference = null;
			if( preferenceHost != null ){
				PreferenceGroup preferenceScreen = preferenceHost.getPreferenceScreen();
				if( preferenceScreen != null ){
					preference = preferenceScreen.findPreference( firstItemFormatKey );
				}
			}
			ListPreference firstItemFormatListPreference = (ListPreference) preference;
			// The lookup stays null if the manager, the screen or the key is missing; that case
			// stops here with a RuntimeException.
			if( firstItemFormatListPreference == null ){
				throw new RuntimeException( "NULL ListPreference" );
			}
			formatArray = firstItemFormatListPreference.getEntries();
			// Entries and values must pair one to one, because only the entries are rewritten
			// below, and each label must stay beside its stored format.
			if( formatArray.length != firstItemFormatListPreference.getEntryValues().length ){
				throw new RuntimeException( "formatArray.length != listPreference.getEntryValues().length" );
			}
			//Construct time entries for the list
			Date date = Calendar.getInstance().getTime();
			timeStringArray = new ArrayList<>();
			Context context = firstItemFormatListPreference.getContext();
			String string;
			for( CharSequence format : formatArray ){
				// A null or empty format gets the default format label rather than a formatted
				// time.
				if( format == null || format.equals( "" )){
					string = context.getString( R.string.defaultItemFormat );
				}
				else{
					string = TimeFormatter.format(context, format.toString(), date);
				}
				timeStringArray.add( string );
			}
			//Everything constructed beforehand. Now just set those values, not constructing String objects.
			firstItemFormatListPreference.setEntries( timeStringArray.toArray( new String[ 0 ]));

			// Only labels were replaced above; entry values still hold the raw format strings, so
			// the saved preference is a format, not a rendered time.
			refreshPreference(R.string.firstItemFormat);
			// The 1x1 provider reveals firstItemFormat; every other provider, and a null name,
			// reveals miniWidgetFormat.
			if(WorldClockWidget1x1.class.getName().equals(providerClassName)){
				revealPreference(R.string.firstItemFormat);
			}
			else{
				revealPreference(R.string.miniWidgetFormat);
			}

			// Only the three resizable providers reveal the background transparency setting.
			if( WorldClockWidgetResizable.class.getName().equals(providerClassName) ||
					WorldClockWidgetResizable2Col.class.getName().equals(providerClassName) ||
					WorldClockWidgetResizable3Col.class.getName().equals(providerClassName)){
				revealPreference(R.string.firstBackgroundTransparency);
			}
		}
	}
}
