/*
 * Reads whole asset files as text and keeps two static paths that the photo editor screens share.
 * readAsset and readEffects both go through read; readAsset returns null on failure, while
 * readEffects passes the IOException on. imagePath and effects are plain static fields, so every
 * caller sees the last value written.
 */
package com.syrino.nameart.flyermaker.postermaker.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text assets, and holds the photo editor's shared paths: imagePath is the image handed to
 * the editor and, after a save, the edited one; effects is the folder downloaded effects go to.
 */
public class AssetUtils {

    /**
     * Asset file name read by readEffects.
     */
    public static final String EFFECTS_ASSET = "effects.json";

    /**
     * Static and unsynchronised; each write replaces the value for every screen.
     */
    public static String imagePath;
    public static String effects;

    /**
     * The whole asset as UTF-8 text, or null when it cannot be read.
     */
    public static String readAsset(Context context, String name) {
        // IOException is printed and turned into null, so callers must check for null.
        try {
            return read(context.getAssets(), name);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The filter list that seeds the effects table.
     */
    public static String readEffects(AssetManager assets) throws IOException {
        return read(assets, EFFECTS_ASSET);
    }

    private static String read(AssetManager assets, String name) throws IOException {
        // try-with-resources closes the asset stream even when reading fails.
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded once at the end, so a multi-byte UTF-8 character split across
            // two 4096-byte reads is still decoded correctly.
            return out.toString("UTF-8");
        }
    }
}
