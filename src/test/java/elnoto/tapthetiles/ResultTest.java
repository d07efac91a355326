/*
 * Robolectric tests of the best-score screen. run plays a run of the given score, leaves it with
 * back, and builds Result from the launched intent. Scores therefore pass through Utils and the
 * stored preference just as they do in the app.
 */
package elnoto.tapthetiles;

import static elnoto.tapthetiles.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    static Result run(int score) {
        MainActivity main = play();
        for (int n = 0; n < score; n++)
            tile(main, true).performClick();
        main.onBackPressed();
        return Robolectric.buildActivity(Result.class, resultOnce(main)).setup().get();
    }

    @Test
    public void aRunStoresItsScoreAsTheBest() {
        assertEquals("Score: 3 Best: 3", scores(run(3)));
        // A new play screen shows the stored best, and its own score starts again from 0.
        assertEquals("Score: 0 Best: 3", scores(play()));
        assertTrue(HomeScreenTest.shareText(HomeScreenTest.home()).startsWith("Hey, My score is 3."));
    }

    @Test
    public void aLowerRunKeepsTheBest() {
        // Both runs happen in one test, so the best of 3 stored by the first run must survive the
        // second.
        run(3);
        assertEquals("Score: 1 Best: 3", scores(run(1)));
    }

    @Test
    public void backLeadsToANewStartMenu() {
        Result result = run(2);
        result.onBackPressed();
        Intent intent = shadowOf(result).getNextStartedActivity();
        // Only the CLEAR_TASK bit is checked. The intent then builds a new home screen, whose next
        // run must start at score 0 with the first box colour.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainActivity main = play(Robolectric.buildActivity(HomeScreen.class, intent).setup().get());
        assertEquals("Score: 0", text(main, R.id.txt_score));
        assertEquals(Utils.boxArray[0], color(tile(main, true)));
    }
}
