/*
 * Built through download() or the constructor, given a listener, then started. start() spawns a
 * plain thread that calls ImageDownloader.fetch, and the outcome is posted to the main looper. A
 * null path from fetch counts as failure.
 */
package com.syrino.nameart.flyermaker.postermaker.networking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.syrino.nameart.flyermaker.postermaker.callback.DownloadListener;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader;

/**
 * Downloads one file into dirPath/fileName on a worker thread. The outcome reaches the listener on
 * the main thread, so the listener may be set after start().
 */
public class DownloadManager {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public DownloadListener listener;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread called start().
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadManager(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static DownloadManager download(String url, String dirPath, String fileName) {
        return new DownloadManager(url, dirPath, fileName);
    }

    public DownloadManager setDownloadListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadManager start() {
        // Each call starts another thread, so calling start twice downloads the same file twice.
        new Thread(this::run).start();
        return this;
    }

    private void run() {
        String path = ImageDownloader.fetch(url, dirPath, fileName);
        mainHandler.post(() -> {
            // The listener is read only when the posted task runs; with none set by then, the
            // outcome is dropped silently.
            if (listener == null) return;
            // A non-null path means success. Any null, whatever its cause, becomes an ANError with
            // code 0 whose message names the url.
            if (path != null) listener.onDownloaded();
            else listener.onError(new ANError(0, "Cannot download " + url, null));
        });
    }
}
