/*
 * Attach-state listener that does one-time setup or cleanup for several owners. On attach, only
 * type 1 acts: it removes itself and requests window insets for its target view once that view is
 * in a window. On detach, type 0 stops a clock row's pending ticker. Type 2 and the default case
 * remove their popup's global layout listener and unregister themselves, while type 1 does nothing
 * on detach.
 */
package app.clock;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import menu.CascadingMenuPopup;
import menu.StandardMenuPopup;

/**
 * One listener class serves four owners, chosen by type: 0 ClockViewHolder, 1 View,
 * 2 StandardMenuPopup, any other value CascadingMenuPopup. The target is cast to match the type, so
 * a mismatched pair throws ClassCastException.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    public final int type;
    public final Object target;

    public ViewAttachListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Type 0: ClockViewHolder
    private void handleViewOne(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (type) {
            case 0:
                handleViewOne(view);
                break;
            case 1:
                handleViewTwo(view);
                break;
            case 2:
                handleViewThree(view);
                break;
            default:
                handleViewFour(view);
                break;
        }
    }

    // Type 1: View
    private void handleViewTwo(View view) {
        View targetView = (View) this.target;
        // Removing itself first makes the insets request a one-time action on the first attach;
        // the target view is used rather than the view argument.
        targetView.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(targetView);
    }

    // Type 2: StandardMenuPopup
    private void handleViewThree(View view) {
    }

    // Type 3: CascadingMenuPopup
    private void handleViewFour(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (this.type) {
            case 0:
                ClockViewHolder holder = (ClockViewHolder) this.target;
                // The listener stays registered, so the ticker is stopped on every detach; nothing
                // in this class restarts it.
                holder.handler.removeCallbacks(holder.ticker);
                break;
            case 1:
                break;
            case 2:
                StandardMenuPopup layoutHolder = (StandardMenuPopup) this.target;
                ViewTreeObserver observer = layoutHolder.treeObserver;
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // used, so a fresh one is taken from the detaching view before the layout
                    // listener is removed.
                    if (!observer.isAlive()) {
                        layoutHolder.treeObserver = view.getViewTreeObserver();
                    }
                    layoutHolder.treeObserver.removeGlobalOnLayoutListener(layoutHolder.globalLayoutListener);
                }
                // Unlike type 0, this listener removes itself after its first detach.
                view.removeOnAttachStateChangeListener(this);
                break;
            default:
                CascadingMenuPopup popupHolder = (CascadingMenuPopup) this.target;
                ViewTreeObserver popupObserver = popupHolder.treeObserver;
                if (popupObserver != null) {
                    // Same stale-observer refresh and listener removal as type 2, applied to the
                    // cascading popup's fields.
                    if (!popupObserver.isAlive()) {
                        popupHolder.treeObserver = view.getViewTreeObserver();
                    }
                    popupHolder.treeObserver.removeGlobalOnLayoutListener(popupHolder.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
