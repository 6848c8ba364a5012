package com.syrino.nameart.photocollagemaker.collageview.pointlist;

import android.graphics.PointF;
import android.graphics.RectF;

import com.syrino.nameart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The layouts offered for a number of photos, as polygons in a width x height box. The order of
 * collageLayoutList matches the icons in collageIconArray[count - 1].
 */
public class Collage {
    /** Icons of the layouts for 1, 2, ... 9 photos, in the order CreateCollage builds them. */
    public static final int[][] collageIconArray = {
            {R.drawable.collage_full, R.drawable.collage_heart, R.drawable.collage_circle},
            {R.drawable.collage_cols, R.drawable.collage_rows},
            {R.drawable.collage_grid, R.drawable.collage_big, R.drawable.collage_rows, R.drawable.collage_cols},
            {R.drawable.collage_grid, R.drawable.collage_big, R.drawable.collage_rows, R.drawable.collage_cols},
            {R.drawable.collage_grid, R.drawable.collage_big, R.drawable.collage_rows, R.drawable.collage_cols},
            {R.drawable.collage_grid, R.drawable.collage_big, R.drawable.collage_rows, R.drawable.collage_cols},
            {R.drawable.collage_grid, R.drawable.collage_big, R.drawable.collage_rows, R.drawable.collage_cols},
            {R.drawable.collage_grid, R.drawable.collage_big, R.drawable.collage_rows, R.drawable.collage_cols},
            {R.drawable.collage_grid, R.drawable.collage_big, R.drawable.collage_rows, R.drawable.collage_cols}};

    public List<CollageLayout> collageLayoutList = new ArrayList<>();

    public static class CollageLayout {
        public List<PointF[]> shapeList = new ArrayList<>();
        public List<MaskPair> maskPairList = new ArrayList<>();
        private int[][] exceptionIndex;
        private int clearIndex = -1;

        /** Vertices of shape i that padding leaves in place, or null. */
        public int[] getexceptionIndex(int i) {
            return exceptionIndex == null ? null : exceptionIndex[i];
        }

        public int getClearIndex() {
            return clearIndex;
        }
    }

    public static Collage CreateCollage(int count, int width, int height, boolean isScrapBook) {
        Collage collage = new Collage();
        if (count == 1) {
            collage.add(width, height, new RectF[]{new RectF(0, 0, 1, 1)}, 0);
            collage.add(width, height, new RectF[]{new RectF(0, 0, 1, 1)}, R.drawable.mask_heart);
            collage.add(width, height, new RectF[]{new RectF(0, 0, 1, 1)}, R.drawable.mask_circle);
        } else if (count == 2) {
            collage.add(width, height, strips(count, false), 0);
            collage.add(width, height, strips(count, true), 0);
        } else {
            collage.add(width, height, grid(count), 0);
            collage.add(width, height, bigFirst(count), 0);
            collage.add(width, height, strips(count, true), 0);
            collage.add(width, height, strips(count, false), 0);
        }
        return collage;
    }

    private void add(int width, int height, RectF[] cells, int maskId) {
        CollageLayout layout = new CollageLayout();
        for (RectF c : cells) {
            layout.shapeList.add(new PointF[]{new PointF(c.left * width, c.top * height), new PointF(c.right * width, c.top * height),
                    new PointF(c.right * width, c.bottom * height), new PointF(c.left * width, c.bottom * height)});
        }
        if (maskId != 0) layout.maskPairList.add(new MaskPair(0, maskId));
        collageLayoutList.add(layout);
    }

    /** count strips across the box: rows one above the other, or columns side by side. */
    private static RectF[] strips(int count, boolean rows) {
        RectF[] cells = new RectF[count];
        for (int i = 0; i < count; i++) {
            float a = i / (float) count, b = (i + 1) / (float) count;
            cells[i] = rows ? new RectF(0, a, 1, b) : new RectF(a, 0, b, 1);
        }
        return cells;
    }

    /** Rows of ceil(sqrt(count)) cells; the last row's cells share its whole width. */
    private static RectF[] grid(int count) {
        int cols = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + cols - 1) / cols;
        RectF[] cells = new RectF[count];
        for (int i = 0; i < count; i++) {
            int row = i / cols;
            int inRow = row == rows - 1 ? count - row * cols : cols;
            int col = i - row * cols;
            cells[i] = new RectF(col / (float) inRow, row / (float) rows, (col + 1) / (float) inRow, (row + 1) / (float) rows);
        }
        return cells;
    }

    /** The first photo fills the left half; the others are stacked in the right half. */
    private static RectF[] bigFirst(int count) {
        RectF[] cells = new RectF[count];
        cells[0] = new RectF(0, 0, 0.5f, 1);
        for (int i = 1; i < count; i++) {
            cells[i] = new RectF(0.5f, (i - 1) / (float) (count - 1), 1, i / (float) (count - 1));
        }
        return cells;
    }
}
