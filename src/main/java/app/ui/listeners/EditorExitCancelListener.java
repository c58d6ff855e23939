/*
 * Finishes the editor activity when the dialog it is attached to is cancelled, for example with
 * the back key, so backing out of the dialog also exits the editor.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class EditorExitCancelListener implements DialogInterface.OnCancelListener {

    public final PDFEditorActivity activity;

    public EditorExitCancelListener(PDFEditorActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialogInterface) {

        activity.finish();
    }
}
