package tm.app.worldClock;

import compat.ReceiverCompat;

import receivers.PinWidgetReceiver;

import clock.NextButtonListener;
import clock.OnboardingAdapter;
import clock.PageChangeCallback;
import clock.PageSelectListener;

import config.RemoteConfig;

import store.ConfigSection;
import store.ConfigStore;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import app.support.DelegateHolder;

// Walks the user through the onboarding pages.
public class OnboardingActivity extends BaseActivity {
    public ImageView[] dots;
    public PinWidgetReceiver receiver;

    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_activity);

        // The id stays 0 unless the config names one of the two backgrounds below, and 0 leaves
        // the layout's own background in place.
        int backgroundResourceId = 0;
        RemoteConfig appConfig = (RemoteConfig) DelegateHolder.createFromContext(this).target;
        String backgroundType = "";
        if(appConfig != null) {
            // read the background from the activated values, else from the defaults
            ConfigStore configStore = appConfig.settings;
            ConfigSection activated = configStore.activated;
            String activatedValue = ConfigStore.getString(activated, "ux_onboarding_background");
            if(activatedValue != null) {
                // Listeners are told only when the activated value is used, not when falling back
                // to the defaults.
                configStore.notifyListeners("ux_onboarding_background", activated.getValues());
                backgroundType = activatedValue;
            } else {
                String defaultValue = ConfigStore.getString(configStore.defaults, "ux_onboarding_background");
                if(defaultValue != null) {
                    backgroundType = defaultValue;
                } else {
                    ConfigStore.logMissing("ux_onboarding_background", "String");
                }
            }
        }
        // Case labels must match the config strings exactly. Any other value, or none at all, sets
        // no background.
        switch (backgroundType) {
            case "ligth_blue":
                backgroundResourceId = R.drawable.onboarding_vector_background_2;
                break;
            case "dark_blue":
                backgroundResourceId = R.drawable.onboarding_vector_background_1;
                break;
        }
        if(backgroundResourceId != 0) {
            findViewById(R.id.relative_layout_background).setBackground(getDrawable(backgroundResourceId));
        }

        ViewPager2 viewPager = findViewById(R.id.view_pager_viewpager);
        OnboardingAdapter adapter = new OnboardingAdapter(this, new PageSelectListener(this, 0, viewPager));
        viewPager.setAdapter(adapter);

        findViewById(R.id.button_next).setOnClickListener(new NextButtonListener(this, viewPager, 0));

        LinearLayout sliderLayout = findViewById(R.id.layout_slider);
        // There is one dot per page. At least one page is required, since dots[0] is highlighted
        // below.
        dots = new ImageView[adapter.pageIds.size()];

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);

            // layout
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, not dp.
            params.setMargins(5, 0, 5, 0);
            dots[i].setLayoutParams(params);

            // image
            dots[i].setImageResource(R.drawable.ic_dot_inactive);

            sliderLayout.addView(dots[i]);
        }

        // set initial highlighted dot
        dots[0].setImageResource(R.drawable.ic_dot_active);

        // react to page changes
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));

        // This receiver listens for widgets being pinned during the onboarding flow.
        // need to supply an action to filter receiver to, so use arbitrary name
        IntentFilter filter = new IntentFilter("WidgetHelper.pinWidget");
        // The receiver is only registered on Android 8.0 and newer; from Android 13 on it is
        // registered as not exported.
        if(Build.VERSION.SDK_INT >= 26) {
            int flag = defaultFlag;
            if(Build.VERSION.SDK_INT >= 33) {
                flag = Context.RECEIVER_NOT_EXPORTED;
            }
            // The receiver is only created on API 26 and newer. It stays null otherwise, which
            // onDestroy relies on.
            receiver = new PinWidgetReceiver(this, viewPager);
            ReceiverCompat.registerReceiver(this, receiver, filter, flag);
        }

        // log event onboarding activity is shown
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // This is logged on every onCreate, so recreating the activity logs it again.
        firebaseAnalytics.logEvent("tutorial_begin", null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // only bother doing this work if the receiver is actually listening for events
        if(receiver != null) {
            // The receiver is non-null only after it was registered, so this never unregisters a
            // receiver that was not registered.
            unregisterReceiver(receiver);
        }
    }

    /**
     * Updates the clock notifications after a permission request has been answered.
     * @param requestCode The integer request code originally supplied to requestPermissions(), which is used to identify which permission request results you're receiving.
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions which is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This runs for every request code and every result, whether granted or denied.
        NotificationClock.updateNotifications(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // refresh the pages with id 1000
        ViewPager2 viewPager = findViewById(R.id.view_pager_viewpager);
        if(viewPager.getAdapter() != null) {
            OnboardingAdapter adapter = (OnboardingAdapter) viewPager.getAdapter();
            for(int i=0; i<adapter.pageIds.size(); i++) {
                Integer pageId = adapter.pageIds.get(i);
                if(pageId == 1000) {
                    // Only pages with id 1000 are rebound, one item at a time, on every resume.
                    // Other pages keep their bound views.
                    adapter.notifyItemRangeChanged(i, 1, null);
                }
            }
        }
    }

    // moves to the next page, or leaves the onboarding after the last one
    public final void advancePage(ViewPager2 viewPager) {
        int currentPage = viewPager.getCurrentItem();
        OnboardingAdapter adapter = (OnboardingAdapter) viewPager.getAdapter();
        // Without an adapter this does nothing, not even logging completion.
        if(adapter == null) {
            return;
        }

        currentPage++;
        // Example: with 3 pages, on page 2 the index becomes 3, which is not below 3, so
        // onboarding ends.
        if(currentPage < adapter.pageIds.size()) {
            viewPager.setCurrentItem(currentPage);
        } else {
            // log event that user finished onboarding flow
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("tutorial_complete", null);

            // jump to WorldClockActivity after reaching the end of the onboarding screens
            Intent startIntent = new Intent((getApplicationContext()), WorldClockActivity.class);
            startActivity(startIntent);
            // close onboarding activity
            finish();
        }
    }
}
