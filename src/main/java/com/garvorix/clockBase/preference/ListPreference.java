package com.garvorix.clockBase.preference;

import text.StringUtils;

import android.content.Context;
import android.util.AttributeSet;

import reporting.ErrorReporter;

import java.lang.reflect.Field;

public class ListPreference extends androidx.preference.ListPreference {
  public ListPreference(Context context) {
    this(context, null);
  }

  public ListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Never throws. Any Throwable from the superclass is reported along with the private field mSummary
   * read by reflection, and an empty summary is shown instead.
   */
  @Override
  public final CharSequence getSummary() {
    try {
      return super.getSummary();
    } catch (Throwable t) {
      // Report the failure together with the private field's value instead of propagating it
      String message;
      // If the reflective read fails, that failure's text becomes the report message rather than
      // escaping.
      try {
        final Field field = androidx.preference.ListPreference.class.getDeclaredField("mSummary");
        field.setAccessible(true);
        final Object value = field.get(this);
        message = value == null ? "([NULL])" : value.toString();
      } catch (Throwable tt) {
        message = tt.toString();
      }
      message = StringUtils.concat("Summary: ", message);
      ErrorReporter.report(new RuntimeException(message, t));
      return "";
    }
  }
}
