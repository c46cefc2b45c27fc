package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.support.DelegateHolder;

import controls.AdBannerController;

import review.RatingManager;

/** Base of the app's screens: holds the remote-config holder, the rating manager and the banner ad controller. */
public class BaseActivity extends AppCompatActivity {
    /** Remote-config holder; its target is the config, or null. */
    public DelegateHolder holder;
    public RatingManager ratingManager;
    /** Set by screens that show a banner; null otherwise. */
    public AdBannerController adController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = DelegateHolder.createFromContext(this);
        ratingManager = new RatingManager(this);
    }
}
