package com.syrino.nameart.flyermaker.postermaker;

/**
 * Repeats moveSticker(2.0f, 3) every 10 ms until its callback is removed from the handler.
 */
public class PosterMakerActivity$PeriodicZoom3Runnable implements Runnable {

    public final PosterMakerActivity activity;

    public PosterMakerActivity$PeriodicZoom3Runnable(PosterMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerView.moveSticker(2.0f,3);
        PosterMakerActivity.getMainHandler(activity).postDelayed(this, 10);
    }
}
