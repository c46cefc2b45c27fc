/*
 * Configures the shared multi-city widget base for a layout with four slots, each with a city name
 * view, a time view and a secondary view, and reports widget type 4. The update time, widget
 * manager, pending flag and rotation index are static fields. They therefore persist across the
 * receiver instances that handle separate broadcasts. The overrides give the base class the
 * layout, view ids, visible count and text size for this size.
 */
package tm.app.worldClock;

import app.clock.MultiCityClockWidget;

import arrays.ArrayUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;

public class WorldClockWidget2x1 extends MultiCityClockWidget {
    public static final int[] cityNameViewIds = new int[] { 2131296499, 2131296500, 2131296511, 2131296516 };
    public static final int[] timeViewIds = new int[] { 2131296469, 2131296470, 2131296481, 2131296486 };
    public static final int[] secondaryViewIds = new int[] { 2131296435, 2131296436, 2131296447, 2131296452 };
    /**
     * Concatenated in the order times, city names, secondary views, twelve ids in all, matching
     * the four slots per array.
     */
    public static final int[] allViewIds = ArrayUtils.concat(timeViewIds, cityNameViewIds, secondaryViewIds);
    public static long lastUpdateTime = 0L;
    public static AppWidgetManager appWidgetManager;
    /**
     * First city shown in the window; resetItemIndex returns it to 0, and setItemIndex is how the
     * base class moves it.
     */
    public static int itemIndex = 0;
    public static boolean updatePending = false;

    @Override
    public final boolean isUpdatePending() {
        return updatePending;
    }

    @Override
    public final void setUpdatePending(boolean value) {
        updatePending = value;
    }

    @Override
    public final String getUpdateAction() {
        return "tm.app.worldClock.WorldClockWidget2x1.UPDATE";
    }

    @Override
    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public final void setLastUpdateTime(long value) {
        lastUpdateTime = value;
    }

    @Override
    public final AppWidgetManager getAppWidgetManager() {
        return appWidgetManager;
    }

    @Override
    public final void setAppWidgetManager(AppWidgetManager value) {
        appWidgetManager = value;
    }

    @Override
    public final int getLayoutResId() {
        return 2131493026;
    }

    @Override
    public final int[] getCityViewIds() {
        return cityNameViewIds;
    }

    @Override
    public final int[] getTimeViewIds() {
        return timeViewIds;
    }

    @Override
    public final int[] getSecondaryViewIds() {
        return secondaryViewIds;
    }

    @Override
    public final int[] getAllViewIds() {
        return allViewIds;
    }

    @Override
    public final int getWidgetType() {
        return 4;
    }

    @Override
    public final int getItemIndex() {
        return itemIndex;
    }

    @Override
    public final void setItemIndex(int value) {
        itemIndex = value;
    }

    @Override
    public final int getVisibleItemCount() {
        return 4;
    }

    @Override
    public final float getTextSize(Context context) {
        Resources resources = context.getResources();
        return resources.getDimension(2131165323);
    }

    @Override
    public final void resetItemIndex() {
        itemIndex = 0;
    }
}
