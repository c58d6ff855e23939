// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment library): a fragment that
// shows the dialog of onCreateDialog once added, and leaves its manager when the dialog closes.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    Dialog mDialog;
    boolean mCancelable = true;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireHost());
    }

    public void setCancelable(boolean cancelable) {
        // Unlike the real class, this never reaches a dialog that is already showing.
        mCancelable = cancelable;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialog = onCreateDialog(savedInstanceState);
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(dialog -> {
            if (mFragmentManager != null) {
                mFragmentManager.remove(this);
            }
        });
        // Shown as soon as the fragment is created here; the real class waits for onStart.
        mDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
