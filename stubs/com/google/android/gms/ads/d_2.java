// Stand-in for the ads SDK's ad request and its builder (the SDK is not served here).
package com.google.android.gms.ads;

public class d_2 {
    /** The error code that a request which finds no ad reports. */
    public static final int NO_FILL = 3;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
