/*
 * Colour listener for the signature canvas: a clicked item's value, expected to be a String, is
 * stored as the activity's sign colour and passed on to the canvas. Long clicks and actions do
 * nothing.
 */
package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.activity.SignCanvasActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class SignColorSelectListener implements ItemViewActionListener {

    public final SignCanvasActivity signCanvasActivity;

    public SignColorSelectListener(SignCanvasActivity signCanvasActivity) {

        this.signCanvasActivity = signCanvasActivity;
    }

    @Override
    public void onItemClick(int i, Object obj) {

        // An item that is not a String makes this cast throw ClassCastException.
        signCanvasActivity.signColor = (String) obj;
        signCanvasActivity.signCanvas.setColor(signCanvasActivity.signColor);
    }

    @Override
    public void onItemLongClick(int i, Object obj) {
    }

    @Override
    public void onItemAction(ItemViewActionListener.ActionTypeEnum actionType, int position, Object item, Object extra) {
    }
}
