/*
 * Turns two public calls into subclass hooks: setUseParams stores the map and runs onFilterReset,
 * and apply runs onFilterReady. The constructor keeps no reference to the inflated view, so a
 * subclass must save it in findViews to return it from getRootView.
 */
package com.syrino.nameart.flyermaker.postermaker.component;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;

import java.util.Map;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * A tool panel of the photo editor. The constructor inflates getLayoutId() for the given parent
 * (not attached: the editor swaps the view in), then runs findViews, initialize and bindListeners
 * in that order. setUseParams hands on the configs removed from the image, and apply gives the
 * panel the preview bitmap and the GL view when it is shown.
 */
public abstract class BaseComponent {

    public Map<String, Boolean> useParams;

    /**
     * The abstract hooks run inside this constructor, before the subclass's field initialisers, so
     * any field a hook assigns and that also has an initialiser gets overwritten afterwards.
     */
    public BaseComponent(AppCompatActivity activity, ViewGroup parent, ComponentCallback callback) {
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
        findViews(view);
        initialize(activity, callback);
        bindListeners();
    }

    public abstract int getLayoutId();

    public abstract View getRootView();

    public abstract void findViews(View rootView);

    public abstract void initialize(AppCompatActivity activity, ComponentCallback callback);

    public abstract void bindListeners();

    public abstract void onFilterReset(Map<String, Boolean> modifiedStatus);

    public abstract void onFilterReady(Bitmap previewBitmap, ImageGLSurfaceView filterView);

    /**
     * Stores the map and at once lets the panel reset its controls from it; getFilterConfig
     * returns that same map.
     */
    public void setUseParams(Map<String, Boolean> useParams) {
        this.useParams = useParams;
        onFilterReset(useParams);
    }

    public Map<String, Boolean> getFilterConfig() {
        return useParams;
    }

    public void apply(Bitmap bitmap, ImageGLSurfaceView filterView) {
        onFilterReady(bitmap, filterView);
    }
}
