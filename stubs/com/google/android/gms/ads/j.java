// Stand-in for the ads SDK's entry point (the SDK is not served here): initialising only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.q.b_2;
import com.google.android.gms.ads.q.c_2;

public class j {
    public static void a(Context context, String appId) {
        Log.i("Ads", "initialised for " + appId);
    }

    public static void a(Context context, c_2 listener) {
        Log.i("Ads", "initialised");
        listener.a(new b_2());
    }
}
