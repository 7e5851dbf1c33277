// Stand-in for Firebase Analytics (not served here): it only logs the calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /** Turns collection on or off. */
    public void a(boolean enabled) {
        Log.i("Analytics", "collection enabled: " + enabled);
    }
}
