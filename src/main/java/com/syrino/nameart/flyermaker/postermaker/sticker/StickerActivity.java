/*
 * Library screen for stickers, shapes or text art. onCreate reads the kind, sets the title and
 * buttons, and calls loadCategories, which either builds the tabbed pager or shows the error view
 * with a refresh button. A result comes from one of two paths. A page calls downloadFile, whose
 * callback leads to onFileReady, or the gallery picker leads to onActivityResult. Both paths end
 * in returnUri, which saves the uri in selectedUri and shows an interstitial. The
 * AdCallback.onComplete callback then sets RESULT_OK with that uri and finishes, so selectedUri
 * must be set before the ad starts.
 */
package com.syrino.nameart.flyermaker.postermaker.sticker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.binding.StickerBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonConverter;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.BGCategory;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePickerCallback;
import com.syrino.nameart.flyermaker.postermaker.reflect.TypeHolder;
import com.syrino.nameart.flyermaker.postermaker.stickerbrowse.CategoryPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The sticker, shape or text-art library ("data_type" extra). Page 0 searches the categories
 * cached under "<data_type>_category"; the other pages list one category each. A tapped item is
 * downloaded, or a gallery image picked, and its file uri is returned as the result.
 */
public class StickerActivity extends AppCompatActivity implements AdCallback {
    /**
     * View binding, set in onCreate before any view is touched.
     */
    public StickerBinding binding;
    /**
     * Chooses the title and the cache key "<dataType>_category", and is passed to the pager
     * adapter.
     */
    public String dataType;
    /**
     * Replaced on every loadCategories call; null when the cached JSON fails to parse.
     */
    public ArrayList<BGCategory> categories = new ArrayList<>();
    /**
     * Holds the uri across the interstitial, because onComplete reads it after the ad closes.
     */
    public Uri selectedUri;
    /**
     * Request code handed to ImagePicker.openGallery.
     */
    public int pickRequestCode = 1000;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = StickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra falls back to "sticker", which keeps the layout's own title.
        dataType = getIntent().getStringExtra("data_type");
        if (dataType == null) {
            dataType = "sticker";
        }
        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);
        ScreenTracker.logScreen(this, "StickerActivity");
        if (dataType.equals("shape")) {
            binding.titleText.setText(getString(R.string.shape));
        } else if (dataType.equals("textart")) {
            binding.titleText.setText(getString(R.string.text_art));
        }
        binding.backButton.setOnClickListener(view -> onBackPressed());
        // The gallery opens only after AppUtils.checkPermissions calls back.
        binding.galleryButton.setOnClickListener(view -> AppUtils.checkPermissions(this, i -> pickImage()));
        // Page 0 is the Search page that loadCategories inserts.
        binding.searchButton.setOnClickListener(view -> selectCategory(0));
        // Refresh re-reads the cache; it does not fetch anything.
        binding.error.btnRefresh.setOnClickListener(view -> loadCategories());
        loadCategories();
    }

    /**
     * Tabs are "Search" and then the cached categories; without them the error view shows.
     */
    public void loadCategories() {
        // Hidden first, so a refresh that succeeds leaves no error view behind.
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        try {
            // Any failure here, for example a missing or malformed cached string, is caught below
            // and treated like an empty list.
            String cached = AppUtils.getPrefString(this, dataType + "_category");
            categories = (ArrayList<BGCategory>) new JsonConverter().fromJson(cached, new TypeHolder<ArrayList<BGCategory>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            categories = null;
        }
        // A null or empty list both end here: the spinner hides, the error view shows, and no
        // adapter is set.
        if (categories == null || categories.isEmpty()) {
            binding.progressBar.setVisibility(View.GONE);
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            return;
        }
        BGCategory search = new BGCategory();
        search.setName("Search");
        // Inserting at index 0 shifts the cached categories, so category k of the cache sits on
        // page k+1. The same mutated list goes to the adapter.
        categories.add(0, search);
        binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), 0, categories, dataType));
        // The false argument stops the tabs from rebuilding when the adapter's data changes.
        binding.tabCategory.setupWithViewPager(binding.viewPager, false);
        binding.tabCategory.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    public void selectCategory(int position) {
        binding.viewPager.setCurrentItem(position, false);
    }

    public void downloadFile(String url, String folder) {
        ProgressDialogs.showProgress(this, "Please wait...", false);
        // The callback receives the saved file path, or null on failure.
        ImageDownloader.download(this, path -> onFileReady(path), folder, url);
    }

    private void onFileReady(String path) {
        // The dialog is closed on both success and failure, before the result is handled.
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
        // A null path counts as a failed download: the user sees a toast and stays on the screen.
        if (path == null) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
            return;
        }
        returnUri(Uri.fromFile(new File(path)));
    }

    private void pickImage() {
        // If opening the gallery throws, the exception is only printed and nothing is shown to the
        // user.
        try {
            ImagePicker.openGallery(this, pickRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result goes back after an interstitial, which the ad code skips when none is loaded.
     */
    public void returnUri(Uri uri) {
        selectedUri = uri;
        // This activity is the AdCallback, so onComplete runs once the ad step ends.
        AdManager.showInterstitial(this, this);
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent();
        intent.setData(selectedUri);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from any category page first returns to Search. When no adapter was set, for
        // example after the error view, back leaves the screen.
        if (binding.viewPager.getCurrentItem() != 0 && binding.viewPager.getAdapter() != null) {
            binding.viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ImagePicker.handleActivityResult, which decides whether the request
        // code and result belong to it.
        ImagePicker.handleActivityResult(requestCode, resultCode, data, this, new ImagePickerCallback() {
            @Override
            public void onError(Exception e, ImagePicker.ImageSource source, int type) {
            }

            @Override
            public void onImagesPicked(List<File> files, ImagePicker.ImageSource source, int type) {
                // Only the first picked file is returned; an empty list returns nothing and the
                // screen stays open.
                if (!files.isEmpty()) {
                    returnUri(Uri.fromFile(files.get(0)));
                }
            }
        });
    }
}
