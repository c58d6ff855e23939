// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment library): an Activity
// that holds a FragmentManager, forwards onResume/onDestroy to the fragments, and routes results
// and permission answers back to the fragment that asked.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;

public class FragmentActivity extends Activity {
    // Started activities of the app: the process lifecycle starts with the first, stops with the last
    static Object sApp;
    static int sStartedCount;

    final FragmentManager mFragments = new FragmentManager(this, null);
    // Fragments that asked for a result or permission; index + 1 is put in the code's upper 16 bits
    final ArrayList<Fragment> mRequestFragments = new ArrayList<>();
    boolean mResumed;

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    int codeFor(Fragment fragment, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        if (!mRequestFragments.contains(fragment)) {
            mRequestFragments.add(fragment);
        }
        return ((mRequestFragments.indexOf(fragment) + 1) << 16) + requestCode;
    }

    Fragment fragmentFor(int requestCode) {
        int index = (requestCode >> 16) - 1;
        return index >= 0 && index < mRequestFragments.size() ? mRequestFragments.get(index) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = fragmentFor(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = fragmentFor(requestCode);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getApplication() != sApp) {
            sApp = getApplication();
            sStartedCount = 0;
        }
        // Here only starts and stops of this class move the process lifecycle; the real
        // ProcessLifecycleOwner watches every activity through its own callbacks.
        if (sStartedCount++ == 0) {
            ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mFragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The real ProcessLifecycleOwner sends ON_STOP after a short delay; here it goes out at
        // once when the count reaches 0.
        if (getApplication() == sApp && --sStartedCount == 0) {
            ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Fragment f : mFragments.mAdded) {
            // Each fragment writes into a fresh Bundle that is then dropped, so no fragment state
            // reaches outState, unlike the real class.
            f.onSaveInstanceState(new Bundle());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }
}
