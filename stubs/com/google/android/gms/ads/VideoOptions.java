// Stand-in for the ads SDK's video options and their builder (the SDK is not served here).
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
