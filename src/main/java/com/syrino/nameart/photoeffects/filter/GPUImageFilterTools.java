/*
 * The two parts work together. createFilterForType builds a filter from a FilterType, and
 * FilterAdjuster takes that filter and turns a slider percentage into the filter's own parameter
 * through a linear map. The adjustable filters start at the value the map gives for 50, so a fresh
 * filter and a slider at 50 agree.
 */
package com.syrino.nameart.photoeffects.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Makes the GPUImage filters the photo effect screens use, and maps a 0..100 slider onto the
 * strength of the adjustable ones (50 leaves the picture unchanged).
 */
public class GPUImageFilterTools {

    /**
     * Order matters here. EffectsActivity lists only the constants after SHARPEN, so the
     * adjustable types must stay first and any new fixed effect must go after them.
     */
    public enum FilterType {
        CONTRAST, BRIGHTNESS, SATURATION, SHARPEN,
        GRAYSCALE, SEPIA, INVERT, SKETCH, TOON, VIGNETTE, EMBOSS, POSTERIZE
    }

    /**
     * A constant with no case here reaches the default branch and throws IllegalStateException.
     */
    public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
        switch (type) {
            // The starting values are neutral: contrast and saturation are 1, brightness and
            // sharpness are 0.
            case CONTRAST: return new GPUImageContrastFilter(1.0f);
            case BRIGHTNESS: return new GPUImageBrightnessFilter(0.0f);
            case SATURATION: return new GPUImageSaturationFilter(1.0f);
            case SHARPEN: return new GPUImageSharpenFilter(0.0f);
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            case SEPIA: return new GPUImageSepiaToneFilter();
            case INVERT: return new GPUImageColorInvertFilter();
            case SKETCH: return new GPUImageSketchFilter();
            case TOON: return new GPUImageToonFilter();
            case VIGNETTE: return new GPUImageVignetteFilter();
            case EMBOSS: return new GPUImageEmbossFilter();
            case POSTERIZE: return new GPUImagePosterizeFilter();
            default: throw new IllegalStateException("No filter of type " + type);
        }
    }

    /**
     * Holds one filter and sets its strength from a percentage. adjust leaves filters of any other
     * type unchanged.
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(final GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * Percentages outside 0..100 are not clamped and map beyond the ranges below; for example,
         * 150 gives contrast 3.
         */
        public void adjust(final int percentage) {
            if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
            }
        }

        private static float range(final int percentage, final float start, final float end) {
            // Maps 0..100 linearly onto start..end. For sharpness, 25 gives 8*25/100 - 4 = -2, and
            // 50 gives 0.
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
