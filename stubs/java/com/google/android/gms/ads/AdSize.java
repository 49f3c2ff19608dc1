/* Stand-in for Google Mobile Ads' AdSize: the requested ad size in dp. */
package com.google.android.gms.ads;

/**
 * Width and height of an ad, in dp.
 */
public class AdSize {

    private final int widthDp;
    private final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
