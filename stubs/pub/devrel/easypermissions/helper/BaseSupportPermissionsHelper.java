// Stand-in for pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper (EasyPermissions
// library): shows the rationale as a RationaleDialogFragmentCompat in the host's fragment manager.
package pub.devrel.easypermissions.helper;

import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class BaseSupportPermissionsHelper<T> extends PermissionHelper<T> {

    public BaseSupportPermissionsHelper(T host) {
        super(host);
    }

    public abstract FragmentManager getSupportFragmentManager();

    // One rationale dialog at a time.
    @Override
    public void showRequestPermissionRationale(String rationale, String positiveButton, String negativeButton,
            int requestCode, String... perms) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(RationaleDialogFragmentCompat.TAG) instanceof RationaleDialogFragmentCompat) {
            return;
        }
        RationaleDialogFragmentCompat.newInstance(rationale, positiveButton, negativeButton, requestCode, perms)
                .show(fm, RationaleDialogFragmentCompat.TAG);
    }
}
