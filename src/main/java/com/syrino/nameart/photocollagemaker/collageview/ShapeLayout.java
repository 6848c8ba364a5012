package com.syrino.nameart.photocollagemaker.collageview;

/**
 * The shapes of one layout, and the index of the shape drawn with a cleared gap around it
 * (-1 for none).
 */
public class ShapeLayout {
    public Shape[] shapeArr;
    private int clearIndex = -1;

    public ShapeLayout(Shape[] shapeArr) {
        this.shapeArr = shapeArr;
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }

    public int getClearIndex() {
        return clearIndex;
    }
}
