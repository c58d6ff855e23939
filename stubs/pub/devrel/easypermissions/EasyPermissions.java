// Stand-in for pub.devrel.easypermissions.EasyPermissions (EasyPermissions library): checks
// permissions, asks for them through a PermissionRequest and hands the answers to the callbacks.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public interface RationaleCallbacks {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    /**
     * The library answers true at once below Android 6.0 (API 23), where permissions come with the
     * install; this stub always asks ContextCompat.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        requestPermissions(new PermissionRequest.Builder(host, requestCode, perms).setRationale(rationale).build());
    }

    // Permissions already held are answered at once as granted; otherwise the helper asks, with
    // the rationale dialog first where the system says to show one.
    public static void requestPermissions(PermissionRequest request) {
        String[] perms = request.mPerms;
        if (hasPermissions(request.mHelper.getContext(), perms)) {
            onRequestPermissionsResult(request.mRequestCode, perms, new int[perms.length], request.mHelper.getHost());
            return;
        }
        request.mHelper.requestPermissions(request.mRationale, request.mPositiveButtonText,
                request.mNegativeButtonText, request.mRequestCode, perms);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // After these two callbacks the library also runs the receiver's @AfterPermissionGranted
        // methods when every permission was granted; this stub never does.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
