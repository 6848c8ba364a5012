/*
 * Reports single taps on RecyclerView items to an ItemTapListener with the tapped view and its
 * adapter position, while the list still handles every touch itself.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class RecyclerTapDetector implements RecyclerView.OnItemTouchListener {

    public interface ItemTapListener {
        void onItemTap(View view, int position);
    }

    public final ItemTapListener listener;
    public GestureDetector gestureDetector;

    public RecyclerTapDetector(Context context, ItemTapListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // Returning true only here makes the detector's onTouchEvent report true on a
                // single tap's up event.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent motionEvent) {
        View childView = rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Events reach the detector only while over a child, since the && stops at a null child or
        // listener.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            // May be RecyclerView.NO_POSITION (-1) when the child's adapter position is not yet
            // known.
            int position = rv.getChildAdapterPosition(childView);
            listener.onItemTap(childView, position);
        }
        // Never intercepts, so scrolling and child clicks continue as usual.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }
}
