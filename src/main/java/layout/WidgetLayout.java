package layout;

import android.view.View;
import android.widget.RemoteViews;

/** Layout tweaks of the clock notifications. */
public final class WidgetLayout {
    /** From API 31 the second column (view 0x7f090058) is hidden when there is nothing to show. */
    public static void applyApi31Layout(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(2131296344, View.GONE);
    }
}
