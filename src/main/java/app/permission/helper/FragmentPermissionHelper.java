/*
 * Fragment counterpart of the activity helper: requests and rationale checks are made by the
 * fragment itself, so results come back to that fragment, and dialogs are placed in its child
 * fragment manager.
 */
package app.permission.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper;

public class FragmentPermissionHelper extends BaseSupportPermissionsHelper<Fragment> {

    public FragmentPermissionHelper( Fragment fragment) {
        super(fragment);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getHost().getChildFragmentManager();
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
        getHost().requestPermissions(perms, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public Context getContext() {
        // The context is the fragment's activity, which is null while the fragment is not
        // attached.
        return getHost().getActivity();
    }
}
