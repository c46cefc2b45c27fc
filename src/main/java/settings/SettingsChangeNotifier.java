package settings;

import android.content.Context;

import app.clock.BaseClockWidget;
import report.ErrorReporter;

/** Tells the widgets that a setting changed, so they redraw. */
public final class SettingsChangeNotifier {
    public static void notifyChanged(Context context) {
        ErrorReporter.notifyWidgets(context, BaseClockWidget.WIDGET_REFRESH);
    }
}
