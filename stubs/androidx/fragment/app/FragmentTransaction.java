// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment library): a list of
// adds that runs on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    final FragmentManager mManager;
    final ArrayList<Object[]> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        mOps.add(new Object[]{fragment, tag});
        return this;
    }

    /**
     * Adds run at once here; a real commit is scheduled to run later.
     */
    public int commit() {
        for (Object[] op : mOps) {
            mManager.add((Fragment) op[0], (String) op[1]);
        }
        mOps.clear();
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
