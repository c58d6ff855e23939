/*
 * Applies an ink colour picked from a colour list in the editor. The clicked item is a colour
 * string. It tints both swatches, sets the drawing colour of the document view, is kept on the
 * activity and is saved under the "color" key in user info. Long clicks and other actions do
 * nothing.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.file.manager.PdfUtils;
import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class ColorPickerActionListener implements ItemViewActionListener {
    public final PDFEditorActivity activity;

    public ColorPickerActionListener(PDFEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object object) {
        // The item must be a String that Color.parseColor accepts, such as "#FF0000". Otherwise
        // the cast or the first parse throws before anything is changed, and both backgrounds must
        // be GradientDrawables.
        String s = (String) object;
        ((GradientDrawable) activity.colorPreview.getBackground()).setColor(Color.parseColor(s));
        ((GradientDrawable) activity.colorIndicator.getBackground()).setColor(Color.parseColor(s));
        activity.docView.setInkColor(Color.parseColor(s));
        activity.inkColor = s;
        PdfUtils.putUserInfo("color", s);
    }

    @Override
    public void onItemLongClick(int position, Object object) {
    }

    @Override
    public void onItemAction(ActionTypeEnum actionType, int position, Object item, Object extra) {
    }
}
