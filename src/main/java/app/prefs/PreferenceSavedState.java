/*
 * Saved instance state for a preference that adds one String to the base state. writeToParcel
 * writes it after the superclass data and the Parcel constructor reads it back in the same order,
 * so the two must stay in step.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.Preference;

public final class PreferenceSavedState extends Preference.BaseSavedState {

    /**
     * Android uses this creator to rebuild the state from a Parcel; a Parcelable needs it.
     */
    public static final Parcelable.Creator<PreferenceSavedState> CREATOR = new Parcelable.Creator<PreferenceSavedState>() {
        @Override
        public PreferenceSavedState createFromParcel(Parcel source) {
            return new PreferenceSavedState(source);
        }

        @Override
        public PreferenceSavedState[] newArray(int size) {
            return new PreferenceSavedState[size];
        }
    };

    /**
     * Stays null until the caller sets it; writeString and readString carry null through.
     */
    public String text;

    public PreferenceSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
    }

    public PreferenceSavedState(Parcel source) {
        super(source);
        this.text = source.readString();
    }
}
