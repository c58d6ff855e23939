/*
 * Locks the activity to portrait when the switch is checked and releases the lock when it is
 * unchecked. The choice is saved in user_info under "lockscreen" as "1" or "-1".
 */
package app.file.manager;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.widget.CompoundButton;

import pdf.reader.viewer.converter.pdftools.MyApplication;

public final class OrientationLockListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            MyApplication.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            PdfUtils.putUserInfo("lockscreen", "1");
            // Returning here keeps the unlock branch below from running.
            return;
        }
        MyApplication.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        PdfUtils.putUserInfo("lockscreen", "-1");
    }
}
