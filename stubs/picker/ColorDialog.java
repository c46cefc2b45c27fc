// Stand-in for the package-private state of com.jaredrummler.android.colorpicker.ColorPickerDialog (SeekBarListener default mode, DialogClickListener mode 1; nothing builds them).
package picker;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ColorDialog {
    public TextView percentText;
    public final Palette adapter = new Palette();
    /** The shades row. */
    public LinearLayout container;
    public int selectedColor;

    public void applyColor(int color) {
        selectedColor = color;
    }

    public static final class Palette {
        public int[] colors = new int[0];

        public void notifyDataSetChanged() {
        }
    }
}
