// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads SDK, not served): video
// settings for native ads.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
