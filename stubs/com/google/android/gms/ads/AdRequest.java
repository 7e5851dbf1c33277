// Stand-in for the ads SDK's ad request and its builder (the SDK is not served here).
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code that a request which finds no ad reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
