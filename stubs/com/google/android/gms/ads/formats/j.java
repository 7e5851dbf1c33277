// Stand-in for the ads SDK's native ad (the SDK is not served here): no ad ever loads, so nothing
// implements it.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.m;

public abstract class j {
    public abstract String b(); // advertiser

    public abstract String c(); // body

    public abstract String d(); // call to action

    public abstract String e(); // headline

    public abstract a_2 f(); // icon

    public abstract String h(); // price

    public abstract Double i(); // star rating

    public abstract String j(); // store

    public abstract m k(); // video controller

    public abstract static class a_2 {
        public abstract Drawable a();
    }

    public interface b_2 {
        void a(j unifiedNativeAd);
    }
}
