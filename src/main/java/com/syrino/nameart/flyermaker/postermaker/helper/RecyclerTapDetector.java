package com.syrino.nameart.flyermaker.postermaker.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class RecyclerTapDetector implements RecyclerView.r {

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
                return true;
            }
        });
    }

    @Override
    public boolean c(RecyclerView rv, MotionEvent motionEvent) {
        View childView = rv.b0(motionEvent.getX(), motionEvent.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            int position = rv.q0(childView);
            listener.onItemTap(childView, position);
        }
        return false;
    }

    @Override
    public void e(boolean disallowIntercept) {
    }

    @Override
    public void a(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }
}
