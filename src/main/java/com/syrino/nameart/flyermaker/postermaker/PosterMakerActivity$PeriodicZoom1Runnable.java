package com.syrino.nameart.flyermaker.postermaker;

/**
 * Repeats moveSticker(2.0f, 1) every 10 ms until its callback is removed from the handler.
 */
public class PosterMakerActivity$PeriodicZoom1Runnable implements Runnable {

    public final PosterMakerActivity activity;

    public PosterMakerActivity$PeriodicZoom1Runnable(PosterMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerView.moveSticker(2.0f,1);
        PosterMakerActivity.getMainHandler(activity).postDelayed(this, 10);
    }
}
