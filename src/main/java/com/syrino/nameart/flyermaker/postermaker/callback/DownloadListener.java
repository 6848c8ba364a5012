/*
 * Reports how a download ends: onError passes the networking library's error, and onDownloaded
 * carries nothing.
 */
package com.syrino.nameart.flyermaker.postermaker.callback;

import com.androidnetworking.error.ANError;

/**
 * Told when a file download ends: with the error, or once the file is saved.
 */
public interface DownloadListener {
    void onError(ANError error);

    void onDownloaded();
}
