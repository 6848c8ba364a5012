// Stand-in for com.azeesoft.lib.colorpicker.SatValPicker (azeesoft ColorPicker library, not served): the saturation/value box,
// a plain RelativeLayout so the color picker layouts inflate.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A plain layout here that draws no saturation and value area and picks nothing on touch, unlike
 * the library's.
 */
public class SatValPicker extends RelativeLayout {
    public SatValPicker(Context context) {
        super(context);
    }

    public SatValPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
