package com.syrino.nameart.photocollagemaker.mylibs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the collage screen: dp conversion, centred toasts, the media scan of a saved file and
 * the gallery pick that answers with request code 200.
 */
public class BaseFragmentActivity extends AppCompatActivity {
    public static final int REQUEST_PICK_PHOTO = 200;

    public int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void showToastCenter(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showLoading(String message) {
        showToastCenter(message);
    }

    public void updateMedia(String path) {
        if (path != null && path.length() > 0)
            MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/png"}, null);
    }

    /** The bitmap scaled to the given width, keeping its ratio; null stays null. */
    public Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() == width) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
    }

    public void pickPhoto(String folder) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }
}
