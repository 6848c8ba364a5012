/*
 * Lets the user pick a pattern background, crop it and open it in the poster editor. The patterns
 * come from the "patternData" preference or, when that is empty, from a ConfigLoader request
 * answered in onResult. setData shows them in a ViewPager through PatternPagerAdapter, with
 * category tabs. downloadPattern is public and takes an image name that it downloads from the base
 * URL into ".Shapes". After that the steps run in order: CropActivity with code 1032, then an
 * interstitial, then PosterMakerActivity. lastUrl holds back repeat downloads of the same name
 * while one is running.
 */
package com.syrino.nameart.flyermaker.postermaker.featured;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.flyermaker.postermaker.PosterMakerActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.PatternPagerAdapter;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityPatternBinding;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigLoader;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader2;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.google.gson.Gson;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.pattern.PatternItem;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PatternBgActivity extends AppCompatActivity implements ResultCallback, AdCallback {

    public ActivityPatternBinding binding;

    public ArrayList<PatternItem> patterns = new ArrayList<>();

    public Uri imageUri;
    /**
     * Name of the image being downloaded, or empty when none is. startCrop clears it when the
     * download callback arrives, whether the download succeeded or failed.
     */
    public String lastUrl="";

    private void openPosterMaker(int i) {
        Intent mIntent = new Intent(this, PosterMakerActivity.class);
        mIntent.putExtra("isposter", false);
        if (AppUtils.isCustomSize) {
            mIntent.putExtra("width", 900);
            mIntent.putExtra("height", 1163);
        }
        mIntent.setData(this.imageUri);
        startActivity(mIntent);
    }

    /** A failed download (null path) asks to try again; startCrop still closes the dialog. */
    private void cropDownloadedFile(String path) {
        if (path == null) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
        startCrop(path == null ? null : Uri.fromFile(new File(path)));
    }

    private void onImageDownloaded(String path) {
        runOnUiThread(
                () -> cropDownloadedFile(path));
    }

    public void downloadPattern(final String imageName) {
        // A repeat call with the name already in flight is ignored. For example, two quick calls
        // with "p1.png" start one download, and "p1.png" can be downloaded again once startCrop
        // has cleared lastUrl.
        if (!lastUrl.equals(imageName)) {
            lastUrl = imageName;
        String destinationPath = AppUtils.getDirectory(this, ".Shapes");
            ProgressDialogs.showProgress(this, "Downloading Image...", false);
            ImageDownloader2.downloadImage(AppUtils.getBaseUrl(this), imageName,
                destinationPath, this::onImageDownloaded);
    }
    }

    private void onRetryClick(View v) {
        fetchData();
    }

    /**
     * Hides the error view and shows the spinner, then requests the pattern list. If anything
     * throws while the request is built or sent, the error view returns so the retry button can
     * call this again.
     */
    public void fetchData() {
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            ConfigLoader configLoader = new ConfigLoader(this, this);
            HashMap<String, String> params = new HashMap<>();
            params.put("patterns", "1");
            configLoader.request("tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", params, 1);
        } catch (Exception e) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(JSONObject result, int requestCode) {
        try {
            if (result != null) {
                // Cached only after it is checked, so a later launch never reads back a list that
                // held no patterns.
                String patternData = result.getString("pattern_data");
                Gson jsonParser = new Gson();

                patterns = jsonParser.fromJson(patternData, new TypeToken<List<PatternItem>>() {
                }.getType());
                if (patterns != null && patterns.size() > 0) {
                    AppUtils.saveString(this, "patternData", patternData);
                    setData();
                } else {
                    binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
                return;
            }

            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK crop result that carries data reaches applyCroppedUri. Any other result
        // leaves imageUri unchanged.
        if (resultCode == RESULT_OK && requestCode == 1032 && data != null) {
            applyCroppedUri(data.getData());
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatternBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);

        setRetryListener();

        // An empty cached string sends the activity to the network. Cached JSON is parsed and
        // shown straight away with no request.
        String patternData = AppUtils.getPreference(this, "patternData");
        binding.imgBack.setOnClickListener(view -> finish());
        if (patternData.equalsIgnoreCase("")) {
            fetchData();
            return;
        }

        Gson jsonParser = new Gson();
        patterns = jsonParser.fromJson(patternData, new TypeToken<List<PatternItem>>() {
        }.getType());

        setData();
    }

    /**
     * The list goes to the adapter as it is, with no size check and no refetch here. Any exception
     * is printed and the tabs stay in their layout state.
     */
    public void setData() {
        try {


            PatternPagerAdapter viewPagerAdapter = new PatternPagerAdapter(getSupportFragmentManager(), 0, patterns);
            binding.viewpager.setAdapter(viewPagerAdapter);
            binding.progressBar.setVisibility(View.GONE);
            // The false argument stops the tabs from rebuilding on later adapter data changes.
            // Calling setData again builds a fresh adapter and links the tabs anew.
            binding.tabCategory.setupWithViewPager(binding.viewpager, false);
            binding.tabCategory.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRetryListener() {
        binding.error.btnRefresh.setOnClickListener(v -> onRetryClick(v));
    }

    @Override
    public void onComplete() {
        AppUtils.showAdThen(this, true, i -> openPosterMaker(i));
    }

    public void startCrop(Uri uri) {
        try {
            ProgressDialogs.dismissProgress();
            // Clearing lastUrl here, on success or failure, lets the same pattern be requested
            // again.
            lastUrl = "";
            if (uri != null) {
                Intent intent = new Intent(getApplicationContext(), CropActivity.class);
                intent.setData(uri);
                startActivityIfNeeded(intent, 1032);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null crop URI is ignored, so no ad loads and the editor does not open.
     */
    public final void applyCroppedUri(Uri croppedUri) {
        try {
            if (croppedUri != null) {
                imageUri = croppedUri;
                AdManager.loadInterstitialAd(this, this);
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}
