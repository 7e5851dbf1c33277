// Stand-in for the ads SDK's video options and their builder (the SDK is not served here).
package com.google.android.gms.ads;

public class n {
    public static class a_2 {
        public n a() {
            return new n();
        }
    }
}
