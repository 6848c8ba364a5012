/*
 * A PhotoShort that adds no behaviour; building one also replaces the static image field.
 */
package com.syrino.nameart.ambilwarna.widget;

import android.content.Context;

/**
 * A name drawn as a picture on the editor, placed like {@link PhotoShort}; its ImageView is kept
 * in the same static {@code image}.
 */
public class PhotoShortTextview extends PhotoShort {
    public PhotoShortTextview(Context context) {
        super(context);
    }
}
