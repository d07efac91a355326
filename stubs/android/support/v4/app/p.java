// Stand-in for the support library's fragment transaction, handing on to android.app.FragmentTransaction.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class p {
    private final FragmentTransaction transaction;

    p(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public p a(int containerViewId, f fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public p a(f fragment) {
        transaction.remove(fragment);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
