// Stand-in for the interstitial ad: no ad ever loads here, so a() is false and b() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
    }

    public void a(b_2 listener) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
