/*
 * Replaces the standard list dialog of the package's ListPreference with one whose rows come from
 * a FontListAdapter built from the entries and their values. Tapping a row goes to a
 * DialogClickListener bound to this preference, and cancel uses the preference's own negative
 * button text. No positive button is added.
 */
package com.garvorix.clockBase.preference;

import androidx.appcompat.app.AlertDialog;

import app.clock.DialogButtonListener;
import app.clock.DialogClickListener;
import app.prefs.FontListAdapter;

import android.content.Context;
import android.util.AttributeSet;

public class FontListPreference extends ListPreference {
  /**
   * Chains to ListPreference(Context), which passes null attributes on to the androidx
   * constructor.
   */
  public FontListPreference(Context context) {
    super(context);
  }

  @Override
  public final void onClick() {
    final Context context = getContext();
    final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
    final AlertDialog.Builder params = dialog;
    params.setTitle(getDialogTitle());
    params.setIcon(getDialogIcon());
    params.setNegativeButton(getNegativeButtonText(), new DialogButtonListener(7));
    final FontListAdapter fontListAdapter = new FontListAdapter(context, getEntries(), getEntryValues());
    params.setAdapter(fontListAdapter, new DialogClickListener(this, 3));
    dialog.create().show();
  }

  public FontListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FontListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FontListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
