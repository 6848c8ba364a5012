/*
 * Registers the app's generated Glide module and turns off scanning the manifest for older Glide
 * modules.
 */
package com.syrino.nameart.flyermaker.postermaker.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideApp extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
