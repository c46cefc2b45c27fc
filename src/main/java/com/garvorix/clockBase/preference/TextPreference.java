/*
 * Holds one string value through the preference framework and disables dependent preferences while
 * that string is empty. Initial setup and state restore follow the same sequence: note whether
 * dependents were disabled, set and persist text, notify dependents only if that changed, then
 * refresh. Saved instance state carries the text only for a non-persistent preference.
 */
package com.garvorix.clockBase.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.Preference;

import app.prefs.PreferenceSavedState;

public class TextPreference extends Preference {
  public String text;

  public TextPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  public TextPreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle, 0);
  }

  public TextPreference(Context context) {
    super(context, null);
  }

  @Override
  public final boolean shouldDisableDependents() {
    return TextUtils.isEmpty(text) || super.shouldDisableDependents();
  }

  @Override
  public final Object onGetDefaultValue(TypedArray a, int index) {
    return a.getString(index);
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // Only an exact PreferenceSavedState carries text; any other state, subclasses included, goes
    // to the superclass unchanged.
    if (!state.getClass().equals(PreferenceSavedState.class)) {
      super.onRestoreInstanceState(state);
      return;
    }
    final PreferenceSavedState savedState = (PreferenceSavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    // When text goes from "" to "abc", wasEmpty is true and isEmpty is false, so dependents get
    // notifyDependencyChange(false); "abc" to "xyz" sends nothing.
    final boolean wasEmpty = shouldDisableDependents();
    text = savedState.text;
    persistString(text);
    final boolean isEmpty = shouldDisableDependents();
    if (isEmpty != wasEmpty)
      notifyDependencyChange(isEmpty);
    notifyChanged();
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    // A persistent preference restores its value from storage
    if (isPersistent())
      return superState;
    final PreferenceSavedState savedState = new PreferenceSavedState(superState);
    savedState.text = text;
    return savedState;
  }

  @Override
  public final void onSetInitialValue(Object defaultValue) {
    final boolean wasEmpty = shouldDisableDependents();
    // A stored value wins over the XML default from onGetDefaultValue, and persisting right away
    // writes the default when nothing was stored yet.
    text = getPersistedString((String) defaultValue);
    persistString(text);
    final boolean isEmpty = shouldDisableDependents();
    if (isEmpty != wasEmpty)
      notifyDependencyChange(isEmpty);
    notifyChanged();
  }
}
