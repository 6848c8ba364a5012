/*
 * Wraps ImageDownloader.fetch for server paths. Each public method resolves the url against
 * baseUrl, fetches on a new thread and hands the path to the callback through the main-thread
 * handler. download, downloadImage and the five-argument download all lead into downloadNamed.
 * downloadFiles runs several fetches one after another on a single thread.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Server downloads into app folders. A url without a scheme is taken relative to baseUrl. The
 * callback runs on the main thread with the saved path, or null when a download failed.
 */
public class ImageDownloader2 {

    private static String resolve(String baseUrl, String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : baseUrl + url;
    }

    private static void deliver(ImageDownloader.Callback callback, String path) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onDownloaded(path));
    }

    public static void download(String baseUrl, String url, String folder, ImageDownloader.Callback callback) {
        downloadNamed(baseUrl, url, null, folder, callback);
    }

    public static void downloadNamed(String baseUrl, String url, String fileName, String folder, ImageDownloader.Callback callback) {
        // A null fileName makes fetch use the url's last path segment.
        new Thread(() -> deliver(callback, ImageDownloader.fetch(resolve(baseUrl, url), folder, fileName))).start();
    }

    public static void download(String baseUrl, String url, String fileName, String folder, ImageDownloader.Callback callback) {
        downloadNamed(baseUrl, url, fileName, folder, callback);
    }

    public static void downloadImage(String baseUrl, String url, String folder, ImageDownloader.Callback callback) {
        download(baseUrl, url, folder, callback);
    }

    /** Downloads urls.get(i) into folders.get(i) in turn; the result is the last path, or null if any failed. */
    public static void downloadFiles(String baseUrl, List<String> urls, List<String> folders, ImageDownloader.Callback callback) {
        // The lists are copied before the thread starts, so later changes by the caller do not
        // affect the loop. folders must have at least as many entries as urls.
        List<String> urlList = new ArrayList<>(urls);
        List<String> folderList = new ArrayList<>(folders);
        new Thread(() -> {
            String path = null;
            for (int i = 0; i < urlList.size(); i++) {
                path = ImageDownloader.fetch(resolve(baseUrl, urlList.get(i)), folderList.get(i), null);
                // Stops at the first failure: later urls are not tried, and the callback receives
                // null.
                if (path == null) break;
            }
            deliver(callback, path);
        }).start();
    }
}
