package widget;

import android.content.Context;

import app.clock.BaseClockWidget;
import tm.app.worldClock.WorldClockWidget;
import tm.app.worldClock.WorldClockWidget1x1;
import tm.app.worldClock.WorldClockWidget2x1;
import tm.app.worldClock.WorldClockWidgetResizable;
import tm.app.worldClock.WorldClockWidgetResizable2Col;
import tm.app.worldClock.WorldClockWidgetResizable3Col;

/** Arms the update alarms of every widget provider that has widgets on the home screen. */
public final class WidgetScheduler {
    public static BaseClockWidget[] providers() {
        return new BaseClockWidget[] {new WorldClockWidget(), new WorldClockWidget1x1(), new WorldClockWidget2x1(),
                new WorldClockWidgetResizable(), new WorldClockWidgetResizable2Col(), new WorldClockWidgetResizable3Col()};
    }

    /** With force, alarms already pending are set anew. */
    public static void schedule(Context context, boolean force) {
        for (BaseClockWidget provider : providers()) {
            provider.scheduleUpdate(context, force);
        }
    }
}
