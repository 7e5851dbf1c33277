// Stand-in for the YouTube player library's player (the library is not served here).
package com.google.android.youtube.player;

public interface d_2 {
    /** Sets the fullscreen control flags. */
    void a(int flags);

    /** Adds a fullscreen control flag. */
    void b(int flag);

    /** Loads and plays a video. */
    void a(String videoId);

    /** Plays. */
    void c0();

    interface a_2 {
        void a(b_2 provider, d_2 player, boolean wasRestored);

        void a(b_2 provider, c_2 errorReason);
    }

    interface b_2 {
        void a(String apiKey, a_2 listener);
    }
}
