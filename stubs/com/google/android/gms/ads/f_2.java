// Stand-in for the ads SDK's banner view (the SDK is not served here): a real, empty view that
// never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    private String unitId;

    public f_2(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        unitId = adUnitId;
    }

    public void a(d_2 request) {
        Log.i("Ads", "banner " + unitId + " not filled");
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void b() {
    }

    /** Resume. */
    public void c() {
    }
}
