/*
 * Supplies the onboarding pages, with each position's page id doubling as its view type, so
 * onCreateViewHolder gets the id and picks the layout from it. onBindViewHolder fills the text,
 * and on the widget page it shows the pin button only while pinning is supported and no 1x1 widget
 * exists. The button's clicks go to the PageSelectListener passed in.
 */
package clock;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import tm.app.worldClock.R;
import tm.app.worldClock.WorldClockWidget1x1;

/**
 * The onboarding pages, one per id: 1 welcome, 1000 add a widget, 2 how to use the app. Page 1000
 * shows whether a widget is already placed, so the activity rebinds it on resume.
 */
public final class OnboardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list order is the page order; ids 1 and 2 share the plain layout, while 1000 gets its
     * own.
     */
    public final List<Integer> pageIds = Arrays.asList(1, 1000, 2);
    public final Activity activity;
    public final PageSelectListener listener;

    public OnboardingAdapter(Activity activity, PageSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pageIds.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the id rather than the position is what lets onCreateViewHolder choose by
        // page.
        return pageIds.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pageId) {
        View page = LayoutInflater.from(parent.getContext())
            .inflate(pageId == 1000 ? R.layout.onboarding_page_widget : R.layout.onboarding_page, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; binding looks its views
        // up each time.
        return new RecyclerView.ViewHolder(page) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int pageId = pageIds.get(position);
        TextView text = holder.itemView.findViewById(R.id.onboarding_page_text);
        // Pages 1 and 2 need nothing but their text.
        if (pageId != 1000) {
            text.setText(pageId == 1 ? R.string.onboarding_welcome : R.string.onboarding_tips);
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        // Counts only 1x1 widgets; a null manager counts as none placed.
        boolean placed = manager != null
            && manager.getAppWidgetIds(new ComponentName(activity, WorldClockWidget1x1.class)).length > 0;
        // isRequestPinAppWidgetSupported exists from API 26, so the && keeps older devices from
        // calling it.
        boolean canPin = manager != null && Build.VERSION.SDK_INT >= 26 && manager.isRequestPinAppWidgetSupported();
        text.setText(placed ? R.string.onboarding_widget_added : R.string.onboarding_widget_text);
        View button = holder.itemView.findViewById(R.id.onboarding_page_button);
        // For example, with pinning supported but a widget already placed, the button is GONE and
        // only the "added" text shows.
        button.setVisibility(canPin && !placed ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }
}
