package clock;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import tm.app.worldClock.OnboardingActivity;

/** The onboarding's Next button: next page, or the main screen after the last one. */
public final class NextButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final ViewPager2 viewPager;
    public final int mode;

    public NextButtonListener(Activity activity, ViewPager2 viewPager, int mode) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ((OnboardingActivity) activity).advancePage(viewPager);
    }
}
