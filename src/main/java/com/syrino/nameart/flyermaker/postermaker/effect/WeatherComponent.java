/*
 * Runs the weather sub-panel of the effect editor: a horizontal group list, a horizontal child
 * list of effect items, a seek bar with a value label, and a collapse button. setupGroupList takes
 * the weather entries from EffectFilterMenu, and setupChildList turns them, using weather.json,
 * into child layers. applyEffect stores the chosen item and calls refreshFilter, which applies one
 * krblend rule built from the item's blend mode, texture and value to the ImageGLSurfaceView
 * handed over in onFilterReady. Seek bar changes write the item's value and re-run refreshFilter.
 * onEffectGroupSelected jumps the child list to a group, and ordinary child scrolling highlights
 * the matching group, with scrollingToItem keeping the two from fighting.
 */
package com.syrino.nameart.flyermaker.postermaker.effect;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.widget.CustomAppCompatSeekBar;
import com.syrino.nameart.flyermaker.postermaker.adapter2.EffectAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter2.FilterItemGroupAdapter;
import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectFilterMenu;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.EffectComponent;
import com.syrino.nameart.flyermaker.postermaker.model.EffectConfig;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.util.AnimationUtils2;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;

import java.util.List;
import java.util.Map;

import org.wysaid.models.ConfigFilter;
import org.wysaid.view.ImageGLSurfaceView;

public class WeatherComponent extends BaseComponent implements EffectComponent {
    public static final String TAG = "WeatherComponent";
    /**
     * Visible only while the selected item has a texture; its progress is set on item picks, not
     * on its own changes.
     */
    public CustomAppCompatSeekBar processSeekBar;
    public TextView processLabel;
    public ImageView collapseButton;
    public RecyclerView groupRecycler, childRecycler;
    public LinearLayoutManager childLayoutManager;
    public View rootView;
    public FilterItemGroupAdapter groupAdapter;
    public EffectAdapter childAdapter;
    /**
     * Null until the first applyEffect, and refreshFilter returns early while it is null.
     */
    public EffectItem selectedItem;
    /**
     * Arrives through onFilterReady; until then refreshFilter is a no-op.
     */
    public ImageGLSurfaceView filterView;
    /**
     * True during a jump started by onEffectGroupSelected; scroll callbacks then skip group syncing.
     * Cleared only on SCROLL_STATE_IDLE.
     */
    public boolean scrollingToItem;

    public WeatherComponent(AppCompatActivity activity, ViewGroup parent, ComponentCallback callback) {
        super(activity, parent, callback);
    }

    @Override
    public void onFilterReset(Map<String, Boolean> map) {
        // Only logs; the map is ignored and the current weather rule stays applied.
        Log.e(TAG, "resetConfigEffect: " + "WeatherComponent");
    }

    @Override
    public void onFilterReady(Bitmap bitmap, ImageGLSurfaceView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onEffectGroupSelected(int layerPosition, String lookupName) {
        // A negative position means lookupName has no child entry, and nothing scrolls.
        int foundPosition = childAdapter.selectEffect(lookupName);
        if (foundPosition >= 0) {
            // Raised before the scroll so onScrolled callbacks up to the next idle state keep the group
            // selection.
            scrollingToItem = true;
            childRecycler.smoothScrollToPosition(foundPosition);
            // Moves the group list toward layerPosition while the child list scrolls.
            AnimationUtils2.animateScroll(layerPosition, groupRecycler);
        }
    }

    @Override
    public void onGroupSelected(int layerPosition, String lookupName) {

    }

    @Override
    public void applyEffect(EffectItem item) {
        // Keeps the seek bar position across picks when the previous item had a blend mode: a
        // previous value of 40 makes the new item start at 40.
        if (selectedItem != null && selectedItem.getBlendMode() != null)
            item.setValue(selectedItem.getValue());
        selectedItem = item;
        // Passes false so the controls are shown and the bar is moved to the item's value.
        refreshFilter(false);
    }


    @Override
    public void bindListeners() {

        processSeekBar.setOnSeekBarChangeListener(new CustomAppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (getSelectedItem() != null) {
                    // Passes true so refreshFilter leaves the bar's progress and visibility alone
                    // during a drag.
                    getSelectedItem().setValue(progress);
                    refreshFilter(true);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        collapseButton.setOnClickListener(this::onCollapseClick);
        childRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Reaching idle ends a jump from onEffectGroupSelected, so later scrolls
                        // sync the group list again.
                        scrollingToItem = false;
                        Log.i(TAG, "The RecyclerView is not scrolling");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.i(TAG, "Scrolling now");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.i(TAG, "Scroll Settling");
                        break;

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any scroll moves the group highlight to the child at the first visible position,
                // unless scrollingToItem is set.
                applyScrollFilter();
            }
        });

    }


    private void onCollapseClick(View view) {
        resetView();
    }


    @Override
    public void initialize(AppCompatActivity activity, ComponentCallback callback) {
        // Needs findViews to have run first.
        setupGroupList(activity);
    }

    @Override
    public void findViews(View view) {
        // Must run before initialize and bindListeners, which use these views.
        groupRecycler = view.findViewById(R.id.rcv_group);
        childRecycler = view.findViewById(R.id.rcv_child);
        processSeekBar = view.findViewById(R.id.sek_process);
        collapseButton = view.findViewById(R.id.img_collapse);
        processLabel = view.findViewById(R.id.lbl_process);

        rootView = view;
    }

    public final void setupChildList(AppCompatActivity activity, List<EffectItem> effects) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Parsed into an EffectConfig that EffectFilterMenu combines with the group effects to
        // build the child layers.
        String data = AssetUtils.readAsset(activity, "weather.json");
        EffectConfig config = new JsonParser().fromJson(data, EffectConfig.class);
        // Width handed to EffectAdapter: a 1440 px screen gives 1440/7 = 205 px after integer
        // division.
        int width = (metrics.widthPixels / 7);
        childAdapter = new EffectAdapter(activity, width, EffectFilterMenu.createFilterLayers(effects, config), this);
        // Kept in a field so applyScrollFilter can find the first visible child.
        childLayoutManager = new LinearLayoutManager(activity);
        childLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        childRecycler.setLayoutManager(childLayoutManager); // set LayoutManager to RecyclerView
        childRecycler.setAdapter(childAdapter);
    }

    public final void setupGroupList(AppCompatActivity activity) {
        // This one list feeds both the group adapter and, in setupChildList, the child layers.
        List<EffectItem> effects = EffectFilterMenu.createWeatherFilters();
        groupAdapter = new FilterItemGroupAdapter(activity, effects, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groupRecycler.setLayoutManager(linearLayoutManager); // set LayoutManager to RecyclerView
        groupRecycler.setAdapter(groupAdapter);
        // Runs last, once groupRecycler has its adapter.
        setupChildList(activity, effects);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sub_effect;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    EffectItem getSelectedItem() {
        return selectedItem;
    }

    public void resetView() {
        // Only hides the panel; selectedItem and the applied rule stay.
        AnimationUtils2.hide(rootView, null);
    }

    public final void applyScrollFilter() {
        if (!scrollingToItem) {
            // The group highlight follows whichever child sits first in view.
            int position = childLayoutManager.findFirstVisibleItemPosition();
            String effectName = childAdapter.getEffectName(position);
            Log.e(TAG, "onScrolledFilter: " + effectName);
            groupAdapter.selectByKey(effectName);
        }
    }

    public final void refreshFilter(boolean fromSeek) {
        if (filterView == null || selectedItem == null)
            return;
        // The rule is built before the texture check, with the value passed straight through:
        // blend mode and texture plus value 60 give " @krblend <mode> <texture> 60". Unlike the
        // texture panel, there is no second-blend split around 50.
        ConfigFilter configFilter = new ConfigFilter("Weather", "weather",
                String.format("%s %s %s %s", " @krblend", selectedItem.getBlendMode(), selectedItem.getTexture(), selectedItem.getValue()), R.drawable.ic_weather);

        if (selectedItem.getTexture() != null) {
            // Skipped for seek-bar refreshes, so the bar is not reset mid-drag.
            if (!fromSeek) {
                processLabel.setVisibility(View.VISIBLE);
                processSeekBar.setVisibility(View.VISIBLE);
                processSeekBar.setProgress(selectedItem.getValue());
            }
            processLabel.setText(String.valueOf(selectedItem.getValue()));
            filterView.setFilterWithConfig(configFilter.getKey(), configFilter);

        } else {
            // An item without a texture hides the controls and removes this panel's rule by the
            // ConfigFilter's key.
            processLabel.setVisibility(View.INVISIBLE);
            processSeekBar.setVisibility(View.INVISIBLE);

            filterView.removeConfig(configFilter.getKey());

        }

    }


}
