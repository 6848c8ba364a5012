/*
 * Builds one shared instance on first use; getInstance is synchronized so that, across threads,
 * only one is made. errorCount lives on that instance, so the number in each log line counts every
 * report since the process started.
 */
package com.syrino.nameart.flyermaker.postermaker.config;

import android.util.Log;

/**
 * The app's remote config and error reports, one shared instance: refresh keeps no remote config
 * and does nothing; reportError counts each caught failure and writes it to the log.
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
