/*
 * Presents text-art category tabs built from the textart_category preference, with a gallery
 * option, and finishes with the chosen image Uri as its result. checkPermissionAndLoad runs 100 ms
 * after onCreate and builds the pager through setData. Picked or downloaded files reach
 * returnOrCrop via deliverUri or handleFilePath. With isreplace set, the image is first cropped to
 * the given size, and the shared AppUtils.adCounter makes a result wait behind an interstitial
 * when it reaches 4 on a direct return or 3 after a crop.
 */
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
import com.syrino.nameart.flyermaker.postermaker.stickerbrowse.CategoryPagerAdapter;
import com.syrino.nameart.flyermaker.postermaker.model.BGCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePickerCallback;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker.ImageSource;
import com.syrino.nameart.flyermaker.postermaker.binding.StickerBinding;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextArtStickerActivity extends AppCompatActivity implements AdCallback {

    /**
     * JSON array text of categories. If it is missing or cannot be parsed, setData's catch leaves
     * the progress bar up and the tabs hidden.
     */
    public String category;
    public StickerBinding binding;
    public ArrayList<String> categoryTitles = new ArrayList<>();
    public int pickLimit = 1000;
    /**
     * The isreplace extra; when true, returnOrCrop crops before returning.
     */
    public boolean isReplace;
    /**
     * Crop target size from the extras, 0 when absent; it only matters in replace mode.
     */
    public float width;
    public float height;
    /**
     * Uri held back while an interstitial shows, returned later by onComplete.
     */
    public Uri selectedUri;

    /**
     * A null path shows a toast, and the loading dialog opened by downloadAndLoad is dismissed
     * either way.
     */
    private void handleFilePath(String path) {
        if (path != null) {
            Uri contentUri = Uri.fromFile(new File(path));
            returnOrCrop(contentUri);
        } else {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
    }

    private void onOpenPickerClick(View v) {
        openImagePicker();
    }

    private void onFirstTabClick(View v) {
        binding.viewPager.setCurrentItem(0, true);
    }

    /**
     * The gallery opens with pickLimit and ignores the int passed in by checkPermission; a failure
     * is only printed.
     */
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
     * Runs as the AdCallback given to AdManager.showInterstitial, finishing with the Uri saved
     * before the ad.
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

    /**
     * Nothing in this method catches exceptions, so a failure to start CropActivity or the
     * interstitial reaches the caller, such as the picker callback's catch.
     */
    public final void returnOrCrop(Uri uri) {
        if (uri != null) {
            if (isReplace) {
                // CropActivity gets its size through these static fields, so they are set before
                // it starts; request 69 brings the crop back to onActivityResult.
                AppUtils.cropHeight = height;
                AppUtils.cropWidth = width;
                AppUtils.cropFixedSize = true;
                Intent cropIntent = new Intent(getApplicationContext(), CropActivity.class);
                cropIntent.setData(uri);
                startActivityIfNeeded(cropIntent, 69);
            } else {
                // Starting from 0, the first three direct returns finish at once, and the fourth
                // resets the shared counter to 0 and shows an ad.
                AppUtils.adCounter++;
                if (AppUtils.adCounter == 4) {
                    selectedUri = uri;
                    AppUtils.adCounter = 0;
                    AdManager.showInterstitial(this, this);
                    // The return skips the immediate result; onComplete supplies it once the ad is
                    // done.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // A crop result with data also advances adCounter, but it triggers the ad at 3. For
            // example, a counter of 2 becomes 3 and resets to 0, and the cropped Uri waits for
            // onComplete.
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
            // Every result, including the crop result above, is also handed to the picker helper,
            // whose onImagesPicked forwards the first file to deliverUri.
            ImagePicker.handleActivityResult(requestCode, resultCode, intent, this, new ImagePickerCallback() {
                @Override
                public void onError(Exception e, ImageSource pickerSource, int type) {
                }

                @Override
                public void onImagesPicked(List<File> files, ImageSource pickerSource, int type) {
                    try {
                        // An empty list makes get(0) throw; the exception is printed and no result
                        // is set.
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

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = StickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onCreate has no try block, so an exception from the tracker, the banner or the
        // preference read escapes it.
        ScreenTracker.logScreen(this, "TextArt Activity");
        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(getString(R.string.text_art));
        isReplace = getIntent().getBooleanExtra("isreplace", false);
        width = getIntent().getFloatExtra("width", 0.0f);
        height = getIntent().getFloatExtra("height", 0.0f);
        category = AppUtils.getPrefString(this, "textart_category");
        binding.galleryButton.setOnClickListener(v -> onOpenPickerClick(v));
        binding.searchButton.setOnClickListener(v -> onFirstTabClick(v));
        // Runs on the main thread after 100 ms, checking permission before setData.
        new Handler().postDelayed(this::checkPermissionAndLoad, 100);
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
            // A blank BGCategory is inserted at index 0 and named Search, so JSON entry i shows on
            // page i + 1.
            categories.add(0, new BGCategory());
            categories.get(0).setName(categoryTitles.get(0));
            CategoryPagerAdapter textArtStickerTabsPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), 0, categories, "textart");
            binding.viewPager.setAdapter(textArtStickerTabsPagerAdapter);
            // autoRefresh false builds the tabs from the adapter as it is now; here this happens
            // before the page listener is added.
            binding.tabCategory.setupWithViewPager(binding.viewPager, false);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageScrollStateChanged(int i) {
                }

                // The search button is hidden only when onPageSelected receives 0, the Search tab.
                public void onPageSelected(int i) {
                    binding.searchButton.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        binding.searchButton.setVisibility(View.GONE);
                    }
                }
            });
            binding.progressBar.setVisibility(View.GONE);
            binding.tabCategory.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    public void downloadAndLoad(final String url, final String folder) {
        // The dialog stays up until handleFilePath dismisses it, whether ImageDownloader reports a
        // path or null.
        ProgressDialogs.showProgress(this, "Please wait...", false);
        ImageDownloader.download(this, path -> handleFilePath(path), folder, url);
    }

    /**
     * Without permission this only requests it; onRequestPermissionsResult calls setData once it
     * is granted.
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
        // The adapter check prevents a second setData once tabs exist; a denial leaves the
        // progress bar showing.
        if (binding.viewPager.getAdapter() == null && AppUtils.hasPermission(this)) {
            setData();
        }
    }
}
