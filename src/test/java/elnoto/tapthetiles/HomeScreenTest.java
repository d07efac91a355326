/*
 * Robolectric tests of the home menu. They also hold helpers that the other test classes reuse:
 * home builds a fully set-up HomeScreen, click taps a view and returns the intent it started, and
 * shareText pulls the message out of the share chooser.
 */
package elnoto.tapthetiles;

import static elnoto.tapthetiles.MainActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static HomeScreen home() {
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    static Intent click(HomeScreen home, int id) {
        home.findViewById(id).performClick();
        // This pops the next started intent, so each launch is returned only once. It is null if
        // the click started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    static String shareText(HomeScreen home) {
        // The share button starts a chooser whose EXTRA_INTENT holds the send intent, and that
        // intent's EXTRA_TEXT is the message.
        return click(home, R.id.txt_share).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void startShowsTheMenu() {
        HomeScreen home = home();
        assertNotNull(App.getAppContext());
        assertEquals("Play Rate us Share", text(home, R.id.txt_play) + " " + text(home, R.id.txt_rate_us) + " " + text(home, R.id.txt_share));
    }

    @Test
    public void playOpensThePlayScreen() {
        assertEquals(MainActivity.class.getName(), click(home(), R.id.txt_play).getComponent().getClassName());
    }

    @Test
    public void rateUsOpensTheStoreElseTheWebPage() {
        HomeScreen home = home();
        assertEquals("market://details?id=elnoto.tapthetiles", click(home, R.id.txt_rate_us).getDataString());
        String web = "http://play.google.com/store/apps/details?id=elnoto.tapthetiles";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // After this, only the web intent resolves and activity checking is on. Starting the
        // market link then fails, so HomeScreen must fall back to the web address.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(home.getApplication()).checkActivities(true);
        assertEquals(web, click(home, R.id.txt_rate_us).getDataString());
    }

    @Test
    public void shareAddsTheScoreLineOnlyWithABestScore() {
        HomeScreen home = home();
        assertTrue(shareText(home).startsWith("Download Now 'Tap the Tiles'"));
        // This writes through the same helper the app reads from, so the next share text must
        // begin with the score line.
        PrefConnect.writeInteger(home, "high_score", 5);
        assertTrue(shareText(home).startsWith("Hey, My score is 5.\n"));
    }
}
