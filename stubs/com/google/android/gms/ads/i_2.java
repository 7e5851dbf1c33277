// Stand-in for the ads SDK's interstitial ad (the SDK is not served here). It never loads an ad
// unless a test sets testFill before the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class i_2 {
    /** Set by a test only: the next requests load an ad. */
    public static boolean testFill;
    private String unitId;
    private boolean loaded;
    private b_2 listener;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
        unitId = adUnitId;
    }

    public void a(d_2 request) {
        loaded = testFill;
        Log.i("Ads", "interstitial " + unitId + (loaded ? " loaded" : " not filled"));
    }

    public void a(b_2 adListener) {
        listener = adListener;
    }

    public boolean b() {
        return loaded;
    }

    /** Shows a loaded ad; the user closes it, which the listener then hears. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial " + unitId + " shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }
}
