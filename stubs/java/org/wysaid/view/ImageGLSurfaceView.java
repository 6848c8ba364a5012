// Stand-in for org.wysaid.view.ImageGLSurfaceView (CGE GL view, fork with keyed configs and
// history). It keeps the keyed filter configs as the fork does, but renders nothing: it shows the
// bitmap it was given, and the result bitmap is that input drawn unchanged.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.models.ConfigFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public class ImageGLSurfaceView extends ImageView {

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public interface ConfigCallback {
        void onRemoveConfigs(Map<String, Boolean> map);
    }

    private final Map<String, ConfigFilter> mapConfig = new LinkedHashMap<>();
    private ConfigCallback configCallback;
    private String pathImageOrigin;
    private float filterIntensity = 1.0f;

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(mode == DisplayMode.DISPLAY_ASPECT_FIT ? ScaleType.FIT_CENTER
                : mode == DisplayMode.DISPLAY_ASPECT_FILL ? ScaleType.CENTER_CROP : ScaleType.FIT_XY);
    }

    public void setConfigCallback(ConfigCallback callback) {
        this.configCallback = callback;
    }

    public void setPathImageOrigin(String path) {
        this.pathImageOrigin = path;
    }

    public void setFilterWithConfig(String key, ConfigFilter config) {
        mapConfig.put(key, config);
        refreshImage();
    }

    public void setFilterIntensityForIndex(float intensity) {
        this.filterIntensity = intensity;
        refreshImage();
    }

    public void removeConfig(String key) {
        mapConfig.remove(key);
        refreshImage();
    }

    /** Clears every config; the callback hears of each removed key (false: no longer applied). */
    public void removeConfigs() {
        Map<String, Boolean> removed = new LinkedHashMap<>();
        for (String key : mapConfig.keySet()) {
            removed.put(key, false);
        }
        mapConfig.clear();
        notifyRemoved(removed);
        refreshImage();
    }

    private void notifyRemoved(Map<String, Boolean> removed) {
        if (configCallback != null && !removed.isEmpty()) {
            configCallback.onRemoveConfigs(removed);
        }
    }

    public Map<String, ConfigFilter> getMapConfig() {
        return mapConfig;
    }

    public boolean hasConfig() {
        for (ConfigFilter config : mapConfig.values()) {
            if (config.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies a history toggle (a null key stands for all rows): deselected configs stay listed
     * but are no longer applied, and the callback hears of them.
     */
    public void configByHistory(ConfigFilter config) {
        Map<String, Boolean> removed = new LinkedHashMap<>();
        for (ConfigFilter each : mapConfig.values()) {
            if ((config.getKey() == null || config.getKey().equals(each.getKey())) && !each.isSelect()) {
                removed.put(each.getKey(), false);
            }
        }
        notifyRemoved(removed);
        refreshImage();
    }

    public void refreshImage() {
        invalidate();
    }

    public void setFilterCurrentWithConfigForced() {
        refreshImage();
    }

    public void onResume() {
        refreshImage();
    }

    /** Delivers the shown bitmap drawn unchanged into a new bitmap (no renderer here). */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        Drawable drawable = getDrawable();
        Bitmap result = null;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(result).drawBitmap(source, 0, 0, null);
        }
        // The callback runs at once on the calling thread, with null when no bitmap is shown. The
        // CGE view reads the result on its GL thread and calls back from there.
        callback.get(result);
    }
}
