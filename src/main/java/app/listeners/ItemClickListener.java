package app.listeners;

import android.app.Activity;

import app.timezones.CityInfo;

import com.garvorix.clockBase.SelectTimeZoneActivity;

/** Mode 12: a picked city goes to the time zone screen, which then closes with RESULT_OK. */
public final class ItemClickListener {
    public final Object owner;
    public final int mode;

    public ItemClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public void onItemClick(Object item) {
        if (mode == 12) {
            SelectTimeZoneActivity activity = (SelectTimeZoneActivity) owner;
            activity.onCityClick((CityInfo) item);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
