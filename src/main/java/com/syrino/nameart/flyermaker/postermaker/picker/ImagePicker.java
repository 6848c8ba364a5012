/*
 * Each open method first stores the caller's type in a private SharedPreferences file, then starts
 * an activity for result. The camera path also stores its target file path there.
 * handleActivityResult reads both back, so they survive the activity being recreated while the
 * picker is open. A gallery pick is copied into cache/ImagePicker, where a camera shot is already
 * written. The callback always gets either a one-element list or onError, with the same source and
 * type.
 */
package com.syrino.nameart.flyermaker.postermaker.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks an image from the gallery or the camera (the app's copy of the EasyImage helper). The
 * picker runs under its own request codes; the int a caller passes is its "type", handed back in
 * the callback. handleActivityResult ignores results that are not the picker's, so callers may pass
 * every result to it. A picked image always arrives as a file in the app's cache.
 */
public class ImagePicker {

    public enum ImageSource {
        GALLERY, CAMERA_IMAGE
    }

    /**
     * These codes share the number space of the host activity's own request codes; a host code
     * equal to one of them would be taken as a picker result.
     */
    private static final int REQ_GALLERY = 0x3426;
    private static final int REQ_CAMERA = 0x3427;
    private static final int REQ_CHOOSER = 0x3428;
    private static final String PREFS = "image_picker";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CAMERA_FILE = "camera_file";

    public static void openGallery(Activity activity, int type) {
        storeType(activity, type);
        activity.startActivityForResult(galleryIntent(), REQ_GALLERY);
    }

    public static void pickImage(Activity activity, int type) {
        openGallery(activity, type);
    }

    public static void openCamera(Activity activity, int type) {
        storeType(activity, type);
        // A failure building or starting the camera intent, such as having no camera app, is
        // printed and swallowed, and the caller gets no callback.
        try {
            activity.startActivityForResult(cameraIntent(activity), REQ_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A chooser offering the gallery apps and, as an extra entry, the camera. */
    public static void openPicker(Activity activity, int type) {
        storeType(activity, type);
        Intent chooser = Intent.createChooser(galleryIntent(), "Select image");
        try {
            // If the camera intent cannot be built, the chooser still opens with the gallery apps
            // only.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent(activity)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.startActivityForResult(chooser, REQ_CHOOSER);
    }

    public static void handleResult(int requestCode, int resultCode, Intent data, Activity activity, ImagePickerCallback callback) {
        handleActivityResult(requestCode, resultCode, data, activity, callback);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, ImagePickerCallback callback) {
        // Results under other request codes return untouched, so hosts may forward every result
        // here.
        if (requestCode != REQ_GALLERY && requestCode != REQ_CAMERA && requestCode != REQ_CHOOSER) {
            return;
        }
        // Cancelled or failed results return silently, and neither callback method is called.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Falls back to 0 if no type was stored.
        int type = prefs.getInt(KEY_TYPE, 0);
        // A chooser result with no data uri, or with a null data intent, is taken as coming from
        // the camera entry, which writes to the stored file instead of returning a uri.
        boolean fromCamera = requestCode == REQ_CAMERA || data == null || data.getData() == null;
        ImageSource source = fromCamera ? ImageSource.CAMERA_IMAGE : ImageSource.GALLERY;
        try {
            File file;
            if (fromCamera) {
                file = new File(prefs.getString(KEY_CAMERA_FILE, ""));
                // A missing or empty file means no photo was written, and that is reported through
                // onError.
                if (!file.exists() || file.length() == 0) {
                    throw new IllegalStateException("No camera image");
                }
            } else {
                file = copyToCache(activity, data.getData());
            }
            List<File> files = new ArrayList<>();
            files.add(file);
            callback.onImagesPicked(files, source, type);
        } catch (Exception e) {
            // Any failure, including a copy error, goes to onError with the source and type
            // already worked out.
            callback.onError(e, source, type);
        }
    }

    private static void storeType(Activity activity, int type) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TYPE, type).apply();
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    private static Intent cameraIntent(Activity activity) {
        // A timestamped name gives each shot its own file in the picker directory.
        File file = new File(pickerDir(activity), "camera_" + System.currentTimeMillis() + ".jpg");
        // Stored before the camera starts, so handleActivityResult can find the file even after
        // the activity is recreated.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CAMERA_FILE, file.getAbsolutePath()).apply();
        // Requires a FileProvider with authority <package>.fileprovider covering this cache
        // directory; otherwise getUriForFile throws, and the open methods catch that.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app read and write access to the uri for this request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static File pickerDir(Context context) {
        File dir = new File(context.getCacheDir(), "ImagePicker");
        // The result of mkdirs is ignored, and a directory that already exists is fine.
        dir.mkdirs();
        return dir;
    }

    private static File copyToCache(Context context, Uri uri) throws Exception {
        String type = context.getContentResolver().getType(uri);
        // Only a MIME type containing "png" gives .png; any other or unknown type gets .jpg. For
        // example, image/webp is saved as picked_<millis>.jpg with its bytes unchanged.
        String ext = type != null && type.contains("png") ? ".png" : ".jpg";
        File file = new File(pickerDir(context), "picked_" + System.currentTimeMillis() + ext);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream is turned into an exception, so onError is called instead of leaving
            // an empty file unreported.
            if (in == null) {
                throw new IllegalStateException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1. The try-with-resources closes both
            // streams even when the copy fails.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
