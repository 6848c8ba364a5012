package com.syrino.nameart.photocollagemaker.insta;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * A named look: GPUImage filters applied one after another.
 */
public class InstaFilter extends GPUImageFilterGroup {
    public final String name;

    public InstaFilter(String name, GPUImageFilter... filters) {
        super(Arrays.asList(filters));
        this.name = name;
    }
}
