// Stand-in for an ad request and its builder.
package com.google.android.gms.ads;

public class d_2 {

    public static class a {

        public a b(String testDeviceId) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
