/*
 * Handles the buttons of a permission-rationale dialog. The positive button notifies the rationale
 * callback and then asks the system for the stored permissions, through a helper chosen by the
 * host's runtime type. Any other button reports both the rationale and the full permission set as
 * denied. The host is fixed once, in the constructor, and either callback may be null, in which
 * case it is skipped.
 */
package app.permission.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.RationaleDialogFragment;
import pub.devrel.easypermissions.RationaleDialogFragmentCompat;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class RationaleDialogListener implements DialogInterface.OnClickListener {

    public EasyPermissions.PermissionCallbacks permissionCallbacks;
    public EasyPermissions.RationaleCallbacks rationaleCallbacks;
    public Object host;
    public PermissionRequestInfo request;

    public RationaleDialogListener(RationaleDialogFragmentCompat fragment,
                            PermissionRequestInfo request,
                            EasyPermissions.PermissionCallbacks permissionCallbacks, EasyPermissions.RationaleCallbacks rationaleCallbacks) {
        // Preferring the parent fragment sends the later permission request through that fragment
        // rather than its activity; when there is no parent, the activity is the host.
        host = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment.getActivity();
        this.request = request;
        this.permissionCallbacks = permissionCallbacks;
        this.rationaleCallbacks = rationaleCallbacks;

    }

    public RationaleDialogListener(RationaleDialogFragment fragment,
                            PermissionRequestInfo request,
                            EasyPermissions.PermissionCallbacks permissionCallbacks, EasyPermissions.RationaleCallbacks rationaleCallbacks) {
        // The framework dialog fragment has no parent-fragment lookup here, so its activity is
        // always the host.
        host = fragment.getActivity();
        this.request = request;
        this.permissionCallbacks = permissionCallbacks;
        this.rationaleCallbacks = rationaleCallbacks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int requestCode = request.requestCode;
        // Every button other than positive, including negative and neutral, falls into the denial
        // branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String[] permissions = request.permissions;

            if (rationaleCallbacks != null) {
                // The acceptance callback fires before the system request is made.
                rationaleCallbacks.onRationaleAccepted(requestCode);
            }

            if (host instanceof Fragment) {
                PermissionHelper.newInstance((Fragment) host)
                        .directRequestPermissions(requestCode, permissions);
            } else if (host instanceof Activity) {
                PermissionHelper.newInstance((Activity) host)
                        .directRequestPermissions(requestCode, permissions);
            } else {
                // A null host also lands here, for example when the dialog fragment had no
                // activity at construction, since instanceof is false for null.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        }
        // CANCEL BUTTON
        else {
            if (rationaleCallbacks != null) {
                rationaleCallbacks.onRationaleDenied(requestCode);
            }

            if (permissionCallbacks != null) {
                // Nothing was requested, so every permission in the request is reported as denied
                // under the original request code.
                permissionCallbacks.onPermissionsDenied(request.requestCode, Arrays.asList(request.permissions));
            }
        }
    }
}
