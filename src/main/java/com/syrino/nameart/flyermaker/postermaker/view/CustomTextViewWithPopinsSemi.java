package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that always uses the bundled semibold font, whichever constructor inflates it.
 */
public class CustomTextViewWithPopinsSemi extends AppCompatTextView {

    public CustomTextViewWithPopinsSemi(Context context) {
        super(context);
        applyFont();
    }
    /**
     * A missing font asset is not caught here and makes the constructor throw.
     */
    public void applyFont(){
        setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/NunitoSans-SemiBold.ttf"));
    }

    public CustomTextViewWithPopinsSemi(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();

    }

    public CustomTextViewWithPopinsSemi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }
}
