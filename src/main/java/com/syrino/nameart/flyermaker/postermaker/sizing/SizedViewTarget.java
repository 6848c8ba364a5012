/*
 * Supplies a Glide preload size measured from a view. A ViewTarget subclass asks Glide for the
 * view's size and reports it to onSizeReady, which stores width and height and drops the watcher;
 * until then getPreloadSize returns null. Build it with the view constructor, or with the empty
 * one followed by attach.
 */
package com.syrino.nameart.flyermaker.postermaker.sizing;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.ListPreloader.PreloadSizeProvider;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

public class SizedViewTarget<T> implements PreloadSizeProvider<T>, SizeReadyCallback {
    /**
     * Width then height once measured; null before that.
     */
    public int[] sizes;
    /**
     * Non-null only while a measurement is pending.
     */
    public ViewSizeWatcher watcher;

    // Only used to receive the measured size of the view; all load callbacks are ignored.
    public static final class ViewSizeWatcher extends ViewTarget<View, Object> {
        public ViewSizeWatcher(@NonNull View view) {
            super(view);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable drawable) {
        }

        @Override
        public void onLoadStarted(@Nullable Drawable drawable) {
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> imageTransition) {
        }
    }

    public SizedViewTarget() {
    }

    public SizedViewTarget(@NonNull View view) {
        this.watcher = new ViewSizeWatcher(view);
        this.watcher.getSize(this);
    }

    @Override
    @Nullable
    public int[] getPreloadSize(@NonNull T item, int adapterPosition, int perItemPosition) {
        // Returns a copy, so callers cannot change the stored size.
        int[] currentSizes = this.sizes;
        if (currentSizes == null) {
            return null;
        }
        return Arrays.copyOf(currentSizes, currentSizes.length);
    }

    public void attach(@NonNull View view) {
        // Starts measuring only when no size is known and none is pending; later calls do nothing.
        if (this.sizes == null && this.watcher == null) {
            ViewSizeWatcher viewSizeWatcher = new ViewSizeWatcher(view);
            this.watcher = viewSizeWatcher;
            viewSizeWatcher.getSize(this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        // Clearing watcher ends the pending state; attach stays a no-op afterwards because sizes
        // is set.
        this.sizes = new int[]{width, height};
        this.watcher = null;
    }
}
