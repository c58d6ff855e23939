// Stand-in for pub.devrel.easypermissions.helper.PermissionHelper (EasyPermissions library): asks
// for permissions on behalf of a host, through the app's own helpers in app.permission.helper.
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.permission.helper.ActivityPermissionHelper;
import app.permission.helper.FragmentPermissionHelper;

public abstract class PermissionHelper<T> {
    final T mHost;

    // Every screen of the app is an AppCompatActivity.
    public static PermissionHelper<? extends Activity> newInstance(Activity host) {
        // The library picks a helper by API level and activity type; this stub casts every host to
        // AppCompatActivity, so any other activity throws ClassCastException.
        return new ActivityPermissionHelper((AppCompatActivity) host);
    }

    public static PermissionHelper<Fragment> newInstance(Fragment host) {
        return new FragmentPermissionHelper(host);
    }

    public PermissionHelper(T host) {
        mHost = host;
    }

    // Shows the rationale first when the system says one is due for any of the permissions.
    public void requestPermissions(String rationale, String positiveButton, String negativeButton,
            int requestCode, String... perms) {
        for (String perm : perms) {
            if (shouldShowRequestPermissionRationale(perm)) {
                showRequestPermissionRationale(rationale, positiveButton, negativeButton, requestCode, perms);
                return;
            }
        }
        directRequestPermissions(requestCode, perms);
    }

    public T getHost() {
        return mHost;
    }

    public abstract void directRequestPermissions(int requestCode, String... perms);

    public abstract boolean shouldShowRequestPermissionRationale(String perm);

    public abstract void showRequestPermissionRationale(String rationale, String positiveButton,
            String negativeButton, int requestCode, String... perms);

    public abstract Context getContext();
}
