// Stand-in for the ads SDK's initialisation listener (the SDK is not served here).
package com.google.android.gms.ads.q;

public interface c_2 {
    void a(b_2 initializationStatus);
}
