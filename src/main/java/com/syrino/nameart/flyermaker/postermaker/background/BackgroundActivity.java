/*
 * Lets the user pick a poster background from category tabs, the gallery, a downloaded image or a
 * solid color, then passes it on. Categories come from a saved preference or a remote config
 * request answered in onResult, and are shown after a 500 ms delay on a worker thread that hands
 * the work back to the UI thread. Gallery and downloaded images, and colors in the start flow, go
 * through startCrop to CropActivity. The crop result, or a color file outside the start flow, goes
 * to applyBackground, whose interstitial ends in onComplete. onComplete either opens the editor or
 * returns imageUri to the caller.
 */
package com.syrino.nameart.flyermaker.postermaker.background;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.azeesoft.lib.colorpicker.ColorPickerDialog;
import com.syrino.nameart.flyermaker.postermaker.PosterMakerActivity;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.backgroundfragments.CategoryPagerAdapter;
import com.syrino.nameart.flyermaker.postermaker.binding.BackgroundBinding;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonConverter;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.BGCategory;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePickerCallback;
import com.syrino.nameart.flyermaker.postermaker.reflect.TypeHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BackgroundActivity extends AppCompatActivity implements AdCallback, ResultCallback {
    public BackgroundBinding binding;
    /**
     * Categories shown as tabs; populateCategories puts four fixed entries in front, so the
     * fetched ones start at index 4.
     */
    public ArrayList<BGCategory> categories = new ArrayList<>();
    public String cachedCategories;
    /**
     * Current background file; each pick path sets it, a successful crop result replaces it, and
     * onComplete sends it on.
     */
    public Uri imageUri;
    /**
     * From the isreplace extra; outside the start flow it chooses the replace branch in startCrop.
     */
    public boolean isReplace;
    /**
     * From the IsStart extra; when true, colors are cropped and the result opens
     * PosterMakerActivity instead of returning to the caller.
     */
    public boolean isStart;
    /**
     * Poster size from the height and width int extras, defaulting to 1920 and 1080; used as the
     * crop size and as the size of solid-color bitmaps.
     */
    public float posterHeight;
    public float posterWidth;
    /**
     * Gallery request code; its result reaches ImagePicker through onActivityResult.
     */
    public int pickRequestCode = 1000;
    /**
     * Looper of handlerThread; used only to delay the category display in setData.
     */
    public Handler handler;
    public HandlerThread handlerThread;
    public Runnable waitRunnable;

    /**
     * Shows the spinner and requests background config with this activity as callback; the reply
     * arrives in onResult with request code 1.
     */
    public void fetchBackgroundCategories() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("data_type", "background");
        ConfigFetcher.requestConfig(this, this, "n7V0heYMQZ55cvWmQtR+6RnGAC61cw0YXy1zeQ+6dNU=", map, 1);
    }

    /**
     * Inserts four fixed entries at indexes 0 to 3, with Search first and Gradient last, so a
     * fetched list of 5 becomes 9 tabs; then binds the pager, tabs and spinner. A null list leaves
     * the views unchanged.
     */
    private void populateCategories() {
        if (this.categories != null) {
            BGCategory searchCategory = new BGCategory();
            searchCategory.setName("Search");
            this.categories.add(0, searchCategory);
            BGCategory pixabayCategory = new BGCategory();
            pixabayCategory.setName("Pixabuy");
            this.categories.add(1, pixabayCategory);
            BGCategory patternCategory = new BGCategory();
            patternCategory.setName("Pattern");
            this.categories.add(2, patternCategory);
            BGCategory gradientCategory = new BGCategory();
            gradientCategory.setName("Gradient");
            this.categories.add(3, gradientCategory);
            this.binding.viewpager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), 0, this.categories));
            this.binding.tabCategory.setupWithViewPager(this.binding.viewpager, false);
            this.binding.tabCategory.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void populateOnMainThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BackgroundActivity.this.populateCategories();
            }
        });
    }

    /**
     * Each call starts a new HandlerThread. Its runnable only forwards to populateOnMainThread, so
     * the views are still changed on the UI thread.
     */
    public void setData() {
        this.handlerThread = new HandlerThread("MyHandlerThread");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        this.waitRunnable = new Runnable() {
            @Override
            public void run() {
                BackgroundActivity.this.populateOnMainThread();
            }
        };
        this.handler.postDelayed(this.waitRunnable, 500L);
    }

    public void setupRetryListener() {
        this.binding.error.btnRefresh.setOnClickListener(view -> onRetryClicked(view));
    }

    @Override
    public void onResult(JSONObject response, int requestCode) {
        // A null response, any status other than 1, or any exception while reading keys or parsing
        // shows the retry layout. On success the raw category JSON is saved under bg_category, so
        // the next loadCategories can skip the network.
        try {
            if (response == null || response.getInt("status") != 1) {
                this.binding.progressBar.setVisibility(View.GONE);
                this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            } else {
                String categoryJson = response.getString("bg_category");
                AppUtils.putPrefString(this, "bg_category", categoryJson);
                this.categories = (ArrayList) new JsonConverter().fromJson(categoryJson, new TypeHolder<List<BGCategory>>() {
                }.getType());
                setData();
            }
        } catch (Exception unused) {
            this.binding.progressBar.setVisibility(View.GONE);
            this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void downloadImage(String url, String folder) {
        // The progress dialog shown here is closed by startCrop once the file path arrives.
        ProgressDialogs.showProgress(this, "Downloading Image...", false);
        // The callback gets the saved path; on a null path (a failed download) onFileSelected only
        // closes the dialog.
        ImageDownloader.download(this, path -> onFileSelected(path), folder, url);
    }

    @Override
    public void onComplete() {
        // Runs after AdManager.showInterstitial from applyBackground. The start flow opens the editor;
        // otherwise the activity returns imageUri with RESULT_OK and finishes.
        if (this.isStart) {
            // prepareEditor runs first; launchPosterMaker starts from its callback with imageUri
            // as data, and its int argument is ignored.
            AppUtils.prepareEditor(this, true, i -> launchPosterMaker(i));
            return;
        }
        Intent intent = new Intent();
        intent.setData(this.imageUri);
        // -1 is RESULT_OK; the caller reads the chosen background from the intent data.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        BackgroundBinding inflated = BackgroundBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        AdManager.loadBannerAd(this, this.binding.banner.lnrAdview, this.binding.banner.txtAdload);
        // These extras fix the flow for the whole screen, along with isreplace and the poster size
        // read below.
        this.isStart = getIntent().getBooleanExtra("IsStart", false);
        this.cachedCategories = AppUtils.getCachedString(this, "bg_category");
        setupRetryListener();
        this.binding.btnGallery.setOnClickListener(view -> onGalleryClicked(view));
        this.binding.btnColor.setOnClickListener(view -> onColorClicked(view));
        ScreenTracker.logScreen(this, "BackgroundActivity");
        this.binding.imgBack.setOnClickListener(view -> onBackClicked(view));
        // The search button jumps to page 0, the Search tab, although it is hidden right after.
        this.binding.btnSearch.setOnClickListener(view -> onTabSelected(view));
        this.binding.btnSearch.setVisibility(View.GONE);
        this.isReplace = getIntent().getBooleanExtra("isreplace", false);
        this.posterHeight = getIntent().getIntExtra("height", 1920);
        this.posterWidth = getIntent().getIntExtra("width", 1080);
        // Categories load last, after the listeners and extras are set.
        loadCategories();
    }

    @Override
    public void onDestroy() {
        // Forces finalization and garbage collection before the activity is torn down.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    private void onGalleryClicked(View view) {
        requestStoragePermission();
    }

    private void onTabSelected(View view) {
        this.binding.viewpager.setCurrentItem(0, true);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onColorClicked(View view) {
        showColorPicker();
    }

    /**
     * Only the int color is used; the hex form is ignored.
     */
    private void onColorPicked(int color, String hex) {
        saveColoredBackground(color);
    }

    private void onRetryClicked(View view) {
        loadCategories();
    }

    /**
     * The int from the permission callback is ignored; the gallery opens with pickRequestCode, and
     * a failure to open is only logged.
     */
    private void pickImage(int i) {
        try {
            ImagePicker.openGallery(this, this.pickRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onFileSelected(String path) {
        if (path != null) {
            this.imageUri = Uri.fromFile(new File(path));
            startCrop();
        } else {
            ProgressDialogs.dismissProgress();
        }
    }

    private void launchPosterMaker(int i) {
        Intent intent = new Intent(this, (Class<?>) PosterMakerActivity.class);
        intent.putExtra("isposter", false);
        intent.setData(this.imageUri);
        startActivity(intent);
    }

    public void showColorPicker() {
        ColorPickerDialog picker = ColorPickerDialog.create(this);
        picker.applyDefaults();
        // -16777216 is 0xFF000000, opaque black, as the starting color.
        picker.setInitialColor(-16777216);
        picker.setOnColorPickedListener((color, hex) -> onColorPicked(color, hex));
        picker.show();
    }

    public void requestStoragePermission() {
        // The gallery opens from the permission helper's callback rather than directly.
        AppUtils.checkPermissions(this, i -> pickImage(i));
    }

    /**
     * Jumps without animation; pages 0 to 3 are the fixed tabs, with Search at 0.
     */
    public void moveToPage(int page) {
        this.binding.viewpager.setCurrentItem(page, false);
    }

    /**
     * Each branch opens CropActivity with request code 1032, handled in onActivityResult. The
     * start flow sets no crop fields. The other branches first copy the poster size into shared
     * static AppUtils fields: a replace also sets isNewBackground false and isReplacing true,
     * while the default branch sets isNewBackground true. A null imageUri only shows an error
     * toast.
     */
    public void startCrop() {
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
        if (this.imageUri != null) {
            if (this.isStart) {
                Intent intent = new Intent(getApplicationContext(), (Class<?>) CropActivity.class);
                intent.setData(this.imageUri);
                startActivityIfNeeded(intent, 1032);
                return;
            }
            if (this.isReplace) {
                AppUtils.cropWidth = this.posterWidth;
                AppUtils.cropHeight = this.posterHeight;
                AppUtils.isNewBackground = false;
                AppUtils.isReplacing = true;
                Intent cropIntent = new Intent(getApplicationContext(), (Class<?>) CropActivity.class);
                cropIntent.setData(this.imageUri);
                startActivityIfNeeded(cropIntent, 1032);
                return;
            }
            AppUtils.cropWidth = this.posterWidth;
            AppUtils.cropHeight = this.posterHeight;
            AppUtils.isNewBackground = true;
            Intent cropIntent = new Intent(getApplicationContext(), (Class<?>) CropActivity.class);
            cropIntent.setData(this.imageUri);
            startActivityIfNeeded(cropIntent, 1032);
            return;
        }
        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the spinner and hides the error view, then stops on the error view when offline. A
     * non-empty saved list is used without a network call. An empty saved string, or JSON that
     * parses to null or to an empty list, falls through to fetchBackgroundCategories.
     */
    public void loadCategories() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.binding.error.rootErrorLayout.setVisibility(View.GONE);
        if (!AppUtils.isOnline(this)) {
            this.binding.progressBar.setVisibility(View.GONE);
            this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            return;
        }
        String savedCategories = AppUtils.getPrefString(this, "bg_category");
        if (!savedCategories.equals("")) {
            this.categories = (ArrayList) new JsonConverter().fromJson(savedCategories, new TypeHolder<List<BGCategory>>() {
            }.getType());
            if (this.categories != null && this.categories.size() > 0) {
                setData();
                return;
            }
        }
        fetchBackgroundCategories();
    }

    /**
     * Fills a posterWidth by posterHeight bitmap with the color (1080 by 1920 with the defaults)
     * and writes it as a PNG named from the current time. A write failure is only logged, and
     * imageUri still points at the file. The start flow sends it to cropping; otherwise it is
     * applied at once.
     */
    public void saveColoredBackground(int color) {
        Bitmap bitmap = Bitmap.createBitmap((int) this.posterWidth, (int) this.posterHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(AppUtils.getAppDirectory(this, ".Create"), "bg_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.imageUri = Uri.fromFile(file);
        if (this.isStart) {
            startCrop();
        } else {
            applyBackground();
        }
    }

    /**
     * Does nothing while imageUri is null. The change event is logged only outside the start flow;
     * the interstitial then calls back into onComplete.
     */
    public final void applyBackground() {
        if (this.imageUri != null) {
            if (!this.isStart) {
                ScreenTracker.logEvent(this, "Change Background");
            }
            AdManager.showInterstitial(this, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any tab other than the first returns to tab 0; only on tab 0 does it leave the
        // screen.
        if (this.binding.viewpager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            this.binding.viewpager.setCurrentItem(0);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (resultCode == -1 && intent != null && requestCode == 1032) {
                this.imageUri = intent.getData();
                applyBackground();
            }
            ImagePicker.handleActivityResult(requestCode, resultCode, intent, this, new ImagePickerCallback() {
                @Override
                public void onError(Exception exc, ImagePicker.ImageSource imageSource, int type) {
                }

                @Override
                public void onImagesPicked(List<File> imageFiles, ImagePicker.ImageSource imageSource, int type) {
                    try {
                        BackgroundActivity.this.imageUri = Uri.fromFile(imageFiles.get(0));
                        BackgroundActivity.this.startCrop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
