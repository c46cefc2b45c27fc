/*
 * Gives MultiCityClockWidget the three-column resizable layout, reusing the same three view id
 * groups, text size, item count of 8 and static state handling as the other resizable classes. The
 * state lives in static fields, so every instance shares one item index, update time, pending flag
 * and AppWidgetManager. That includes the preview instance the configuration activity builds at a
 * width factor of 4.5. The layout resource, the update action and the class qualifier in
 * setAppWidgetManager are what set this variant apart.
 */
package tm.app.worldClock;

import app.clock.MultiCityClockWidget;

import arrays.ArrayUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;

public class WorldClockWidgetResizable3Col extends MultiCityClockWidget
{
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public static final int[] clockIdsPrimary = new int[]{
			R.id.firstAnalogClock1,
			R.id.firstAnalogClock2,
			R.id.firstAnalogClock3,
			R.id.firstAnalogClock4,
			R.id.firstAnalogClock5,
			R.id.firstAnalogClock6,
			R.id.firstAnalogClock7,
			R.id.firstAnalogClock8,
			R.id.firstAnalogClock9,
			R.id.firstAnalogClock10,
			R.id.firstDigitalClock1,
			R.id.firstDigitalClock2,
			R.id.firstDigitalClock3,
			R.id.firstDigitalClock4,
			R.id.firstDigitalClock5,
			R.id.firstDigitalClock6,
			R.id.firstDigitalClock7,
			R.id.firstDigitalClock8,
			R.id.firstDigitalClock9,
			R.id.firstDigitalClock10,
			R.id.firstDigitalDateTime1,
			R.id.firstDigitalDateTime2,
			R.id.firstDigitalDateTime3,
			R.id.firstDigitalDateTime4
	};
	/**
	 * Ordered like the primary and tertiary groups, 10 analog, 10 digital and 4 date-time ids, so
	 * equal positions refer to same-numbered slots.
	 */
	public static final int[] clockIdsSecondary = new int[]{
			R.id.secondAnalogClock1,
			R.id.secondAnalogClock2,
			R.id.secondAnalogClock3,
			R.id.secondAnalogClock4,
			R.id.secondAnalogClock5,
			R.id.secondAnalogClock6,
			R.id.secondAnalogClock7,
			R.id.secondAnalogClock8,
			R.id.secondAnalogClock9,
			R.id.secondAnalogClock10,
			R.id.secondDigitalClock1,
			R.id.secondDigitalClock2,
			R.id.secondDigitalClock3,
			R.id.secondDigitalClock4,
			R.id.secondDigitalClock5,
			R.id.secondDigitalClock6,
			R.id.secondDigitalClock7,
			R.id.secondDigitalClock8,
			R.id.secondDigitalClock9,
			R.id.secondDigitalClock10,
			R.id.secondDigitalDateTime1,
			R.id.secondDigitalDateTime2,
			R.id.secondDigitalDateTime3,
			R.id.secondDigitalDateTime4
	};
	public static final int[] clockIdsTertiary = new int[]{
			R.id.thirdAnalogClock1,
			R.id.thirdAnalogClock2,
			R.id.thirdAnalogClock3,
			R.id.thirdAnalogClock4,
			R.id.thirdAnalogClock5,
			R.id.thirdAnalogClock6,
			R.id.thirdAnalogClock7,
			R.id.thirdAnalogClock8,
			R.id.thirdAnalogClock9,
			R.id.thirdAnalogClock10,
			R.id.thirdDigitalClock1,
			R.id.thirdDigitalClock2,
			R.id.thirdDigitalClock3,
			R.id.thirdDigitalClock4,
			R.id.thirdDigitalClock5,
			R.id.thirdDigitalClock6,
			R.id.thirdDigitalClock7,
			R.id.thirdDigitalClock8,
			R.id.thirdDigitalClock9,
			R.id.thirdDigitalClock10,
			R.id.thirdDigitalDateTime1,
			R.id.thirdDigitalDateTime2,
			R.id.thirdDigitalDateTime3,
			R.id.thirdDigitalDateTime4
	};
	///////////////////////////////////////////////////////////////////////////
	public static final int[] allClockIds = ArrayUtils.concat( clockIdsSecondary, clockIdsPrimary, clockIdsTertiary );
	/**
	 * One value for all three-column instances, since the field is static; only setLastUpdateTime
	 * changes it.
	 */
	public static long lastUpdateTime = 0;
	/**
	 * Reset to 0 by resetItemIndex; setItemIndex writes whatever it is given without bounds
	 * checks.
	 */
	public static int firstItemIndex = 0;
	public static boolean refreshRequested = false;

	public static AppWidgetManager appWidgetManager;

	@Override
	public
	long getLastUpdateTime(){
		return lastUpdateTime;
	}

	@Override
	public
	AppWidgetManager getAppWidgetManager(){
		return appWidgetManager;
	}

	@Override
	public
	int getWidgetType( ){
		return Integer.MAX_VALUE;
	}

	@Override
	public
	int[] getSecondaryViewIds(){
		// The "third" group is handed out as secondary views, the "second" group through
		// getTimeViewIds and the "first" group through getCityViewIds.
		return clockIdsTertiary;
	}

	@Override
	public
	int[] getCityViewIds(){
		return clockIdsPrimary;
	}

	@Override
	public
	boolean isUpdatePending(){
		return refreshRequested;
	}

	@Override
	public
	float getTextSize( Context context ){
		return context.getResources().getDimension(R.dimen.medium);
	}

	@Override
	public
	int[] getAllViewIds(){
		return allClockIds;
	}

	@Override
	public
	int[] getTimeViewIds(){
		return clockIdsSecondary;
	}

	@Override
	public
	int getItemIndex(){
		return firstItemIndex;
	}

	@Override
	public
	void setItemIndex( int itemIndex ){
		firstItemIndex = itemIndex;
	}

	@SuppressWarnings("SameReturnValue")
	@Override
	public
	int getLayoutResId(){
		return R.layout.world_clock_widget_resizable_3col;
	}

	@SuppressWarnings("SameReturnValue")
	@Override
	public
	int getVisibleItemCount(){
		return 8;
	}

	@Override
	public
	void resetItemIndex(){
		firstItemIndex = 0;
	}

	@Override
	public
	void setLastUpdateTime(long time){
		lastUpdateTime = time;
	}

	@Override
	public
	void setAppWidgetManager(AppWidgetManager appWidgetManager) {
		// The parameter hides the static field, so the class name is what makes this write reach
		// the field.
		WorldClockWidgetResizable3Col.appWidgetManager = appWidgetManager;
	}

	@Override
	public
	void setUpdatePending(boolean updatePending){
		refreshRequested = updatePending;
	}

	@Override
	public
	String getUpdateAction( ) {
		// Distinct from the one-column and two-column action strings, so each variant's update can
		// be told apart.
		return "tm.app.worldClock.WorldClockWidgetResizable3Col.UPDATE";
	}
}
