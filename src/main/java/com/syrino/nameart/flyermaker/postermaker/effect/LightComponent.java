/*
 * Offers light-blend effects as a strip of groups over a strip of effects, with a seek bar for
 * strength, and draws the chosen effect on the shared GL preview as a "light" blend config.
 * initialize runs setupGroupRecycler, which takes its groups from
 * EffectFilterMenu.createLightFilters and then builds the effect strip from those groups plus
 * settings parsed from the light.json asset. Picking an effect goes through applyEffect, and
 * dragging the bar goes through selectedItem's value; both end in applyLightEffect, which does
 * nothing until onFilterReady has supplied the GL view. Scrolling the effect strip selects the
 * matching group unless a group jump holds scrollLocked.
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
import com.syrino.nameart.flyermaker.postermaker.adapter2.EffectAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter2.FilterItemGroupAdapter;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.widget.CustomAppCompatSeekBar;
import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectFilterMenu;
import com.syrino.nameart.flyermaker.postermaker.model.EffectConfig;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.EffectComponent;
import com.syrino.nameart.flyermaker.postermaker.util.AnimationUtils2;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;

import java.util.List;
import java.util.Map;

import org.wysaid.models.ConfigFilter;
import org.wysaid.view.ImageGLSurfaceView;

public class LightComponent extends BaseComponent implements
        EffectComponent {

    public static final String TAG = "LightComponent";

    public View rootView;
    /**
     * The effect currently applied. Its value is the strength the seek bar edits, and it carries
     * over to the next effect picked.
     */
    public EffectItem selectedItem;

    /**
     * Set during a group jump so updateGroupFromScroll leaves the tabs alone; cleared when the
     * strip goes idle.
     */
    public boolean scrollLocked;

    public ImageView collapseButton;
    public RecyclerView groupRecycler;
    public RecyclerView childRecycler;

    public LinearLayoutManager layoutManager;

    public CustomAppCompatSeekBar seekBar;
    public TextView progressLabel;

    public EffectAdapter childAdapter;
    public FilterItemGroupAdapter groupAdapter;

    public ImageGLSurfaceView glSurfaceView;

    public LightComponent(AppCompatActivity activity, ViewGroup container, ComponentCallback listener) {
        super(activity, container, listener);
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

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes the bar's value into the current effect and reapplies it with fromSeek
                // true. That skips seekBar.setProgress, so this listener is not fired again.
                if (selectedItem != null) {
                    selectedItem.setValue(progress);
                    applyLightEffect(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        collapseButton.setOnClickListener(view -> onCollapseClicked(view));

        childRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollLocked = false;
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
                updateGroupFromScroll();
            }
        });
    }

    @Override
    public void initialize(AppCompatActivity activity, ComponentCallback listener) {
        // Needs the recyclers from findViews. It also builds the child list.
        setupGroupRecycler(activity);
    }

    @Override
    public void findViews(View view) {
        groupRecycler = view.findViewById(R.id.rcv_group);
        childRecycler = view.findViewById(R.id.rcv_child);
        seekBar = view.findViewById(R.id.sek_process);
        collapseButton = view.findViewById(R.id.img_collapse);
        progressLabel = view.findViewById(R.id.lbl_process);
        rootView = view;
    }

    @Override
    public void onFilterReset(Map<String, Boolean> enabledMap) {
        // Only logs; selectedItem and the light config on the GL view stay as they are.
        Log.e(TAG, "resetConfigEffect: LightComponent");
    }

    @Override
    public void onFilterReady(Bitmap bitmap, ImageGLSurfaceView glSurfaceView){
        this.glSurfaceView = glSurfaceView;
    }

    @Override
    public void onEffectGroupSelected(int groupIndex, String item) {
        // A negative position means no effect matched, and nothing scrolls.
        int position = childAdapter.selectEffect(item);

        if(position >= 0){
            // The lock is set before the smooth scroll so onScrolled does not reselect groups on
            // the way.
            scrollLocked = true;
            childRecycler.smoothScrollToPosition(position);

            AnimationUtils2.scrollToCenter(groupIndex, groupRecycler);
        }
    }

    private void onCollapseClicked(View view) {
        collapse();
    }

    @Override
    public void applyEffect(EffectItem item) {
        // keep the intensity of the previously selected light
        if (selectedItem != null && selectedItem.getBlendMode() != null) {
            item.setValue(selectedItem.getValue());
        }
        selectedItem = item;
        // With fromSeek false, the bar is shown and moved to the item's value. This fires the seek
        // listener once more with that same value.
        applyLightEffect(false);
    }

    @Override
    public void onGroupSelected(int position, String item) {

    }

    public final void setupChildRecycler(AppCompatActivity activity, List<EffectItem> groupEffects) {
        // The asset JSON becomes the EffectConfig that createFilterLayers combines with the groups
        // to build the strip's items.
        String json = AssetUtils.readAsset(activity, "light.json");

        EffectConfig config = new JsonParser()
                .fromJson(json, EffectConfig.class);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // groupEffects must not be empty, because the first group's name is passed to the adapter.
        // The item size is a seventh of the screen width, as in FilterComponent.
        childAdapter = new EffectAdapter(activity,
                displaymetrics.widthPixels / 7,
                groupEffects.get(0).getGroupName(),
                EffectFilterMenu.createFilterLayers(groupEffects, config),
                this);

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        childRecycler.setLayoutManager(layoutManager);
        childRecycler.setAdapter(childAdapter);
    }

    public final void setupGroupRecycler(AppCompatActivity activity) {

        List<EffectItem> groups = EffectFilterMenu.createLightFilters();

        this.groupAdapter = new FilterItemGroupAdapter(activity, groups,  this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        groupRecycler.setLayoutManager(layoutManager);
        groupRecycler.setAdapter(groupAdapter);

        // The effect strip is built from the same group list, so this one call covers all the
        // setup that initialize needs.
        setupChildRecycler(activity, groups);
    }

    public void collapse() {
        AnimationUtils2.hideWithAnimation(rootView, null);
    }

    public final void updateGroupFromScroll() {
        if (!scrollLocked) {

            // The first visible effect's name picks the group tab. Unlike FilterComponent, this
            // does not scroll the group strip to center it.
            String currentGroup = childAdapter.getEffectName(layoutManager.findFirstVisibleItemPosition());

            Log.e(TAG, "onScrolledFilter: "+ currentGroup);
            groupAdapter.selectByKey(currentGroup);

        }
    }

    public final void applyLightEffect(boolean fromSeek) {

        if (glSurfaceView != null && selectedItem != null) {

            // blend shader: mode, texture and intensity
            ConfigFilter filter = new ConfigFilter("Light", "light",
                    String.format("%s %s %s %s", " #unpack @krblend ", selectedItem.getBlendMode(),
                            selectedItem.getTexture(), selectedItem.getValue()),
                    R.drawable.ic_light);

            // A null texture means no light: the bar and label are hidden, and the config under
            // the key of the config built above is removed.
            if (selectedItem.getTexture() != null) {
                // When called from the seek listener, only the label and the GL config update, and
                // the bar itself is left alone.
                if (!fromSeek) {
                    progressLabel.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setProgress(selectedItem.getValue());
                }

                progressLabel.setText(String.valueOf(selectedItem.getValue()));
                glSurfaceView.setFilterWithConfig(filter.getKey(), filter);

            } else {
                seekBar.setVisibility(View.INVISIBLE);
                glSurfaceView.removeConfig(filter.getKey());
                progressLabel.setVisibility(View.INVISIBLE);
            }
        }
    }
}
