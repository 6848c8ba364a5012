/*
 * Hosts the effect tool list and a child slot under it that shows whichever effect component is
 * picked. A tool click passes the component to swapChild, which puts its root view where the slot
 * was and has the effect menu apply that section's filter to the preview bitmap and GL view stored
 * by onFilterReady. collapse and isShowing read the slot's visibility and a blend sub panel's
 * expanded flag. findViews must run before initialize, which uses the slot's parent.
 */
package com.syrino.nameart.flyermaker.postermaker.effect;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter2.ToolExpandAdapter;
import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.ToolClickListener;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectFilterMenu;
import com.syrino.nameart.flyermaker.postermaker.util.AnimationUtils2;

import java.util.Map;

import org.wysaid.view.ImageGLSurfaceView;

public class EffectPanel extends BaseComponent
    implements ToolClickListener
{
    public EffectFilterMenu effectManager;
    public BaseComponent currentChild;
    public RecyclerView effectList;
    public ImageGLSurfaceView filterView;
    public Bitmap previewBitmap;
    public View rootView;
    /**
     * Slot view: a placeholder at first, then the root view of the last component swapped in, so
     * later swaps and collapses act on that view.
     */
    public View childView;

    public EffectPanel(AppCompatActivity activity, ViewGroup rootParent, ComponentCallback callback) {
        super(activity, rootParent, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_effect;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initialize(AppCompatActivity activity, ComponentCallback callback) {
        // The menu builds its components inside the slot's parent, the same group swapChild
        // inserts into.
        effectManager = new EffectFilterMenu(activity, (ViewGroup) childView.getParent(), callback);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels / 4;
        ToolExpandAdapter adapter = new ToolExpandAdapter(activity, width, effectManager.getItems(), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        effectList.setLayoutManager(layoutManager);
        effectList.setAdapter(adapter);
    }

    @Override
    public void findViews(View rootView) {
        effectList = rootView.findViewById(R.id.rcv_effect);
        childView = rootView.findViewById(R.id.view_child_effect);
        this.rootView = rootView;
    }

    @Override
    public void onFilterReset(Map<String, Boolean> modifiedStatus) {

    }

    @Override
    public void onFilterReady(Bitmap previewBitmap, ImageGLSurfaceView filterView) {
        this.previewBitmap = previewBitmap;
        this.filterView = filterView;
        // A new preview hides whatever child view is showing in the slot.
        if(childView.getVisibility() == View.VISIBLE) {
            childView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onToolClicked(int position, String section, BaseComponent component) {
        swapChild(section, component);
    }

    /**
     * Steps back one level: an expanded blend sub panel is collapsed first, otherwise the visible
     * slot is hidden with an animation; a hidden slot is left alone.
     */
    public void collapse() {
        if (childView.getVisibility() == View.VISIBLE) {
            if (currentChild != null && currentChild instanceof SubEffectPanel) {
                SubEffectPanel subChild = (SubEffectPanel) currentChild;
                if (subChild.isExpanded()) {
                    subChild.collapse();
                } else {
                    AnimationUtils2.hideView(childView, null);
                }
            } else {
                AnimationUtils2.hideView(childView, null);
            }
        }
    }

    public boolean isShowing() {
        // && binds tighter than ||, so this is true when an expanded blend sub panel is current or
        // the slot view is visible.
        return currentChild != null && currentChild instanceof SubEffectPanel && ((SubEffectPanel) currentChild).isExpanded() || childView.getVisibility() == View.VISIBLE;
    }

    // replaces the child placeholder with the selected component's view at the same index
    public final void swapChild(String title, BaseComponent component) {
        // A null component is still stored as current but leaves the layout and filter unchanged.
        currentChild = component;
        if (component != null) {
            ViewGroup parentView = ((ViewGroup) childView.getParent());
            // A slot at index 1 of its parent is replaced by the component's root at index 1,
            // keeping its place among siblings.
            int childIndex = parentView.indexOfChild(childView);
            parentView.removeView(childView);
            parentView.addView(component.getRootView(), childIndex);
            childView = component.getRootView();
            effectManager.applyFilter(title, previewBitmap, filterView);
        }
    }

}
