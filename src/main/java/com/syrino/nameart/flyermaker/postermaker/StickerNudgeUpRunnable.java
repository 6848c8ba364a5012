/*
 * Runnable that moves the selected sticker in the activity's stickerView up, posting itself again
 * on the activity's main handler after each step.
 */
package com.syrino.nameart.flyermaker.postermaker;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Repeats moveSticker(2.0f, StickerView.MOVE_UP) every 10 ms until its callback is removed from
 * the handler.
 */
public class StickerNudgeUpRunnable implements Runnable {

    public final PosterMakerActivity activity;

    public StickerNudgeUpRunnable(PosterMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerView.moveSticker(2.0f, StickerView.MOVE_UP);
        // Steps of 2 every 10 ms move the sticker about 200 units a second.
        PosterMakerActivity.getMainHandler(activity).postDelayed(this, 10);
    }
}
