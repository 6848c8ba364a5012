/*
 * Presents category tabs built from a JSON array kept in preferences, plus a gallery option, and
 * returns the chosen image as the activity's result Uri. onCreate reads the launch extras and
 * posts checkPermissionAndLoad 100 ms later, which fills the pager through setData once permission
 * is held. Gallery picks come back through onActivityResult and deliverUri, and downloadAndLoad
 * feeds handleFilePath; both paths end in returnOrCrop. In replace mode the image goes through
 * CropActivity first, and the static AppUtils.adCounter decides whether an interstitial runs
 * before the result is set.
 */
package com.syrino.nameart.flyermaker.postermaker.shape;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.stickerbrowse.CategoryPagerAdapter;
import com.syrino.nameart.flyermaker.postermaker.model.BGCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.StickerBinding;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePickerCallback;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker.ImageSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShapeStickerActivity extends AppCompatActivity implements AdCallback {

    /**
     * JSON array text from the shape_category preference. A missing or malformed value throws
     * inside setData's try, which leaves the tabs hidden and the progress bar showing.
     */
    public String category;
    public StickerBinding binding;
    public ArrayList<String> categoryTitles = new ArrayList<>();
    /**
     * Comes from the isreplace extra, false by default; when true, returnOrCrop sends the image to
     * CropActivity instead of returning it.
     */
    public boolean isReplace;
    /**
     * Target crop size from the width and height extras, 0 when absent. It is read only in replace
     * mode, where it is copied into AppUtils.
     */
    public float width;
    public float height;

    public int pickLimit = 1000;
    /**
     * Holds the image whose result waits while an interstitial is shown, so onComplete can return
     * it afterwards.
     */
    public Uri selectedUri;

    // Loads the downloaded file through returnOrCrop(uri), or asks to try again when the download
    // failed, and hides the loading dialog
    private void handleFilePath(String path) {
        if (path != null) {
            File file = new File(path);
            Uri contentUri = Uri.fromFile(file);
            returnOrCrop(contentUri);
        } else {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
    }

    // click handlers for layout buttons
    private void onOpenPickerClick(View v) {
        openImagePicker();
    }

    private void onFirstTabClick(View v) {
        binding.viewPager.setCurrentItem(0, true);
    }

    /**
     * The int from AppUtils.checkPermission is not used; the gallery opens with pickLimit, and a
     * failure to open it is only printed.
     */
    private void launchPicker(int i) {
        try {
            ImagePicker.openGallery(this, pickLimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deliverUri(ShapeStickerActivity activity, Uri argUri) {
        activity.returnOrCrop(argUri);
    }

    /**
     * AdManager.showInterstitial receives this activity as its AdCallback; this returns
     * selectedUri, stored just before the ad was requested, and closes the screen.
     */
    @Override
    public void onComplete() {
        Intent intent = new Intent();
        intent.setData(selectedUri);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void openImagePicker() {
        AppUtils.checkPermission(this, i -> launchPicker(i));
    }

    public void selectTab(int i) {
        binding.viewPager.setCurrentItem(i, false);
    }

    public final void returnOrCrop(Uri uri) {
        try {
            if (uri != null) {
                if (isReplace) {
                    // The crop settings travel through static AppUtils fields rather than the
                    // intent, so they are set before CropActivity starts. Request code 69 routes
                    // its result back to onActivityResult.
                    AppUtils.cropHeight = height;
                    AppUtils.cropWidth = width;
                    AppUtils.cropFixedSize = true;
                    Intent cropIntent = new Intent(getApplicationContext(), com.syrino.nameart.flyermaker.postermaker.crop.CropActivity.class);
                    cropIntent.setData(uri);
                    startActivityIfNeeded(cropIntent, 69);
                } else {
                    // adCounter is static and is also bumped by the crop-result path. Starting
                    // from 0, picks one to three return at once; the fourth resets it to 0 and
                    // shows an interstitial, and onComplete delivers the result later.
                    AppUtils.adCounter++;
                    if (AppUtils.adCounter == 4) {
                        selectedUri = uri;
                        AppUtils.adCounter = 0;
                        AdManager.showInterstitial(this, this);
                    } else {
                        Intent resultIntent = new Intent();
                        resultIntent.setData(uri);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
            } else {
                Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Only a successful crop (request 69 with data) counts here, and the threshold is 3,
            // not 4. With the counter at 2, a crop result makes it 3, resets it to 0 and shows an
            // ad before the cropped Uri is returned.
            if (resultCode == RESULT_OK && intent != null && requestCode == 69) {
                AppUtils.adCounter++;
                if (AppUtils.adCounter == 3) {
                    AppUtils.adCounter = 0;
                    selectedUri = intent.getData();
                    AdManager.showInterstitial(this, this);
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.setData(intent.getData());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
            // Every result, including the crop result handled above, is also passed to the picker
            // helper; its onImagesPicked hands the first file to deliverUri.
            ImagePicker.handleActivityResult(requestCode, resultCode, intent, this, new ImagePickerCallback() {
                @Override
                public void onError(Exception e, ImageSource pickerSource, int type) {
                }

                @Override
                public void onImagesPicked(List<File> files, ImageSource pickerSource, int type) {
                    try {
                        // An empty file list makes get(0) throw; the exception is printed and no
                        // result is set.
                        Uri contentUri = Uri.fromFile(files.get(0));
                        deliverUri(ShapeStickerActivity.this, contentUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = StickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // All setup sits in one try, so a failure here, for example from the banner load,
            // skips every later step, including the click listeners and the delayed load.
            AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);
            binding.titleText.setText(getString(R.string.shape));
            binding.backButton.setOnClickListener(v -> finish());
            ScreenTracker.logScreen(this, "Shape Sticker Activity");
            category = AppUtils.getPrefString(this, "shape_category");
            isReplace = getIntent().getBooleanExtra("isreplace", false);
            width = getIntent().getFloatExtra("width", 0.0f);
            height = getIntent().getFloatExtra("height", 0.0f);
            binding.galleryButton.setOnClickListener(v -> onOpenPickerClick(v));
            // The Handler is created on the main thread in onCreate, so setData runs there after
            // the delay.
            new Handler().postDelayed(this::checkPermissionAndLoad, 100);
            binding.searchButton.setOnClickListener(v -> onFirstTabClick(v));
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    public void setData() {
        try {
            JSONArray jSONArray = new JSONArray(category);
            categoryTitles.clear();
            categoryTitles.add("Search");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                categoryTitles.add(jSONObject.getString("name"));
            }
            // The pages need each category's id as well, so the same array is also read as BGCategory
            // items.
            ArrayList<BGCategory> categories = new Gson().fromJson(category, new TypeToken<ArrayList<BGCategory>>() {
            }.getType());
            // A blank BGCategory takes slot 0 to match the Search title, so JSON entry i becomes
            // page i + 1. For entries named A and B, the pages are Search, A, B.
            categories.add(0, new BGCategory());
            categories.get(0).setName(categoryTitles.get(0));
            CategoryPagerAdapter shapeStickerTabsPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), 0, categories, "shape");
            binding.viewPager.setAdapter(shapeStickerTabsPagerAdapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageScrollStateChanged(int i) {
                }

                // The search button is hidden only when onPageSelected receives 0, the index of the
                // Search tab.
                public void onPageSelected(int i) {
                    binding.searchButton.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        binding.searchButton.setVisibility(View.GONE);
                    }
                }
            });
            // With autoRefresh true, the tabs rebuild when the adapter's data changes. The tab
            // strip shows, and the progress bar hides, only after every step above has succeeded.
            binding.tabCategory.setupWithViewPager(binding.viewPager, true);
            binding.tabCategory.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    public void downloadAndLoad(final String url, final String folder) {
        ProgressDialogs.showProgress(this, "Please wait...", false);
        ImageDownloader.download(this, path -> handleFilePath(path), folder, url);
    }

    /**
     * Without permission this only makes the request; onRequestPermissionsResult calls setData
     * once it is granted.
     */
    public void checkPermissionAndLoad() {
        if (!AppUtils.hasPermission(this)) {
            AppUtils.requestPermission(this);
        } else {
            setData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The adapter check stops a later permission result from rebuilding tabs that are already
        // loaded. A denial leaves the progress bar showing.
        if (binding.viewPager.getAdapter() == null && AppUtils.hasPermission(this)) {
            setData();
        }
    }
}
