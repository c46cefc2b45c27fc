// Stands in for the ad listener that reports ad events to Firebase Analytics.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsAdListener {
    public final FirebaseAnalytics analytics;

    public AnalyticsAdListener(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void onAdLoaded() {
        analytics.logEvent("ad_loaded", null);
    }
}
