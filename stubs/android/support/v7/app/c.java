// Stand-in for the support library's activity base, handing on to android.app.Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class c extends Activity {

    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }
}
