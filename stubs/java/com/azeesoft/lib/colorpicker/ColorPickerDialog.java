// Stand-in for com.azeesoft.lib.colorpicker.ColorPickerDialog (azeesoft ColorPicker library, not served):
// a dialog with red, green and blue sliders, a preview and a Pick button that reports the color and its hex.
package com.azeesoft.lib.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends Dialog {

    public interface OnColorPickedListener {
        void onColorPicked(int color, String hexVal);
    }

    private final SeekBar[] bars = new SeekBar[3];
    private final View preview;
    private OnColorPickedListener listener;

    public ColorPickerDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int p, boolean u) { preview.setBackgroundColor(getColor()); }
                public void onStartTrackingTouch(SeekBar s) { }
                public void onStopTrackingTouch(SeekBar s) { }
            });
            root.addView(bars[i]);
        }
        Button pick = new Button(context);
        pick.setText(android.R.string.ok);
        pick.setOnClickListener(v -> {
            int color = getColor();
            if (listener != null) {
                listener.onColorPicked(color, String.format("#%06X", 0xFFFFFF & color));
            }
            dismiss();
        });
        root.addView(pick);
        setContentView(root);
    }

    public static ColorPickerDialog create(Context context) {
        return new ColorPickerDialog(context);
    }

    /** The library's default look: no opacity bar. Here every color is opaque anyway. */
    public void applyDefaults() {
    }

    /**
     * Always fully opaque here, packed from the three 0 to 255 slider values, unlike the library's
     * picker, which can also pick opacity; sliders at 255, 128 and 0 give 0xFFFF8000.
     */
    public int getColor() {
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }

    public void setInitialColor(int color) {
        bars[0].setProgress(Color.red(color));
        bars[1].setProgress(Color.green(color));
        bars[2].setProgress(Color.blue(color));
        preview.setBackgroundColor(getColor());
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.listener = listener;
    }
}
