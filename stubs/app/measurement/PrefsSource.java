// Stands in for Firebase measurement's preference store owner.
package app.measurement;

import android.content.SharedPreferences;

public interface PrefsSource {
    SharedPreferences getPreferences();
}
