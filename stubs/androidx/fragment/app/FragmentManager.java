// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment library): holds the
// fragments added to one activity (or to one parent fragment) and runs their lifecycle.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity mHost;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    // Transactions run when they are committed, so nothing is ever pending.
    public boolean executePendingTransactions() {
        return false;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : mAdded) {
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    // Attaches and creates the fragment, and resumes it when the host is resumed.
    void add(Fragment f, String tag) {
        // A second add of the same fragment is ignored here; the real manager throws
        // IllegalStateException.
        if (mAdded.contains(f)) {
            return;
        }
        mAdded.add(f);
        f.mHost = mHost;
        f.mParentFragment = mParent;
        f.mFragmentManager = this;
        f.mTag = tag;
        f.onAttach(mHost);
        f.onCreate(null);
        f.mView = f.onCreateView(mHost.getLayoutInflater(), null, null);
        f.onActivityCreated(null);
        if (mHost.mResumed) {
            f.onResume();
        }
    }

    void remove(Fragment f) {
        if (!mAdded.remove(f)) {
            return;
        }
        destroy(f);
    }

    static void destroy(Fragment f) {
        if (f.mChildFragmentManager != null) {
            f.mChildFragmentManager.dispatchDestroy();
        }
        // Only onDestroy runs; the real manager also calls onDestroyView and onDetach.
        f.onDestroy();
        f.mHost = null;
    }

    void dispatchResume() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.onResume();
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchResume();
            }
        }
    }

    void dispatchDestroy() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            destroy(f);
        }
        mAdded.clear();
    }
}
