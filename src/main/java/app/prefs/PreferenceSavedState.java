package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.ParcelCreator;
import app.preference.SavedStateBase;

public final class PreferenceSavedState extends SavedStateBase {

    public static final Parcelable.Creator<PreferenceSavedState> CREATOR = new ParcelCreator(15);

    /**
     * May be null; Parcel writeString and readString carry null through.
     */
    public String text;

    public PreferenceSavedState(AbsSavedState superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
    }

    public PreferenceSavedState(Parcel source) {
        super(source, 0);
        // Read order must mirror writeToParcel: superclass state first, then text.
        this.text = source.readString();
    }
}
