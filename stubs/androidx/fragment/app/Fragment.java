// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment library): a plain object that
// its FragmentManager takes through the lifecycle the app uses.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Fragment mParentFragment;
    View mView;
    Bundle mArguments;
    String mTag;
    boolean mUserVisibleHint = true;

    public void setArguments(Bundle args) {
        // Stored with no check; the real Fragment throws IllegalStateException once the fragment
        // is added and its state is saved.
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public View getView() {
        return mView;
    }

    public final Resources getResources() {
        return requireHost().getResources();
    }

    public final boolean isAdded() {
        return mHost != null;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final FragmentManager getChildFragmentManager() {
        // Made even when no host is set; the real Fragment throws IllegalStateException for a
        // fragment that has not been attached.
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost, this);
        }
        return mChildFragmentManager;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    /**
     * The lifecycle methods here are empty and nothing checks that an override calls super, while
     * the real Fragment throws SuperNotCalledException.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    // The request goes out under a code the host routes back to this fragment's onActivityResult.
    public void startActivityForResult(Intent intent, int requestCode) {
        FragmentActivity host = requireHost();
        host.startActivityForResult(intent, host.codeFor(this, requestCode));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        FragmentActivity host = requireHost();
        host.requestPermissions(permissions, host.codeFor(this, requestCode));
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    FragmentActivity requireHost() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mHost;
    }
}
