// Stand-in for pub.devrel.easypermissions.PermissionRequest (EasyPermissions library): one
// request (host helper, code, permissions, dialog texts).
package pub.devrel.easypermissions;

import android.app.Activity;

import pub.devrel.easypermissions.helper.PermissionHelper;

public final class PermissionRequest {
    final PermissionHelper mHelper;
    final String[] mPerms;
    final int mRequestCode;
    final String mRationale;
    final String mPositiveButtonText;
    final String mNegativeButtonText;

    PermissionRequest(Builder builder) {
        mHelper = builder.mHelper;
        mPerms = builder.mPerms.clone();
        mRequestCode = builder.mRequestCode;
        // Unlike the library, whose build() fills a null rationale with its own default text and
        // whose builder can set both button labels, this stub keeps a null rationale and fixed
        // labels.
        mRationale = builder.mRationale;
        // The dialog's buttons say OK and Cancel
        mPositiveButtonText = mHelper.getContext().getString(android.R.string.ok);
        mNegativeButtonText = mHelper.getContext().getString(android.R.string.cancel);
    }

    public PermissionHelper getHelper() {
        return mHelper;
    }

    public static final class Builder {
        final PermissionHelper mHelper;
        final int mRequestCode;
        final String[] mPerms;
        String mRationale;

        public Builder(Activity activity, int requestCode, String... perms) {
            mHelper = PermissionHelper.newInstance(activity);
            mRequestCode = requestCode;
            mPerms = perms;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
