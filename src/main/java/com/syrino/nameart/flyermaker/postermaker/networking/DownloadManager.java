package com.syrino.nameart.flyermaker.postermaker.networking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.syrino.nameart.flyermaker.postermaker.callback.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file into dirPath/fileName on a worker thread. The outcome reaches the listener on
 * the main thread, so the listener may be set after start().
 */
public class DownloadManager {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public DownloadListener listener;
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
        new Thread(this::run).start();
        return this;
    }

    private void run() {
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File part = new File(dir, fileName + ".part");
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                connection.disconnect();
                throw new ANError(code, "HTTP " + code, null);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(target)) {
                throw new ANError(0, "Cannot save " + target, null);
            }
            mainHandler.post(() -> {
                if (listener != null) listener.onDownloaded();
            });
        } catch (Exception e) {
            part.delete();
            ANError error = e instanceof ANError ? (ANError) e : new ANError(e);
            mainHandler.post(() -> {
                if (listener != null) listener.onError(error);
            });
        }
    }
}
