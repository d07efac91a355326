/*
 * Builds a new 4 x 4 tile grid each time the view is created, and tints one random tile with the
 * colour passed to newInstance. Only that tile gets a click listener. A tap on it casts the host
 * activity to GameListener and calls onGameStarted while Utils.isStarted is false, then always
 * calls onTileTapped, in that order.
 */
package elnoto.tapthetiles;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.Random;

/**
 * One box: a 4 x 4 grid in which one tile, at a random place, has the box's colour.
 */
public class GridFragment extends Fragment {

    /**
     * The colour goes into the arguments bundle rather than a field, so it survives when the
     * system recreates the fragment.
     */
    public static GridFragment newInstance(int color) {
        GridFragment fragment = new GridFragment();
        Bundle args = new Bundle();
        args.putInt("color", color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(4);
        for (int n = 0; n < 16; n++) {
            View tile = new View(getActivity());
            // Row is n / 4 and column is n % 4, each with weight 1; for example, n = 6 gives row
            // 1, column 2. Zero width and height let the weights share the grid equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(n / 4, 1f), GridLayout.spec(n % 4, 1f));
            params.width = 0;
            params.height = 0;
            params.setMargins(4, 4, 4, 4);
            tile.setBackgroundColor(Color.LTGRAY);
            grid.addView(tile, params);
        }
        // Children were added in the order of n, so the index equals n. A new Random per view
        // means a recreated view may move the coloured tile.
        View coloredTile = grid.getChildAt(new Random().nextInt(16));
        coloredTile.setBackgroundColor(getArguments().getInt("color"));
        coloredTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This throws ClassCastException if the host activity does not implement
                // GameListener.
                GameListener listener = (GameListener) getActivity();
                if (!Utils.isStarted)
                    listener.onGameStarted();
                listener.onTileTapped();
            }
        });
        return grid;
    }
}
