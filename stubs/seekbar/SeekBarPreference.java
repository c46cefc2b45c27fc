// Stand-in for the package-private seek-bar state of androidx.preference.SeekBarPreference (SeekBarListener mode 1; nothing builds it).
package seekbar;

import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference {
    /** Updates continuously. */
    public boolean N;
    /** Tracking touch. */
    public boolean I;
    /** Minimum value. */
    public int F;
    /** Value label. */
    public TextView K;
    /** Value. */
    public int E;

    /** Takes the bar's value. */
    public void g(SeekBar seekBar) {
        E = seekBar.getProgress() + F;
        if (K != null) {
            K.setText(String.valueOf(E));
        }
    }
}
