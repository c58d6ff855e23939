/*
 * Requests storage write access through EasyPermissions. showPermissionRationale decides whether
 * to show an app-styled explanation dialog before asking. requestPermissions picks between a
 * direct system request and EasyPermissions' own rationale flow, depending on whether a rationale
 * text is given. The app's shared MyApplication instance supplies the message prefix.
 */
package app.file.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.MyApplication;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PermissionHelper {
    /**
     * Asks only for WRITE_EXTERNAL_STORAGE. When it is missing, an explanation dialog comes first,
     * and the request starts only from its positive button. The negative button has no listener
     * and just closes the dialog. When the permission is already granted, the request is still
     * made, directly.
     */
    public static void showPermissionRationale(final Activity activity, final int requestCode, String message) {
        // Final, so the anonymous listener below can capture it.
        final String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            // The prefix string is read from the application instance, so MyApplication.onCreate
            // must have run first.
            String text = MyApplication.instance.getString(R.string.ee) + message;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.gf);
            builder.setMessage(text);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A null rationale sends this down the direct-request branch, so no second
                    // explanation is shown after the dialog.
                    PermissionHelper.requestPermissions(activity, null, requestCode, perms);
                }
            };
            builder.setPositiveButton(R.string.g8, listener);
            // With a null listener, the negative button only dismisses the dialog, and no request
            // is made.
            builder.setNegativeButton(R.string.j, null);
            builder.create().show();
        } else {
            requestPermissions(activity, null, requestCode, perms);
        }
    }

    @SuppressLint({"RestrictedApi"})
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        // Null or empty rationale skips EasyPermissions' rationale dialog and goes straight to the
        // system prompt.
        if (TextUtils.isEmpty(rationale)) {
            new PermissionRequest.Builder(activity, requestCode, perms)
                    .build()
                    .getHelper()
                    .directRequestPermissions(requestCode, perms);
        } else {
            // With a rationale text, EasyPermissions itself decides whether to explain before
            // prompting.
            EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
        }
    }
}
