/* Stand-in for Google Mobile Ads' VideoOptions: how video ads start, made by its Builder. */
package com.google.android.gms.ads;

/**
 * Video playback options for an ad view.
 */
public class VideoOptions {

    private final boolean startMuted;

    private VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    /**
     * Builds VideoOptions; videos start with sound unless setStartMuted(true) is called.
     */
    public static class Builder {

        private boolean startMuted;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
