/*
 * Drives the adjustment tool: a horizontal list of adjustment items and one seek bar that sets the
 * selected item's intensity on the shared GL preview. Picking an item stores it and moves the bar
 * to its value; each bar change becomes a script built from the item's format string, is recorded
 * in the adapter, and is merged with every other active adjustment into one combined filter. The
 * preview view arrives only through onFilterReady. findViews must run before initialize and
 * bindListeners, which use the views it stores.
 */
package com.syrino.nameart.flyermaker.postermaker.effect;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter2.ToolAdjustAdapter;
import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.ToolAdjustListener;
import com.syrino.nameart.flyermaker.postermaker.filter.AdjustFilterMenu;
import com.syrino.nameart.flyermaker.postermaker.model.AdjustItem;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.widget.CustomAppCompatSeekBar;
import com.syrino.nameart.flyermaker.postermaker.util.AnimationUtils2;

import java.util.HashMap;
import java.util.Map;

import org.wysaid.models.ConfigFilter;
import org.wysaid.view.ImageGLSurfaceView;

public class AdjustPanel extends BaseComponent
    implements ToolAdjustListener
{
    public ToolAdjustAdapter        adapter;
    /**
     * Currently selected item; null until onAdjustItemSelected, and applyProgress and refreshUi do
     * nothing while it is null.
     */
    public AdjustItem               adjustment;
    public ImageGLSurfaceView       filterView;
    /**
     * Active adjustment scripts keyed by ConfigFilter key, one per adjusted item, all joined by
     * updateFilter into one script.
     */
    public Map<String, ConfigFilter> filterConfigs;
    public TextView                 progressLabel;
    public CustomAppCompatSeekBar progressBar;
    public RecyclerView             adjustList;
    public View                     rootView;

    public AdjustPanel(AppCompatActivity activity, ViewGroup rootParent, ComponentCallback callback) {
        super(activity, rootParent, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_adjust;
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
                applyProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    public void initialize(AppCompatActivity activity, ComponentCallback callback) {
        filterConfigs = new HashMap<>();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each list item gets a quarter of the screen width, e.g. 1080 px gives 270 px.
        int width = dm.widthPixels / 4;
        adapter = new ToolAdjustAdapter(activity, width, AdjustFilterMenu.createAdjustFilters(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adjustList.setLayoutManager(linearLayoutManager);
        adjustList.setAdapter(adapter);
        AnimationUtils2.showView(false, rootView, null);
    }

    @Override
    public void findViews(View rootView) {
        adjustList = rootView.findViewById(R.id.rcv_adjust);
        progressBar = rootView.findViewById(R.id.sek_process_adjust);
        progressLabel = rootView.findViewById(R.id.lbl_process);
        this.rootView = rootView;
    }

    /**
     * Drops every stored script and the adapter's values, then resyncs the bar to the selected
     * item.
     */
    @Override
    public void onFilterReset(Map<String, Boolean> modifiedStatus) {
        if (adapter == null) return;
        if (filterConfigs != null) filterConfigs.clear();
        adapter.resetValues();
        refreshUi();
    }

    @Override
    public void onFilterReady(Bitmap previewBitmap, ImageGLSurfaceView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onAdjustItemSelected(int position, AdjustItem item) {
        this.adjustment = item;
        refreshUi();
    }

    /**
     * Turns bar progress into an intensity and pushes a new script for the selected item. With a
     * centered item and a bar max of 200, progress 150 gives intensity 50; an inverted item at
     * progress 30 gives intensity 70 while the label still shows 30.
     */
    public final void applyProgress(int progress) {
        if (adjustment == null || adjustment.getScale() <= 0)
            return;
        int intensity = progress;
        // centered sliders map to a signed range, inverted ones count down from 100
        if(adjustment.isCentered()) {
            intensity -= progressBar.getMax() / 2;
        } else if(adjustment.isInverted()) {
            intensity = 100 - progress;
        }
        progressLabel.setText(String.valueOf(adjustment.isInverted() ? progress : intensity));
        // Skips the filter when the bar is at the default and the stored value is the default too,
        // so an untouched item adds no script; it also waits for the preview view and adapter.
        if (filterView == null || adapter == null || (progress == adjustment.getDefaultValue() && adjustment.getDefaultValue() == adjustment.getValue()))
            return;
        // The item's format string is filled with intensity divided by its scale, which the first
        // check keeps above zero.
        String script = String.format(adjustment.getConfigFormat(), intensity / adjustment.getScale());
        adapter.updateValue(adjustment.getConfigFormat(), progress);
        // Whether the item stays in the combined filter is judged from its value against its
        // default, read after the adapter update.
        updateFilter(adjustment.getValue() != adjustment.getDefaultValue(), script);
    }

    /**
     * Shows the bar and label the first time an item with a non-negative value is picked;
     * setProgress fires onProgressChanged when the position changes, so picking an item also
     * re-applies its script through applyProgress.
     */
    public final void refreshUi() {
        if (adjustment == null || adjustment.getScale() <= 0 || adjustment.getValue() < 0)
            return;
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            progressLabel.setVisibility(View.VISIBLE);
            progressLabel.setText(String.valueOf(adjustment.getValue()));
        }
        progressBar.setProgress(adjustment.getValue());
    }

    /**
     * Adds or removes this item's script, then joins all stored scripts, each followed by a space,
     * in HashMap iteration order rather than pick order. An empty map removes the combined config
     * from the preview instead. filterView is not checked here; applyProgress calls this only once
     * it is set.
     */
    public final void updateFilter(boolean status, String script) {
        ConfigFilter filterConfig = new ConfigFilter(adjustment.getConfigFormat(), script);
        if (filterConfigs == null)
            return;
        if (status) {
            filterConfigs.put(filterConfig.getKey(), filterConfig);
        } else {
            filterConfigs.remove(filterConfig.getKey());
        }
        StringBuilder scripts = new StringBuilder();
        for (ConfigFilter configFilter : filterConfigs.values()) {
            scripts.append(configFilter.getConfig()).append(" ");
        }
        if (scripts.toString().length() > 0) {
            ConfigFilter newFilterConfig = new ConfigFilter("Adjust", "adjust", scripts.toString(), R.drawable.ic_adjust);
            filterView.setFilterWithConfig(newFilterConfig.getKey(), newFilterConfig);
        } else {
            filterView.removeConfig("adjust");
        }
    }

}
