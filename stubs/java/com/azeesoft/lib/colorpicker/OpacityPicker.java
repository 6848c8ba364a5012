// Stand-in for com.azeesoft.lib.colorpicker.OpacityPicker (azeesoft ColorPicker library, not served): the opacity slider,
// a plain SeekBar so the color picker layouts inflate.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class OpacityPicker extends SeekBar {
    public OpacityPicker(Context context) {
        super(context);
    }

    public OpacityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
