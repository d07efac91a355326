// Stand-in for the ad SDK's entry point: there is no ad service here, so starting it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
