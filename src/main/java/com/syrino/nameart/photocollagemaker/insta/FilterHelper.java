package com.syrino.nameart.photocollagemaker.insta;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The collage's filter looks, one per filter tab (idealfilter1 .. idealfilter18).
 */
public class FilterHelper {

    /** The look at position type, or null past the last one. */
    public static InstaFilter getFilter(Context context, int type) {
        switch (type) {
            case 0: return new InstaFilter("Original", new GPUImageFilter());
            case 1: return new InstaFilter("Sepia", new GPUImageSepiaToneFilter());
            case 2: return new InstaFilter("Mono", new GPUImageGrayscaleFilter());
            case 3: return new InstaFilter("Invert", new GPUImageColorInvertFilter());
            case 4: return new InstaFilter("Contrast", new GPUImageContrastFilter(1.6f));
            case 5: return new InstaFilter("Bright", new GPUImageBrightnessFilter(0.15f));
            case 6: return new InstaFilter("Vivid", new GPUImageSaturationFilter(1.7f), new GPUImageContrastFilter(1.2f));
            case 7: return new InstaFilter("Fade", new GPUImageSaturationFilter(0.4f), new GPUImageBrightnessFilter(0.08f));
            case 8: return new InstaFilter("Vignette", new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f));
            case 9: return new InstaFilter("Sharp", new GPUImageSharpenFilter(1.5f));
            case 10: return new InstaFilter("Warm", new GPUImageWhiteBalanceFilter(6500f, 0f));
            case 11: return new InstaFilter("Cool", new GPUImageWhiteBalanceFilter(4000f, 0f));
            case 12: return new InstaFilter("Rose", new GPUImageRGBFilter(1.15f, 0.9f, 0.95f));
            case 13: return new InstaFilter("Hue", new GPUImageHueFilter(90f));
            case 14: return new InstaFilter("Poster", new GPUImagePosterizeFilter(6));
            case 15: return new InstaFilter("Light", new GPUImageExposureFilter(0.5f), new GPUImageGammaFilter(0.8f));
            case 16: return new InstaFilter("Sketch", new GPUImageSketchFilter());
            case 17: return new InstaFilter("Toon", new GPUImageToonFilter(), new GPUImageEmbossFilter(0.5f));
            default: return null;
        }
    }
}
