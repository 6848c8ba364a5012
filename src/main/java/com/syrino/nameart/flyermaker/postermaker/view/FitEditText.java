/*
 * An EditText that shrinks its text to fit its own bounds. Any change in view size, text, line
 * limits or target size leads to resizeText. That method works out the space inside the compound
 * padding, then uses findFittingSize to pick a pixel size between a 12sp floor and the requested
 * size. findFittingSize checks a cache keyed by text length before running a binary search. The
 * search asks TextSizeTester whether each candidate size fits, using a separate TextPaint and a
 * StaticLayout. Line limits and line spacing are copied into fields because the tester reads them
 * from here.
 */
package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class FitEditText extends AppCompatEditText {
    /**
     * When true, findFittingSize reuses results from sizeCache. Two texts of the same length share
     * one cached size.
     */
    public boolean cacheEnabled;
    public float lineSpacingExtra;
    public float lineSpacingMultiplier;
    /**
     * The lower bound of the search, in pixels, set to 12sp in the constructor.
     */
    public Float minTextSize;
    /**
     * -1 means no line limit; 1 makes the tester measure a single unwrapped line.
     */
    public int maxLines;
    public SizeTester sizeTester;
    /**
     * The requested size in pixels. It is the exclusive upper bound of the search, so the applied
     * size stays below it.
     */
    public float textSize;
    public int availableWidth;
    public boolean fitEnabled;
    /**
     * Left and top are never set and stay 0, so the area runs from the origin to the available
     * width and height.
     */
    public final RectF availableArea;
    public final SparseIntArray sizeCache;
    /**
     * Created on the first setTypeface call. TextSizeTester sets sizes on this copy so the test
     * sizes never touch the paint used for drawing.
     */
    public TextPaint textPaint;
    public interface SizeTester {
        /**
         * Returns a negative value if the size fits, positive if it is too large, and 0 for an
         * exact match.
         */
        int testSize(int textSize, RectF availableArea);
    }
    public FitEditText(Context context) {
        this(context, null, 0);
    }
    /**
     * Does nothing until the constructor sets fitEnabled. Refits that run during the superclass
     * constructor, such as from text changes, are therefore skipped.
     */
    public final void resizeText() {
        try {
            if (fitEnabled) {
                int currentSize = Math.round(minTextSize);
                int availableHeight = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
                int availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
                this.availableWidth = availableWidth;
                // Before the first measure the width is 0 or less, so no size is applied until the
                // view has been laid out.
                if (availableWidth > 0) {
                    this.availableArea.right = (float) this.availableWidth;
                    this.availableArea.bottom = (float) availableHeight;
                    // This calls the superclass directly because the overridden setTextSize would
                    // store the result as the new target size and start another resize.
                    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, findFittingSize(currentSize, (int) this.textSize, this.sizeTester, this.availableArea));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Binary search for the largest text size that still fits the available area
    public final int binarySearch(int start, int end, SizeTester sizeTester, RectF availableArea) {
        // lastBest is returned whenever the loop ends without an exact match, and also when the
        // tester throws.
        int lastBest = start;
        int lo = start;
        // end is exclusive, so a call with 36 and 100 searches 36..99, and the first probe is
        // (36+99)>>>1 = 67.
        int hi = end - 1;
        int mid;
        try {
            while (true) {
                if (lo <= hi) {
                    mid = (lo + hi) >>> 1;
                    int midValCmp = sizeTester.testSize(mid, availableArea);
                    // TextSizeTester never returns 0, so with it the loop only stops once lo
                    // passes hi.
                    if (midValCmp >= 0) {
                        if (midValCmp <= 0) {
                            return mid;
                        }
                        hi = mid - 1;
                        lastBest = hi;
                    } else {
                        lastBest = lo;
                        lo = mid + 1;
                    }
                } else {
                    break;
                }
            }
            return lastBest;
        }catch (Exception e){
            e.printStackTrace();
            return lastBest;
        }
    }
    @Override
    public int getMaxLines() {
        return this.maxLines;
    }
    public final int findFittingSize(int start, int end, SizeTester sizeTester, RectF availableArea) {
        String text;
        if (this.cacheEnabled) {
            text = getText().toString();
            // The key is the text length, and 0 in the cache means a miss. A real result of 0
            // would therefore be searched again every time.
            int key = text != null ? text.length() : 0;
            int size = this.sizeCache.get(key);
            if (size != 0) {
                return size;
            }
            size = binarySearch(start, end, sizeTester, availableArea);
            this.sizeCache.put(key, size);
            return size;
        }
        return binarySearch(start, end, sizeTester, availableArea);
    }
    public final void refit() {
        resizeText();
    }
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Cached sizes depend on the old bounds, so the cache is cleared on any size callback,
        // even when the size did not change.
        this.sizeCache.clear();
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width != oldWidth || height != oldHeight) {
            refit();
        }
    }
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        refit();
    }
    /**
     * The tester builds its StaticLayout from these stored values, so they must match what the
     * superclass uses.
     */
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
    }
    public void setLines(int lines) {
        super.setLines(lines);
        this.maxLines = lines;
        refit();
    }
    public void setMaxLines(int lines) {
        super.setMaxLines(lines);
        this.maxLines = lines;
        refit();
    }
    public void setSingleLine() {
        super.setSingleLine();
        this.maxLines = 1;
        refit();
    }
    public void setTextSize(float size) {
        this.textSize = size;
        this.sizeCache.clear();
        resizeText();
    }
    public void setTypeface(Typeface tf) {
        // The paint copy picks up the current text settings once. After that, only its typeface is
        // kept in step here, and testSize sets its size on each probe.
        if (this.textPaint == null) {
            this.textPaint = new TextPaint(getPaint());
        }
        this.textPaint.setTypeface(tf);
        super.setTypeface(tf);
    }

    public FitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.availableArea = new RectF();
        this.sizeCache = new SparseIntArray();
        this.lineSpacingMultiplier = 1.0f;
        this.lineSpacingExtra = 0.0f;
        this.cacheEnabled = true;
        this.fitEnabled =false;
        try {
            // The unit 2 is TypedValue.COMPLEX_UNIT_SP, so the floor is 12sp converted to pixels
            // for this screen.
            this.minTextSize = TypedValue.applyDimension(2, 12.0f, getResources().getDisplayMetrics());
            this.textSize =getTextSize();
            // If maxLines is still 0 at this point, it becomes -1, which means no line limit.
            if (this.maxLines == 0) {
                this.maxLines = -1;
            }
            this.sizeTester = new TextSizeTester();
            this.fitEnabled = true;
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            this.maxLines = 1;
        } else {
            this.maxLines = -1;
        }
        refit();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        // Sizes in any unit are converted to pixels, because the search and the final setTextSize
        // work in pixels.
        this.textSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        this.sizeCache.clear();
        resizeText();
    }

    public class TextSizeTester implements SizeTester {
        public final RectF bounds;

        public TextSizeTester() {
            this.bounds = new RectF();
        }

        @Override
        public int testSize(int suggestedSize, RectF availableSpace) {
            FitEditText.this.textPaint.setTextSize((float) suggestedSize);
            String text = FitEditText.this.getText().toString();
            // With one line the text is measured as a single run with no wrapping. Its height is
            // one line's font spacing.
            boolean singleline = FitEditText.this.getMaxLines() == 1;
            int maxLineWidth = -1;
            if (singleline) {
                this.bounds.bottom = FitEditText.this.textPaint.getFontSpacing();
                this.bounds.right = FitEditText.this.textPaint.measureText(text);
            } else {
                // The text wraps at the available width, and the widest resulting line is taken as
                // the width of the bounds.
                StaticLayout layout = new StaticLayout(text, FitEditText.this.textPaint, FitEditText.this.availableWidth, Layout.Alignment.ALIGN_NORMAL, FitEditText.this.lineSpacingMultiplier, FitEditText.this.lineSpacingExtra, true);
                // Wrapping into more lines than the limit allows counts as too large, without
                // checking the height.
                if (FitEditText.this.getMaxLines() == -1 || layout.getLineCount() <= FitEditText.this.getMaxLines()) {
                    this.bounds.bottom = (float) layout.getHeight();
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        if (maxLineWidth < ((int) layout.getLineWidth(i))) {
                            maxLineWidth = (int) layout.getLineWidth(i);
                        }
                    }
                    this.bounds.right = (float) maxLineWidth;
                } else {
                    return 1;
                }
            }
            // Moving the bounds to the origin lines them up with availableArea, which also starts
            // at 0,0. It returns -1 (fits) only when both width and height lie inside.
            this.bounds.offsetTo(0.0f, 0.0f);
            if (availableSpace.contains(this.bounds)) {
                return -1;
            }
            return 1;
        }
    }
}
