/*
 * Lets the user pick a gradient background from a grid, crop it and open it in the poster editor.
 * The backgrounds come from the "gradientData" preference when it holds data, otherwise from a
 * ConfigLoader request whose result arrives in onResult. setData then fills a three-column grid.
 * Tapping a cell downloads that image into ".Shapes", and startCrop launches CropActivity with
 * request code 1032. A successful crop stores imageUri and loads an interstitial with this
 * activity as the AdCallback. onComplete then calls showAdThen, which leads to
 * PosterMakerActivity.
 */
package com.syrino.nameart.flyermaker.postermaker.featured;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.PosterMakerActivity;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageAdapter;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityGradientBinding;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigLoader;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader2;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.google.gson.Gson;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class GradientBGActivity extends AppCompatActivity implements ResultCallback, AdCallback {

    public ActivityGradientBinding binding;
    /**
     * Each parse replaces this whole list, and it can become null when the JSON parses to nothing,
     * which is why setData and onResult check for null.
     */
    public ArrayList<BackgroundImage> backgrounds = new ArrayList<>();
    /**
     * Set only from a successful crop result and read when the editor is opened.
     */
    public Uri imageUri;
    /**
     * Hands the cropped image to the editor as the intent data. The fixed 900 by 1163 size extras
     * are added only when AppUtils.isCustomSize is set.
     */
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

    /**
     * Posts the work to the UI thread so the toast and the activity start run there, whichever
     * thread the downloader calls back on.
     */
    private void onImageDownloaded(String path) {
        runOnUiThread(
                () -> cropDownloadedFile(path));
    }

    public BackgroundImageAdapter adapter;
    /**
     * The full URL is the base URL with the tapped item's image_url appended, so base "B/" and
     * image_url "g1.png" give "B/g1.png". The progress dialog stays up until the callback reaches
     * startCrop.
     */
    private void downloadImage(String pathUrl, View view, int position) {
        ProgressDialogs.showProgress(this, "Downloading Image...", false);

        String destinationPath = AppUtils.getDirectory(this, ".Shapes");
        ImageDownloader2.downloadImage(pathUrl, pathUrl + backgrounds.get(position).getImage_url(),
                destinationPath, this::onImageDownloaded);
    }

    private void onRetryClick(View view) {
        fetchData();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1032 is the code startCrop uses for CropActivity. Only an OK result that carries data
        // goes on, so a cancelled crop leaves imageUri as it was.
        if (resultCode == RESULT_OK && requestCode == 1032 && data != null){
            applyCroppedUri(data.getData());
        }

    }

    /**
     * Hides the error view and shows the spinner before the request. If building or sending the
     * request throws, the error view and its retry button come back. The answer arrives in
     * onResult.
     */
    public void fetchData() {
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            ConfigLoader configLoader = new ConfigLoader(this, this);
            HashMap<String, String> params = new HashMap<>();
            params.put("colorgradient", "1");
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
                // The raw string is cached only after it is checked, so a later launch never reads
                // back a list that holds no items.
                String gradientData = result.getString("gradient_data");
                Gson jsonParser = new Gson();
                backgrounds = jsonParser.fromJson(gradientData, new TypeToken<List<BackgroundImage>>() {
                }.getType());
                if (backgrounds != null && backgrounds.size() > 0) {
                    AppUtils.saveString(this, "gradientData", gradientData);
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
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGradientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);

        setRetryListener();

        // An empty cached string means nothing has been saved yet, so the data is fetched from the
        // network. Otherwise the cached JSON is parsed and shown without a request. The banner and
        // the retry listener are set before this choice, so both are in place on either path.
        String gradientData = AppUtils.getPreference(this, "gradientData");
        binding.imgBack.setOnClickListener(view -> finish());
        if (gradientData.equalsIgnoreCase("")) {
            fetchData();
            return;
        }

        Gson jsonParser = new Gson();
        backgrounds = jsonParser.fromJson(gradientData, new TypeToken<List<BackgroundImage>>() {
        }.getType());


        setData();

    }

    /**
     * Called from onCreate with cached data and from onResult with fresh data. Any exception is
     * only printed, which leaves the spinner as it was.
     */
    public void setData() {
        try {
            String savedPath = AppUtils.getBaseUrl(this);
            // Three columns. The layout manager is replaced on each call.
            binding.rvGradient.setLayoutManager(new GridLayoutManager(this,3));
            // A null or empty list, for example from cached JSON that parsed to nothing, triggers a
            // fresh fetch instead of showing an empty grid. The tap listener is added only with
            // the list, so a refetch adds no second one.
            if (backgrounds != null && backgrounds.size() > 0) {
                binding.rvGradient.addOnItemTouchListener(new RecyclerTapDetector(this, (view, position) -> downloadImage(savedPath, view, position)));

               adapter = new BackgroundImageAdapter(savedPath, backgrounds);
                binding.rvGradient.setAdapter(adapter);
                binding.progressBar.setVisibility(View.GONE);
                return;
            }

            fetchData();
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

    /**
     * The dialog is dismissed before the null check, so it closes even when there is no file to
     * crop. The crop result comes back to onActivityResult under code 1032.
     */
    public void startCrop(Uri uri) {
        try {
            ProgressDialogs.dismissProgress();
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
