/*
 * An image view that also stores editing state on the view itself: a blur amount, a file string,
 * and a flag for whether the file is used in color mode. The setters only record these values;
 * nothing in this class reads them when drawing or measuring.
 */
package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    public int blur;
    public String file;
    /**
     * False means the file is a plain image file; it becomes true through either setColor
     * overload.
     */
    public boolean colorMode = false;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public void setColor(boolean colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * Stores the file and switches color mode on in a single call, so the flag and the file always
     * change together.
     */
    public void setColor(String file) {
        colorMode = true;
        this.file = file;
    }

    /**
     * Stores the file and clears color mode, undoing any earlier setColor call.
     */
    public void setFile(String file) {
        colorMode = false;
        this.file = file;
    }

    public boolean isColorMode() {
        return this.colorMode;
    }

    public int getBlur() {
        return this.blur;
    }

    public String getFile() {
        return this.file;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
