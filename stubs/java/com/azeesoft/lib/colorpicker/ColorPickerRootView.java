// Stand-in for com.azeesoft.lib.colorpicker.ColorPickerRootView (azeesoft ColorPicker library, not served): the dialog's root view,
// a plain LinearLayout so the color picker layouts inflate.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ColorPickerRootView extends LinearLayout {
    public ColorPickerRootView(Context context) {
        super(context);
    }

    public ColorPickerRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
