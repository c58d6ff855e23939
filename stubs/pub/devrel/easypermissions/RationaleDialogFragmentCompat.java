// Stand-in for pub.devrel.easypermissions.RationaleDialogFragmentCompat (EasyPermissions library):
// the rationale dialog; both its buttons go to the app's own RationaleDialogListener.
package pub.devrel.easypermissions;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.permission.dialog.PermissionRequestInfo;
import app.permission.dialog.RationaleDialogListener;

public class RationaleDialogFragmentCompat extends DialogFragment {
    public static final String TAG = "RationaleDialogFragmentCompat";

    EasyPermissions.PermissionCallbacks mPermissionCallbacks;
    EasyPermissions.RationaleCallbacks mRationaleCallbacks;

    public static RationaleDialogFragmentCompat newInstance(String rationaleMsg, String positiveButton,
            String negativeButton, int requestCode, String[] permissions) {
        RationaleDialogFragmentCompat fragment = new RationaleDialogFragmentCompat();
        Bundle args = new Bundle();
        args.putString("rationaleMsg", rationaleMsg);
        args.putString("positiveButton", positiveButton);
        args.putString("negativeButton", negativeButton);
        args.putInt("requestCode", requestCode);
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        return fragment;
    }

    // The asking fragment (when nested) or else the activity gets the answers, if it takes them.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        Object host = parent != null ? parent : context;
        if (host instanceof EasyPermissions.PermissionCallbacks) {
            mPermissionCallbacks = (EasyPermissions.PermissionCallbacks) host;
        }
        if (host instanceof EasyPermissions.RationaleCallbacks) {
            mRationaleCallbacks = (EasyPermissions.RationaleCallbacks) host;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        Bundle args = getArguments();
        PermissionRequestInfo request = new PermissionRequestInfo();
        request.requestCode = args.getInt("requestCode");
        request.permissions = args.getStringArray("permissions");
        RationaleDialogListener listener = new RationaleDialogListener(this, request, mPermissionCallbacks, mRationaleCallbacks);
        // The library builds this dialog with a theme passed to newInstance; this stub's
        // newInstance takes no theme, so the dialog always uses the context's default AlertDialog
        // theme.
        return new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setPositiveButton(args.getString("positiveButton"), listener)
                .setNegativeButton(args.getString("negativeButton"), listener)
                .setMessage(args.getString("rationaleMsg"))
                .create();
    }
}
