// Stand-in for com.azeesoft.lib.colorpicker.HuePicker (azeesoft ColorPicker library, not served): the hue slider,
// a plain SeekBar so the color picker layouts inflate.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class HuePicker extends SeekBar {
    public HuePicker(Context context) {
        super(context);
    }

    public HuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
