/*
 * onCreate keeps two copies of AppUtils.sourceBitmap: original stays untouched, and working is the
 * mutable bitmap that every tool draws on through canvas. Touches on drawingImageView go to
 * onImageTouch, which maps them to bitmap pixels and, by mode, calls drawStroke, eraseColor or
 * builds the lasso paths. Each gesture first calls pushUndo, which stores a snapshot. Every swap
 * of the working bitmap must go through setWorking, so that the canvas and the view follow it.
 * BrushView is an overlay that shows the brush circle and the lasso line.
 */
package com.syrino.nameart.flyermaker.postermaker.cutout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.flyermaker.postermaker.binding.ActivityEraserBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Erases parts of AppUtils.sourceBitmap: by brush, by tapping a colour (connected area, or the
 * colour everywhere), or by a lasso that keeps only its inside; restore paints the original back.
 * Done saves the result as a PNG and returns its file Uri with RESULT_OK.
 */
public class EraserActivity extends AppCompatActivity {
    /**
     * The values 0 to 5 also serve as indexes into the tab array in selectMode, so their order
     * must match the order of the tab labels.
     */
    public static final int MODE_ERASE = 0, MODE_RESTORE = 1, MODE_AUTO = 2, MODE_AUTO_ALL = 3, MODE_LASSO = 4, MODE_ZOOM = 5;
    /**
     * The undo stack holds at most ten snapshots; pushUndo drops the oldest when an eleventh
     * arrives.
     */
    public static final int MAX_UNDO = 10;

    public ActivityEraserBinding binding;
    /**
     * Never drawn on: the restore shader samples it and reset copies it.
     */
    public Bitmap original;
    /**
     * Always mutable, since canvas draws into it; replace it only through setWorking.
     */
    public Bitmap working;
    public Canvas canvas;
    public int mode = MODE_ERASE;
    public final ArrayList<Bitmap> undoList = new ArrayList<>();
    public final ArrayList<Bitmap> redoList = new ArrayList<>();
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The same lasso is kept twice, in parallel: in view coordinates for BrushView to draw over
     * the image, and in bitmap coordinates for clipping in keepInsideLasso.
     */
    public Path lassoViewPath;
    public Path lassoImagePath;
    /**
     * The previous touch point in bitmap coordinates; it is the start of the next brush segment.
     */
    public float lastX, lastY;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEraserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (AppUtils.sourceBitmap == null) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);
        // Bitmap.copy makes a separate ARGB_8888 bitmap, so edits to working never reach the
        // pixels the restore shader reads.
        original = AppUtils.sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // A Canvas needs a mutable bitmap, hence the second copy with isMutable set to true.
        setWorking(original.copy(Bitmap.Config.ARGB_8888, true));

        // CLEAR sets every pixel under the stroke fully transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // working and original have the same size and the canvas has no transform, so the shader
        // paints each pixel back from the same spot in original.
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Round caps make the zero-length line drawn on ACTION_DOWN show as a dot under the
        // finger.
        for (Paint paint : new Paint[]{erasePaint, restorePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        binding.widthSeekBar.setMax(100);
        // The starting value of 30 matches brush.radius set below.
        binding.widthSeekBar.setProgress(30);
        binding.offsetSeekBar.setMax(300);
        binding.thresholdSeekBar.setMax(100);
        binding.thresholdSeekBar.setProgress(30);
        binding.brush.radius = 30;
        binding.widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The radius never drops below 2, so a progress of 0 still leaves a visible brush.
                binding.brush.radius = Math.max(2, progress);
                binding.brush.showBrush = true;
                binding.brush.centerX = binding.brush.getWidth() / 2f;
                // BrushView draws the circle at centerY - offset, so adding offset here puts the
                // preview circle at the exact centre of the view. With offset 100 and a view
                // height of 800, centerY is 500 and the circle sits at 400.
                binding.brush.centerY = binding.brush.getHeight() / 2f + binding.brush.offset;
                binding.brush.invalidate();
            }
            public void onStartTrackingTouch(SeekBar seekBar) { }
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.brush.showBrush = false;
                binding.brush.invalidate();
            }
        });
        binding.offsetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same offset lifts the circle in BrushView and the painted point in
                // onImageTouch, so the two stay aligned.
                binding.brush.offset = progress;
            }
            public void onStartTrackingTouch(SeekBar seekBar) { }
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        binding.btnEraser.setOnClickListener(v -> selectMode(MODE_ERASE));
        binding.btnRestore.setOnClickListener(v -> selectMode(MODE_RESTORE));
        binding.btnAuto.setOnClickListener(v -> selectMode(MODE_AUTO));
        binding.btnAutoAdavance.setOnClickListener(v -> selectMode(MODE_AUTO_ALL));
        binding.btnLasso.setOnClickListener(v -> selectMode(MODE_LASSO));
        binding.btnZoom.setOnClickListener(v -> selectMode(MODE_ZOOM));
        binding.imgBack.setOnClickListener(v -> finish());
        binding.undoBtn.setOnClickListener(v -> undo());
        binding.redoBtn.setOnClickListener(v -> redo());
        binding.resetBtn.setOnClickListener(v -> reset());
        binding.fitBtn.setOnClickListener(v -> binding.drawingImageView.fitImage());
        binding.shareBtn.setOnClickListener(v -> saveAndReturn());
        binding.drawingImageView.setOnTouchListener(this::onImageTouch);
        // Sets the first tab colours and the visibility of the sliders.
        selectMode(MODE_ERASE);
    }

    /**
     * Canvas is bound to a single bitmap, so a new one is made for every new working bitmap. The
     * view refits only its first bitmap, so later swaps keep the current zoom.
     */
    public void setWorking(Bitmap bitmap) {
        working = bitmap;
        canvas = new Canvas(working);
        binding.drawingImageView.setImageBitmap(working);
    }

    public void selectMode(int newMode) {
        mode = newMode;
        // In zoom mode onImageTouch returns false, so touches reach TouchImageView.onTouchEvent,
        // which pans and zooms only while this flag is set.
        binding.drawingImageView.zoomEnabled = newMode == MODE_ZOOM;
        binding.thresholdContainer.setVisibility(newMode == MODE_AUTO || newMode == MODE_AUTO_ALL ? View.VISIBLE : View.GONE);
        binding.widthContainer.setVisibility(newMode == MODE_ERASE || newMode == MODE_RESTORE ? View.VISIBLE : View.GONE);
        View[] tabs = {binding.txtEraser, binding.txtRestore, binding.txtAuto, binding.txtAutoAdavance, binding.txtLasso, binding.txtZoom};
        // Tab i is red when i equals the mode, which depends on the constants matching the tab
        // order.
        for (int i = 0; i < tabs.length; i++) {
            ((android.widget.TextView) tabs[i]).setTextColor(i == newMode ? Color.RED : Color.GRAY);
        }
    }

    private boolean onImageTouch(View view, MotionEvent event) {
        if (mode == MODE_ZOOM) {
            // Returning false lets the view's own onTouchEvent handle the pinch or drag.
            return false;
        }
        float x = event.getX();
        // In brush modes the painted point is offset pixels above the finger, under the circle
        // that BrushView draws. With offset 100, a touch at y 500 paints at view y 400.
        float y = event.getY() - (mode == MODE_ERASE || mode == MODE_RESTORE ? binding.brush.offset : 0);
        // Maps through the inverse of the view's image matrix, so the point is in bitmap pixels
        // whatever the zoom and pan.
        float[] point = binding.drawingImageView.toImagePoint(x, y);
        binding.brush.centerX = event.getX();
        // The raw finger position is stored here, because BrushView subtracts the offset itself.
        binding.brush.centerY = event.getY();
        binding.brush.showBrush = mode == MODE_ERASE || mode == MODE_RESTORE;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A snapshot is taken before the gesture changes anything, so one undo reverts the
                // whole gesture, lasso and colour taps included.
                pushUndo();
                if (mode == MODE_AUTO || mode == MODE_AUTO_ALL) {
                    // The int casts truncate the point; eraseColor ignores points outside the
                    // bitmap. MODE_AUTO floods the connected area only, while MODE_AUTO_ALL clears
                    // that colour everywhere.
                    eraseColor((int) point[0], (int) point[1], mode == MODE_AUTO);
                } else if (mode == MODE_LASSO) {
                    lassoViewPath = new Path();
                    lassoViewPath.moveTo(event.getX(), event.getY());
                    lassoImagePath = new Path();
                    lassoImagePath.moveTo(point[0], point[1]);
                    // BrushView holds the same Path object, so each lineTo below shows on its next
                    // redraw.
                    binding.brush.lassoPath = lassoViewPath;
                } else {
                    // A zero-length segment, drawn as one round dot at the touch point.
                    drawStroke(point[0], point[1], point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The null check skips moves that arrive with no lasso started, such as after a
                // mode change in mid-gesture.
                if (mode == MODE_LASSO && lassoViewPath != null) {
                    lassoViewPath.lineTo(event.getX(), event.getY());
                    lassoImagePath.lineTo(point[0], point[1]);
                } else if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    // Joins the previous point to this one, so fast moves still leave an unbroken
                    // stroke.
                    drawStroke(lastX, lastY, point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                binding.brush.showBrush = false;
                if (mode == MODE_LASSO && lassoImagePath != null) {
                    // The lasso is applied on lift or cancel, and only when a path was started.
                    keepInsideLasso();
                }
                break;
            default:
                break;
        }
        // Stored after every action, so the next ACTION_MOVE draws from here.
        lastX = point[0];
        lastY = point[1];
        binding.brush.invalidate();
        binding.drawingImageView.invalidate();
        return true;
    }

    public void drawStroke(float fromX, float fromY, float toX, float toY) {
        Paint paint = mode == MODE_RESTORE ? restorePaint : erasePaint;
        // The brush radius is in view pixels, and dividing by the zoom turns the stroke width into
        // bitmap pixels. With radius 30 at zoom 2 the width is 30 bitmap pixels, which shows as 60
        // view pixels, the brush's diameter on screen.
        paint.setStrokeWidth(2f * binding.brush.radius / binding.drawingImageView.getScale());
        canvas.drawLine(fromX, fromY, toX, toY, paint);
    }

    /** Clears the pixels close to the colour at (x, y): the connected area, or all of them. */
    public void eraseColor(int x, int y, boolean connectedOnly) {
        int w = working.getWidth(), h = working.getHeight();
        // A tap outside the bitmap does nothing.
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        working.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[y * w + x];
        // A transparent target returns at once; isClose never matches transparent pixels, so there
        // would be nothing to clear.
        if (Color.alpha(target) == 0) {
            return;
        }
        // Maps the 0–100 slider to a per-channel distance of 0–255 in integer maths. The default
        // of 30 gives 30 * 255 / 100 = 76.
        int tolerance = binding.thresholdSeekBar.getProgress() * 255 / 100;
        if (!connectedOnly) {
            for (int i = 0; i < pixels.length; i++) {
                if (isClose(pixels[i], target, tolerance)) {
                    pixels[i] = Color.TRANSPARENT;
                }
            }
        } else {
            // A pixel is marked seen before it is pushed, so each is pushed at most once and w * h
            // slots can never overflow.
            int[] stack = new int[w * h];
            boolean[] seen = new boolean[w * h];
            int top = 0;
            stack[top++] = y * w + x;
            seen[y * w + x] = true;
            while (top > 0) {
                int p = stack[--top];
                pixels[p] = Color.TRANSPARENT;
                int px = p % w, py = p / w;
                // These are the four neighbours; -1 marks a side at the image edge, so the walk
                // never wraps from the end of one row to the start of the next.
                int[] next = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, py > 0 ? p - w : -1, py < h - 1 ? p + w : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n] && isClose(pixels[n], target, tolerance)) {
                        seen[n] = true;
                        stack[top++] = n;
                    }
                }
            }
        }
        // Every change is made in the array and written back to working in one call.
        working.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Each of red, green and blue may differ by at most the tolerance, and the alpha of b is not
     * compared. With target (200, 100, 50) and tolerance 76, the pixel (250, 40, 120) differs by
     * 50, 60 and 70 and matches.
     */
    private static boolean isClose(int a, int b, int tolerance) {
        return Color.alpha(a) != 0
                && Math.abs(Color.red(a) - Color.red(b)) <= tolerance
                && Math.abs(Color.green(a) - Color.green(b)) <= tolerance
                && Math.abs(Color.blue(a) - Color.blue(b)) <= tolerance;
    }

    /**
     * Closes the path back to its start, then draws working through that clip onto a new
     * transparent bitmap of the same size, so only the inside survives. The paths are cleared so
     * BrushView stops drawing them. The undo stack already holds the state from before the lasso,
     * stored on ACTION_DOWN.
     */
    public void keepInsideLasso() {
        lassoImagePath.close();
        Bitmap result = Bitmap.createBitmap(working.getWidth(), working.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        c.clipPath(lassoImagePath);
        c.drawBitmap(working, 0, 0, null);
        lassoViewPath = null;
        lassoImagePath = null;
        binding.brush.lassoPath = null;
        setWorking(result);
    }

    public void pushUndo() {
        // A copy is needed because later strokes change working in place.
        undoList.add(working.copy(Bitmap.Config.ARGB_8888, true));
        if (undoList.size() > MAX_UNDO) {
            undoList.remove(0);
        }
        // Any new edit drops the redo history.
        redoList.clear();
    }

    public void undo() {
        if (!undoList.isEmpty()) {
            // The current bitmap moves to redo without a copy, since once setWorking swaps it out
            // nothing draws on it again.
            redoList.add(working);
            setWorking(undoList.remove(undoList.size() - 1));
        }
    }

    public void redo() {
        if (!redoList.isEmpty()) {
            undoList.add(working);
            setWorking(redoList.remove(redoList.size() - 1));
        }
    }

    public void reset() {
        // Reset is stored as an undo step, so it can be reverted.
        pushUndo();
        setWorking(original.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void saveAndReturn() {
        File file = new File(AppUtils.getFolderPath(this, ".Create"), "erase_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the erased areas transparent; PNG is lossless, so the quality value of 100
            // has no effect.
            working.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            // On a write failure the activity stays open, so the user can try again.
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);
        finish();
    }
}
