// Stand-in for com.azeesoft.lib.colorpicker.ColorPickerCompatScrollView (azeesoft ColorPicker library, not served): the dialog's scroll view,
// a plain ScrollView so the color picker layouts inflate.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ColorPickerCompatScrollView extends ScrollView {
    public ColorPickerCompatScrollView(Context context) {
        super(context);
    }

    public ColorPickerCompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
