/*
 * Shows one saved poster, loaded from PosterDatabase by the "myposterId" extra, and shares it.
 * onCreate resolves imageUri: the exported file through FileProvider when its path exists,
 * otherwise the sample image decoded and inserted into MediaStore, with sharedUri falling back to
 * FileProvider when the insert returns null. The share button reuses that uri, builds it only if
 * it is still missing, and sends it through shareImage. The first two non-reedit visits also show
 * a rate dialog, counted in the "isSaveAlert" preference.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityImagSaveBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.LayoutNativebannerBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;

import java.io.File;

public class ImageSaveActivity extends AppCompatActivity {
    public Bitmap bitmap;
    public ActivityImagSaveBinding binding;
    public Uri imageUri;
    /**
     * Loaded once in onCreate; all share paths read the sample image path from it.
     */
    public DBPosterBackgroud posterData;
    public int posterId;
    /**
     * From the "isreedit" extra; when true, the rate dialog in onCreate is skipped.
     */
    public boolean isReedit = false;
    /**
     * When true, shareImage inserts a fresh MediaStore copy of the sample image instead of using
     * imageUri.
     */
    public boolean mustExportBitmap = false;

    private void openHome(View view) {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // The two numeric flags are added to the launch intent before HomeActivity starts.
        intent.addFlags(32768);
        intent.addFlags(268435456);
        startActivity(intent);
    }

    private void shareApp(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
        // The store link is built from this app's package name, so it always points at the running
        // build's listing.
        intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\nTry now for free");
        startActivity(Intent.createChooser(intent, "Share App"));
    }

    private void saveImageAndShare(View view) {
        // The image is exported only if onCreate produced no uri and the click did not come from
        // the back or home buttons. The empty package name then makes shareImage use the chooser.
        if (imageUri == null && view.getId() != R.id.img_back && view.getId() != R.id.img_home) {
            bitmap = BitmapFactory.decodeFile(posterData.getSampleiImage());
            String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            imageUri = sharedUri(this, insertImage, posterData.getSampleiImage());
        }
        shareImage("", "");
    }

    /**
     * packageName is a target package and appName its label for the "not installed" toast. With an
     * empty packageName the chooser is used.
     */
    public void shareImage(String packageName, String appName) {
        Uri uri = imageUri;
        try {
            if (mustExportBitmap) {
                bitmap = BitmapFactory.decodeFile(posterData.getSampleiImage());
                String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                uri = sharedUri(this, insertImage, posterData.getSampleiImage());
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\nTry now for free");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // With a target package, the intent goes straight to it if that app has a launch
            // intent. Otherwise a toast names appName, and the method returns without a chooser.
            if (!packageName.equalsIgnoreCase("")) {
                if (getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                    intent.setPackage(packageName);
                    // The MIME type switches from image to PDF whenever the resolved path contains
                    // ".pdf".
                    if (new File(uri.getPath()).getAbsolutePath().contains(".pdf")) {
                        intent.setType("application/pdf");
                    }
                    startActivity(intent);
                    return;
                }
                Toast.makeText(this, appName + " not installed", Toast.LENGTH_LONG).show();
                return;
            } else if (new File(uri.getPath()).getAbsolutePath().contains(".pdf")) {
                intent.setType("application/pdf");
            }
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            // Any failure, including a missing uri, is only logged; the user sees no message.
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * The MediaStore entry's uri, or, where the store answers null, the file itself through the
     * app's FileProvider.
     */
    static Uri sharedUri(Context context, String inserted, String path) {
        if (inserted != null) {
            return Uri.parse(inserted);
        }
        // FileProvider throws if no provider is declared under the package name plus
        // ".fileprovider", or if the path lies outside its configured roots.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityImagSaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives id 0, which goes to the database lookup like any other id.
        this.posterId = getIntent().getIntExtra("myposterId", 0);
        this.posterData = new PosterDatabase(this).getPoster(this.posterId);
        ScreenTracker.trackScreen(this, "ImageSaveActivity");
        this.isReedit = getIntent().getBooleanExtra("isreedit", false);
        LayoutNativebannerBinding layoutNativeBanner = binding.banner;

        AdManager.loadTemplateNativeAd(this, layoutNativeBanner.myTemplate, layoutNativeBanner.loadingView);



        try {
            // With no poster, the screen backs out, but execution continues to the rate check and
            // the listener setup below.
            if (posterData == null) {
                Toast.makeText(getApplicationContext(), "Something won't wrong", Toast.LENGTH_LONG).show();
                onBackPressed();
            } else {
                binding.txtPath.setVisibility(View.GONE);
                // Falls back to the sample image when the exported path is null, empty or no
                // longer on disk.
                if (posterData.getImagepath() == null || posterData.getImagepath().isEmpty() || !new File(posterData.getImagepath()).exists()) {
                    bitmap = BitmapFactory.decodeFile(posterData.getSampleiImage());
                    imageUri = sharedUri(this, MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null), posterData.getSampleiImage());
                } else {
                    try {
                        imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(posterData.getImagepath()));
                        binding.txtPath.setVisibility(View.VISIBLE);
                        binding.txtPath.setText(posterData.getImagepath());
                    } catch (Exception e) {
                        bitmap = BitmapFactory.decodeFile(posterData.getSampleiImage());
                        imageUri = sharedUri(this, MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null), posterData.getSampleiImage());
                    }
                }
                com.bumptech.glide.Glide.with(this).load(posterData.getSampleiImage()).into(binding.image);
            }
            // The preference moves from "" to "1" to "2" and is written before each dialog, so the
            // rate dialog appears on the first two non-reedit visits only.
            if (!this.isReedit && AppUtils.getPref(this, "isSaveAlert", "").equalsIgnoreCase("")) {
                AppUtils.setPref(this, "isSaveAlert", "1");
                AppUtils.showRateDialog(this, "");
            } else if (!this.isReedit && AppUtils.getPref(this, "isSaveAlert", "").equalsIgnoreCase("1")) {
                AppUtils.setPref(this, "isSaveAlert", "2");
                AppUtils.showRateDialog(this, "");
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(getApplicationContext(), "Something won't wrong", Toast.LENGTH_LONG).show();
            finish();
        }

        // The listeners are attached even after an error path has called finish.
        binding.imgBack.setOnClickListener(view -> finish());
        binding.imgHome.setOnClickListener(this::openHome);
        binding.imgShare.setOnClickListener(this::shareApp);
        binding.btnShareMoreImage.setOnClickListener(this::saveImageAndShare);
    }

    @Override
    public void onDestroy() {
        // Asks for finalization and garbage collection before the activity is torn down.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }
}
