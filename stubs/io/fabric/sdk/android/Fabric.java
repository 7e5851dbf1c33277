// Stand-in for Fabric's entry point (not served here): it only logs the kits that it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Object... kits) {
        Log.i("Fabric", kits.length + " kit(s) started");
    }
}
