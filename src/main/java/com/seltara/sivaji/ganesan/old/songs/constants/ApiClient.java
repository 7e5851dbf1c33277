/*
 * Supplies two shared helpers: a Retrofit client for the list server that returns response bodies
 * as raw strings, and a banner loader that replaces whatever a container holds with a newly
 * requested banner ad.
 */
package com.seltara.sivaji.ganesan.old.songs.constants;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltara.sivaji.ganesan.old.songs.R;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    /** The YouTube player key: a placeholder, as the player in stubs/ takes any key. */
    public static final String API_KEY = "YOUTUBE_API_KEY";

    /** The setting (a system property) that holds the list server's base URL. */
    public static final String BASE_URL_SETTING = "videos.url";

    /**
     * A client for the list server named by the setting, by default the stand-in server on this
     * machine. Callbacks run on the main looper, as on a device.
     */
    public static Retrofit getClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, "http://localhost:8765/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    /** Puts a new banner into the container and asks it to load; the adView given is not used. */
    public static void loadBanner(AdView adView, Activity activity, FrameLayout container) {
        AdView banner = new AdView(activity);
        banner.setAdUnitId(activity.getString(R.string.banner_ads));
        // Clearing the container first means repeated calls leave exactly one banner in it.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
