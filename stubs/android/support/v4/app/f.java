// Stand-in for the support library's fragment base, on android.app.Fragment.
package android.support.v4.app;

public class f extends android.app.Fragment {
}
