/*
 * A screen with three font tabs that also adds fonts in two ways: copying a user-picked .ttf or
 * .otf file, and downloading a listed font family. onCreate sets the pager, the two directory
 * fields and the PosterDatabase, and registers fontPicker, which openDocumentPicker later
 * launches. A picked file is copied into the "fonts" folder and saved as JSON through
 * addCustomFont. The activity then finishes with the file's Uri from an interstitial callback.
 * Downloads pass through downloadFont and downloadFontFiles. hasChanged records any change so that
 * going back returns a result instead of only closing.
 */
package com.syrino.nameart.flyermaker.postermaker.fonts;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.flyermaker.postermaker.binding.ActivityFontsBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.AdBannerBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.fontdata.FontPagerAdapter;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.FileUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader2;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class FontsActivity extends AppCompatActivity {

    public PosterDatabase fontRepository;
    public ActivityResultLauncher<Intent> fontPicker;
    /**
     * Holds a family waiting for download, or the last custom font built by addCustomFont;
     * onActivityResult reads it for request 1000000.
     */
    public FontFamily pendingFont;
    /**
     * Prefix joined to each remote file name in downloadFontFiles and base passed to
     * ImageDownloader2.downloadFiles; set in onCreate.
     */
    public String fontsRootDir;
    /**
     * Local directory from AppUtils.getFolderPath(this, "fonts"), added once per entry to
     * fontDirs.
     */
    public String customFontsDir;
    public ActivityFontsBinding binding;
    /**
     * fontPaths and fontDirs are parallel lists: entry i of fontDirs is the directory for entry i
     * of fontPaths, and both are cleared at the start of every download.
     */
    public ArrayList<String> fontPaths = new ArrayList<>();
    public ArrayList<String> fontDirs = new ArrayList<>();
    /**
     * Set once a font is installed or a download starts; onBackPressed then returns a result
     * instead of a plain back.
     */
    public boolean hasChanged;

    /**
     * Copies the whole source with one transferFrom from position 0. A missing source returns
     * without an exception and leaves target untouched, so copyFontFromUri still goes on to
     * addCustomFont.
     */
    public final void copyFile(File source, File target) throws Exception {
        if (!source.exists()) {
            return;
        }
        FileChannel inChannel = new FileInputStream(source).getChannel();
        FileChannel outChannel = new FileOutputStream(target).getChannel();
        if (!(outChannel == null || inChannel == null)) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }
        if (inChannel != null) {
            inChannel.close();
        }
        if (outChannel != null) {
            outChannel.close();
        }
    }

    /**
     * Reads the picked document through the content resolver in 1024-byte chunks into the fonts
     * folder, under the text after the last "/" of the resolved path. Example:
     * "/storage/x/Roboto.ttf" gives the name "Roboto.ttf". A path with no "/" gives lastIndexOf
     * -1, so the whole path becomes the name.
     */
    public void installFontFromUri(Uri uri) {
        try {
            String stringPath = FileUtils.getPath(this, uri);
            InputStream inputStream = getContentResolver().openInputStream(uri);
            // The extension test is a substring match in all-lower or all-upper case only, so
            // "a.ttf.txt" passes and "a.Ttf" fails. A null path throws here and ends in the retry
            // toast below.
            if (!stringPath.contains(".ttf") && !stringPath.contains(".TTF") && !stringPath.contains(".otf") && !stringPath.contains(".OTF")) {
                Toast.makeText(this, "Please select valid font", Toast.LENGTH_LONG).show();
                return;
            }
            String customFontsDir = AppUtils.getFolderPath(this, "fonts");
            int index = stringPath.lastIndexOf("/");
            String substring = stringPath.substring(index + 1);
            File file = new File(customFontsDir, substring);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 only at end of stream, and that is the only path to
                    // addCustomFont, so a read that throws registers nothing.
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        addCustomFont(substring, file.getAbsolutePath());
                        hasChanged = true;
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, whether path resolution, opening the stream or an I/O error, ends in
            // this same toast.
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used for the code-1000 GET_CONTENT result. It resolves the Uri to a filesystem path and
     * copies that file with copyFile instead of reading through the content resolver. The naming
     * and extension rules match installFontFromUri, but the check sits outside the try, so a null
     * path throws out of this method.
     */
    public final void copyFontFromUri(Uri uri) {
        String stringPath = FileUtils.getPath(this, uri);
        if (!stringPath.contains(".ttf") && !stringPath.contains(".TTF") && !stringPath.contains(".otf") && !stringPath.contains(".OTF")) {
            Toast.makeText(this, "Please select valid font", Toast.LENGTH_LONG).show();
            return;
        }
        String customFontsDir = AppUtils.getFolderPath(this, "fonts");
        int index = stringPath.lastIndexOf("/");
        String substring = stringPath.substring(index + 1);
        File file = new File(customFontsDir, substring);
        try {
            copyFile(new File(stringPath), file);
            addCustomFont(substring, file.getAbsolutePath());
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Above API 30 the document picker opens with no permission request. At 30 and below,
     * AppUtils.requestStoragePermission runs first and its callback opens the GET_CONTENT chooser.
     */
    public void requestFontFile() {
        if (Build.VERSION.SDK_INT > 30) {
            openDocumentPicker();
        } else {
            AppUtils.requestStoragePermission(this, this::launchFileChooserLegacy);
        }
    }

    /**
     * Always starts with request code 1000, which onActivityResult matches to send the chosen file
     * to copyFontFromUri.
     */
    private void launchFileChooser(int requestCode) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("file/*");
        startActivityIfNeeded(intent, 1000);
    }

    /**
     * Same chooser as launchFileChooser; this is the callback requestFontFile passes to the
     * permission request.
     */
    private void launchFileChooserLegacy(int requestCode) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("file/*");
        startActivityIfNeeded(intent, 1000);
    }

    public final void openDocumentPicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/x-font-ttf", "application/x-font-otf", "font/ttf", "font/otf"});
        fontPicker.launch(intent);
    }

    /**
     * Saves the font as Gson JSON keyed by its lower-cased name, with type 1 and the relative path
     * "fonts/" + name, then finishes with the absolute path. Example: "Roboto.TTF" is keyed
     * "roboto.ttf" with path "fonts/Roboto.TTF". The static AppUtils.fontListChanged is set as
     * well, so the flag outlasts this activity.
     */
    public void addCustomFont(String name, String path) {
        pendingFont = new FontFamily();
        pendingFont.setName(name);
        pendingFont.setPath("fonts/" + name);
        pendingFont.setType(1);
        fontRepository.insertFont(new com.google.gson.Gson().toJson(pendingFont), pendingFont.getName().toLowerCase());
        Toast.makeText(this, "Custom font has been added in font list", Toast.LENGTH_LONG).show();
        hasChanged = true;
        AppUtils.fontListChanged = true;
        finishWithFont(path);
    }

    /**
     * Finishes with result code -1 and no data Uri; onBackPressed takes this path whenever
     * hasChanged is set.
     */
    public void cancelFontSelection() {
        Intent intent = new Intent();
        intent.setData(null);
        setResult(-1, intent);
        finish();
    }

    /**
     * The result is set and the activity closed only inside the callback given to
     * AdManager.loadInterstitialAd.
     */
    public void finishWithFont(String path) {
        AdManager.loadInterstitialAd(this, () -> returnFontResult(path));
    }

    /**
     * Returns the font as a file Uri built from the absolute path passed in.
     */
    private void returnFontResult(String path) {
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(new File(path)));
        setResult(-1, intent);
        finish();
    }

    /**
     * Three cases are routed: 1000001 with any non-zero result reopens the picker for the API
     * level, 1000000 with a non-zero result retries pendingFont, and 1000 with result -1 and data
     * copies the chosen file. A result code of 0 is ignored for every request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != 0 && requestCode == 1000001) {
            if (Build.VERSION.SDK_INT > 30) {
                openDocumentPicker();
            } else {
                AppUtils.requestStoragePermission(this, FontsActivity.this::launchFileChooser);
            }
        } else if (resultCode != 0 && requestCode == 1000000) {
            if (pendingFont != null) {
                // dir 0 skips the premium check in downloadFont, so this retry always goes through
                // the interstitial to downloadFontFiles.
                downloadFont(pendingFont, 0);
            }
        } else if (resultCode == -1 && requestCode == 1000 && intent != null) {
            copyFontFromUri(intent.getData());
        }
    }

    /**
     * Completion callback from ImageDownloader2: closes the progress dialog and saves the family
     * JSON under its lower-cased name, the same key scheme addCustomFont uses.
     */
    private void saveDownloadedFont(FontFamily fontFamily, String path) {
        ProgressDialogs.dismissProgress();
        fontRepository.insertFont(new com.google.gson.Gson().toJson(fontFamily), fontFamily.getName().toLowerCase());
        Toast.makeText(this, "font download successfully", Toast.LENGTH_LONG).show();
    }

    /**
     * Puts the family's main file first, then one entry per FontFile, each prefixed by
     * fontsRootDir and paired with customFontsDir. Example: main "A.ttf" plus two FontFiles gives
     * three paths and three identical directories.
     */
    private void downloadFontFiles(FontFamily fontFamily) {
        ProgressDialogs.showProgress(this, "Downloading font...", false);
        fontPaths.clear();
        fontDirs.clear();
        fontPaths.add(fontsRootDir + fontFamily.getFileName());
        fontDirs.add(customFontsDir);
        for (FontFile fontFile : fontFamily.getFontFiles()) {
            fontPaths.add(fontsRootDir + fontFile.getFileName());
            fontDirs.add(customFontsDir);
        }
        // Set before the download finishes, so going back mid-download still returns a result.
        hasChanged = true;
        ImageDownloader2.downloadFiles(fontsRootDir, fontPaths, fontDirs, paths -> saveDownloadedFont(fontFamily, paths));
    }

    /**
     * Callback for fontPicker: only result code -1 with a non-null Intent installs; a cancel or
     * empty result does nothing.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                installFontFromUri(data.getData());
            }
        }
    }


    // A locked font is kept in pendingFont until access is granted.
    public void downloadFont(FontFamily fontFamily, int dir) {
        // A non-zero dir with isPremiumUser false stops here, with no dialog or ad. dir 0, or a
        // premium user, goes to the interstitial and then downloadFontFiles.
        if (dir != 0 && !AppUtils.isPremiumUser(this)) {
            pendingFont = fontFamily;
        } else {
            AdManager.loadInterstitialAd(this, () -> downloadFontFiles(fontFamily));
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanged) {
            cancelFontSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFontsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both directories must be set before any download, because downloadFontFiles reads them
        // directly.
        fontsRootDir = AppUtils.getFontsRoot(this);
        customFontsDir = AppUtils.getFolderPath(this, "fonts");
        binding.imgBack.setOnClickListener(view -> FontsActivity.this.finish());
        fontRepository = new PosterDatabase(this);
        setData();
        // Registered inside onCreate, which AndroidX requires to happen before the activity is
        // started; openDocumentPicker relies on this field being set.
        fontPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), FontsActivity.this::handleActivityResult);
        AdBannerBinding adBannerBinding = binding.banner;
        AdManager.loadBannerAd(this, adBannerBinding.lnrAdview, adBannerBinding.txtAdload);
    }


    /**
     * The three titles go to FontPagerAdapter in this order, and setupWithViewPager ties the tabs
     * to the pager's pages. An exception is only printed, so if the adapter fails, the progress
     * bar stays visible and the tabs stay in their layout state.
     */
    public void setData() {
        try {
            ArrayList<String> backgroundCollectionLists = new ArrayList<>();
            backgroundCollectionLists.add("Downloaded");
            backgroundCollectionLists.add("Free");
            backgroundCollectionLists.add("Custom");
            FontPagerAdapter adapter = new FontPagerAdapter(getSupportFragmentManager(), 0, backgroundCollectionLists);
            binding.viewPager.setAdapter(adapter);
            binding.progressBar.setVisibility(View.GONE);
            binding.tabCategory.setVisibility(View.VISIBLE);
            binding.tabCategory.setupWithViewPager(binding.viewPager, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
