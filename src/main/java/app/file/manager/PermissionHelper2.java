package app.file.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertController;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.MyApplication;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PermissionHelper2 {
    /**
     * Asks only for WRITE_EXTERNAL_STORAGE. When it is missing, an explanation dialog comes first,
     * and the request starts only from its positive button. The negative button has no listener
     * and just closes the dialog. When the permission is already granted, the request is still
     * made, directly.
     */
    public static void showPermissionRationale(final Activity activity, final int requestCode, String message) {
        final String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            String text = ((b.a.a.a.a_2) null).h(MyApplication.instance.getString(R.string.ee), message);
            a.a.a.h_2.a_2 builder = new a.a.a.h_2.a_2(activity);
            AlertController.a_2 params = builder.a_5;
            params.f = params.a.getText(R.string.gf);
            params.h = text;
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionHelper2.requestPermissions(activity, null, requestCode, perms);
                }
            };
            params.i = params.a.getText(R.string.g8);
            params.j = listener;
            params.k = params.a.getText(R.string.j);
            params.l = null;
            builder.a().show();
        } else {
            requestPermissions(activity, null, requestCode, perms);
        }
    }

    @SuppressLint({"RestrictedApi"})
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        if (TextUtils.isEmpty(rationale)) {
            new PermissionRequest.Builder(activity, requestCode, perms)
                    .build()
                    .getHelper()
                    .directRequestPermissions(requestCode, perms);
        } else {
            EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
        }
    }
}
