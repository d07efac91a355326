/*
 * Reads and writes integers in one private preferences file named prefs. apply makes a write
 * visible to reads at once while saving it to disk in the background.
 */
package elnoto.tapthetiles;

import android.content.Context;

public class PrefConnect {

    public static int readInteger(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
