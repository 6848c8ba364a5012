/*
 * Runs the blend step of the effect tool: one list picks a blend mode, another picks a texture
 * item read from blend.json, and a seek bar sets the intensity. All three feed the EffectItem in
 * blendParams, and each change goes through updateBlendFilter, which writes one blend script into
 * the shared GL preview or removes it when the item has no texture. Until onFilterReady supplies
 * the preview and an item is applied, changes do not reach the preview. findViews must run before
 * initialize and bindListeners.
 */
package com.syrino.nameart.flyermaker.postermaker.effect;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter2.EffectAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter2.FilterGroupAdapter;
import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.EffectComponent;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectFilterMenu;
import com.syrino.nameart.flyermaker.postermaker.model.EffectConfig;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.widget.CustomAppCompatSeekBar;
import com.syrino.nameart.flyermaker.postermaker.util.AnimationUtils2;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;

import java.util.Map;

import org.wysaid.models.ConfigFilter;
import org.wysaid.view.ImageGLSurfaceView;

public class SubEffectPanel extends BaseComponent
    implements EffectComponent
{
    public TextView processLabel;
    /**
     * Current blend item; its mode, texture and value are the arguments of the blend script.
     */
    public EffectItem blendParams;
    public ImageGLSurfaceView filterView;
    public RecyclerView groupRecycler;
    public RecyclerView childRecycler;
    public ImageView collapseButton;
    public ComponentCallback callback;
    public CustomAppCompatSeekBar progressBar;
    /**
     * Read by EffectPanel's collapse and isShowing; collapse here clears it.
     */
    public boolean expanded;
    public View rootView;

    public SubEffectPanel(AppCompatActivity activity, ViewGroup rootParent, ComponentCallback callback) {
        super(activity, rootParent, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sub_effect;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void bindListeners() {
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves before an item is applied are ignored; otherwise the value is stored and
                // the filter rebuilt silently, so the bar is not reset from inside its own
                // listener.
                if (blendParams == null)return;
                blendParams.setValue(progress);
                updateBlendFilter(true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    public void initialize(AppCompatActivity activity, ComponentCallback callback) {
        this.callback = callback;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Texture items get a seventh of the screen width, e.g. 1080 px gives 154 px.
        int width = dm.widthPixels / 7;
        setupGroupList(activity);
        setupChildList(activity, width);
    }

    @Override
    public void findViews(View rootView) {
        groupRecycler = rootView.findViewById(R.id.rcv_group);
        childRecycler = rootView.findViewById(R.id.rcv_child);
        progressBar = rootView.findViewById(R.id.sek_process);
        collapseButton = rootView.findViewById(R.id.img_collapse);
        processLabel = rootView.findViewById(R.id.lbl_process);
        // The collapse button only animates the root view out; it neither clears expanded nor
        // notifies the callback as collapse does.
        collapseButton.setOnClickListener(this::onCollapseClicked);
        this.rootView = rootView;
    }

    @Override
    public void onFilterReset(Map<String, Boolean> modifiedStatus) {

    }

    @Override
    public void onFilterReady(Bitmap previewBitmap, ImageGLSurfaceView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onEffectGroupSelected(int position, String groupKey) {

    }

    /**
     * Scrolls the mode list to the pick and stores its key as the blend mode; with no applied item
     * the pick is not kept.
     */
    @Override
    public void onGroupSelected(int position, String childKey) {
        AnimationUtils2.scrollToPosition(position, groupRecycler);
        if(blendParams != null) {
            blendParams.setBlendMode(childKey);
            updateBlendFilter(false);
        }
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * A new item takes the previous item's blend mode and intensity when that item had a mode, so
     * switching textures keeps those settings; the first item keeps its own. The non-silent update
     * then shows and syncs the bar.
     */
    @Override
    public void applyEffect(EffectItem blendParams) {
        // carry the previous blend mode and intensity over to the new item
        if(this.blendParams != null && this.blendParams.getBlendMode() != null) {

            blendParams.setBlendMode(this.blendParams.getBlendMode());
            blendParams.setValue(this.blendParams.getValue());
        }
        this.blendParams = blendParams;
        updateBlendFilter(false);
    }

    public final void setupChildList(AppCompatActivity activity, int width) {
        // The texture list is the blend.json asset parsed into an EffectConfig and turned into
        // items by EffectFilterMenu.
        String json = AssetUtils.readAsset(activity, "blend.json");
        EffectConfig blendFilter = new JsonParser().fromJson(json, EffectConfig.class);
        EffectAdapter childAdapter = new EffectAdapter(activity, width, EffectFilterMenu.createBlendFilters(blendFilter), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        childRecycler.setLayoutManager(layoutManager);
        childRecycler.setAdapter(childAdapter);
    }

    public final void setupGroupList(AppCompatActivity activity) {
        FilterGroupAdapter groupAdapter = new FilterGroupAdapter(activity, EffectFilterMenu.createBlendOnlyFilters(), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        groupRecycler.setLayoutManager(layoutManager);
        groupRecycler.setAdapter(groupAdapter);
    }

    public void collapse() {
        // Without a callback, which initialize stores, collapse changes nothing, not even the
        // expanded flag.
        if (callback != null) {
            this.expanded = false;
            callback.onExpandChanged(false);
        }
    }

    public void hideView() {
        AnimationUtils2.hideView(rootView, null);
    }

    private void onCollapseClicked(View view) {
        hideView();
    }

    public final void updateBlendFilter(boolean silent) {
        if(filterView != null && blendParams != null) {
            String script = String.format("%s %s %s %s", " @krblend", blendParams.getBlendMode(), blendParams.getTexture(),  blendParams.getValue());
            ConfigFilter blendConfigFilter = new ConfigFilter("Blend", "blend", script, R.drawable.ic_layer);
            if(blendParams.getTexture() != null) {
                if(!silent) {
                    processLabel.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    // If the bar was elsewhere, setProgress fires onProgressChanged, which stores
                    // the same value and re-applies the filter silently.
                    progressBar.setProgress(blendParams.getValue());
                }
                processLabel.setText(String.valueOf(blendParams.getValue()));
                filterView.setFilterWithConfig(blendConfigFilter.getKey(), blendConfigFilter);
            } else {
                processLabel.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                filterView.removeConfig(blendConfigFilter.getKey());
            }
        }
    }
}
