package com.syrino.nameart.flyermaker.postermaker.model;

import com.syrino.nameart.flyermaker.postermaker.pd.a;
import com.syrino.nameart.flyermaker.postermaker.pd.c;

/**
 * Pair of image addresses with no setters.
 */
public class BackgroundImage {
        @a
        @c("image_url")
        public String image_url;
        @a
        @c("thumb_url")
        public String thumb_url;
    /**
     * May be null if the payload omitted the key.
     */
    public String getImage_url() {
        return image_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }



}
