/*
 * Runs a photo editing screen that shows the picked image in a GPU-filtered ImageGLSurfaceView and
 * lets the user stack adjustments from a horizontal tool list. initEditor builds the
 * AdjustFilterMenu, registers the native image-load callback and reads the screen width, then
 * setupToolList and setupToolLayout wait for the first layout pass to size the panels before
 * loading the image. That load feeds displayBitmap for the full image and a 240x320 thumbnail into
 * currentBitmap, which switchTool hands to the filter menu. The history panel lists and removes
 * the configs held by the image view. Saving writes the filtered result to a PNG, waits on an
 * interstitial ad, then returns the path through AssetUtils.imagePath.
 */
package com.syrino.nameart.flyermaker.postermaker.photoeditor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter2.HistoryAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter2.ToolMainAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.FilterHistoryListener;
import com.syrino.nameart.flyermaker.postermaker.listener.ToolClickListener;
import com.syrino.nameart.flyermaker.postermaker.effect.EffectPanel;
import com.syrino.nameart.flyermaker.postermaker.effect.FilterComponent;
import com.syrino.nameart.flyermaker.postermaker.util.AnimationUtils2;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.DialogUtils;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.filter.AdjustFilterMenu;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;
import com.bumptech.glide.request.transition.Transition;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import org.wysaid.models.ConfigFilter;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * Serves as the listener for tool clicks, component callbacks, history toggles and image view
 * config changes, so the adapters, the filter menu and the GL view all call back into this one
 * object.
 */
public class PhotoEditorActivity extends BaseActivity implements ToolClickListener, ComponentCallback, FilterHistoryListener, ImageGLSurfaceView.ConfigCallback {
    public LinearLayout historyLayout;
    public RelativeLayout historyContainer;
    public RelativeLayout transparentOverlay;
    public ImageGLSurfaceView imageView;
    public RelativeLayout toolEditContainer;
    public RecyclerView toolRecycler;
    public RecyclerView historyRecycler;
    public LinearLayout historyDoneLayout;
    public LinearLayout doneLayout;
    public TextView historyLabel;
    public View toolChild;
    public View toolChildMargin;
    public RelativeLayout filterGroup;
    public View marginView;
    public RelativeLayout mainContainer;

    /**
     * The tool panel whose root view currently sits in toolChild's slot; switchTool, onBackPressed
     * and onActivityResult branch on its type.
     */
    public BaseComponent currentTool;
    /**
     * The 240x320 thumbnail from loadImageFromPath, passed to configManager.applyFilter; it stays
     * null until that load completes.
     */
    public Bitmap currentBitmap;
    /**
     * When true and the user moves from a FilterComponent to another tool, switchTool drops the
     * "filter" config and clears this flag.
     */
    public boolean filterApplied;
    /**
     * Pixel width read in initEditor; tool item width, history panel width and image fitting all
     * depend on it, so it must be set before setupToolList runs.
     */
    public int screenWidth;
    public Activity activity;
    /**
     * saveImage replaces this with a millisecond timestamp name before each save, so each save
     * gets its own file.
     */
    public String tempFileName = "temp.png";
    public ToolMainAdapter toolAdapter;
    public HistoryAdapter historyAdapter;
    public AdjustFilterMenu configManager;

    /**
     * Registered with CGENativeLibrary in initEditor so the native filter code can request bitmaps
     * by path through Glide.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(final String path, final Object session) {
            try {
                // submit().get() blocks the calling thread until Glide finishes decoding; any
                // failure falls into the catch and yields null.
                Bitmap bmp = Glide.with(PhotoEditorActivity.this.getBaseContext())
                        .asBitmap()
                        .load(path)
                        .submit().get();
                // Returns a mutable copy detached from the Glide-held bitmap, because loadImageOK
                // recycles whatever bitmap it is handed back.
                return bmp.copy(bmp.getConfig(), true);
            } catch (final Exception e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(final Bitmap bmp, final Object session) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // After this the bitmap is unusable; nothing else may keep a reference to it.
            bmp.recycle();
        }
    };

    /**
     * Uses the current tempFileName, so saveImage must set the name before the result bitmap
     * arrives.
     */
    private void saveBitmap(final File folder, final Bitmap bmp) {
        writeBitmapToFile(bmp, folder, tempFileName);
    }

    private void disableToolSelection() {
        toolAdapter.refresh(false);
    }

    private void showToolChildMargin() {
        toolChildMargin.setVisibility(View.VISIBLE);
    }

    private void finishWithPath(String path) {
        finishAfterAction(path);
    }

    /**
     * The path travels back through the static AssetUtils.imagePath, not through the result
     * intent, which carries no extras.
     */
    private void returnPathResult(String path) {
        Intent intent = new Intent();
        AssetUtils.imagePath = path;
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private void onHistoryClicked(View v) {
        toggleHistory();
    }

    private void onTransparentOverlayClicked(View v) {
        hideHistoryDone();
    }

    private void onHistoryBackgroundClicked(View v) {
        hideHistoryDone();
    }

    private void onClearHistoryClicked(View v) {
        clearHistory();
    }

    private void onSaveClicked(View v) {
        saveImage();
    }

    private void showTransparentOverlay() {
        transparentOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_editor;
    }

    /**
     * toggleHistory runs first so an open panel collapses, then every config is stripped from the
     * image view.
     */
    public void clearHistory() {
        toggleHistory();
        imageView.removeConfigs();
    }

    @Override
    public boolean isHomeEnabled() {
        return true;
    }

    /**
     * Only VISIBLE and GONE are handled; an INVISIBLE panel is left as is. On opening, the adapter
     * is refilled from the view's current configs before the expand animation, and the overlay
     * appears only when that animation ends.
     */
    public void toggleHistory() {
        if (historyContainer.getVisibility() == View.VISIBLE) {
            transparentOverlay.setVisibility(View.GONE);
            AnimationUtils2.collapseView(true, historyContainer, null);
        } else if (historyContainer.getVisibility() == View.GONE) {
            historyAdapter.setFilters(imageView.getMapConfig());
            if (historyAdapter.getItemCount() > 0) {
                historyLabel.setText("Select one to remove or remove all");
            } else {
                historyLabel.setText("No history");
            }
            AnimationUtils2.expandView(true, historyContainer, this::showTransparentOverlay);
        }
    }

    /**
     * Tapping the overlay and tapping the panel background both hide only the done button, not the
     * panel.
     */
    @Override
    public void initListeners() {
        historyLayout.setOnClickListener(this::onHistoryClicked);
        transparentOverlay.setOnClickListener(this::onTransparentOverlayClicked);
        historyContainer.setOnClickListener(this::onHistoryBackgroundClicked);
        historyDoneLayout.setOnClickListener(this::onClearHistoryClicked);
        doneLayout.setOnClickListener(this::onSaveClicked);
    }

    public void hideHistoryDone() {
        AnimationUtils2.hideView(this, historyDoneLayout);
    }

    /**
     * The progress dialog shown here stays up until displayBitmap dismisses it after the first
     * image is drawn.
     */
    @Override
    public void initEditor() {
        activity = this;

        ProgressDialogs.showProgress(this, "Processing...", false);

        // Built with toolChild's parent so tool panels can be placed there; it must exist before
        // setupToolList, which reads its items.
        configManager = new AdjustFilterMenu(this, (ViewGroup) toolChild.getParent(), this);

        imageView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        imageView.setBackgroundColor(0);

        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        imageView.setConfigCallback(this);
        setupToolList();
    }

    /**
     * Handles a replacement image from request 112, read from the KEY_PATH_BY_TEMP extra; unlike
     * loadImageFromPath it allows the memory cache and does not reload the thumbnail. A null
     * intent is ignored.
     */
    public final void loadImageFromIntent(Intent data) {
        if (data != null) {
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    displayBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            RequestBuilder<Bitmap> req = Glide.with(this)
                    .asBitmap().skipMemoryCache(false);
            req.load(new File(data.getStringExtra("KEY_PATH_BY_TEMP")))
                    .into(target);
        }
    }

    /**
     * The file goes into the ".Create" storage directory; the progress dialog shown here is
     * dismissed in writeBitmapToFile on success or failure.
     */
    public void saveImage() {
        ProgressDialogs.showProgress(this, "Processing...", false);
        File file = new File(AppUtils.getStorageDirectory(activity, ".Create"));
        tempFileName = System.currentTimeMillis() + ".png";
        // writeBitmapToFile posts its UI work with runOnUiThread, so this callback does not need
        // to arrive on the main thread.
        imageView.getResultBitmap(bitmap -> saveBitmap(file, bitmap));
    }

    @Override
    public void bindViews(Bundle bundle) {
        ScreenTracker.trackScreen(this, "PhotoEditorActivity");

        imageView = findViewById(R.id.img_main);
        toolEditContainer = findViewById(R.id.rel_tool_edit);
        toolRecycler = findViewById(R.id.rcv_tool_main);
        toolChild = findViewById(R.id.view_tool_child);
        toolChildMargin = findViewById(R.id.view_margin_tool_child);
        filterGroup = findViewById(R.id.view_filter_group);
        marginView = findViewById(R.id.view_margin);
        historyContainer = findViewById(R.id.rel_history);
        historyLayout = findViewById(R.id.lnl_history);
        transparentOverlay = findViewById(R.id.rel_transparent_home);
        historyRecycler = findViewById(R.id.rcv_history);
        historyDoneLayout = findViewById(R.id.lnl_history_done);
        historyLabel = findViewById(R.id.lbl_history_content);
        doneLayout = findViewById(R.id.lnl_done);
        mainContainer = findViewById(R.id.rel_main);
    }

    /**
     * Fits the bitmap to screenWidth by mainContainer's height, keeping its aspect ratio. With a
     * 1080x1500 area (ratio 0.72), a 4000x3000 bitmap (1.33) takes the else branch: w=1080,
     * h=1080*3000/4000=810. A 1000x2000 bitmap (0.5) takes the first branch: h=1500, w=750.
     */
    public final void displayBitmap(Bitmap b) {
        float bWidth = b.getWidth();
        float bHeight = b.getHeight();
        float view_width = screenWidth;
        float view_height = mainContainer.getHeight();
        float bitmapRatio = bWidth / bHeight;
        float virtualScreenRatio = view_width / view_height;

        int w, h;

        // Fit the bitmap inside the screen width and the main container height
        if (virtualScreenRatio > bitmapRatio) {
            h = (int) view_height;
            w = (int) (view_height * bWidth / bHeight);
        } else {
            w = (int) view_width;
            h = (int) (view_width * bHeight / bWidth);
        }

        // If the container has not been measured yet, its height is 0 and a side becomes 0, so the
        // bitmap's own size is used.
        if (h == 0 || w == 0) {
            h = (int) bHeight;
            w = (int) bWidth;
        }

        imageView.getLayoutParams().width = w;
        imageView.getLayoutParams().height = h;
        imageView.setImageBitmap(b);
        imageView.refreshImage();
        // Reapplies the configs already on the view to the newly set bitmap.
        imageView.setFilterCurrentWithConfigForced();
        // The background turns transparent only on the call that closes the loading dialog.
        if (ProgressDialogs.isProgressShowing()) {
            toolEditContainer.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ProgressDialogs.dismissProgress();
        }
    }

    /**
     * If a filter was applied and the user leaves a FilterComponent for another tool, that filter
     * is removed and its UI reset first. The new panel's root takes the old view's index so
     * sibling order is kept, and toolChild is repointed so the next switch removes this panel.
     */
    public final void switchTool(String key, BaseComponent iconTool) {
        if (filterApplied && !(iconTool instanceof FilterComponent)) {
            if (currentTool != null && currentTool instanceof FilterComponent) {
                filterApplied = false;
                imageView.removeConfig("filter");
                ((FilterComponent) currentTool).resetFilterUi();
            }
        }
        currentTool = iconTool;
        ViewGroup parent = (ViewGroup) toolChild.getParent();
        int index = parent.indexOfChild(toolChild);
        parent.removeView(toolChild);
        parent.addView(iconTool.getRootView(), index);
        this.toolChild = iconTool.getRootView();
        // Runs on the thumbnail, which may still be null if the small load has not finished.
        configManager.applyFilter(key, currentBitmap, imageView);
    }

    @Override
    public String getToolbarTitle() {
        return "Photo Edit";
    }

    /**
     * Any existing file with the same name is deleted first. PNG is lossless, so the 100 quality
     * hint has no effect. On success the path moves on to finishWithPath on the UI thread; on
     * failure a toast is shown instead.
     */
    public final void writeBitmapToFile(Bitmap bitmap, File outputDir, String fileName) {
        File file = new File(outputDir, fileName);
        String fisPath = file.getAbsolutePath();
        if (file.exists()) {
            file.delete();
        }
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            if (ProgressDialogs.isProgressShowing()) {
                ProgressDialogs.dismissProgress();
            }
            runOnUiThread(() -> {
                finishWithPath(fisPath);
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                if (ProgressDialogs.isProgressShowing()) {
                    ProgressDialogs.dismissProgress();
                }
                Toast.makeText(PhotoEditorActivity.this, "Could not save the image", Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    public void onFilterToggled(ConfigFilter map) {
        if (imageView.getMapConfig() != null && map != null) {
            imageView.configByHistory(map);
        }
    }

    /**
     * When a panel expands, the margin hides, the adapter refreshes with true and the tool list
     * slides out, with refresh(false) once the slide ends. When it collapses, the list slides back
     * in and the margin returns after the animation.
     */
    @Override
    public void onExpandChanged(boolean visibility) {
        if (visibility) {
            toolChildMargin.setVisibility(View.GONE);
            toolAdapter.refresh(true);
            AnimationUtils2.slideOut(toolRecycler, this::disableToolSelection);
        } else {
            AnimationUtils2.slideIn(toolRecycler, this::showToolChildMargin);
        }
    }

    @Override
    public void onToolClicked(int position, String tag, BaseComponent callback) {
        AnimationUtils2.scrollToPosition(position, toolRecycler);
        if (callback != null && callback.getRootView() != null) {
            switchTool(tag, callback);
        }
    }

    /**
     * Group height is screenWidth*1.3/7, e.g. 1080 gives 1404/7, cast to 200. The heights read
     * below are zero before layout, so the work waits for a global layout pass and the listener
     * removes itself so it runs once.
     */
    public final void setupToolLayout() {
        float screenRatio5x = 1.3f;
        int tool_group_height = (int) (screenWidth * screenRatio5x / 7.0f);
        // Size the panels once the tool list has been laid out, then load the image
        toolRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View transparentToolView = findViewById(R.id.view_transparent_tool);
                // The history panel spans from the history button's x to the screen edge less
                // 16px, and starts collapsed.
                historyContainer.getLayoutParams().width = (int) (screenWidth - historyLayout.getX() - 16.0f);
                AnimationUtils2.collapseView(true, historyContainer, null);
                setupHistoryList();
                int toolHeight = toolRecycler.getHeight();
                int filterHeight = filterGroup.getHeight();
                int margin = marginView.getHeight();
                toolChildMargin.getLayoutParams().height = toolHeight;
                // The edit container covers the tool group, tool list, filter group, margin view
                // and 16px of padding; the transparent tool view has the same sum without the
                // margin view.
                toolEditContainer.getLayoutParams().height = tool_group_height + toolHeight + filterHeight + margin + 16;
                transparentToolView.getLayoutParams().height = toolHeight + tool_group_height + filterHeight + 16;
                transparentOverlay.setVisibility(View.GONE);
                // Loading waits until here so mainContainer has a measured height when
                // displayBitmap fits the image.
                loadImageFromPath();
                toolRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The result is returned only when AdManager invokes the callback.
     */
    public final void finishAfterAction(String path) {
        AdManager.loadInterstitialAd(this, () -> {
            returnPathResult(path);
        });
    }

    /**
     * With no view or no applied configs the screen closes at once; otherwise exiting needs
     * confirmation in the dialog.
     */
    public final void confirmExit() {
        if (imageView == null || !imageView.hasConfig()) {
            finish();
        } else {
            DialogUtils.showConfirmDialog(this, "Warning!", "Are you sure you want to exit without saving?",
                    (dialog, which) -> {
                        onExitConfirmed(dialog, which);
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 112 && resultCode == RESULT_OK) {
            loadImageFromIntent(data);
        } else if (requestCode == 111 && resultCode == RESULT_OK && currentTool instanceof FilterComponent) {
            ((FilterComponent) currentTool).reloadThumbnails();
        }
    }

    @Override
    public void onBackPressed() {
        if (historyContainer.getVisibility() != View.GONE) {
            transparentOverlay.setVisibility(View.GONE);
            AnimationUtils2.collapseView(true, historyContainer, null);
        } else if (currentTool == null || (!(currentTool instanceof EffectPanel))) {
            confirmExit();
        } else {
            EffectPanel effectPanel = (EffectPanel) currentTool;
            if (effectPanel.isShowing()) {
                effectPanel.collapse();
            } else {
                confirmExit();
            }
        }
    }

    @Override
    public void onRemoveConfigs(Map<String, Boolean> map) {
        if (map != null && map.size() > 0) {
            configManager.applyParams(map);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (imageView != null) {
            if (imageView.getVisibility() == View.GONE) {
                imageView.setVisibility(View.VISIBLE);
            }
            imageView.onResume();
        }
    }

    /**
     * Starts two loads of the same path: a full-size one, with the memory cache skipped, that goes
     * to displayBitmap, and a 240x320 one that becomes currentBitmap and then has the tool adapter
     * record its selected key. The two may finish in either order.
     */
    public final void loadImageFromPath() {
        imageView.setPathImageOrigin(AssetUtils.imagePath);
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> glideAnimation) {
                displayBitmap(bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        RequestBuilder<Bitmap> req = Glide.with(this)
                .asBitmap().skipMemoryCache(true);
        req.load(AssetUtils.imagePath)
                .into(target);

        CustomTarget<Bitmap> targetSub = new CustomTarget<Bitmap>(240, 320) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                currentBitmap = resource;
                toolAdapter.saveSelectedKey();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        RequestBuilder<Bitmap> reqSub = Glide.with(getBaseContext())
                .asBitmap()
                .load(AssetUtils.imagePath)
                .skipMemoryCache(true);
        reqSub.into(targetSub);
    }

    /**
     * Called from inside setupToolLayout's layout listener, so historyAdapter exists only after
     * that first layout pass.
     */
    public final void setupHistoryList() {
        historyAdapter = new HistoryAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.setNestedScrollingEnabled(true);
        historyRecycler.setHasFixedSize(true);
        historyRecycler.setAdapter(historyAdapter);
    }

    /**
     * Each tool item is a fifth of the screen minus a tenth of that, e.g. 1080 gives 216-21=195.
     * configManager must already exist for getItems.
     */
    public final void setupToolList() {
        int itemWidth = screenWidth / 5;
        this.toolAdapter = new ToolMainAdapter(this, itemWidth - itemWidth / 10, configManager.getItems(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        toolRecycler.setLayoutManager(layoutManager);
        toolRecycler.setAdapter(this.toolAdapter);
        setupToolLayout();
    }
}
