/*
 * Passes each change of its window's visibility to at most one listener; setting a listener
 * replaces the previous one, and null stops reporting.
 */
package com.garvorix.clockBase.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that reports changes of its window's visibility. */
public class RelativeLayoutPlus extends RelativeLayout {
  public interface OnWindowVisibilityChangedListener {
    void onWindowVisibilityChanged(int visibility);
  }

  private OnWindowVisibilityChangedListener listener;

  public RelativeLayoutPlus(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnWindowVisibilityChangedListener(OnWindowVisibilityChangedListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    // Calling super keeps RelativeLayout's own handling, and the listener hears of the change only
    // after it.
    super.onWindowVisibilityChanged(visibility);
    if (listener != null) {
      listener.onWindowVisibilityChanged(visibility);
    }
  }
}
