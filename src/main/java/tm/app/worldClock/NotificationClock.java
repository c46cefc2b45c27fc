/*
 * BroadcastReceiver that rebuilds up to two ongoing custom-view notifications listing the stored
 * clocks. Each is controlled by its own boolean preference and is cancelled when that preference
 * is off. Notification 2001 uses channel "Digital Clock" from API 24 and shows up to 16 clocks.
 * Notification 2002 uses channel "Analog Clock" from API 31 and shows up to 12. Both load clocks
 * from ClockDatabase and open WorldClockActivity on tap. requestNotificationPermission asks for
 * POST_NOTIFICATIONS when either notification is enabled.
 */
package tm.app.worldClock;

import app.clock.ClockRecord;
import data.ClockDatabase;
import app.clock.ClockViewIds;
import app.clock.ClockViewIdsWide;

import androidx.preference.PreferenceManager;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import base.ResourceStrings;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import layout.WidgetLayout;

public class NotificationClock extends BroadcastReceiver {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Below API 33, POST_NOTIFICATIONS is not a runtime permission, so nothing is asked. With z
     * true, the request is made regardless of the preferences; otherwise, at least one of the two
     * notification preferences must be on.
     */
    public static void requestNotificationPermission(Activity activity, boolean z) {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        if (!z) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            if (prefs == null) {
                throw new NullPointerException("prefs");
            }
            if (!prefs.getBoolean(activity.getString(2131755293), false)) {
                if (!prefs.getBoolean(activity.getString(2131755291), false)) {
                    return;
                }
            }
        }
        // 0 is PackageManager.PERMISSION_GRANTED, so no prompt is shown when the permission is
        // already held.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
            return;
        }
        // Request code 1001 comes back to the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
    }

    /**
     * Two independent blocks, one per notification, so on API 31 and above both may be posted,
     * each reloading the clock list itself.
     */
    public static void updateNotifications(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService("notification");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs == null) {
                throw new NullPointerException("prefs");
            }
            if (prefs.getBoolean(context.getString(2131755293), false)) {
                String timeFormat = ResourceStrings.getString(context, 2131755330);
                // The preference defaults to true, which selects "HH:mm"; false selects "h:mm a".
                // Both the 12-hour and 24-hour formats get the same pattern, so the app preference
                // wins over the device's 24-hour mode.
                String analogStyle = prefs.getBoolean(timeFormat, true) ? "HH:mm" : "h:mm a";
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131492929);
                ArrayList clocks = ClockDatabase.loadClocks(context);
                // With no clocks, the status text shows a message with up to 99 lines instead of
                // clock rows, and the surrounding views are hidden.
                if (clocks.isEmpty()) {
                    remoteViews.setTextViewText(2131296499, ResourceStrings.getString(context, 2131755208));
                    remoteViews.setInt(2131296499, "setMaxLines", 99);
                    if (Build.VERSION.SDK_INT >= 31) {
                        remoteViews.setViewVisibility(2131296344, View.GONE);
                    }
                    remoteViews.setViewVisibility(2131296469, View.GONE);
                    remoteViews.setViewVisibility(2131296435, View.GONE);
                }
                // When every clock is hidden, a different message is shown and the list is
                // emptied, so the fill loop adds nothing; if both checks pass, this message
                // replaces the first.
                if (ClockDatabase.isAllHidden(context, clocks, prefs)) {
                    remoteViews.setTextViewText(2131296499, ResourceStrings.getString(context, 2131755212));
                    remoteViews.setInt(2131296499, "setMaxLines", 99);
                    if (Build.VERSION.SDK_INT >= 31) {
                        remoteViews.setViewVisibility(2131296344, View.GONE);
                    }
                    remoteViews.setViewVisibility(2131296469, View.GONE);
                    remoteViews.setViewVisibility(2131296435, View.GONE);
                    clocks = new ArrayList();
                }
                // Fills at most 16 slots; clocks past the sixteenth are not shown. With 3 clocks,
                // slots 0 to 2 get a title and a time zone.
                for (int i = 0; i < 16 && i < clocks.size(); i++) {
                    remoteViews.setViewVisibility(ClockViewIdsWide.primaryWideViewIds[i], View.VISIBLE);
                    remoteViews.setTextViewText(ClockViewIdsWide.primaryWideViewIds[i], ((ClockRecord) clocks.get(i)).title);
                    remoteViews.setViewVisibility(ClockViewIdsWide.secondaryWideViewIds[i], View.VISIBLE);
                    remoteViews.setCharSequence(ClockViewIdsWide.secondaryWideViewIds[i], "setFormat12Hour", analogStyle);
                    remoteViews.setCharSequence(ClockViewIdsWide.secondaryWideViewIds[i], "setFormat24Hour", analogStyle);
                    remoteViews.setString(ClockViewIdsWide.secondaryWideViewIds[i], "setTimeZone", ((ClockRecord) clocks.get(i)).timeZoneId);
                }
                // Hides the unused slots, so with 3 clocks slots 3 to 15 are hidden. With none,
                // slot 0 is skipped and keeps the visibility set by the layout.
                for (int size = clocks.size(); size < 16; size++) {
                    if (size != 0) {
                        remoteViews.setViewVisibility(ClockViewIdsWide.primaryWideViewIds[size], View.GONE);
                        remoteViews.setViewVisibility(ClockViewIdsWide.secondaryWideViewIds[size], View.GONE);
                    }
                }
                // One immutable PendingIntent with request code 0 opens WorldClockActivity, and it
                // is shared by every tappable view below.
                PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, WorldClockActivity.class), PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(2131296551, activity);

                for (int combinedWide : ClockViewIdsWide.combinedWideViewIds) {
                    remoteViews.setOnClickPendingIntent(combinedWide, activity);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Digital Clock");
                builder.setSmallIcon(2131230851);
                NotificationCompat.DecoratedCustomViewStyle customViewStyle2 = new NotificationCompat.DecoratedCustomViewStyle();
                builder.setStyle(customViewStyle2);
                builder.setCustomContentView(remoteViews);
                // Silent and ongoing, so each repost with the same id 2001 replaces the previous
                // notification without sound or vibration.
                builder.setSilent(true);
                builder.setOngoing(true);
                notificationManager2.notify(2001, builder.build());
            } else {
                // With the preference off, a notification posted earlier under id 2001 is removed.
                notificationManager2.cancel(2001);
            }
        }

        if (Build.VERSION.SDK_INT >= 31) {
            NotificationManager notificationManager3 = (NotificationManager) context.getSystemService("notification");
            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs2 == null) {
                throw new NullPointerException("prefs");
            }
            if (prefs2.getBoolean(context.getString(2131755291), false)) {
                // A separate layout with 12 slots, each having a title view and two views that
                // take a time zone.
                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), 2131492928);
                ArrayList clocks2 = ClockDatabase.loadClocks(context);
                if (clocks2.isEmpty()) {
                    remoteViews2.setTextViewText(2131296499, ResourceStrings.getString(context, 2131755208));
                    remoteViews2.setInt(2131296499, "setMaxLines", 99);
                    if (Build.VERSION.SDK_INT >= 31) {
                        WidgetLayout.applyApi31Layout(remoteViews2);
                    }
                    remoteViews2.setViewVisibility(2131296414, View.GONE);
                    remoteViews2.setViewVisibility(2131296435, View.GONE);
                }
                if (ClockDatabase.isAllHidden(context, clocks2, prefs2)) {
                    remoteViews2.setTextViewText(2131296499, ResourceStrings.getString(context, 2131755212));
                    remoteViews2.setInt(2131296499, "setMaxLines", 99);
                    if (Build.VERSION.SDK_INT >= 31) {
                        WidgetLayout.applyApi31Layout(remoteViews2);
                    }
                    remoteViews2.setViewVisibility(2131296414, View.GONE);
                    remoteViews2.setViewVisibility(2131296435, View.GONE);
                    clocks2 = new ArrayList();
                }
                // Fills at most 12 slots and sets the time zone on both secondary and tertiary
                // views of each slot.
                for (int i2 = 0; i2 < 12 && i2 < clocks2.size(); i2++) {
                    remoteViews2.setViewVisibility(ClockViewIds.primaryViewIds[i2], View.VISIBLE);
                    remoteViews2.setTextViewText(ClockViewIds.primaryViewIds[i2], ((ClockRecord) clocks2.get(i2)).title);
                    remoteViews2.setViewVisibility(ClockViewIds.secondaryViewIds[i2], View.VISIBLE);
                    remoteViews2.setString(ClockViewIds.secondaryViewIds[i2], "setTimeZone", ((ClockRecord) clocks2.get(i2)).timeZoneId);
                    remoteViews2.setString(ClockViewIds.tertiaryViewIds[i2], "setTimeZone", ((ClockRecord) clocks2.get(i2)).timeZoneId);
                }
                // Hides all three views of slots 1 to 11 that have no clock; slot 0 is skipped
                // when the list is empty, just as in the first block.
                for (int size2 = clocks2.size(); size2 < 12; size2++) {
                    if (size2 != 0) {
                        remoteViews2.setViewVisibility(ClockViewIds.primaryViewIds[size2], View.GONE);
                        remoteViews2.setViewVisibility(ClockViewIds.secondaryViewIds[size2], View.GONE);
                        remoteViews2.setViewVisibility(ClockViewIds.tertiaryViewIds[size2], View.GONE);
                    }
                }
                PendingIntent activity2 = PendingIntent.getActivity(context, 0, new Intent(context, WorldClockActivity.class), PendingIntent.FLAG_IMMUTABLE);
                remoteViews2.setOnClickPendingIntent(2131296551, activity2);

                for (int combinedId : ClockViewIds.combinedViewIds) {
                    remoteViews2.setOnClickPendingIntent(combinedId, activity2);
                }

                // All 12 tertiary views get the tap intent, including those of unused slots.
                for (int i3 = 0; i3 < 12; i3++) {
                    remoteViews2.setOnClickPendingIntent(ClockViewIds.tertiaryViewIds[i3], activity2);
                }

                NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context, "Analog Clock");
                builder2.setSmallIcon(2131230851);
                builder2.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                builder2.setCustomContentView(remoteViews2);
                builder2.setSilent(true);
                builder2.setOngoing(true);
                // A distinct id, 2002, lets this notification coexist with 2001 and be cancelled
                // on its own.
                notificationManager3.notify(2002, builder2.build());
            } else {
                notificationManager3.cancel(2002);
            }
        }
    }

    /**
     * Rebuilds both notifications on any broadcast it receives; the intent's action is not
     * checked.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            throw new NullPointerException("prefs");
        }

        updateNotifications(context);
    }
}
