/*
 * On every page change it walks all of the activity's dots and gives the active drawable only to
 * the one at the selected position.
 */
package clock;

import androidx.viewpager2.widget.ViewPager2;

import tm.app.worldClock.OnboardingActivity;
import tm.app.worldClock.R;

/** Marks the dot of the shown onboarding page as the active one. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final OnboardingActivity activity;

    public PageChangeCallback(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes one dot per page; a position past the array leaves every dot inactive.
        for (int i = 0; i < activity.dots.length; i++) {
            activity.dots[i].setImageResource(i == position ? R.drawable.ic_dot_active : R.drawable.ic_dot_inactive);
        }
    }
}
