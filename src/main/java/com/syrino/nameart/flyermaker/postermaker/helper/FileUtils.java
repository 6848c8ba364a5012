/*
 * Turns a Uri into a local file path. A file Uri's path is returned as it is; any other Uri is
 * streamed through the ContentResolver into the app cache directory, and the path of that copy is
 * returned. getFilePath and getPathFromUri are aliases of getPath.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** File paths for Uris: a file Uri gives its path; other content is copied into the cache dir. */
public class FileUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Fallback name, used when the display-name query fails or gives nothing usable.
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // Only the last segment of the display name is kept, and empty, "." and ".." names
                // are rejected, so the copy always lands directly inside the cache directory.
                String display = new File(cursor.getString(0)).getName();
                if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) name = display;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // A cached file with the same name is overwritten by the new copy.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            // Null is returned if the stream cannot be opened or the copy throws, so callers must
            // check the result.
            return file.getAbsolutePath();
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
