package com.syrino.nameart.photocollagemaker.collageview.pointlist;

/**
 * Gives the shape at index the mask drawable id.
 */
public class MaskPair {
    public int index;
    public int id;

    public MaskPair(int index, int id) {
        this.index = index;
        this.id = id;
    }
}
