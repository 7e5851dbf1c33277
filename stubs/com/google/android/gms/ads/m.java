// Stand-in for the ads SDK's video controller (the SDK is not served here).
package com.google.android.gms.ads;

public class m {
    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
    }

    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
