/*
 * Adds no behaviour: its three constructors pass straight through to AppCompatSeekBar, so layouts
 * can name this class and get the plain seek bar.
 */
package com.syrino.nameart.flyermaker.postermaker.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of the photo editor panels (values 0 to 100).
 */
public class CustomAppCompatSeekBar extends AppCompatSeekBar {

    public CustomAppCompatSeekBar(Context context) {
        super(context);
    }

    public CustomAppCompatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAppCompatSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
