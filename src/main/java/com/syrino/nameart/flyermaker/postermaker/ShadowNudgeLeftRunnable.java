/*
 * Runnable that keeps moving the current text sticker's shadow left while posted. Each run offsets
 * it, redraws stickerView and posts itself again on the activity's main handler.
 */
package com.syrino.nameart.flyermaker.postermaker;

import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;

/**
 * Shifts the current sticker's shadow by (-1, 0) every 10 ms and redraws. currentSticker must be a
 * TextSticker or the cast throws.
 */
public class ShadowNudgeLeftRunnable implements Runnable {

    public final PosterMakerActivity activity;

    public ShadowNudgeLeftRunnable(PosterMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((TextSticker) activity.currentSticker).offsetShadow(-1, 0);
        activity.stickerView.invalidate();
        // At one step per 10 ms the shadow moves about 100 units a second.
        PosterMakerActivity.getMainHandler(activity).postDelayed(this, 10);
    }
}
