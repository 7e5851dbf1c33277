// Stand-in for the ads SDK's entry point (the SDK is not served here): initialising only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "initialised for " + appId);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("Ads", "initialised");
        // Called before returning; the SDK calls it once start-up ends.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
