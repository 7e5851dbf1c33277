// Stand-in for Crashlytics (not served here): it only logs the calls.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void log(String message) {
        Log.i("Crashlytics", message);
    }
}
