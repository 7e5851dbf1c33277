// Stand-in for the ads SDK's video controller (the SDK is not served here).
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        // Fixed false; the SDK gives true for ads with video.
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
