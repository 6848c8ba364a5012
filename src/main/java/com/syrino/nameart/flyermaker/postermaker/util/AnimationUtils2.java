/*
 * Static show and hide helpers for panels and scroll helpers for lists. hideView and showView do
 * the work; hide, hideWithAnimation, slideOut, slideIn, expandView and collapseView only forward
 * to them. Every path runs the optional callback exactly once, either at once or when the 200 ms
 * animation ends. Both animations drive translationY and alpha, and hideView resets them so the
 * next showView starts from a known state.
 */
package com.syrino.nameart.flyermaker.postermaker.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Small show/hide animations for the editor panels, and list scrolling helpers. */
public class AnimationUtils2 {
    /**
     * Length of every slide in milliseconds.
     */
    private static final long DURATION = 200;

    /**
     * A null callback is allowed everywhere and is simply skipped.
     */
    private static void done(Runnable callback) {
        if (callback != null) callback.run();
    }

    /** Slides the view down out of sight, makes it GONE, then runs the callback. */
    public static void hideView(View view, Runnable callback) {
        // A view that is already INVISIBLE or GONE is set GONE without animation, and the callback
        // runs synchronously.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.GONE);
            done(callback);
            return;
        }
        // The view slides down by its own height while it fades out.
        view.animate().translationY(view.getHeight()).alpha(0f).setDuration(DURATION).withEndAction(() -> {
            view.setVisibility(View.GONE);
            // Translation and alpha are restored after the view is set GONE, so it reappears in
            // place if made visible without showView.
            view.setTranslationY(0f);
            view.setAlpha(1f);
            done(callback);
        }).start();
    }

    /**
     * The context is not used.
     */
    public static void hideView(Context context, View view) {
        hideView(view, null);
    }

    public static void hide(View view, Runnable callback) {
        hideView(view, callback);
    }

    public static void hideWithAnimation(View view, Runnable callback) {
        hideView(view, callback);
    }

    public static void slideOut(View view, Runnable callback) {
        hideView(view, callback);
    }

    /** Makes the view VISIBLE, sliding it up into place when animate is set. */
    public static void showView(boolean animate, View view, Runnable callback) {
        // The view is made visible first, so it is shown even when no animation follows.
        view.setVisibility(View.VISIBLE);
        if (!animate) {
            done(callback);
            return;
        }
        // getHeight is 0 before the first layout, so the slide then starts 200 px below its place
        // instead of not moving at all.
        view.setTranslationY(view.getHeight() > 0 ? view.getHeight() : 200f);
        view.setAlpha(0f);
        view.animate().translationY(0f).alpha(1f).setDuration(DURATION).withEndAction(() -> done(callback)).start();
    }

    public static void slideIn(View view, Runnable callback) {
        showView(true, view, callback);
    }

    public static void expandView(boolean animate, View view, Runnable callback) {
        showView(animate, view, callback);
    }

    /**
     * Without animation the view is set GONE at once, even when it is already hidden.
     */
    public static void collapseView(boolean animate, View view, Runnable callback) {
        if (animate) {
            hideView(view, callback);
        } else {
            view.setVisibility(View.GONE);
            done(callback);
        }
    }

    public static void scrollToPosition(int position, RecyclerView recyclerView) {
        // A negative position, such as -1 for "none", is ignored.
        if (position >= 0) recyclerView.smoothScrollToPosition(position);
    }

    public static void animateScroll(int position, RecyclerView recyclerView) {
        scrollToPosition(position, recyclerView);
    }

    /** With a NewCenterLayoutManager the item ends up centred; otherwise it is scrolled into view. */
    public static void scrollToCenter(int position, RecyclerView recyclerView) {
        scrollToPosition(position, recyclerView);
    }
}
