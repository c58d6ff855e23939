/*
 * Finishes the editor activity when any button of its dialog is pressed. The button index is
 * ignored, so every button exits.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class EditorExitClickListener implements DialogInterface.OnClickListener {

    public final PDFEditorActivity activity;

    public EditorExitClickListener(PDFEditorActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
