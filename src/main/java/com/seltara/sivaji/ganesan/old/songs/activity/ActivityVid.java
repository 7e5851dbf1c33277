/*
 * Plays one video in the embedded YouTube player, using the id and title passed in the "yid" and
 * "ycontent" extras. The screen shows the title, shares a watch link and can add the video to
 * favorites. onCreate reads the extras, looks up how many times the id is stored, then initializes
 * the player. The player's result comes back through onInitializationSuccess or
 * onInitializationFailure. An interstitial is loaded at creation, and a back press shows it if it
 * has finished loading, with a counter kept in this activity's preferences.
 */
package com.seltara.sivaji.ganesan.old.songs.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.seltara.sivaji.ganesan.old.songs.R;
import com.seltara.sivaji.ganesan.old.songs.constants.ApiClient;
import com.seltara.sivaji.ganesan.old.songs.constants.FavoritesStore;

import app.songs.videos.model.FavoriteVideo;

public class ActivityVid extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private String videoId;
    private String videoTitle;

    /**
     * Holds the count returned by countById. Below 1 means not yet stored, and a successful add
     * sets it to 1, so later taps only show a message.
     */
    private int isFavorite = 0;
    TextView titleView;
    public InterstitialAd interstitialAd;
    Button shareButton, favoriteButton;
    FavoritesStore favoritesStore;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // For errors the user can resolve, the library supplies its own dialog, opened here
            // with request code 1. All other errors only show a toast.
            errorReason.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, R.string.error_player, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Fullscreen flags: the player controls orientation, always goes fullscreen in landscape
        // and manages the system UI.
        player.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION);
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);
        // Without an id the player is configured, but nothing is loaded or played.
        if(videoId == null){
            return;
        }
        // Only a fresh player loads the id; a restored one plays on instead of loading again.
        if (!wasRestored) {
            player.loadVideo(videoId);
        } else {
            player.play();
        }
    }

    @Override
    public void onBackPressed() {

        // The activity finishes through super first, and the counter and ad step run after that.
        super.onBackPressed();
        try {
            // The count lives under "ad_count_val" in this activity's private preferences and
            // wraps after 100, for example 100 becomes 101 and then 1.
            int backCount = getPreferences(MODE_PRIVATE).getInt("ad_count_val", 0);
            backCount++;
            if (backCount > 100)
                backCount = 1;

            getPreferences(MODE_PRIVATE).edit().putInt("ad_count_val", backCount).commit();
            if ((backCount % 1) == 0) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                }
            }
        } catch (Exception exception) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        MobileAds.initialize(ActivityVid.this, getResources().getString(R.string.App_id));
        interstitialAd = new InterstitialAd(ActivityVid.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        this.favoritesStore = new FavoritesStore(this);
        this.titleView = findViewById(R.id.tvTitle);


        Bundle extras = getIntent().getExtras();

        // Without "yid" the videoId stays null, so the favorite count is not looked up and the
        // player loads nothing.
        if (extras != null && extras.containsKey("yid")) {
            videoId = extras.getString("yid");
            videoTitle = extras.getString("ycontent");
        }

        if(videoId != null){
           isFavorite = this.favoritesStore.countById(videoId);
        }
        titleView.setText(videoTitle);

        YouTubePlayerView playerView =
                findViewById(R.id.youTubePlayerView);

        // The init result comes back through the two callbacks above.
        playerView.initialize(ApiClient.API_KEY, this);

        this.shareButton = findViewById(R.id.btnShare);
        this.shareButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                // The shared text is a watch link built from the current videoId.
                i.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v="+videoId);
                try {
                    startActivity(Intent.createChooser(i, getResources().getString(R.string.share_with)));
                } catch (ActivityNotFoundException ex) {

                    ex.printStackTrace();
                }
            }
        });
        this.favoriteButton = findViewById(R.id.btnFavorite);
        this.favoriteButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // isFavorite is set from the store at creation and set to 1 after an add, so
                // repeated taps on this screen do not store the video twice.
                if(isFavorite < 1){
                    try {
                        FavoriteVideo video = new FavoriteVideo();
                        video.setVideoId(videoId);
                        video.setTitle(videoTitle);
                        favoritesStore.add(video);
                        // This is set only after add returns without throwing, so a failed add
                        // leaves the button able to try again.
                        isFavorite = 1;
                        Toast.makeText(ActivityVid.this, "Video Added To Favourite", Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }

                }else{
                    try{
                        Toast.makeText(ActivityVid.this, "Video already added To Favourite", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }
}
