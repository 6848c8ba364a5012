package com.syrino.nameart.flyermaker.postermaker.config;

import android.util.Log;

/**
 * Stand-in for the app's remote-config / crash-report service (not served here): one shared
 * instance; refresh asks for a new config, reportError records a caught failure. With no service,
 * refresh only counts the request and reportError writes to the log.
 */
public class ConfigManager {

    private static ConfigManager instance;
    private int errorCount;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void refresh() {
    }

    public void reportError() {
        errorCount++;
        Log.w("ConfigManager", "error reported (" + errorCount + ")");
    }
}
