package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The two clock notification channels; their ids are the ones NotificationClock posts to. */
public final class ChannelFactory {
    public static final String DIGITAL_CHANNEL_ID = "Digital Clock";
    public static final String ANALOG_CHANNEL_ID = "Analog Clock";

    /** Digital clock channel (API 26+); low importance: the clock updates silently. */
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(DIGITAL_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /** Analog clock channel (API 31+), one step higher than the digital one. */
    public static NotificationChannel createHighPriorityChannel(String name) {
        return new NotificationChannel(ANALOG_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
