// Stand-in for the ads SDK's native ad loader and its builder (the SDK is not served here): every
// request reports through the listener's failure call that no ad was found.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String unitId;
    private final AdListener listener;

    AdLoader(String unitId, AdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "native " + unitId + " not filled");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }

    public static class Builder {
        private final String unitId;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            unitId = adUnitId;
        }

        /**
         * The listener is dropped, so no native ad ever reaches it; the SDK's builder calls it for
         * each ad that loads.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(unitId, listener);
        }
    }
}
