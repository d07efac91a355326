/*
 * Runs the home menu: it loads a banner and an interstitial ad, resets the game state shared
 * through Utils, and wires three text buttons to play, rate and share. Play shows the interstitial
 * if it has loaded and otherwise opens MainActivity directly. When the interstitial is closed, its
 * listener opens MainActivity, so both routes reach the game. Rate opens the store listing through
 * a market link and falls back to a web page. Share sends a plain-text message that starts with
 * the stored high score when that score is above zero.
 */
package elnoto.tapthetiles;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class HomeScreen extends android.support.v7.app.AppCompatActivity {

    /**
     * Created and loaded in initAds, which onCreate calls before wiring the play button that reads
     * isLoaded on it.
     */
    private InterstitialAd interstitialAd;

    private void initAds() {
        // Initialises the ads SDK with the app id from resources before any ad request is built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.admob_ad_test_device_id)).build());
        //home screen interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit_id));
        // Loading starts here but finishes later; until then isLoaded stays false and the play
        // button skips straight to the game.
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.admob_ad_test_device_id)).build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked() {

            }
        });
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial is the only way the ad path carries the player into the
                // game; without this, pressing play while an ad is loaded would end on the home
                // screen.
                startActivity(new Intent(HomeScreen.this, MainActivity.class));
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    private void rateApp() {
        // Tries the store app's market scheme first, built from this package's name.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No app handles the market scheme, so the same listing is opened as a web page.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    private void shareApp() {
        // Stays empty unless a high score above zero is stored, so the message then holds only the
        // download line and link.
        String shareText = "";
        if (PrefConnect.readInteger(this, "high_score", 0) > 0) {
            shareText = "Hey, My score is " + PrefConnect.readInteger(this, "high_score", 0) + ".\nCan you beat my score?\n";
        }
        //share app
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Example: with a stored high score of 42 the text begins "Hey, My score is 42." and "Can
        // you beat my score?", followed by the download line and the store link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "Download Now '" + getString(R.string.app_name) + "' From Play Store. \n\n " +
                "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        TextView txtPlay = findViewById(R.id.txt_play);
        TextView txtRateUs = findViewById(R.id.txt_rate_us);
        TextView txtShare = findViewById(R.id.txt_share);
        initAds();
        // Clears the game state shared through Utils so a new round starts at the first box with
        // zero score; MainActivity picks its first grid from currentBoxPosition when it opens.
        Utils.runningScore = 0;
        Utils.currentBoxPosition = 0;
        Utils.isStarted = false;
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //start play screen
                if (interstitialAd.isLoaded()) {
                    // The game then starts from the interstitial's onAdClosed listener instead of
                    // here.
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(HomeScreen.this, MainActivity.class));
                }
            }
        });
        txtRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
    }
}
