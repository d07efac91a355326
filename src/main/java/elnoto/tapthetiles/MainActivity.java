/*
 * Runs one timed round: it shows a GridFragment for each entry of Utils.boxArray in turn, counts
 * taps into Utils.runningScore, and ends by opening Result. The GameListener callbacks drive it.
 * onGameStarted marks the round as started and starts a 60-second countdown that fills the
 * progress bar once per tick, and each onTileTapped moves on to the next box. A round ends when
 * the timer runs out, the last box is passed, or back is pressed, and each path zeroes the
 * progress display before starting Result. State shared with other screens lives in static Utils
 * fields.
 */
package elnoto.tapthetiles;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements GameListener {
    /**
     * Counts timer ticks since the round started; it is the progress bar's value and is set back
     * to 0 on every end path.
     */
    private int elapsedTicks = 0;
    private TextView scoreText;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Null until onGameStarted runs; onBackPressed checks for that before cancelling.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onTileTapped() {
        // Each tap counts as clearing the current box.
        advanceBox();
    }

    @Override
    public void onGameStarted() {
        //start the timer for txtScore
        Utils.isStarted = true;
        // 60000 ms with a 1000 ms interval gives about one onTick per second; after five ticks,
        // for example, progressText is formatted with 5 and the bar's maximum from the layout.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                elapsedTicks++;
                progressBar.setProgress(elapsedTicks);
                progressText.setText(String.format(getString(R.string.txt_progress), elapsedTicks, progressBar.getMax()));
            }

            @Override
            public void onFinish() {
                elapsedTicks = 0;
                progressBar.setProgress(elapsedTicks);
                progressText.setText(String.format(getString(R.string.txt_progress), elapsedTicks, progressBar.getMax()));
                // Time is up, so the round ends and Result is opened.
                startActivity(new Intent(MainActivity.this, Result.class));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // Pressing back before the round starts leaves countDownTimer null, so it is cancelled
        // only when it exists.
        if (countDownTimer != null)
            countDownTimer.cancel();
        elapsedTicks = 0;
        progressBar.setProgress(elapsedTicks);
        progressText.setText(String.format(getString(R.string.txt_progress), elapsedTicks, progressBar.getMax()));
        // super.onBackPressed() is not called, so back leads to Result instead of just closing
        // this screen.
        startActivity(new Intent(MainActivity.this, Result.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initAds runs after setContentView because it looks up the banner view in this layout.
        initAds();
        progressBar = findViewById(R.id.progressBar1);
        progressText = findViewById(R.id.textView1);
        scoreText = findViewById(R.id.txt_score);
        TextView txtBestScore = findViewById(R.id.txtBestScore);
        //set the layout of the box
        showGridFragment(Utils.boxArray[Utils.currentBoxPosition]);
        //reset the txtScore
        scoreText.setText(getString(R.string.score_zero));
        //update best txtScore
        txtBestScore.setText(String.format(getString(R.string.best_score), PrefConnect.readInteger(this, "high_score", 0)));
        // These resets run after the first grid has already been chosen from currentBoxPosition
        // above, so that choice uses the value left by the previous screen.
        Utils.runningScore = 0;
        Utils.currentBoxPosition = 0;
        Utils.isStarted = false;
    }

    /**
     * Loads only the banner; unlike the home screen, no interstitial is set up here.
     */
    private void initAds() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.admob_ad_test_device_id)).build());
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
    }

    //show the grid fragment for the given box
    private void showGridFragment(int currentColor) {
        // currentColor is an entry of Utils.boxArray, handed to the new fragment unchanged.
        GridFragment gridFragment = GridFragment.newInstance(currentColor);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag is how advanceBox finds this fragment again to remove it.
        fragmentTransaction.add(R.id.fragment_container, gridFragment, getString(R.string.tag_gridFragment));
        // commit() schedules the transaction rather than running it at once; advanceBox queues its
        // removal before this add, so the old grid goes first.
        fragmentTransaction.commit();
    }

    /**
     * Moves to the next box or ends the round. With a boxArray of length 3, at position 0 or 1 the
     * old grid is removed by tag, the score rises, and the pre-increment shows box 1 or 2. At
     * position 2, 2+1 >= 3, so the final tap still adds a point, the timer is cancelled and Result
     * opens.
     */
    private void advanceBox() {
        //going out of the bound of the array
        if (Utils.currentBoxPosition + 1 >= Utils.boxArray.length) {
            // The last box counts too, so clearing every box from a zero score gives
            // boxArray.length points.
            Utils.runningScore++;
            //stop the timer
            countDownTimer.cancel();
            //set the timer to zero
            elapsedTicks = 0;
            // Resets the bar the same way onFinish and onBackPressed do, so all three end paths
            // leave it empty.
            progressBar.setProgress(elapsedTicks);
            progressText.setText(String.format(getString(R.string.txt_progress), elapsedTicks, progressBar.getMax()));
            //create an intent to launch the Result Screen
            startActivity(new Intent(MainActivity.this, Result.class));
        } else {
            //find the fragment
            Fragment gridFragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.tag_gridFragment));
            //remove the fragment
            if (gridFragment != null)
                getSupportFragmentManager().beginTransaction().remove(gridFragment).commit();
            // increase the txtScore
            Utils.runningScore++;
            //update txtScore on screen
            scoreText.setText(String.format(getString(R.string.txt_score), Utils.runningScore));
            //show the next box
            showGridFragment(Utils.boxArray[++Utils.currentBoxPosition]);
        }
    }
}
