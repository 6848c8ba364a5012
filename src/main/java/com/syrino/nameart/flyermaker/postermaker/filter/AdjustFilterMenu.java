/*
 * Builds the three top-level editing tools (filter, effect, adjust) as ToolItem entries. Each
 * entry wraps a panel component that shares the caller's activity, container view and
 * ComponentCallback. initItems runs once from the constructor and fills items, which applyParams
 * and applyFilter then walk. applyParams pushes a flag map into every component, while applyFilter
 * finds the component for a key, prepares its filter config through EffectTools and has it render
 * a bitmap into an ImageGLSurfaceView. The static createAdjustFilters builds the adjust sliders,
 * pairing each with one of the rule templates below.
 */
package com.syrino.nameart.flyermaker.postermaker.filter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.effect.AdjustPanel;
import com.syrino.nameart.flyermaker.postermaker.effect.EffectPanel;
import com.syrino.nameart.flyermaker.postermaker.effect.FilterComponent;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.model.AdjustItem;
import com.syrino.nameart.flyermaker.postermaker.model.ToolItem;
import com.syrino.nameart.flyermaker.postermaker.util.EffectTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.wysaid.view.ImageGLSurfaceView;

public class AdjustFilterMenu {

    public static final String FILTER_KEY = "KEY_FILTER";
    public static final String EFFECT_KEY = "KEY_EFFECT";
    public static final String ADJUST_KEY = "KEY_ADJUST";
    /**
     * Rule templates in which %s is filled with the slider's value. Where a rule takes two values,
     * the second is fixed here, so shadow and highlight each drive only one half of the same
     * shadowhighlight rule while the other half stays at 0.
     */
    public static final String SATURATION_FORMAT = "@adjust saturation %s";
    public static final String CONTRAST_FORMAT = "@adjust contrast %s";
    public static final String EXPOSURE_FORMAT = "@adjust exposure %s";
    public static final String WHITE_BALANCE_FORMAT = "@adjust whitebalance %s 1";
    public static final String SHARPEN_FORMAT = "@adjust sharpen %s 1";
    public static final String SHADOW_FORMAT = "@adjust shadowhighlight %s 0";
    public static final String HIGHLIGHT_FORMAT = "@adjust shadowhighlight 0 %s";
    public static final String VIGNETTE_FORMAT = "@vignette %s 0.69";
    public static final String GRAIN_FORMAT = "@krblend dissolve file:///android_asset/template/img_grain.png %s";
    public final AppCompatActivity activity;
    public final ComponentCallback filterManager;
    public List<ToolItem> items;

    public AdjustFilterMenu(AppCompatActivity activity, ViewGroup viewGroup, ComponentCallback filterManager) {
        this.activity = activity;
        this.filterManager = filterManager;
        initItems(viewGroup);
    }

    /**
     * The panels are created first, and the items are added in the order filter, effect, adjust,
     * which is the order getItems exposes. Calling this again replaces items with fresh panels.
     */
    public final void initItems(ViewGroup viewGroup) {
        EffectPanel effectPanel = new EffectPanel(activity, viewGroup, filterManager);
        FilterComponent filterComponent = new FilterComponent(activity, viewGroup, filterManager);
        AdjustPanel adjustPanel = new AdjustPanel(activity, viewGroup, filterManager);
        ToolItem effectItem = new ToolItem(EFFECT_KEY, false, "Effect", R.drawable.ic_effect2, effectPanel);
        ToolItem filterItem = new ToolItem(FILTER_KEY, false, "Filter", R.drawable.ic_filter_white, filterComponent);
        ToolItem adjustItem = new ToolItem(ADJUST_KEY, false, "Adjust", R.drawable.ic_adjust, adjustPanel);
        items = new ArrayList<>();
        items.add(filterItem);
        items.add(effectItem);
        items.add(adjustItem);
    }

    public List<ToolItem> getItems() {
        return items;
    }

    /**
     * Hands the same map to every component that exists. It does nothing when items is null and
     * skips items whose component is null.
     */
    public void applyParams(Map<String, Boolean> useParamMap) {
        if (items != null) {
            for (ToolItem item : items) {
                if (item.getComponent() != null) {
                    item.getComponent().setUseParams(useParamMap);
                }
            }
        }
    }

    /**
     * Returns a new list on each call, in the fixed order contrast, sharpen, temperature,
     * vignette, highlights, shadow, saturation, exposure, grain.
     */
    public static List<AdjustItem> createAdjustFilters() {
        AdjustItem contrast = new AdjustItem(CONTRAST_FORMAT, "Contrast", R.drawable.ic_contrast, 50.0, 50);
        AdjustItem sharpen = new AdjustItem(SHARPEN_FORMAT, "Sharpen", R.drawable.ic_sharpen, 20.0, 0);
        AdjustItem temperature = new AdjustItem(WHITE_BALANCE_FORMAT, "Temperature", R.drawable.ic_temperature, 100.0, 50, true);
        AdjustItem vignette = new AdjustItem(VIGNETTE_FORMAT, "Vignette", R.drawable.ic_vignette, 100.0, 0, false, true);
        AdjustItem highlight = new AdjustItem(HIGHLIGHT_FORMAT, "Highlights", R.drawable.ic_highlight, 0.5, 50, true);
        AdjustItem shadow = new AdjustItem(SHADOW_FORMAT, "Shadow", R.drawable.ic_shadow, 0.5, 50, true);
        AdjustItem saturation = new AdjustItem(SATURATION_FORMAT, "Saturation", R.drawable.ic_saturation, 50.0, 50);
        AdjustItem exposure = new AdjustItem(EXPOSURE_FORMAT, "Exposure", R.drawable.ic_exposure, 50.0, 50, true);
        AdjustItem grain = new AdjustItem(GRAIN_FORMAT, "Grain", R.drawable.ic_grain, 10.0, 0);
        List<AdjustItem> list = new ArrayList<>();
        list.add(contrast);
        list.add(sharpen);
        list.add(temperature);
        list.add(vignette);
        list.add(highlight);
        list.add(shadow);
        list.add(saturation);
        list.add(exposure);
        list.add(grain);
        return list;
    }

    /**
     * Unlike EffectFilterMenu.applyFilter, this does not stop at the first match, so every item
     * whose key equals key is prepared and applied. With the three distinct keys set in initItems,
     * that is at most one item. An unknown key or null items does nothing.
     */
    public void applyFilter(String key, Bitmap bitmap, ImageGLSurfaceView glSurfaceView) {
        if (items != null) {
            for (ToolItem item : items) {
                if (item.getComponent() != null && item.getKey().equals(key)) {
                    // Runs before apply, so the component's filter config is handed to EffectTools
                    // ahead of rendering.
                    EffectTools.prepareFilter(false, item.getComponent().getFilterConfig(), null);
                    item.getComponent().apply(bitmap, glSurfaceView);
                }
            }
        }

    }

}
