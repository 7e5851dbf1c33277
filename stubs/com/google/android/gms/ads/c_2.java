// Stand-in for the ads SDK's native ad loader and its builder (the SDK is not served here): every
// request reports through the listener's failure call that no ad was found.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.j;

public class c_2 {
    private final String unitId;
    private final b_2 listener;

    c_2(String unitId, b_2 listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void a(d_2 request) {
        Log.i("Ads", "native " + unitId + " not filled");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(d_2.NO_FILL));
        }
    }

    public static class a_2 {
        private final String unitId;
        private b_2 listener;

        public a_2(Context context, String adUnitId) {
            unitId = adUnitId;
        }

        public a_2 a(j.b_2 loadedListener) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(b_2 adListener) {
            listener = adListener;
            return this;
        }

        public c_2 a() {
            return new c_2(unitId, listener);
        }
    }
}
