// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment library): holds the
// fragments added to one activity (or to one parent fragment) and runs their lifecycle.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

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

    // Attaches and creates the fragment, puts its view in the container with the given id (if
    // any), and resumes it when the host is resumed.
    void add(Fragment f, int containerId, String tag) {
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
        ViewGroup container = null;
        if (containerId != 0) {
            View root = mParent != null ? mParent.getView() : mHost.getWindow().getDecorView();
            container = root == null ? null : (ViewGroup) root.findViewById(containerId);
        }
        f.mView = f.onCreateView(mHost.getLayoutInflater(), container, null);
        if (f.mView != null && container != null) {
            container.addView(f.mView);
        }
        f.onActivityCreated(null);
        if (mHost.mResumed) {
            f.mResumed = true;
            f.onResume();
        }
    }

    void remove(Fragment f) {
        if (!mAdded.remove(f)) {
            return;
        }
        if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        }
        destroy(f);
    }

    static void destroy(Fragment f) {
        if (f.mChildFragmentManager != null) {
            f.mChildFragmentManager.dispatchDestroy();
        }
        f.onDestroy();
        f.mHost = null;
    }

    void dispatchResume() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.mResumed = true;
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
