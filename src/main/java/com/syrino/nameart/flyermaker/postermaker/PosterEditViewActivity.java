/*
 * Shows a poster template preview and, when the user asks to edit, gathers the full poster layout
 * and every remote image and font it needs before opening the editor. onCreate reads the template
 * JSON from AppUtils, sizes the preview card by the template's aspect ratio (or that of the chosen
 * background option) and loads the sample image. The edit bar runs an ad callback and then
 * loadCachedPoster, which uses the database copy or falls back to fetchPosterDetails and the
 * server reply in onResult. Either path runs parsePosterDetails, collectBackgroundAssets and
 * collectAssets in that order, queuing files in downloadUrls and downloadDirs; launchPosterMaker
 * runs once nothing is left to fetch.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterEditViewBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader2;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;
import com.syrino.nameart.flyermaker.postermaker.model.StickerInfo;
import com.syrino.nameart.flyermaker.postermaker.model.TextInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResultCallback so the server reply for the poster details request comes back through
 * onResult, matched by requestId.
 */
public class PosterEditViewActivity extends AppCompatActivity implements ResultCallback {

    public PosterEditViewBinding binding;

    /**
     * Holds the detail JSON last passed to parsePosterDetails; launchPosterMaker hands it to the
     * editor through the "poster" preference.
     */
    public String posterJsonString;
    public PosterDatabase posterCache;
    public String dataPrefix;
    public String templateId;
    /**
     * A one-shot value: onCreate reads it and then clears the stored copy, so only this opening of
     * the screen sees it.
     */
    public String configKeyList;
    public String baseUrl;
    public String fontsDir;
    public PosterImage posterImage;
    /**
     * Selects which entry of each per-option JSON map (sizes, samples, frames, backgrounds,
     * stickers) is used; "bg_option_1" is the default and skips the option-specific size and
     * sample.
     */
    public String bgOptionKey;
    public JSONObject bgOptionSample;
    public JSONObject currentJson;
    /**
     * Both paths stay empty when the poster has no frame or background image, and they are passed
     * to the editor as they are.
     */
    public String frameFilePath = "";
    public String backgroundFilePath = "";

    /**
     * Tag sent with the config request and checked in onResult, so replies carrying another key
     * are treated as errors.
     */
    public int requestId = 10;
    public boolean assetsReady = false;
    /**
     * Guards launchPosterMaker so the editor is started at most once, even if it is reached from
     * both the empty-queue and the download-finished paths.
     */
    public boolean launched = false;

    /**
     * Parallel lists: the file at downloadUrls index i is saved into the directory at downloadDirs
     * index i, so every add to one must be matched by an add to the other.
     */
    public ArrayList<String> downloadUrls = new ArrayList<>();
    public ArrayList<String> downloadDirs = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PosterEditViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenTracker.trackScreen(this, "PosterEditViewActivity");
        AdManager.loadBannerAd(this, binding.banner.lnrAdview,binding.banner.txtAdload);
        configKeyList = AppUtils.loadString(this, "config_key_list");
        // Clearing the stored value keeps a later opening of this screen from reusing this config
        // key list.
        AppUtils.saveString(this, "config_key_list", "");
        boolean isHide=getIntent().getBooleanExtra("isHide",false);
        // A non-empty config key list or the isHide extra both hide the discover button and show
        // the search label instead.
        if (configKeyList != null && !configKeyList.equalsIgnoreCase("")) {
            binding.lnrDiscover.setVisibility(View.GONE);
            binding.txtSearch.setVisibility(View.VISIBLE);
        }
        if(isHide){
            binding.lnrDiscover.setVisibility(View.GONE);
            binding.txtSearch.setVisibility(View.VISIBLE);
        }
        baseUrl = AppUtils.getBaseUrl(this);
        fontsDir = AppUtils.getDirectory(this, "fonts");
        bgOptionKey = AppUtils.loadStringOrDefault(this, "bg_option", "bg_option_1");

        setupRetryListener();
        binding.imgBack.setOnClickListener((view) -> PosterEditViewActivity.this.finish());

        templateId = AppUtils.loadTemplateId(this, "template");

        // The value loaded under "template" is the template JSON itself, parsed here into
        // PosterImage; its data prefix is later sent with the server request.
        posterImage = new JsonParser().fromJson(templateId, PosterImage.class);
        dataPrefix = posterImage.getData_prifix();

        float ratio = posterImage.getHeight() / posterImage.getWidth();

        // For a non-default option the size map holds "width*height" strings per key; "1080*1920"
        // splits into 1080 and 1920 and gives ratio 1920/1080 ≈ 1.78. A missing key or malformed
        // entry leaves the template ratio in place.
        if (!bgOptionKey.equalsIgnoreCase("bg_option_1") && posterImage.getBgOptionSize() != null) {
            try {
                currentJson = new JSONObject(posterImage.getBgOptionSize());
                String size = currentJson.getString(bgOptionKey);
                String[] sizeList = size.split("\\*");
                float width = Float.parseFloat(sizeList[0]);
                float height = Float.parseFloat(sizeList[1]);
                ratio = height / width;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ScreenTracker.trackPoster(this, posterImage.getId());
        // Tall posters are fitted by width: ratio 1.78 gives a width ratio of 1/1.78 ≈ 0.56. At
        // 1.5 or below the height ratio is set directly, so a square template uses 1.0.
        if (ratio > 1.5) {
            binding.card.cardContent.frontCard.setWidthRatio((float) 1 / ratio);
        } else {
            binding.card.cardContent.frontCard.setHeightRatio((double) ratio);
        }
        posterCache = new PosterDatabase(this);
        // The heart icon reflects whether the id is in AppUtils.likedPosterIds.
        if (AppUtils.likedPosterIds.contains(posterImage.getId())) {
            binding.card.cardContent.imgLike.setImageResource(R.drawable.ic_collection_select);
        } else {
            binding.card.cardContent.imgLike.setImageResource(R.drawable.ic_collection);
        }

        binding.card.cardContent.imgLike.setOnClickListener((view) -> PosterEditViewActivity.this.onSaveToCollectionClicked(view));
        // Colour option 1 with a non-default key previews the sample image for that option; every
        // other case previews the template's own sample image.
        if (posterImage.getColor_option() == 1 && !bgOptionKey.equals("bg_option_1")) {
            try {
                bgOptionSample = new JSONObject(posterImage.getBg_option_sample());

                String imageUrl = baseUrl + bgOptionSample.getString(bgOptionKey);
                PosterImageLoader.loadImage(binding.card.cardContent.frontCard, binding.card.cardContent.progressBar, imageUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PosterImageLoader.loadImage(binding.card.cardContent.frontCard, binding.card.cardContent.progressBar, baseUrl + posterImage.getSample_image());
        }
        binding.relBottom.setOnClickListener((view) -> onRefreshClicked(view));
        binding.lnrDiscover.setOnClickListener((view) -> onDiscoverClicked(view));
        // Setup is done, so the spinner is hidden and the edit bar is shown.
        binding.progressBar.setVisibility(View.GONE);
        binding.relBottom.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    // Click handlers
    private void onRefreshClicked(View v) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.relBottom.setVisibility(View.GONE);

        // loadedFonts is shared through AppUtils, so the fonts directory is only scanned while
        // that list is still empty.
        if (AppUtils.loadedFonts.size() == 0) {
            collectFontFiles();
        }

        // The callback's value is not checked; loadCachedPoster runs whatever the ad outcome.
        AppUtils.showAdThen(this, false, (isSuccess) -> {
            PosterEditViewActivity.this.onPickerResult(isSuccess);
        });

    }

    private void onPickerResult(int isSuccess) {
        loadCachedPoster();
    }

    private void onDiscoverClicked(View v) {
        Intent intent = new Intent(getBaseContext(), DiscoverPosterActivity.class);
        intent.putExtra("posterId", posterImage.getId());
        startActivity(intent);
    }

    /**
     * Retry always goes to the network path, never back to the database copy.
     */
    private void onRetryClicked(View v) {
        fetchPosterDetails(posterImage.getId());
    }

    private void onSaveToCollectionClicked(View v) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        binding.card.cardContent.imgLike.startAnimation(myAnim);
        // Loads the sample image into the toast's thumbnail before the like state is toggled.
        Glide.with(this).load(baseUrl + posterImage.getSample_image()).into(binding.card.cardContent.imgCollection);
        // Acts as a toggle: a liked poster is deleted from the database and the open-collection
        // button is hidden; otherwise the poster is stored with the current config key list and
        // that button opens MyCollectionActivity.
        if (AppUtils.likedPosterIds.contains(posterImage.getId())) {
            posterCache.deleteLike(posterImage.getId());
            binding.card.cardContent.imgLike.setImageResource(R.drawable.ic_collection);
            binding.card.cardContent.txtButton.setVisibility(View.GONE);
            binding.card.cardContent.txtMsg.setText("Remove from collection.");
            AppUtils.showToast(binding.card.cardContent.lnrToast);
        } else {
            try {
                posterImage.setConfig_key_list(configKeyList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            posterCache.insertLike(posterImage);
            binding.card.cardContent.imgLike.setImageResource(R.drawable.ic_collection_select);
            binding.card.cardContent.txtButton.setVisibility(View.VISIBLE);
            binding.card.cardContent.txtButton.setOnClickListener((view) -> PosterEditViewActivity.this.onCollectionOpenClicked(view));
            binding.card.cardContent.txtMsg.setText("Saved");
            AppUtils.showToast(binding.card.cardContent.lnrToast);
        }
    }

    private void onCollectionOpenClicked(View view){
        binding.card.cardContent.lnrToast.setVisibility(View.GONE);
        Intent newIntent=new Intent(PosterEditViewActivity.this,MyCollectionActivity.class);
        startActivity(newIntent);
    }

    public void setupRetryListener() {
        binding.error.btnRefresh.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Holds the detail JSON from either the database or the server before it is parsed.
     */
    public String cachedPosterJson;


    /**
     * Loads poster details from the local database, or fetches them from
     * the server when nothing is stored for this poster.
     */
    public void loadCachedPoster() {
        try {
            // An empty string from the database means nothing is stored for this poster, so the
            // server is asked. The assignment inside the condition keeps the value for the else
            // branch.
            if ((cachedPosterJson = posterCache.getPosterDetails(posterImage.getId())).equalsIgnoreCase("")) {
                // not in cache, fetch from server
                fetchPosterDetails(posterImage.getId());
            } else {
                // already cached, insert into recent then parse directly
                posterCache.insertRecent(templateId, cachedPosterJson, posterImage.getId(), true);
                // A database hit is recorded in recent with flag true, while a server reply at
                // onResult uses false.
                parsePosterDetails(cachedPosterJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the fonts directory and collects font filenames into the
     * shared AppUtils.loadedFonts list.
     */
    public void collectFontFiles() {
        File fontsDirectory = new File(AppUtils.getDirectory(PosterEditViewActivity.this, "fonts"));
        File[] fileList = fontsDirectory.listFiles();
        // An empty directory adds nothing. Entries are stored as "fonts/" plus
        // the lowercased name, so "Roboto.TTF" becomes "fonts/roboto.ttf".
        if (fileList != null && fileList.length > 0) {
            for (File file : fileList) {
                String fileName = file.getName().toLowerCase();
                if (!AppUtils.loadedFonts.contains(fileName)) {
                    AppUtils.loadedFonts.add("fonts/" + file.getName().toLowerCase());
                }
            }
        }
    }

    /**
     * Fetches poster details from the server, showing the error view
     * when no network is available.
     */
    public void fetchPosterDetails(String posterId) {
        // The loading state is shown before the network check; without a network it is undone and
        // the error view with its retry button is shown instead.
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.card.loadingView.setVisibility(View.VISIBLE);

        if (!AppUtils.isNetworkAvailable(this)) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.card.loadingView.setVisibility(View.GONE);
            return;
        }
        requestPosterFromServer(posterId);
    }

    /**
     * poster_id is always sent; data_prifix and config_key_list are added only when non-empty.
     */
    public void requestPosterFromServer(String posterId) {
        binding.progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("poster_id", posterId);
        if (dataPrefix != null && !dataPrefix.equalsIgnoreCase("")) {
            hashMap.put("data_prifix", dataPrefix);
        }
        if (configKeyList != null && !configKeyList.equalsIgnoreCase("")) {
            hashMap.put("config_key_list", configKeyList);
        }

        // The reply is delivered to this activity's onResult with requestId as customKey.
        ConfigFetcher.requestConfig(this, this, "06Onta2/A4twul/KhhV1RzObZp/u7I6c0+6nay9SnCV9U4Rpe5iPT+QRcNCyLtU5", hashMap, requestId);
    }

    /**
     * Handles the server response for the poster details request.
     */
    @Override
    public void onResult(JSONObject result, int customKey) {
        try {
            // Success needs a non-null result, status 1 and a matching key. binding is checked
            // because onDestroy sets it to null and a late reply must not touch views.
            if (result != null && result.getInt("status") == 1 && customKey == requestId) {

                cachedPosterJson = result.getString("data");
                posterCache.insertRecent(templateId, cachedPosterJson, posterImage.getId(), false);
                parsePosterDetails(cachedPosterJson);
            } else if (binding != null) {
                binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                binding.card.loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A JSON error in the reply falls back to the same error view, unless the screen is
            // already gone.
            if (binding == null) return;
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.card.loadingView.setVisibility(View.GONE);
        }
    }

    public PosterDetails posterDetails;
    public String imagesDir;
    public StickerInfo currentSticker;
    public JSONObject stickerJson;
    public TextInfo currentText;
    public void parsePosterDetails(String json) {
        posterJsonString = json;
        JsonParser jsonParser = new JsonParser();
        posterDetails = jsonParser.fromJson(json, PosterDetails.class);
        imagesDir = AppUtils.getDirectory(this, ".Images");
        // When the JSON cannot be parsed, a toast is shown and nothing is queued, so the editor is
        // not started.
        if (posterDetails == null) {
            Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_LONG).show();
            return;
        }
        // The frame URL comes from the option map by bgOptionKey; the local path is the guessed
        // file name under .Images, matching where the download lands. A missing key leaves
        // frameFilePath empty and parsing continues with the backgrounds.
        if (posterDetails.getColor_option() == 1 && posterDetails.getFrame_option_img() != null) {
            try {
                JSONObject frameTempJson = new JSONObject(posterDetails.getFrame_option_img());
                String directory = AppUtils.getDirectory(this, ".Images");
                String fileName = URLUtil.guessFileName(frameTempJson.getString(bgOptionKey), null, null);

                frameFilePath = new File(directory, fileName).getAbsolutePath();
                downloadUrls.add(baseUrl + frameTempJson.getString(bgOptionKey));
                downloadDirs.add(directory);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without a colour option the plain frame image is used, but only when it is
            // non-empty.
            if (posterDetails.getFrameJson() != null && posterDetails.getFrameJson().getFrameImage() != null && !posterDetails.getFrameJson().getFrameImage().isEmpty()) {

                String directory = AppUtils.getDirectory(this, ".Images");
                String fileName = URLUtil.guessFileName(posterDetails.getFrameJson().getFrameImage(), null, null);

                frameFilePath = new File(directory, fileName).getAbsolutePath();
                downloadUrls.add(baseUrl + posterDetails.getFrameJson().getFrameImage());
                downloadDirs.add(directory);
            }
        }
        collectBackgroundAssets();
    }

    public String imageFileName;
    public void collectBackgroundAssets() {
        imagesDir = AppUtils.getDirectory(this, ".Images");
        // Same choice as for the frame: the option map entry for bgOptionKey under colour option
        // 1, otherwise the plain background image when it is non-empty.
        if (posterDetails.getColor_option() == 1 && posterDetails.getBg_optionImage() != null) {
            try {
                currentJson = new JSONObject(posterDetails.getBg_optionImage());
                imageFileName = URLUtil.guessFileName(currentJson.getString(bgOptionKey), null, null);
                backgroundFilePath = new File(imagesDir, imageFileName).getAbsolutePath();
                downloadUrls.add(baseUrl + currentJson.getString(bgOptionKey));
                downloadDirs.add(imagesDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (posterDetails.getBackgroundInfo().getBackgroundImage() != null && !posterDetails.getBackgroundInfo().getBackgroundImage().equalsIgnoreCase("")) {
                imageFileName = URLUtil.guessFileName(posterDetails.getBackgroundInfo().getBackgroundImage(), null, null);
                backgroundFilePath = new File(imagesDir, imageFileName).getAbsolutePath();
                downloadUrls.add(baseUrl + posterDetails.getBackgroundInfo().getBackgroundImage());
                downloadDirs.add(imagesDir);
            }
        }
        collectAssets();
    }
    public final void collectAssets() {
        // Reset here and set true only once every queued file is on disk or nothing was queued.
        assetsReady = false;
        // Each text layer's font is queued through addFontAsset, which skips fonts already loaded
        // or already queued.
        for (int i = 0; i < posterDetails.getTextInfo().size(); i++) {
            currentText = posterDetails.getTextInfo().get(i);
            if (currentText.getFontPath() != null) {
                addFontAsset(currentText.getFontPath());
            }
        }

        String filesDir = AppUtils.getDirectory(PosterEditViewActivity.this, ".Stickers");
        for (int i = 0; i < posterDetails.getStickerInfo().size(); i++) {
            currentSticker = posterDetails.getStickerInfo().get(i);
            // For colour option 1, the option entry is itself JSON and is parsed only if its text
            // mentions png or webp; its stickerImage is queued in addition to the default sticker
            // image, which is queued for every sticker.
            if (currentSticker.getColorOption() == 1) {
                try {
                    currentJson = new JSONObject(currentSticker.getBgOption());
                    String stickerJsonStr = currentJson.getString(bgOptionKey);
                    if (stickerJsonStr.contains("png") || stickerJsonStr.contains("webp")) {
                        stickerJson = new JSONObject(stickerJsonStr);
                        downloadUrls.add(baseUrl + stickerJson.getString("stickerImage"));
                        downloadDirs.add(filesDir);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            downloadUrls.add(baseUrl + currentSticker.getStickerImage());
            downloadDirs.add(filesDir);
        }


        // An empty queue launches the editor at once; otherwise the downloader reports back
        // through postDownloadResult.
        if (downloadUrls.size() == 0) {
            assetsReady = true;
            launchPosterMaker();
        } else {
            ImageDownloader2.downloadFiles(baseUrl, downloadUrls, downloadDirs, PosterEditViewActivity.this::postDownloadResult);

        }
    }
    /**
     * The download callback is moved onto the UI thread before any view is touched.
     */
    private void postDownloadResult(String result) {
        runOnUiThread(() -> onDownloadFinished(result));
    }
    private void onDownloadFinished(String result) {
        // A non-null result counts as success; null shows the error view unless the screen is
        // already destroyed.
        if (result != null) {
            assetsReady = true;
            launchPosterMaker();
        } else if (binding != null) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.card.loadingView.setVisibility(View.GONE);
        }
    }

    public void addFontAsset(String fontPath) {
        try {
            // The font path is lowercased and used as a URL relative to baseUrl:
            // "fonts/Roboto.ttf" queues baseUrl + "fonts/roboto.ttf" into fontsDir.
            String fontFileName = fontPath.toLowerCase();
            if (!AppUtils.loadedFonts.contains(fontFileName) && !downloadUrls.contains(baseUrl + fontFileName)) {
                downloadUrls.add(baseUrl + fontFileName);
                downloadDirs.add(fontsDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void launchPosterMaker() {
        if (launched) return;
        launched = true;
        // sessionMode is set to 0 before PosterMakerActivity starts.
        AppUtils.sessionMode = 0;

        Intent intent = new Intent(getBaseContext(), PosterMakerActivity.class);
        // The editor reads the poster JSON from the "poster" preference, while the background and
        // frame paths travel as intent extras.
        AppUtils.saveString(PosterEditViewActivity.this, "poster", posterJsonString);
        intent.putExtra("isposter", true);
        intent.putExtra("filepath", backgroundFilePath);
        intent.putExtra("frameImage", frameFilePath);
        startActivity(intent);
        // Finishing here means going back from the editor skips this preview.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive after this see a null binding and skip their view updates.
        binding = null;
    }
}
