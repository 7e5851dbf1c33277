// Stand-in for the YouTube player library's view (the library is not served here): a real view
// that initialises at once with a player that shows the id it loads as text.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements d_2.b_2 {
    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        addView(screen);
    }

    @Override
    public void a(String apiKey, d_2.a_2 listener) {
        listener.a(this, new d_2() {
            public void a(int flags) {
            }

            public void b(int flag) {
            }

            public void a(String videoId) {
                screen.setText(videoId);
            }

            public void c0() {
            }
        }, false);
    }
}
