// Stand-in for com.yalantis.ucrop.util.BitmapLoadUtils (uCrop library, not served): decodes an image
// Uri, sampled down to the requested size, on a worker thread and reports on the main thread.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

import java.io.InputStream;

public class BitmapLoadUtils {

    public static void decodeBitmapInBackground(Context context, Uri uri, Uri outputUri, int requiredWidth, int requiredHeight, BitmapLoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(is, null, opts);
                }
                opts.inSampleSize = 1;
                while (opts.outWidth / (opts.inSampleSize * 2) >= requiredWidth && opts.outHeight / (opts.inSampleSize * 2) >= requiredHeight) {
                    opts.inSampleSize *= 2;
                }
                opts.inJustDecodeBounds = false;
                Bitmap bitmap;
                try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(is, null, opts);
                }
                if (bitmap == null) {
                    throw new IllegalArgumentException("Cannot decode " + uri);
                }
                Bitmap result = bitmap;
                // The bitmap is not turned by its EXIF orientation, and an empty ExifInfo is
                // passed. uCrop reads the orientation and rotates the bitmap.
                main.post(() -> callback.onBitmapLoaded(result, new ExifInfo(), uri.getPath(), outputUri == null ? null : outputUri.getPath()));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    public static int calculateMaxBitmapSize(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Only the screen diagonal in pixels is returned. uCrop also caps it by the canvas's
        // maximum bitmap size and the GL maximum texture size.
        return (int) Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2));
    }
}
