package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that always uses the bundled regular-weight font, whichever constructor inflates it.
 */
public class CustomTextViewWithPopinsRegular extends AppCompatTextView {

    public CustomTextViewWithPopinsRegular(Context context) {
        super(context);
        applyFont();

    }
    /**
     * A missing font asset is not caught here and makes the constructor throw.
     */
    public void applyFont(){
        setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/NunitoSans-Regular.ttf"));
    }
    public CustomTextViewWithPopinsRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();

    }

    public CustomTextViewWithPopinsRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();

    }
}
