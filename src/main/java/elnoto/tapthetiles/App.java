/*
 * Keeps the application context in a static field, set once in onCreate, so code without its own
 * Context can fetch it.
 */
package elnoto.tapthetiles;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

    }
}
