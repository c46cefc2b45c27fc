/*
 * Edits a custom date format string in a dialog rather than a plain text entry. onClick inflates a
 * layout with a format field, an insert button and a TextClock example, and attaches a text
 * watcher bound to the example. It preloads the stored format and leaves saving to the OK button's
 * PrefDialogClickListener, which needs the widened persistString and notifyChanged.
 */
package com.garvorix.clockBase.preference;

import com.garvorix.clockBase.R;

import androidx.appcompat.app.AlertDialog;

import app.ads.ClickHandler;

import app.clock.DialogButtonListener;

import app.prefs.PrefDialogClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextClock;

import androidx.preference.Preference;

import timezone.SearchTextWatcher;

public class CustomDateFormatPreference extends Preference {
  public CustomDateFormatPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onClick() {
    final Context context = getContext();
    final View layout = LayoutInflater.from(context).inflate(R.layout.date_format_help, null);
    final Button insert = (Button) layout.findViewById(R.id.insert);
    final EditText format = (EditText) layout.findViewById(R.id.format);
    final TextClock example = (TextClock) layout.findViewById(R.id.example);
    insert.setOnClickListener(new ClickHandler(format, 3));
    format.addTextChangedListener(new SearchTextWatcher(example, 1));
    // Set after the watcher is attached so that the watcher also sees the stored format; a format
    // never saved starts as an empty string.
    format.setText(getPersistedString(""));
    final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
    final AlertDialog.Builder params = dialog;
    params.setTitle(getTitle());
    params.setView(layout);
    params.setNegativeButton(params.getContext().getText(android.R.string.cancel), new DialogButtonListener(5));
    final CharSequence positiveButtonText = params.getContext().getText(R.string.ok);
    params.setPositiveButton(positiveButtonText, new PrefDialogClickListener(this, format, 0));
    dialog.create().show();
  }

  // Public for PrefDialogClickListener, which stores the typed format.
  @Override
  public final boolean persistString(String value) {
    return super.persistString(value);
  }

  /**
   * Widened from protected to public like persistString, so the dialog listener can refresh the
   * displayed summary after storing a value.
   */
  @Override
  public final void notifyChanged() {
    super.notifyChanged();
  }
}
