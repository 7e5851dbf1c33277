// Stand-in for the ads SDK's interstitial ad (the SDK is not served here). It never loads an ad
// unless a test sets testFill before the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    /** Set by a test only: the next requests load an ad. */
    public static boolean testFill;
    private String unitId;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        unitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Filled at once from testFill, telling the listener nothing; the SDK loads in the
        // background and reports to the listener.
        loaded = testFill;
        Log.i("Ads", "interstitial " + unitId + (loaded ? " loaded" : " not filled"));
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad; the user closes it, which the listener then hears. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial " + unitId + " shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
