/*
 * Shows a small preview of a saved poster, loaded from PosterDatabase by the "myposterId" extra,
 * next to a native ad. Tapping the image or the view button opens ImageSaveActivity with the same
 * id and reedit flag. Sharing builds the image uri on first use through
 * ImageSaveActivity.sharedUri and keeps it for later shares.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivitySmallPreviewBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.NativeLayoutBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;

import java.io.File;

public class ImageSmallSaveActivity extends AppCompatActivity {
    public Bitmap bitmap;
    public DBPosterBackgroud posterData;
    public ActivitySmallPreviewBinding binding;
    public Uri imageUri;
    public int posterId;
    /**
     * From the "isreedit" extra and passed on unchanged to ImageSaveActivity.
     */
    public boolean isReedit = false;

    private void onShareClick(View view) {
        shareImage();
    }

    /**
     * Starts the same ImageSaveActivity intent as openSaveScreen; the image tap and the view
     * button lead to the same place.
     */
    private void openEditor(View view) {
        Intent intent = new Intent(this, ImageSaveActivity.class);
        intent.putExtra("myposterId", posterId);
        intent.putExtra("isreedit", isReedit);
        startActivity(intent);
    }

    private void openSaveScreen(View view) {
        Intent intent = new Intent(this, ImageSaveActivity.class);
        intent.putExtra("myposterId", posterId);
        intent.putExtra("isreedit", isReedit);
        startActivity(intent);
    }

    public void shareImage() {
        // The first share decodes the sample image, inserts it into MediaStore and caches the uri,
        // so later shares reuse that entry instead of adding new copies.
        if (imageUri == null) {
            bitmap = BitmapFactory.decodeFile(posterData.getSampleiImage());
            imageUri = ImageSaveActivity.sharedUri(this, MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null), posterData.getSampleiImage());
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\nTry now for free");
        shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
        try {
            // The type switches to application/pdf when the uri path contains ".pdf"; failures
            // here or in the chooser are only printed.
            if (new File(imageUri.getPath()).getAbsolutePath().contains(".pdf")) {
                shareIntent.setType("application/pdf");
            }
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivitySmallPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenTracker.trackScreen(this, "ImageSmallSaveActivity");
        posterId = getIntent().getIntExtra("myposterId", 0);
        // posterData may be null here; the block below handles that case.
        posterData = new PosterDatabase(this).getPoster(posterId);
        isReedit = getIntent().getBooleanExtra("isreedit", false);
        NativeLayoutBinding layoutNativeAd = binding.nativeAdlayout;

        AdManager.loadNativeAd(this, layoutNativeAd.loadingView, layoutNativeAd.frameLayout);

        try {
            // A missing poster shows a toast and finishes, but the click listeners below are still
            // attached.
            if (posterData == null) {
                Toast.makeText(getApplicationContext(), "Something won't wrong", Toast.LENGTH_LONG).show();
                finish();
            } else {
                com.bumptech.glide.Glide.with(this).load(posterData.getSampleiImage()).into(binding.image);
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Something won't wrong", Toast.LENGTH_LONG).show();
            finish();
        }
        binding.imgBack.setOnClickListener(view -> finish());
        binding.btnShare.setOnClickListener(this::onShareClick);
        binding.image.setOnClickListener(this::openEditor);
        binding.btnView.setOnClickListener(this::openSaveScreen);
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
