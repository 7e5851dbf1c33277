/*
 * Application subclass with one helper. It requests a unified native ad and, once one arrives,
 * inflates a card, binds the headline and swaps the card into the given container.
 */
package com.seltara.sivaji.ganesan.old.songs.constants;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.seltara.sivaji.ganesan.old.songs.R;

public class MyApp extends Application {
    /** Requests a native ad and, when one loads, shows it in the container. */
    public void loadNativeAd(final FrameLayout container) {
        new AdLoader.Builder(this, getString(R.string.native_ads)).forUnifiedNativeAd(nativeAd -> {
            // Passing false for attachToRoot keeps the card out of the container until the old
            // views are removed below.
            FrameLayout card = (FrameLayout) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.ad_unified, container, false);
            UnifiedNativeAdView adView = card.findViewById(R.id.ad_view);
            TextView headline = card.findViewById(R.id.ad_headline);
            headline.setText(nativeAd.getHeadline());
            // Registers the headline view with the ad view before setNativeAd binds the ad to it.
            adView.setHeadlineView(headline);
            adView.setNativeAd(nativeAd);
            container.removeAllViews();
            container.addView(card);
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
