package com.syrino.nameart.flyermaker.postermaker.utils;

import com.syrino.nameart.flyermaker.postermaker.glide.GlideModule;
import com.syrino.nameart.flyermaker.postermaker.module.BaseGlideModule;

@GlideModule
public class MyGlideApp extends BaseGlideModule {
    /**
     * Returning false stops Glide from scanning the manifest for modules.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
