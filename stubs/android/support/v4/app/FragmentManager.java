// Stand-in for the support library's fragment manager, handing on to android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public p a() {
        return new p(manager.beginTransaction());
    }

    public f a(String tag) {
        return (f) manager.findFragmentByTag(tag);
    }
}
