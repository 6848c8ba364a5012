/*
 * Gives every button the medium-weight font from the app's assets. Each of the three constructors
 * calls applyFont right after the superclass has set the button up.
 */
package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
        applyFont();
    }

    /**
     * A missing or unreadable font asset is caught and logged here, so the button keeps its
     * default typeface and is still built.
     */
    public void applyFont() {
        try {
            setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/NunitoSans-Medium.ttf"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }
}
