/*
 * Game state that all screens share through static fields; boxArray holds the box colours in the
 * order they are played.
 */
package elnoto.tapthetiles;

public class Utils {
    public static int runningScore = 0;
    public static int currentBoxPosition = 0;
    public static boolean isStarted = false;
    public static final int[] boxArray = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFF8E24AA, 0xFFFB8C00};
}
