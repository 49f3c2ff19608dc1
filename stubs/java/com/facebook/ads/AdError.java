/* Stand-in for Facebook Audience Network's AdError: why an ad failed to load. */
package com.facebook.ads;

/**
 * An ad load error: a code and a message. NO_FILL means no ad was available.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
