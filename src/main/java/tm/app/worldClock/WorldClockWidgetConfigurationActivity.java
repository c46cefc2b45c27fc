package tm.app.worldClock;

import app.ads.ClickHandler;

import app.clock.ClockWidgetProvider;

import preferences.PreferenceHost;

import config.RemoteConfig;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.m_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.prefs.PreferenceFragmentBase;

import adloader.AdLoader;

import adtracking.FirebaseAdTracker;

import adview.BannerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import consent.ConsentHelper;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import time.TimeFormatter;

import ui.BaseActivity;

/**
 * The configuration screen for the world clock AppWidgets.
 */
public class WorldClockWidgetConfigurationActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public static final int DEFAULT_INDEX = 0;
	public ClockWidgetProvider widget;

	/**
	 * Builds the preview and the settings for the widget id in the launch intent. Any step that
	 * cannot resolve the widget reports an error and finishes.
	 */
	@Override
	public
	void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		//Set the content view
		setContentView( R.layout.world_clock_widget_configuration_activity );
		// Find the widget id from the intent.
		Intent intent = getIntent();
		// A missing intent or missing extras fall back to INVALID_APPWIDGET_ID, which takes the
		// bail-out branch below.
		Bundle extras = ( intent != null )? intent.getExtras() : null;
		int mAppWidgetId = ( extras != null )? extras.getInt(
				AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID
		) : AppWidgetManager.INVALID_APPWIDGET_ID;
		// If they gave us an intent without the widget id, just bail.
		if( mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID ){
			ErrorReporter.report("Failed to get AppWidgetID in world clock configuration");
			finish();
			return;
		}
		//Create the result intent
		Intent resultValue = new Intent().putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId );
		// The result is set before the later checks, so each later finish() still returns
		// RESULT_OK with this id.
		setResult( RESULT_OK, resultValue );
		////////////////////////////////////////////////////////////////
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		if(appWidgetManager == null){
			ErrorReporter.report("Failed to get AppWidgetManager instance");
			finish();
			return;
		}

		AppWidgetProviderInfo appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(mAppWidgetId);
		if(appWidgetProviderInfo == null){
			ErrorReporter.report("Failed to get AppWidgetProviderInfo instance");
			finish();
			return;
		}

		// Providers are matched by exact class name and any other provider throws. A new widget
		// class needs its own branch here and in the fragment checks below.
		String widgetProviderClassName = appWidgetProviderInfo.provider.getClassName();
		float widthMultiplier;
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
		// Preview width is 100dp times the multiplier, converted to pixels. At density 2.0, a
		// multiplier of 1.5 gives 300 px and 4.5 gives 900 px.
		widgetContainer.getLayoutParams().width = (int)(100 * widthMultiplier * density);

		////////////////////////////////////////////////////////////////

		// Listen for settings changes to refresh the preview.
		SharedPreferences preferences = getSharedPreferences(PreferenceHost.getSharedPreferencesName(this), MODE_PRIVATE);
		// Each change to this preferences file rebuilds the preview in onSharedPreferenceChanged.
		preferences.registerOnSharedPreferenceChangeListener(this);

		ProviderSettingsFragment providerSettingsFragment = new ProviderSettingsFragment( 0 );
		// Assigned before the fragment is attached, because the fragment reads it when it builds
		// its preferences.
		providerSettingsFragment.providerClassName = appWidgetProviderInfo.provider.getClassName();
		////////////////////////////////////////////////////
		//Load settings fragment for this particular widget
		m_2 fragmentManager = ˈ();
		androidx.fragment.app.u2ba transaction = new androidx.fragment.app.u2ba( fragmentManager );
		transaction.ˁ( R.id.settingsFragmentContainer, providerSettingsFragment );
		transaction.ʽ();

		//Show widget preview
		ViewGroup widgetPlaceholder = findViewById(R.id.widgetPlaceHolder);
		// Cleared first so the placeholder holds exactly one preview. onSharedPreferenceChanged
		// repeats the same two steps.
		widgetPlaceholder.removeAllViews();
		widgetPlaceholder.addView(widget.buildRemoteViews(this).apply(this, widgetPlaceholder));

		RemoteConfig remoteConfig = (RemoteConfig) appSession.remoteConfig;
		// With no remote config the rating request is skipped.
		boolean requestOnNextLaunch = (remoteConfig != null) ?
				remoteConfig.getBoolean("rating_should_request") :
				false;

		if( requestOnNextLaunch ){
			long launchCount = appSession.getLaunchCount();
			ratingManager.requestRating( false, launchCount );
		}

		//On close callback
		findViewById( R.id.exitButton ).setOnClickListener( new ClickHandler( this, 1 ));

		LinearLayout adContainer = findViewById(R.id.adContainer);
		adContainer.removeAllViews();

		// Cleared first so adLoader stays null whenever consent or the remote flag withholds ads.
		adLoader = null;
		if( ConsentHelper.canShowAds( this )){
			RemoteConfig config = (RemoteConfig) appSession.remoteConfig;
			boolean shouldDisplayAds = ( config != null )?
					config.getBoolean( "ads_should_display" ) : false;

			if( shouldDisplayAds ){
				//Create ad loader
				adLoader = new AdLoader( 0 );
				// The tracker joins the listeners before load() is called.
				FirebaseAdTracker tracking = new FirebaseAdTracker(FirebaseAnalytics.getInstance(this));
				((ArrayList) adLoader.listeners).add(tracking);

				BannerView adView = adLoader.createAdView(this);
				// A null ad view leaves the container empty, but loading still goes ahead.
				if( adView != null ){
					adContainer.addView( adView );
				}

				//Start loading ads
				adLoader.load();
			}
		}
	}

	@Override
	public
	void onPause()
	{
		// Sent on every pause, not only when the exit button closes the screen.
		super.onPause();
		//Initiate database update
		ErrorReporter.sendAction( this, "app.worldClock.DATABASE_UPDATE" );
	}

	@Override
	public
	void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String key )
	{
		// Changes to this key leave the preview as it is. Every other key rebuilds it.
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
		 * The activity sets this on a fresh fragment. When the system recreates the fragment
		 * through the no-arg constructor, the value comes back from saved state.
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
		void a( Bundle outState )
		{
			super.a( outState );
			// This key must match the one read back when the fragment is restored.
			outState.putString( "PROVIDER_CLASS_NAME", providerClassName );
		}

		@Override
		public
		void ˠ(Bundle savedInstanceState)
		{
			super.ˠ(savedInstanceState);
			// Without saved state, the value assigned by the activity is kept.
			if( savedInstanceState != null ){
				providerClassName = savedInstanceState.getString( "PROVIDER_CLASS_NAME" );
			}
		}

		@Override
		public
		void m( Bundle savedInstanceState, String rootKey )
		{
			CharSequence[] formatArray;
			ArrayList<CharSequence> timeStringArray;

			p( rootKey, R.xml.world_clock_widget_settings );
			//Hide some common settings

			hidePreference( 2131755345 );
			hidePreference( 2131755334 );
			hidePreference( 2131755348 );
			// firstBackgroundTransparency is hidden for every provider here. It is shown again
			// below only for the resizable providers.
			hidePreference( R.string.firstBackgroundTransparency );
			hidePreference( 2131755343 );

			String firstItemFormatKey = h().getResources().getString(
					R.string.firstItemFormat
			);
			PreferenceHost preferenceHost = N;
			Preference preference = null;
			if( preferenceHost != null ){
				PreferenceGroup preferenceScreen = (PreferenceScreen) preferenceHost.preferenceScreen;
				if( preferenceScreen != null ){
					preference = preferenceScreen.f( firstItemFormatKey );
				}
			}
			ListPreference firstItemFormatListPreference = (ListPreference) preference;
			// A missing host, screen or key leaves the preference null, and that throws.
			if( firstItemFormatListPreference == null ){
				throw new RuntimeException( "NULL ListPreference" );
			}
			formatArray = firstItemFormatListPreference.K;
			// Each format yields one label in order, so the two arrays must be equal in length or
			// this throws.
			if( formatArray.length != firstItemFormatListPreference.L.length ){
				throw new RuntimeException( "formatArray.length != listPreference.getEntryValues().length" );
			}
			//Construct time entries for the list
			Date date = Calendar.getInstance().getTime();
			// One instant is shared by all labels so that every entry shows the same time.
			timeStringArray = new ArrayList<>();
			Context context = firstItemFormatListPreference.ˍ;
			String string;
			for( CharSequence format : formatArray ){
				// A null or empty format shows the defaultItemFormat string instead of a formatted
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
			firstItemFormatListPreference.h( timeStringArray.toArray( new String[ 0 ]));

			// Only the 1x1 provider shows firstItemFormat. Every other provider shows
			// miniWidgetFormat instead.
			hidePreference(R.string.firstItemFormat);
			// Comparing from the constant side makes a null providerClassName count as not 1x1.
			if(WorldClockWidget1x1.class.getName().equals(providerClassName)){
				showPreference(R.string.firstItemFormat);
			}
			else{
				showPreference(R.string.miniWidgetFormat);
			}

			if( WorldClockWidgetResizable.class.getName().equals(providerClassName) ||
					WorldClockWidgetResizable2Col.class.getName().equals(providerClassName) ||
					WorldClockWidgetResizable3Col.class.getName().equals(providerClassName)){
				showPreference(R.string.firstBackgroundTransparency);
			}
		}
	}
}
