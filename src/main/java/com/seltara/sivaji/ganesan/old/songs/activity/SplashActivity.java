/*
 * Shows a splash screen for a fixed delay while an interstitial loads. When the delay ends, the ad
 * is shown if it has loaded, and MainActivity starts when the ad closes; otherwise MainActivity
 * starts at once. The splash finishes on both paths. onDestroy clears the handler, so a pending
 * step does not run after the activity is gone.
 */
package com.seltara.sivaji.ganesan.old.songs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.seltara.sivaji.ganesan.old.songs.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * The delay is 4000 ms, that is 4 seconds.
     */
    private static int SPLASH_DELAY_MS = 4000;

    private InterstitialAd interstitialAd;

    /**
     * The no-argument Handler binds to the looper of the creating thread, the main thread here.
     */
    private final Handler handler = new Handler();

    public void showNextScreen() {
        // An ad still loading after the delay is skipped, and the app goes straight on.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // The completion callback is empty, and the ad load below does not wait for it.
        MobileAds.initialize(SplashActivity.this, new OnInitializationCompleteListener() {

            @Override

            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });

        interstitialAd = new InterstitialAd(SplashActivity.this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));

        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached before the delayed step can call show, so closing the ad always
        // leads to MainActivity.
        interstitialAd.setAdListener(new AdListener() {

            public void onAdClosed() {

                startActivity(new Intent(SplashActivity.this, MainActivity.class));

                finish();

            }

        });
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                SplashActivity.this.showNextScreen();
            }

        }, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving or rotating during the delay drops the pending step; a new onCreate posts it again.
        handler.removeCallbacksAndMessages(null);
    }
}
