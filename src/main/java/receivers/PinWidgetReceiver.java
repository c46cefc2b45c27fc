package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import tm.app.worldClock.OnboardingActivity;

/** The launcher confirmed a widget pinned from the onboarding ("WidgetHelper.pinWidget"): go to the next page. */
public final class PinWidgetReceiver extends BroadcastReceiver {
    public final OnboardingActivity activity;
    public final ViewPager2 viewPager;

    public PinWidgetReceiver(OnboardingActivity activity, ViewPager2 viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.advancePage(viewPager);
    }
}
