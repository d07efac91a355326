// Stand-in for the ad listener. No ad loads here, so none is called.
package com.google.android.gms.ads;

/**
 * An interface here, whereas the SDK's AdListener is an abstract class.
 */
public interface AdListener {
    void onAdLeftApplication();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLoaded();

    void onAdClicked();
}
