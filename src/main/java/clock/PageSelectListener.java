package clock;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import tm.app.worldClock.OnboardingActivity;
import tm.app.worldClock.WorldClockWidget1x1;

/**
 * Mode 0: the "add widget" button of onboarding page 1000. It asks the launcher to place a widget;
 * the launcher's answer ("WidgetHelper.pinWidget") moves the pager on. Without pinning it moves on at once.
 */
public final class PageSelectListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;
    public final ViewPager2 viewPager;

    public PageSelectListener(Activity activity, int mode, ViewPager2 viewPager) {
        this.activity = activity;
        this.mode = mode;
        this.viewPager = viewPager;
    }

    @Override
    public void onClick(View view) {
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.isRequestPinAppWidgetSupported()) {
            // Mutable, so the launcher can add the widget id; the package keeps it to this app.
            Intent placed = new Intent("WidgetHelper.pinWidget").setPackage(activity.getPackageName());
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            manager.requestPinAppWidget(new ComponentName(activity, WorldClockWidget1x1.class), null,
                PendingIntent.getBroadcast(activity, 0, placed, flags));
        } else {
            ((OnboardingActivity) activity).advancePage(viewPager);
        }
    }
}
