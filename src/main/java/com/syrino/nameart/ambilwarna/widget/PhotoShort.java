/*
 * A movable picture frame that holds one ImageView. onTouchEvent records the raw touch point on
 * down and, on each move, shifts the frame's translation by how far the finger went. On up it
 * calls performClick and draws a gray outline, which disableAll removes. Each constructor call
 * replaces the static image field.
 */
package com.syrino.nameart.ambilwarna.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A picture the user places on the editor: a touch selects it (outlined) and a drag moves it.
 * The ImageView made by the newest one is kept in {@link #image}, where the editor sets the
 * picture right after the constructor.
 */
public class PhotoShort extends FrameLayout {
    public static ImageView image;

    /**
     * Screen coordinates of the previous touch event. Raw values are used so the frame's own
     * movement does not shift the reference point.
     */
    private float lastX, lastY;

    public PhotoShort(Context context) {
        super(context);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Drops the selection outline. */
    public void disableAll() {
        setBackground(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's travel since the last event: a down at x 100 and a move to x
                // 130 adds 30 to the translation, then lastX becomes 130.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // The editor's click listener clears every outline, then this one is drawn.
                performClick();
                GradientDrawable outline = new GradientDrawable();
                // Outline is 2 pixels wide.
                outline.setStroke(2, Color.GRAY);
                setBackground(outline);
                break;
        }
        // Returning true for every action, including down, keeps the gesture coming here, so the
        // move and up events arrive.
        return true;
    }
}
