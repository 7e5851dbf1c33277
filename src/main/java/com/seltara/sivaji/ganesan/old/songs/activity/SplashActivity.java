package com.seltara.sivaji.ganesan.old.songs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i_2;
import com.seltara.sivaji.ganesan.old.songs.R;

/**
 * Waits SPLASH_DELAY_MS (4000 ms) and then shows the interstitial if it has loaded; otherwise it
 * goes straight to MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    private static int SPLASH_DELAY_MS = 4000;

    private i_2 interstitialAd;

    private final Handler handler = new Handler();

    public void showNextScreen() {
        if (interstitialAd.b()) {
            interstitialAd.c();

        } else {
            // finish() keeps back from returning to the splash.
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        com.google.android.gms.ads.j.a(SplashActivity.this, new com.google.android.gms.ads.q.c_2() {

            @Override

            public void a(com.google.android.gms.ads.q.b_2 initializationStatus) {

            }

        });

        interstitialAd = new i_2(SplashActivity.this);

        interstitialAd.a(getResources().getString(R.string.interstitial_full_screen));

        interstitialAd.a(new d_2.a_2().a());
        // Once the ad listener fires, it opens MainActivity and finishes, the same exit as the
        // no-ad path.
        interstitialAd.a(new com.google.android.gms.ads.b_2() {

            public void a() {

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
