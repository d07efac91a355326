/*
 * Callbacks that the activity hosting a GridFragment must implement for tile taps.
 */
package elnoto.tapthetiles;

public interface GameListener {
    void onTileTapped();

    void onGameStarted();
}
