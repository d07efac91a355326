/*
 * Robolectric tests of the play screen, with helpers that ResultTest shares. play opens
 * MainActivity with the intent from the home menu's Play button. tile finds a grey or coloured
 * tile in the single grid shown. resultOnce checks that exactly one Result launch happens, even
 * after a running 60-second timer would have fired.
 */
package elnoto.tapthetiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity play() {
        return play(HomeScreenTest.home());
    }

    static MainActivity play(HomeScreen home) {
        return Robolectric.buildActivity(MainActivity.class, HomeScreenTest.click(home, R.id.txt_play)).setup().get();
    }

    static View tile(MainActivity main, boolean colored) {
        // Pending main-looper work runs first, so a fragment swap queued by the last click has
        // finished before the grid is searched.
        shadowOf(getMainLooper()).idle();
        ViewGroup container = main.findViewById(R.id.fragment_container);
        // Exactly one grid must be attached; an old fragment left behind would fail here.
        assertEquals(1, container.getChildCount());
        ViewGroup grid = (ViewGroup) container.getChildAt(0);
        // The loop has no bound. Past the 16 tiles, getChildAt returns null and color() throws, so
        // a missing tile fails the test instead of looping forever.
        for (int n = 0; ; n++)
            if ((color(grid.getChildAt(n)) != Color.LTGRAY) == colored)
                return grid.getChildAt(n);
    }

    static int color(View tile) {
        // The cast works because tiles are coloured with setBackgroundColor, which gives a
        // ColorDrawable.
        return ((ColorDrawable) tile.getBackground()).getColor();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String scores(Activity activity) {
        return text(activity, R.id.txt_score) + " " + text(activity, R.id.txtBestScore);
    }

    static Intent resultOnce(MainActivity main) {
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // Advancing 61 seconds lets any timer still running fire. A second Result launch would
        // then be found, and assertNull would fail.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(shadowOf(main).getNextStartedActivity());
        return result;
    }

    @Test
    public void showsTheFirstBoxAndScores() {
        MainActivity main = play();
        assertEquals(Utils.boxArray[0], color(tile(main, true)));
        assertEquals("Score: 0 Best: 0", scores(main));
    }

    @Test
    public void onlyTheColoredTileScoresAndBringsTheNextBox() {
        MainActivity main = play();
        // Grey tiles have no click listener, so the score stays 0.
        tile(main, false).performClick();
        assertEquals("Score: 0", text(main, R.id.txt_score));
        tile(main, true).performClick();
        assertEquals("Score: 1", text(main, R.id.txt_score));
        assertEquals(Utils.boxArray[1], color(tile(main, true)));
    }

    @Test
    public void timerTicksOutOf60ThenOpensResult() {
        MainActivity main = play();
        tile(main, true).performClick();
        // The first tap starts the clock. After 59 seconds the label must read "60 / 60" with no
        // Result yet, and one more second must open Result.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("60 / 60", text(main, R.id.textView1));
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        resultOnce(main);
    }

    @Test
    public void lastBoxOpensResultOnceAndStopsTheTimer() {
        MainActivity main = play();
        // There is one tap per colour in boxArray. The tap on the last box must end the run at
        // once, with the score equal to the number of boxes.
        for (int box = 0; box < Utils.boxArray.length; box++)
            tile(main, true).performClick();
        resultOnce(main);
        assertEquals(Utils.boxArray.length, Utils.runningScore);
    }

    @Test
    public void backOpensResultOnceDuringAndBeforeARun() {
        MainActivity main = play();
        tile(main, true).performClick();
        main.onBackPressed();
        resultOnce(main);
        // A back press before any tap, with the timer never started, must still open Result
        // exactly once.
        main = play();
        main.onBackPressed();
        resultOnce(main);
    }
}
