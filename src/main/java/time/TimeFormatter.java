package time;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/** Formats a date with a user pattern in android.text.format.DateFormat's syntax, the one TextClock uses. */
public final class TimeFormatter {
    public static String format(Context context, String pattern, Date date) {
        return DateFormat.format(pattern, date).toString();
    }
}
