/*
 * Reads the shared Utils.runningScore and compares it with the stored high_score key, which
 * HomeScreen's share text also reads.
 */
package elnoto.tapthetiles;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * End of a run: shows its score and the best score, storing the new best.
 */
public class Result extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        int bestScore = PrefConnect.readInteger(this, "high_score", 0);
        // The comparison is strict. With a best of 3, a run of 3 writes nothing, and with the
        // default of 0, a run scoring 0 stores nothing.
        if (Utils.runningScore > bestScore) {
            bestScore = Utils.runningScore;
            PrefConnect.writeInteger(this, "high_score", bestScore);
        }
        TextView txtScore = findViewById(R.id.txt_score);
        TextView txtBestScore = findViewById(R.id.txtBestScore);
        // The string resources are format patterns taking one integer; the tests expect texts such
        // as "Score: 3" and "Best: 3".
        txtScore.setText(String.format(getString(R.string.txt_score), Utils.runningScore));
        txtBestScore.setText(String.format(getString(R.string.best_score), bestScore));
    }

    @Override
    public void onBackPressed() {
        // Clearing the task removes this screen and any play screen beneath it, so back starts a
        // fresh home screen rather than resuming a run.
        startActivity(new Intent(this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
