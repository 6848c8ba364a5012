/*
 * Runs the texture sub-panel of the effect editor: a horizontal group list, a horizontal child
 * list of effect items, a seek bar with a value label, and a collapse button. setupGroupList
 * builds the group entries from EffectFilterMenu, then setupChildList expands the same entries,
 * using the texture.json asset, into child layers and attaches both adapters. Through its
 * EffectComponent callbacks, applyEffect stores the chosen item and refreshFilter turns it into a
 * krblend rule on the ImageGLSurfaceView received in onFilterReady. Seek bar moves re-run
 * refreshFilter with the new value. onEffectGroupSelected scrolls the child list to a group, and
 * child scrolling highlights the matching group, with scrollingToItem keeping the two from
 * fighting.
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

public class TextureComponent extends BaseComponent implements EffectComponent {
    public static final String TAG = "TextureComponent";
    /**
     * Holds selectedItem's value; hidden when the selected item has no texture, and its progress
     * is written only on refreshes that did not come from the bar itself.
     */
    public CustomAppCompatSeekBar processSeekBar;
    /**
     * Shows the raw value for single-blend items, or the signed distance from 50 for items with a
     * second blend mode.
     */
    public TextView processLabel;
    public ImageView collapseButton;
    public RecyclerView groupRecycler, childRecycler;
    public LinearLayoutManager childLayoutManager;
    public View rootView;
    public FilterItemGroupAdapter groupAdapter;
    public EffectAdapter childAdapter;
    /**
     * Null until the first applyEffect; refreshFilter does nothing while it is null.
     */
    public EffectItem selectedItem;
    /**
     * Set only by onFilterReady; before that, refreshFilter returns without touching the views or
     * the filter.
     */
    public ImageGLSurfaceView filterView;
    /**
     * True during a jump started by onEffectGroupSelected; while set, scroll callbacks leave the
     * group selection alone. Cleared only when the child list reports SCROLL_STATE_IDLE.
     */
    public boolean scrollingToItem;

    public TextureComponent(AppCompatActivity activity, ViewGroup parent, ComponentCallback callback) {
        super(activity, parent, callback);
    }

    @Override
    public void onFilterReset(Map<String, Boolean> map) {
        // Only logs; the map is not read, so selectedItem and the applied rule stay as they are.
        Log.e(TAG, "resetConfigEffect: " + "TextureComponent");
    }

    @Override
    public void onFilterReady(Bitmap bitmap, ImageGLSurfaceView filterView) {
        // No filter is applied here, so an item picked earlier appears only on the next
        // refreshFilter call.
        this.filterView = filterView;
    }

    @Override
    public void onEffectGroupSelected(int layerPosition, String lookupName) {
        // selectEffect gives the child position for lookupName; a negative result leaves both
        // lists and the flag untouched.
        int foundPosition = childAdapter.selectEffect(lookupName);
        if (foundPosition >= 0) {
            // Raised before the scroll so onScrolled callbacks up to the next idle state do not overwrite
            // the group selection.
            scrollingToItem = true;
            childRecycler.smoothScrollToPosition(foundPosition);
            // Scrolls the group list toward layerPosition alongside the child scroll.
            AnimationUtils2.animateScroll(layerPosition, groupRecycler);
        }
    }

    @Override
    public void onGroupSelected(int layerPosition, String lookupName) {
    }

    @Override
    public void applyEffect(EffectItem item) {
        // When the previous item had a blend mode, its value carries over to the new item, so the
        // seek bar keeps its position across picks: a previous value of 70 makes the new item
        // start at 70. On the first pick, or after an item without a blend mode, the new item
        // keeps its own value.
        if (selectedItem != null && selectedItem.getBlendMode() != null)
            item.setValue(selectedItem.getValue());
        selectedItem = item;
        // Passes false so refreshFilter shows the seek bar and moves it to the value, which may
        // have been carried over.
        refreshFilter(false);
    }

    @Override
    public void bindListeners() {

        processSeekBar.setOnSeekBarChangeListener(new CustomAppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes the bar position straight into the item; passing true keeps refreshFilter
                // from calling setProgress on the bar being dragged.
                if (getSelectedItem() != null) {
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
        // Collapsing only hides the panel; selectedItem and the applied filter remain.
        collapseButton.setOnClickListener(this::onCollapseClick);

        childRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state changes anything: it ends a programmatic jump, so later
                // scrolls sync the group list again. The other states only log.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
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
                // Every scroll, dragged or not, moves the group highlight to the child at the
                // first visible position, unless scrollingToItem is set.
                applyScrollFilter();
            }
        });

    }

    private void onCollapseClick(View view) {
        resetView();
    }

    @Override
    public void initialize(AppCompatActivity activity, ComponentCallback callback) {
        // Needs findViews to have run first, since setup uses groupRecycler and childRecycler.
        setupGroupList(activity);
    }

    @Override
    public void findViews(View view) {
        groupRecycler = view.findViewById(R.id.rcv_group);
        childRecycler = view.findViewById(R.id.rcv_child);
        processSeekBar = view.findViewById(R.id.sek_process);
        collapseButton = view.findViewById(R.id.img_collapse);
        processLabel = view.findViewById(R.id.lbl_process);
        rootView = view;
    }

    /**
     * Runs from setupGroupList, after groupRecycler is set; it parses texture.json into an
     * EffectConfig that EffectFilterMenu uses to build the child layers.
     */
    public final void setupChildList(AppCompatActivity activity, List<EffectItem> effects) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        String data = AssetUtils.readAsset(activity, "texture.json");
        EffectConfig config = new JsonParser().fromJson(data, EffectConfig.class);
        // One seventh of the screen width goes to EffectAdapter: a 1080 px screen gives 154 px,
        // because integer division drops the remainder.
        int width = (metrics.widthPixels / 7);
        childAdapter = new EffectAdapter(activity, width, EffectFilterMenu.createFilterLayers(effects, config), this);
        // Kept in a field because applyScrollFilter asks it for the first visible position.
        childLayoutManager = new LinearLayoutManager(activity);
        childLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        childRecycler.setLayoutManager(childLayoutManager); // set LayoutManager to RecyclerView
        childRecycler.setAdapter(childAdapter);
    }

    public final void setupGroupList(AppCompatActivity activity) {
        // The same list feeds the group adapter here and the child layers in setupChildList, so
        // both lists come from one source.
        List<EffectItem> effects = EffectFilterMenu.createTextureFilters();
        groupAdapter = new FilterItemGroupAdapter(activity, effects, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groupRecycler.setLayoutManager(linearLayoutManager); // set LayoutManager to RecyclerView
        groupRecycler.setAdapter(groupAdapter);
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
        // Only animates the root view away; the filter state is kept.
        AnimationUtils2.hide(rootView, null);
    }

    public final void applyScrollFilter() {
        if (!scrollingToItem) {
            // Uses the first visible child, so the highlighted group follows the leading edge of
            // the list.
            int position = childLayoutManager.findFirstVisibleItemPosition();
            String effectName = childAdapter.getEffectName(position);
            Log.e(TAG, "onScrolledFilter: " + effectName);
            // Matches the group by the child's effect name.
            groupAdapter.selectByKey(effectName);
        }
    }

    public final void refreshFilter(boolean fromSeek) {
        if (filterView == null || selectedItem == null)
            return;
        // Built fresh on each call with the same constant arguments, so removeConfig in the else
        // branch uses the same key that setFilterWithConfig used.
        ConfigFilter configFilter = new ConfigFilter("Texture", "texture", null, R.drawable.ic_texture);

        if (selectedItem.getTexture() != null) {
            StringBuilder processConfig = new StringBuilder();
            // Skipped while dragging, so the bar is not reset under the finger and visibility
            // changes only when an item is picked.
            if (!fromSeek) {
                processLabel.setVisibility(View.VISIBLE);
                processSeekBar.setVisibility(View.VISIBLE);
                processSeekBar.setProgress(selectedItem.getValue());
            }
            // Single-blend items pass the value straight through: 70 gives the rule " @krblend
            // <mode> <texture> 70" and the label 70.
            if (selectedItem.getSecondBlendMode() == null) {
                processLabel.setText(String.valueOf(selectedItem.getValue()));
                processConfig.append(String.format("%s %s %s %s", " @krblend", selectedItem.getBlendMode(), selectedItem.getTexture(), selectedItem.getValue()));
            } else {
                // Above 50 the first blend mode applies, below 50 the second one
                if (selectedItem.getValue() > 50) {
                    // Value 80 gives strength 2*(80-50)=60 with the first mode, labelled 30.
                    processConfig.append(String.format("%s %s %s %s", " @krblend", selectedItem.getBlendMode(), selectedItem.getTexture(), 2 * (selectedItem.getValue() - 50)));
                    processLabel.setText(String.valueOf(selectedItem.getValue() - 50));
                } else if (selectedItem.getValue() < 50) {
                    // Value 20 gives strength 100-2*20=60 with the second mode, labelled -30, so
                    // strength grows on both sides away from 50.
                    processConfig.append(String.format("%s %s %s %s", " @krblend", selectedItem.getSecondBlendMode(), selectedItem.getTexture(), 100 - 2 * selectedItem.getValue()));
                    processLabel.setText(String.format("-%s", 50 - selectedItem.getValue()));
                } else {
                    // Exactly 50 uses a fixed pixblend rule instead of either blend mode, labelled
                    // 0.
                    processConfig.append("@pixblend mix 0 0 0 0 0");
                    processLabel.setText("0");
                }
            }
            Log.e(TAG, "processConfig: " + processConfig);
            configFilter.setConfig(processConfig.toString());
            filterView.setFilterWithConfig(configFilter.getKey(), configFilter);

        } else {
            // An item without a texture hides the controls and takes this panel's rule off the
            // image.
            processLabel.setVisibility(View.INVISIBLE);
            processSeekBar.setVisibility(View.INVISIBLE);

            filterView.removeConfig(configFilter.getKey());

        }

    }


}
