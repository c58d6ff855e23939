/*
 * Handles clicks in the result dialog by the id of the pressed view. One id only dismisses the
 * dialog, and the other also closes the result screen. Any other id does nothing.
 */
package app.ui.listeners;

import android.app.Dialog;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.activity.OperationResultActivity;
import pdf.reader.viewer.converter.pdftools.widget.CustomDialog;

public class ResultDialogListener implements CustomDialog.ClickListener {

    public final OperationResultActivity activity;

    public ResultDialogListener(OperationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int type) {
        if (type == R.id.gm) {
            dialog.dismiss();
        }
        if (type == com.bumptech.glide.R.id.text2) {
            dialog.dismiss();
            activity.finish();
        }
    }
}
