/*
 * Seek bar listener whose mode picks the target. Mode 0 copies progress to both time zone
 * converter sliders and applies it as the offset. Mode 1 drives a SeekBarPreference, tracking when
 * a touch is active through its field I. Any other mode is a color dialog's transparency slider,
 * which turns progress into an alpha value applied to every palette color, every visible swatch
 * and the selected color.
 */
package app.clock;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import seekbar.SeekBarPreference;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import picker.ColorDialog;

import tm.app.worldClock.TimeZoneConverterActivity;

import androidx.core.graphics.ColorUtils;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public SeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void onConverterTrackingStart(SeekBar seekBar) {
    }

    private void onConverterTrackingStop(SeekBar seekBar) {
    }

    private void onAlphaTrackingStart(SeekBar seekBar) {
    }

    private void onAlphaTrackingStop(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                final TimeZoneConverterActivity instance = (TimeZoneConverterActivity) this.target;
                // Both sliders get the same progress, and the converter then applies it as its
                // offset.
                instance.fromSlider.setSeekBarProgress(progress);
                instance.toSlider.setSeekBarProgress(progress);
                instance.applyOffset(progress);
                return;

            case 1:
                final SeekBarPreference preference = (SeekBarPreference) this.target;
                if (fromUser && (preference.N || !preference.I)) {
                    preference.g(seekBar);
                } else {
                    int value = progress + preference.F;
                    TextView valueView = preference.K;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                }
                return;

            default:
                final ColorDialog pickerDialog = (ColorDialog) this.target;
                // The text shows the transparency percentage, truncated. For example, progress 64
                // gives 25% and alpha 191, and progress 255 gives 100% and alpha 0.
                pickerDialog.percentText.setText((int) ((progress * 100.0) / 255.0) + "%");
                int alpha = 255 - progress;
                // Each palette color keeps its RGB and takes the new alpha, and the adapter is
                // then told to redraw.
                for (int j = 0; j < pickerDialog.adapter.colors.length; ++j) {
                    final int color = pickerDialog.adapter.colors[j];
                    pickerDialog.adapter.colors[j] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                }
                pickerDialog.adapter.notifyDataSetChanged();
                for (int k = 0; k < pickerDialog.container.getChildCount(); ++k) {
                    final FrameLayout frameLayout = (FrameLayout)pickerDialog.container.getChildAt(k);
                    final ColorPanelView colorPanelView = frameLayout.findViewById(2131296361);
                    final ImageView imageView = frameLayout.findViewById(2131296358);
                    // The swatch's first border color is saved in the frame's tag, so it can be
                    // restored when alpha rises again.
                    if (frameLayout.getTag() == null) {
                        frameLayout.setTag(colorPanelView.getBorderColor());
                    }
                    final int color = colorPanelView.getColor();
                    final int argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                    // At alpha 165 or below, the border becomes the swatch's color made fully
                    // opaque, keeping faint swatches outlined.
                    if (alpha <= 165) {
                        colorPanelView.setBorderColor(argb | 0xFF000000);
                    }
                    else {
                        colorPanelView.setBorderColor((int)frameLayout.getTag());
                    }
                    // Only a panel whose tag is true gets its icon tinted: black when the swatch
                    // is faint or its luminance is at least 0.65, white otherwise.
                    if (colorPanelView.getTag() != null && (boolean)colorPanelView.getTag()) {
                        if (alpha <= 165) {
                            imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                        else if (ColorUtils.calculateLuminance(argb) >= 0.65) {
                            imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                        else {
                            imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    colorPanelView.setColor(argb);
                }
                // The selected color takes the same alpha, so applying it later carries the
                // transparency.
                pickerDialog.selectedColor = Color.argb(alpha, Color.red(pickerDialog.selectedColor), Color.green(pickerDialog.selectedColor), Color.blue(pickerDialog.selectedColor));

                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                ((SeekBarPreference) this.target).I = true;
                return;
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                final SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                seekBarPreference.I = false;
                // When a drag ends, g runs only if progress plus F differs from E, so a drag that
                // returns to the stored value does nothing.
                if (seekBar.getProgress() + seekBarPreference.F != seekBarPreference.E) {
                    seekBarPreference.g(seekBar);
                }
                return;
            default:
                return;
        }
    }
}
