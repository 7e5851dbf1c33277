// Stand-in for the ads SDK's ad listener (the SDK is not served here): every call does nothing.
package com.google.android.gms.ads;

public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }
}
