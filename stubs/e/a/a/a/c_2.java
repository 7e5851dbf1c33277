// Stand-in for Fabric's entry point (not served here): it only logs the kits that it is given.
package e.a.a.a;

import android.content.Context;
import android.util.Log;

public class c_2 {
    public static void a(Context context, Object... kits) {
        Log.i("Fabric", kits.length + " kit(s) started");
    }
}
