// Stand-in for the YouTube player library's view (the library is not served here): a real view
// that initialises at once with a player that shows the id it loads as text.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        addView(screen);
    }

    @Override
    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        // Key unchecked, success before returning; the library checks the key via the YouTube
        // service and answers later.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            public void setFullscreenControlFlags(int flags) {
            }

            public void addFullscreenControlFlag(int flag) {
            }

            public void loadVideo(String videoId) {
                screen.setText(videoId);
            }

            public void play() {
            }
        }, false);
    }
}
