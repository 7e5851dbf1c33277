// Stand-in for Crashlytics (not served here): it only logs the calls.
package com.crashlytics.android;

import android.util.Log;

public class a_2 {
    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void a(String message) {
        Log.i("Crashlytics", message);
    }
}
