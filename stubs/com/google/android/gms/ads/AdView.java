// Stand-in for the ads SDK's banner view (the SDK is not served here): a real, empty view that
// never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String unitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        unitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner " + unitId + " not filled");
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
