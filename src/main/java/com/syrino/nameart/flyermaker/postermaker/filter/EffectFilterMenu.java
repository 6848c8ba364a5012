/*
 * Builds the effect sub-tools light, texture, weather and blend as ToolItem entries over
 * components that share the caller's activity, container and ComponentCallback. It also supplies
 * static factories for the EffectItem lists. initItems fills items from the constructor;
 * applyFilter then picks the component for a key, prepares its filter config through
 * EffectTools.prepareEffect and lets it render a bitmap into an ImageGLSurfaceView. The texture,
 * light and weather lists are fixed, while the blend and layer lists are expanded from an
 * EffectConfig through EffectLoader.
 */
package com.syrino.nameart.flyermaker.postermaker.filter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.effect.LightComponent;
import com.syrino.nameart.flyermaker.postermaker.effect.SubEffectPanel;
import com.syrino.nameart.flyermaker.postermaker.effect.TextureComponent;
import com.syrino.nameart.flyermaker.postermaker.effect.WeatherComponent;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.model.EffectConfig;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.model.EffectSource;
import com.syrino.nameart.flyermaker.postermaker.model.ToolItem;
import com.syrino.nameart.flyermaker.postermaker.util.EffectLoader;
import com.syrino.nameart.flyermaker.postermaker.util.EffectTools;

import java.util.ArrayList;
import java.util.List;

import org.wysaid.view.ImageGLSurfaceView;

public class EffectFilterMenu {

    public static final String BLEND_KEY = "KEY_BLEND";
    public static final String TEXTURE_KEY = "KEY_TEXTURE";
    public static final String LIGHT_KEY = "KEY_LIGHT";
    public static final String WEATHER_KEY = "KEY_WEATHER";
    public final AppCompatActivity activity;
    public final ComponentCallback filterManager;
    public List<ToolItem> items;

    public EffectFilterMenu(AppCompatActivity activity, ViewGroup viewGroup, ComponentCallback filterManager) {
        this.activity = activity;
        this.filterManager = filterManager;
        initItems(viewGroup);
    }

    /**
     * Items are added in the order light, texture, weather, blend, which is the order getItems
     * returns. The blend entry is backed by SubEffectPanel.
     */
    public final void initItems(ViewGroup viewGroup) {
        LightComponent lightComponent = new LightComponent(activity, viewGroup, filterManager);
        TextureComponent textureComponent = new TextureComponent(activity, viewGroup, filterManager);
        SubEffectPanel subEffectPanel = new SubEffectPanel(activity, viewGroup, filterManager);
        WeatherComponent weatherComponent = new WeatherComponent(activity, viewGroup, filterManager);
        ToolItem lightItem = new ToolItem(LIGHT_KEY, "Light", R.drawable.ic_light, lightComponent);
        ToolItem textureItem = new ToolItem(TEXTURE_KEY, "Texture", R.drawable.ic_texture, textureComponent);
        ToolItem weatherItem = new ToolItem(WEATHER_KEY, "Weather", R.drawable.ic_weather, weatherComponent);
        ToolItem blendItem = new ToolItem(BLEND_KEY, "Blend", R.drawable.ic_layer, subEffectPanel);
        items = new ArrayList<>();
        items.add(lightItem);
        items.add(textureItem);
        items.add(weatherItem);
        items.add(blendItem);
    }

    public List<ToolItem> getItems() {
        return items;
    }

    /**
     * Returns after the first item whose key matches and has a component, so at most one component
     * renders per call. An unknown key or null items leaves the view untouched.
     */
    public void applyFilter(String key, Bitmap bitmap, ImageGLSurfaceView glSurfaceView) {
        if (items != null) {
            for (ToolItem item : items) {
                if (item.getComponent() != null && item.getKey().equals(key)) {
                    EffectTools.prepareEffect(item.getComponent().getFilterConfig(), null);
                    item.getComponent().apply(bitmap, glSurfaceView);
                    return;
                }
            }
        }
    }

    /**
     * Each entry gives a label, a path and a blend mode. DUST and SCRATCH also pass a further
     * blend string, subtract.
     */
    public static List<EffectItem> createTextureFilters() {
        List<EffectItem> list = new ArrayList<>();
        list.add(new EffectItem("DUST", "texture/dust", "screen", "subtract"));
        list.add(new EffectItem("LOMO", "texture/lomo", "darkercolor"));
        list.add(new EffectItem("SCRATCH", "texture/scratch", "lighten", "subtract"));
        list.add(new EffectItem("GRUNGE", "texture/grunge", "multiply"));
        return list;
    }

    public static List<EffectItem> createLightFilters() {
        List<EffectItem> list = new ArrayList<>();
        list.add(new EffectItem("LENS FLARE", "light/lensflare", "add"));
        list.add(new EffectItem("LEAK", "light/leak", "colordodge"));
        list.add(new EffectItem("SPOT", "light/spot", "screen"));
        return list;
    }

    public static List<EffectItem> createWeatherFilters() {
        List<EffectItem> list = new ArrayList<>();
        list.add(new EffectItem("SKY", "weather/sky", "darkercolor"));
        list.add(new EffectItem("RAINDROP", "weather/raindrop", "screen"));
        list.add(new EffectItem("SNOW", "weather/snow", "colordodge"));
        return list;
    }

    /**
     * Reads only the first source in info, so info must hold at least one item or get(0) throws.
     * EffectLoader fills the list from that source, given the string blend.
     */
    public static List<EffectItem> createBlendFilters(EffectConfig info) {
        List<EffectItem> list = new ArrayList<>();
        EffectSource item = info.getItems().get(0);
        EffectLoader.addItems(item, list, "blend");
        return list;
    }

    /**
     * Pairs list entry i with info source i, so info needs at least list.size() sources. For each
     * pair it first adds a copy of the entry built from its name, path and first blend mode. It
     * then lets EffectLoader append that entry's layers, passing the second blend mode as well.
     * For two entries A and B the result is A, A's layers, B, B's layers. An empty list gives an
     * empty result.
     */
    public static List<EffectItem> createFilterLayers(List<EffectItem> list, EffectConfig info) {
        List<EffectItem> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EffectSource sourceItem = info.getItems().get(i);
            EffectItem targetItem = list.get(i);
            EffectItem layer = new EffectItem(targetItem.getName(), targetItem.getPath(), targetItem.getBlendMode());
            newList.add(layer);
            EffectLoader.addLayerItems(sourceItem, newList, targetItem.getBlendMode(), targetItem.getName(), targetItem.getPath(), targetItem.getSecondBlendMode());
        }
        return newList;
    }

    /**
     * A one-element list built with the two-argument EffectItem constructor.
     */
    public static List<EffectItem> createBlendOnlyFilters() {
        List<EffectItem> list = new ArrayList<>();
        list.add(new EffectItem("BLEND", "blend"));
        return list;
    }
}
