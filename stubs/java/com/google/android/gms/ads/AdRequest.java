/* Stand-in for Google Mobile Ads' AdRequest: a request with no targeting, made by its Builder. */
package com.google.android.gms.ads;

/**
 * An ad request. ERROR_CODE_NO_FILL is the code a failed load reports when no ad is available.
 */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
