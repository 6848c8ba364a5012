package com.syrino.nameart.flyermaker.postermaker.textart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.gf.TextArtPagerAdapter;
import com.syrino.nameart.flyermaker.postermaker.hf.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.hf.LoadingDialogUtils;
import com.syrino.nameart.flyermaker.postermaker.hf.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.hf.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.hf.FileDownloader;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.kk.ImagePickerCallback;
import com.syrino.nameart.flyermaker.postermaker.kk.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.kk.ImagePicker.PickerSource;
import com.syrino.nameart.flyermaker.postermaker.le.ActivityStickerBinding;
import com.syrino.nameart.flyermaker.postermaker.m6.AdHelper;
import com.syrino.nameart.flyermaker.postermaker.m6.AdCloseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextArtStickerActivity extends AppCompatActivity implements AdCloseListener {

    public String category;
    public ActivityStickerBinding binding;
    public ArrayList<String> categoryTitles = new ArrayList<>();
    /**
     * Passed to ImagePicker.openGallery, though onImagesPicked uses only the first file.
     */
    public int pickLimit = 1000;
    public boolean isReplace;
    public float width;
    public float height;
    public Uri selectedUri;

    /**
     * A null path does nothing, so the loading dialog opened by downloadAndLoad stays showing.
     */
    private void handleFilePath(String path) {
        String str = path;
        if (path != null) {
            Uri contentUri = Uri.fromFile(new File(str));
            returnOrCrop(contentUri);
            if (LoadingDialogUtils.isShowing()) {
                LoadingDialogUtils.dismiss();
            }
        }
    }

    private void onOpenPickerClick(View v) {
        openImagePicker();
    }

    private void onFirstTabClick(View v) {
        binding.viewPager.setCurrentItem(0, true);
    }

    private void launchPicker(int i) {
        try {
            ImagePicker.openGallery(this, pickLimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deliverUri(TextArtStickerActivity activity, Uri argUri) {
        activity.returnOrCrop(argUri);
    }

    /**
     * Runs after the interstitial closes and returns the selectedUri stored before the ad was
     * shown.
     */
    @Override
    public void AdClose() {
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

    /**
     * In replace mode this sends the uri to CropActivity with request code 69. Otherwise it
     * finishes with the uri as the result, or shows an interstitial on every fourth call. A null
     * uri only shows a toast. Nothing here is caught, so an exception reaches the caller.
     */
    public final void returnOrCrop(Uri uri) {
        if (uri != null) {
            if (isReplace) {
                AppUtils.cropHeight = height;
                AppUtils.cropWidth = width;
                AppUtils.cropFixedSize = true;
                Intent cropIntent = new Intent(getApplicationContext(), CropActivity.class);
                cropIntent.setData(uri);
                startActivityIfNeeded(cropIntent, 69);
            } else {
                AppUtils.adCounter++;
                // Shares the static adCounter with ShapeStickerActivity, so the fourth call may
                // come from either screen. When the ad is shown, selectedUri is stored first so
                // AdClose can return it.
                if (AppUtils.adCounter == 4) {
                    selectedUri = uri;
                    AppUtils.adCounter = 0;
                    AdHelper.showInterstitial(this, this);
                    return;
                }
                Intent resultIntent = new Intent();
                resultIntent.setData(uri);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        } else {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        try {
            // 69 must match the code used in returnOrCrop. This path resets at 3, not 4, using the
            // same static counter.
            if (i2 == RESULT_OK && intent != null && i == 69) {
                AppUtils.adCounter++;
                if (AppUtils.adCounter == 3) {
                    AppUtils.adCounter = 0;
                    selectedUri = intent.getData();
                    AdHelper.showInterstitial(this, this);
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.setData(intent.getData());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
            ImagePicker.handleActivityResult(i, i2, intent, this, new ImagePickerCallback() {
                @Override
                public void onPickError(Exception e, PickerSource pickerSource, int i) {
                }

                @Override
                public void onImagesPicked(List<File> files, PickerSource pickerSource, int i) {
                    try {
                        // Only the first picked file is used. An empty list throws, and the catch
                        // swallows it.
                        deliverUri(TextArtStickerActivity.this, Uri.fromFile(files.get(0)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike ShapeStickerActivity, this setup has no try block, so a failure here propagates out
     * of onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityStickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenTracker.logScreen(this, "TextArt Activity");
        AdHelper.loadBanner(this, binding.adLayout.adContainer, binding.adLayout.adPlaceholder);
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(getString(R.string.text_art));
        isReplace = getIntent().getBooleanExtra("isreplace", false);
        width = getIntent().getFloatExtra("width", 0.0f);
        height = getIntent().getFloatExtra("height", 0.0f);
        category = AppUtils.getPrefString(this, "textart_category");
        binding.pickImageButton.setOnClickListener(v -> onOpenPickerClick(v));
        binding.searchButton.setOnClickListener(v -> onFirstTabClick(v));
        // Loading is delayed 100 ms and runs on the Handler of the creating thread.
        new Handler().postDelayed(this::checkPermissionAndLoad, 100);
    }

    @Override
    public void onDestroy() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    /**
     * Tab titles are "Search" at index 0 followed by each "name" in the category array. For
     * example, two entries give three tabs. Bad JSON is logged, and the tabs stay hidden behind
     * the loading view.
     */
    public void setData() {
        try {
            JSONArray jSONArray = new JSONArray(category);
            // Cleared so repeated calls do not duplicate titles.
            categoryTitles.clear();
            categoryTitles.add("Search");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                categoryTitles.add(jSONObject.getString("name"));
            }
            TextArtPagerAdapter textArtStickerTabsPagerAdapter = new TextArtPagerAdapter(getSupportFragmentManager(), 0, categoryTitles);
            binding.viewPager.setAdapter(textArtStickerTabsPagerAdapter);
            binding.tabLayout.Y(binding.viewPager, false);
            binding.viewPager.c(new ViewPager.i() {
                public void a(int i, float f, int i2) {
                }

                public void c(int i) {
                }

                // The search button is hidden only when d receives 0, the Search tab.
                public void d(int i) {
                    binding.searchButton.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        binding.searchButton.setVisibility(View.GONE);
                    }
                }
            });
            binding.loadingView.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    public void downloadAndLoad(final String str, final String str2) {
        LoadingDialogUtils.show(this, "Please wait...", false);
        FileDownloader.download(this, path -> handleFilePath(path), str2, str);
    }

    /**
     * Without permission this only requests it. setData is not called on this path.
     */
    public void checkPermissionAndLoad() {
        if (!AppUtils.hasPermission(this)) {
            AppUtils.requestPermission(this);
        } else {
            setData();
        }
    }
}
