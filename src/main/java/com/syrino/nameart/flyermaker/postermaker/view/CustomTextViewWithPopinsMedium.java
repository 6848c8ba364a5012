package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that always uses the bundled medium-weight font, whichever constructor inflates it.
 */
public class CustomTextViewWithPopinsMedium extends AppCompatTextView {

    public CustomTextViewWithPopinsMedium(Context context) {
        super(context);
        applyFont();
    }

    /**
     * Unlike CustomButton, a missing font asset is not caught and makes the constructor throw.
     */
    public void applyFont() {
        setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/NunitoSans-Medium.ttf"));
    }

    public CustomTextViewWithPopinsMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomTextViewWithPopinsMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }
}
