/*
 * Turns a choice in the editing radio group into an annotation mode on the PDF editor activity.
 * Every change first tears down the active mode. The checked id then picks the next one:
 * highlight, underline and strike-out put the document view into selection, ink puts it into
 * drawing, and text insertion opens a dialog without switching the top bar. All state lives on the
 * activity, which this listener reads and writes directly.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.artifex.mupdfdemo.MuPDFReaderView.Mode;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class EditModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final PDFEditorActivity editorActivity;

    public EditModeChangeListener(PDFEditorActivity editorActivity) {

        this.editorActivity = editorActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // A pending skip flag of 1 swallows exactly one callback and clears itself, with nothing
        // reset, so the following change is handled normally.
        if(editorActivity.skipNextCheck == 1) {
            editorActivity.skipNextCheck = 0;
            return;
        }
        // The reset runs before any mode is chosen, so no panel or toolbar from the previous mode
        // survives a switch. An id that matches no branch gets only this reset plus the visible
        // switcher.
        editorActivity.cancelCurrentMode();
        editorActivity.optionsPanel.setVisibility(View.GONE);
        editorActivity.highlightOptionsView.setVisibility(View.GONE);
        editorActivity.inkOptionsView.setVisibility(View.GONE);
        editorActivity.resetToolbars();
        editorActivity.OnCancelDeleteButtonClick(null);

        editorActivity.topBarSwitcher.setVisibility(View.VISIBLE);
        // The text-markup modes show the switcher's child at index 3 under the Accept top-bar
        // mode. Only highlight also reveals its options panel.
        if(checkedId == R.id.ev) {
            //highlight
            editorActivity.topBarMode = PDFEditorActivity.TopBarMode.Accept;
            editorActivity.topBarSwitcher.setDisplayedChild(3);
            editorActivity.acceptMode = PDFEditorActivity.AcceptMode.Highlight;
            editorActivity.docView.setMode(Mode.Selecting);
            editorActivity.annotTypeText.setText(R.string.dl);
            editorActivity.highlightOptionsView.setVisibility(View.VISIBLE);

        } else if(checkedId == R.id.ew) {
            //underline
            editorActivity.topBarMode = PDFEditorActivity.TopBarMode.Accept;
            editorActivity.topBarSwitcher.setDisplayedChild(3);
            editorActivity.acceptMode = PDFEditorActivity.AcceptMode.Underline;
            editorActivity.docView.setMode(Mode.Selecting);
            editorActivity.annotTypeText.setText(R.string.dx);

        } else if(checkedId == R.id.ex) {
            //strike out
            editorActivity.topBarMode = PDFEditorActivity.TopBarMode.Accept;
            editorActivity.topBarSwitcher.setDisplayedChild(3);
            editorActivity.acceptMode = PDFEditorActivity.AcceptMode.StrikeOut;
            editorActivity.docView.setMode(Mode.Selecting);
            editorActivity.annotTypeText.setText(R.string.dt);

        } else if(checkedId == R.id.ey) {
            //insert text
            if (editorActivity.insertTextDialog == null) {

                editorActivity.insertTextDialog = new RenameDialog(editorActivity.context, "Insert text", "", "", "DONE");

                editorActivity.insertTextDialog.renameCallback = new InsertTextConfirmListener(editorActivity);
                editorActivity.insertTextDialog.cancelCallback = new InsertTextCancelListener(editorActivity);
            }
            // Choosing text while the dialog is already showing closes it instead of opening it
            // again.
            if (editorActivity.insertTextDialog.isShowing()) {
                editorActivity.insertTextDialog.dismiss();
            } else {
                editorActivity.insertTextDialog.show();
            }

        } else if(checkedId == R.id.ez) {
            //draw ink
            editorActivity.topBarMode = PDFEditorActivity.TopBarMode.Accept;
            editorActivity.topBarSwitcher.setDisplayedChild(3);
            editorActivity.acceptMode = PDFEditorActivity.AcceptMode.Ink;
            // Ink is the only mode that uses Drawing, and it brings back the ink options panel
            // that the reset hid.
            editorActivity.docView.setMode(Mode.Drawing);
            editorActivity.annotTypeText.setText(R.string.dm);
            editorActivity.inkOptionsView.setVisibility(View.VISIBLE);
        }
    }
}
