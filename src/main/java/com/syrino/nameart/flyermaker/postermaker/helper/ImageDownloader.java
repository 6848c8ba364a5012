/*
 * Downloads a URL to a file over HttpURLConnection. download runs fetch on a new thread and posts
 * the result through the main looper, so the callback can touch views. fetch itself blocks, and
 * ImageDownloader2 reuses it. Data goes to a .part file first and is renamed only after the whole
 * stream has been copied.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file into a folder on a background thread and hands its path (null on failure)
 * to the callback on the main thread.
 */
public class ImageDownloader {

    public interface Callback {
        void onDownloaded(String path);
    }

    public static void download(Context context, Callback callback, String folder, String url) {
        new Thread(() -> {
            String path = fetch(url, folder, null);
            new Handler(Looper.getMainLooper()).post(() -> callback.onDownloaded(path));
        }).start();
    }

    /** Saves url into folder (as fileName, or the URL's last segment); returns the path or null. */
    public static String fetch(String url, String folder, String fileName) {
        try {
            if (fileName == null) fileName = url.substring(url.lastIndexOf('/') + 1);
            File dir = new File(folder);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, fileName);
            // Spaces are percent-encoded so that names containing spaces form a valid request; all
            // other characters are passed through unchanged.
            HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 returns null before a file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            File part = new File(dir, fileName + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            // The target name appears only after a complete copy, so a broken transfer never
            // leaves a truncated file under the final name.
            return part.renameTo(file) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
