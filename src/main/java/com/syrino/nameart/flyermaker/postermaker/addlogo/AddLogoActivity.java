/*
 * Shows a two-tab picker ("My Art" and "Pixabay") for adding a logo, sends a chosen picture
 * through cropping, and returns the cropped Uri to the caller. A downloaded image arrives through
 * downloadImage and openFromPath, which turn the saved path into a file Uri for cropImage.
 * cropImage stores the bitmap size in shared AppUtils fields and starts CropActivity with request
 * code 69. onActivityResult handles two kinds of result: a crop result, which Glide preloads
 * before the activity finishes with it, and a gallery or camera result from ImagePicker, which is
 * copied into the .AddLogo folder and announced to listeners. onCreate sets photoDirectory, so
 * those copies depend on it having run.
 */
package com.syrino.nameart.flyermaker.postermaker.addlogo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.GlideException;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityFontsBinding;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterManager;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.logos.PhotoAddedNotifier;
import com.syrino.nameart.flyermaker.postermaker.logos.StickerPagerAdapter;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePickerCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddLogoActivity extends AppCompatActivity {

    public ActivityFontsBinding binding;
    /**
     * Folder path made by appending ".AddLogo" to PosterManager.outputDirPath; onImagesPicked
     * writes each picked image here.
     */
    public String photoDirectory;

    /**
     * The same code is passed to ImagePicker for both gallery and camera launches, so the two
     * picks cannot be told apart by request code.
     */
    public int pickerRequestCode = 101;

    /**
     * Every result goes through two steps: the crop branch below, then ImagePicker.handleResult,
     * which is called for every result, crop results included.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // -1 is Activity.RESULT_OK, and 69 is the code cropImage uses to start CropActivity.
            if (resultCode == -1 && requestCode == 69) {
                if (intent != null) {
                    // The activity finishes only from onResourceReady, after Glide has loaded the
                    // crop output; a failed load returns false and leaves the activity open.
                    Glide.with(this).load(intent.getData()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // rewardCounter is a static counter in AppUtils. Loads 1 and 2 finish
                            // at once; load 3 resets it to 0 and finishes from the interstitial's
                            // callback. Returning true tells Glide the resource was handled here.
                            AppUtils.rewardCounter++;
                            if (AppUtils.rewardCounter == 3) {
                                AppUtils.rewardCounter = 0;
                                AdManager.loadInterstitialAd(AddLogoActivity.this, () -> finishWithData(intent));
                                return true;
                            } else {
                                finishWithData(intent);
                                return true;
                            }
                        }

                        // Copies only the data Uri into a fresh intent, so the caller receives the
                        // cropped image with RESULT_OK.
                        private void finishWithData(Intent intent) {
                            Intent resultIntent = new Intent();
                            resultIntent.setData(intent.getData());
                            AddLogoActivity.this.setResult(-1, resultIntent);
                            AddLogoActivity.this.finish();
                        }
                    }).preload();
                }
            }

            ImagePicker.handleResult(requestCode, resultCode, intent, this, new ImagePickerCallback() {
                @Override
                public void onError(Exception e, ImagePicker.ImageSource source, int type) {

                }

                @Override
                public void onImagesPicked(List<File> imageFiles, ImagePicker.ImageSource source, int type) {
                    try {
                        // The Locale.US format keeps ASCII digits in the file name whatever the
                        // device locale is; names differ only to the second.
                        String fileName = "AddLogo" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".png";
                        File file = new File(photoDirectory, fileName);

                        // Only the first picked file is copied. The toast and notification still
                        // follow if copyFile returned early or failed, because copyFile logs its
                        // errors instead of throwing them.
                        copyFile(imageFiles.get(0), file);

                        Toast.makeText(getApplicationContext(), "Photo Added", Toast.LENGTH_LONG).show();
                        // Tells the listeners held by PhotoAddedNotifier that a photo was saved.
                        PhotoAddedNotifier.notifyListeners();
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
     * Opens the camera with the shared request code; requestPermissions reaches this once
     * AppUtils.checkPermissions invokes its callback.
     */
    private void startCameraPicker(int flag) {
        try {
            ImagePicker.openCamera(AddLogoActivity.this, pickerRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityFontsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // photoDirectory must be set before any picker result arrives, since onImagesPicked writes
        // into it.
        photoDirectory = PosterManager.outputDirPath + ".AddLogo";
        try {
            File file = new File(photoDirectory);
            // mkdirs also creates the parent folder, which exists only after a first export.
            file.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.imgBack.setOnClickListener(view -> onBackPressed());

        ScreenTracker.trackScreen(this, "AddlogoActivity");
        AdManager.loadBannerAd(AddLogoActivity.this, binding.banner.lnrAdview, binding.banner.txtAdload);
        // The tab strip stays hidden, and the progress bar stays up, until setData runs.
        binding.tabCategory.setVisibility(View.GONE);

        try {
            Handler handler = new Handler();
            // setData runs 100 ms after onCreate; it shows the tabs and hides the progress bar.
            handler.postDelayed(() -> {
                setData();
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData() {
        try {
            ArrayList<String> pageTitles = new ArrayList<>();
            pageTitles.add("My Art");
            pageTitles.add("Pixabay");

            StickerPagerAdapter adapter = new StickerPagerAdapter(getSupportFragmentManager(), 0, pageTitles);
            binding.viewPager.setAdapter(adapter);
            // With autoRefresh false, the tabs are built once from the adapter's titles and are
            // not rebuilt when the adapter changes.
            binding.tabCategory.setupWithViewPager(binding.viewPager, false);
            binding.tabCategory.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Receives the path from ImageDownloader. A null path only closes the progress dialog; any
     * other path is sent to cropping as a file Uri.
     */
    private void openFromPath(String path) {
        if (path != null) {
            cropImage(Uri.fromFile(new File(path)));
        } else if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
    }

    /**
     * Copies the file with one channel transfer from position 0 over the source's whole size. A
     * missing source returns without creating the destination. Errors are logged, so callers
     * cannot detect a failure.
     */
    public final void copyFile(File sourceFile, File destFile) {
        try {
            if (!sourceFile.exists()) {
                return;
            }

            FileChannel src = new FileInputStream(sourceFile).getChannel();
            FileChannel dst = new FileOutputStream(destFile).getChannel();
            if (!(dst == null || src == null)) {
                dst.transferFrom(src, 0, src.size());
            }
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    public void downloadImage(String path, String photoName) {
        // The progress dialog opened here is dismissed in cropImage once the downloader hands back
        // a path, or in openFromPath if the path is null.
        ProgressDialogs.showProgress(this, "Downloading Image...", false);
        ImageDownloader.download(AddLogoActivity.this, filePath -> openFromPath(filePath), photoName, path);
    }

    /**
     * The pick comes back through onActivityResult and is copied into photoDirectory.
     */
    public void startGalleryPicker() {
        ImagePicker.openGallery(AddLogoActivity.this, pickerRequestCode);
    }

    public void requestPermissions() {
        AppUtils.checkPermissions(this, reqCode -> startCameraPicker(reqCode));
    }

    /**
     * Dismisses any progress dialog first, which closes the one downloadImage opened. It then
     * reads the image size into AppUtils, switches free crop on and fixed ratio off, and starts
     * CropActivity for a result.
     */
    public void cropImage(Uri uri) {
        try {
            if (ProgressDialogs.isProgressShowing()) {
                ProgressDialogs.dismissProgress();
            }

            if (uri != null) {
                Intent intent = new Intent(getApplicationContext(), CropActivity.class);

                // The whole image is decoded only to read its size. A Uri that cannot be opened or
                // decoded ends in the catch and shows "Error".
                ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
                Bitmap image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                parcelFileDescriptor.close();
                AppUtils.imageWidth = image.getWidth();
                AppUtils.imageHeight = image.getHeight();
                AppUtils.isFixedRatio = false;
                AppUtils.isFreeCrop = true;

                intent.setData(uri);
                // Code 69 routes the crop result back to the first branch of onActivityResult.
                startActivityIfNeeded(intent, 69);
                return;
            }
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
